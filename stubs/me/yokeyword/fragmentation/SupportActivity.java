// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library): an
// AppCompatActivity hosting a stack of SupportFragments in its androidx FragmentManager. A back
// press goes first to the page shown on top (onBackPressedSupport), then pops the back stack, and
// with nothing left to pop reaches the activity's onBackPressedSupport, which finishes it.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /** Fragment animation of this activity; used as a type only, no animation is played. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    /** Adds the root page to the container, without a back stack entry. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, toFragment, false);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.findFragmentByClass(getSupportFragmentManager(), fragmentClass);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (SupportFragment.dispatchBackPressed(fragmentManager)) {
            return;
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        onBackPressedSupport();
    }

    /** Reached when no page consumed the back press and the back stack is empty. */
    public void onBackPressedSupport() {
        finish();
    }
}
