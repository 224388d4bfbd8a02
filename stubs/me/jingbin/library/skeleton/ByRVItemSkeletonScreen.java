// Stand-in for me.jingbin.library.skeleton.ByRVItemSkeletonScreen (ByRecyclerView library). The app
// only declares a field of this type, so it has no members.
package me.jingbin.library.skeleton;

public class ByRVItemSkeletonScreen {
}
