/*
 * Click callback for list items that passes on the position, the clicked View and its RecyclerView
 * ViewHolder together.
 */
package com.welravik.zujiya.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述: Item点击事件
 */
public interface OnItemClickListener {

    void onItemClick(int position, View view, RecyclerView.ViewHolder viewHolder);

}
