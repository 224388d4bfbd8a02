/*
 * Binds each help-center section: a title looked up from HelpCenterEnum by the bean's type, and a
 * nested vertical list of that section's questions. A tap on a child's arrow flips that
 * ContentDTO's expand flag in the section's own content list. It then asks the child adapter for a
 * partial refresh with the ARROW_CLICK payload, which drives the fade in HelpCenterChildAdapter.
 */
package com.welravik.zujiya.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.ContentDTO;
import com.welravik.zujiya.bean.HelpCenterBean;
import com.welravik.zujiya.bean.HelpCenterEnum;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemHelpCenterParentBinding;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

public class HelpCenterParentAdapter extends BaseBindingAdapter<HelpCenterBean, ItemHelpCenterParentBinding> {

    public HelpCenterParentAdapter(int layoutId) {
        super(layoutId);
    }

    public HelpCenterParentAdapter(int layoutId, List<HelpCenterBean> mDatas) {
        super(layoutId, mDatas);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, HelpCenterBean bean, ItemHelpCenterParentBinding binding, int position) {
        binding.tvType.setText(HelpCenterEnum.getValue(bean.getType()));

        binding.helpChild.setLayoutManager(new LinearLayoutManager(getRecyclerView().getContext(), LinearLayoutManager.VERTICAL, false));
        // A new child adapter and layout manager are created on every bind over the bean's content
        // list itself, so the toggles below write into the same objects the child binds from.
        HelpCenterChildAdapter helpCenterChildAdapter = new HelpCenterChildAdapter(R.layout.item_help_center_child, bean.getContent());
        binding.helpChild.setAdapter(helpCenterChildAdapter);
        binding.helpChild.setOnItemChildClickListener(new ByRecyclerView.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int p) {
                int viewId = view.getId();
                if (viewId == R.id.iv_detail) {
                    // p indexes the content list directly; the flag must change before the refresh
                    // so that bindViewPayloads reads the new state.
                    ContentDTO contentDTO = bean.getContent().get(p);
                    contentDTO.setExpand(!contentDTO.isExpand());
                    helpCenterChildAdapter.refreshNotifyItemChanged(p, HelpCenterChildAdapter.ARROW_CLICK);
                }

            }
        });
    }

}
