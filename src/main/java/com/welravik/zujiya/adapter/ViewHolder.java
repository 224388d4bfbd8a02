/*
 * Caches each row's child views in a SparseArray keyed by view id, so a view is looked up in the
 * row once per holder and reused when the holder is rebound. getTextView and getImageView just fix
 * the type parameter of getView.
 */
package com.welravik.zujiya.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for CommonAdapter; looks views up by id once and caches them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException at the
     * caller's assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // An id that is not in the row stores null, so it is looked up again on every later call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }
}
