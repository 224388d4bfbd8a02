// Stand-in for androidx.fragment.app.FragmentationMagician (Fragmentation library): the fragments a
// FragmentManager currently holds.
package androidx.fragment.app;

import java.util.List;

public class FragmentationMagician {

    public static List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        return fragmentManager.getFragments();
    }
}
