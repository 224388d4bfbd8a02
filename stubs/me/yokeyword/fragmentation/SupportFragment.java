// Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation library): an androidx
// Fragment that navigates with plain androidx fragment transactions (no animation). Pages started
// with start() sit on top of the current one in the same container, which is hidden, and each
// start is one back stack entry. onLazyInitView runs once, the first time the page is visible.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    public SupportFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mResumed) {
            updateSupportVisible();
        }
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /**
     * Called once, the first time this page is visible (resumed, not hidden, parents shown), with
     * the state it was created with.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Result delivered to this page; nothing in this stand-in sends one. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Back press reaching this page; return true to consume it. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @SuppressWarnings("deprecation")
    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || (parent instanceof ISupportFragment ? ((ISupportFragment) parent).isSupportVisible()
                : !parent.isHidden() && parent.getUserVisibleHint());
        boolean visible = mResumed && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible && !mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    // ---- navigation inside this page (child fragments) ----

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, true);
    }

    /** allowAnimation is ignored: transactions run without animation. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnimation) {
        loadRoot(getChildFragmentManager(), containerId, toFragment, addToBackStack);
    }

    /** Adds all pages to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows one child page and hides another (bottom tabs). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show((Fragment) showFragment);
        if (hideFragment != null) {
            transaction.hide((Fragment) hideFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return findFragmentByClass(getChildFragmentManager(), fragmentClass);
    }

    // ---- navigation beside this page (same FragmentManager and container) ----

    /** Puts toFragment on top in this page's container, hiding what is shown there. */
    public void start(ISupportFragment toFragment) {
        startOnTop(getParentFragmentManager(), getId(), (Fragment) toFragment);
    }

    /** Pops this page's back stack entry, then starts toFragment in its place. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        int containerId = getId();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            fragmentManager.beginTransaction().remove(this).commitNowAllowingStateLoss();
        }
        startOnTop(fragmentManager, containerId, (Fragment) toFragment);
    }

    /** Replaces this page with toFragment in the same container. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction()
                .replace(getId(), fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Pops the top back stack entry of the FragmentManager holding this page. */
    @SuppressWarnings("deprecation")
    public void pop() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    /** The last page added to the FragmentManager holding this page. */
    public ISupportFragment getTopFragment() {
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    /** The page added just before this one in the same container. */
    public ISupportFragment getPreFragment() {
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (int i = fragments.indexOf(this) - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.getId() == getId()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    // ---- helpers shared with SupportActivity ----

    static void loadRoot(FragmentManager fragmentManager, int containerId, ISupportFragment toFragment,
                         boolean addToBackStack) {
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    static void startOnTop(FragmentManager fragmentManager, int containerId, Fragment toFragment) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == containerId && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.add(containerId, toFragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragmentByClass(FragmentManager fragmentManager, Class<T> fragmentClass) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * Offers a back press to the page shown on top of the manager, its own shown child first,
     * then the page itself. Returns true when a page consumed it.
     */
    static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && ((ISupportFragment) fragment).isSupportVisible()) {
                return dispatchBackPressed(fragment.getChildFragmentManager())
                        || ((ISupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }
}
