/*
 * Keeps final references to the views of a vertical topic block, a head image, title and
 * description labels, the btMore TextView and a ByRecyclerView, which the subclass passes in from
 * slots 1 to 5 of its mapped views.
 */
package com.welravik.zujiya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

/**
 * Binding for R.layout.layout_home_ver_topic. It exposes the views that have ids.
 */
public abstract class LayoutHomeVerTopicBinding extends ViewDataBinding {
  public final ImageView topicHead;

  public final TextView tvTitleM;

  public final TextView tvDes;

  public final TextView btMore;

  public final ByRecyclerView rvVerTopic;

  protected LayoutHomeVerTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topicHead,
      TextView tvTitleM,
      TextView tvDes,
      TextView btMore,
      ByRecyclerView rvVerTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicHead = topicHead;
    this.tvTitleM = tvTitleM;
    this.tvDes = tvDes;
    this.btMore = btMore;
    this.rvVerTopic = rvVerTopic;
  }
}
