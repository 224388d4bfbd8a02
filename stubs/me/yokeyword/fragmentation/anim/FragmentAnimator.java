// Stand-in for me.yokeyword.fragmentation.anim.FragmentAnimator (Fragmentation library). Used as a
// type only: this stand-in runs its transactions without animation.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
