// Stand-in for me.yokeyword.fragmentation.ISupportFragment (Fragmentation library): what the app
// calls on any page of its fragment stack.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /** Result code a page compares against in onFragmentResult. */
    int RESULT_OK = -1;

    /** True while the page is resumed, not hidden, and its parents are shown. */
    boolean isSupportVisible();

    /** Back press reaching the page: true when the page consumed it. */
    boolean onBackPressedSupport();
}
