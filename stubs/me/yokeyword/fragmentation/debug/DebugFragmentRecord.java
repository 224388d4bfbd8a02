// Stand-in for me.yokeyword.fragmentation.debug.DebugFragmentRecord (Fragmentation library): one
// fragment's label and the records of its children, as shown by DebugHierarchyViewContainer.
package me.yokeyword.fragmentation.debug;

import java.util.List;

public class DebugFragmentRecord {

    public CharSequence fragmentName;
    public List<DebugFragmentRecord> childFragmentRecord;

    public DebugFragmentRecord(CharSequence fragmentName, List<DebugFragmentRecord> childFragmentRecord) {
        this.fragmentName = fragmentName;
        this.childFragmentRecord = childFragmentRecord;
    }
}
