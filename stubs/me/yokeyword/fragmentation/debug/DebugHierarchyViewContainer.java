// Stand-in for me.yokeyword.fragmentation.debug.DebugHierarchyViewContainer (Fragmentation
// library): a scrolling list of fragment records, children indented under their parent.
package me.yokeyword.fragmentation.debug;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class DebugHierarchyViewContainer extends ScrollView {

    private final LinearLayout mLinearLayout;

    public DebugHierarchyViewContainer(Context context) {
        super(context);
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mLinearLayout);
    }

    /** Shows the records; a null list shows nothing. */
    public void bindFragmentRecords(List<DebugFragmentRecord> fragmentRecords) {
        mLinearLayout.removeAllViews();
        addRecords(fragmentRecords, 0);
    }

    private void addRecords(List<DebugFragmentRecord> records, int depth) {
        if (records == null) {
            return;
        }
        int indent = (int) (16 * getResources().getDisplayMetrics().density);
        for (DebugFragmentRecord record : records) {
            TextView textView = new TextView(getContext());
            textView.setText(record.fragmentName);
            textView.setPadding(indent * (depth + 1), indent / 2, indent, indent / 2);
            mLinearLayout.addView(textView);
            addRecords(record.childFragmentRecord, depth + 1);
        }
    }
}
