/*
 * Base dialog fragment that removes the title bar and shows its window at full width along the
 * bottom edge. The order of calls matters. onCreateView asks for the no-title window feature
 * before the dialog receives its content, and then has the subclass build that content. onStart
 * then adjusts the window once the dialog is being shown.
 */
package com.welravik.zujiya.customeview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment pinned to the bottom of the screen at full width. Subclasses build the content
 * in createView.
 */
public abstract class BottomDialog extends DialogFragment {

    /**
     * Called once per onCreateView. The returned view becomes the dialog's content.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is used as an embedded view instead of a dialog. In
        // that case only the content is built.
        if (getDialog() != null) {
            // requestWindowFeature must run before the dialog's content is set, or Android throws.
            // That is why it runs here and not in onStart.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return createView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog window there is nothing to place, so the method returns early.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Changing lp alone does not move the window. The setAttributes call below is what applies
        // gravity and width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
