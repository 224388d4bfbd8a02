// Stand-in for me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator (Fragmentation library).
// Used as a type only; no animation is played.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
