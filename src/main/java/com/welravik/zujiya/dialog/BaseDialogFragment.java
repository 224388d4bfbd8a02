/*
 * Hands each stage of a dialog fragment's life to a DialogLayoutCallback set by init:
 * onCreateDialog takes the theme, onCreateView inflates the layout and lets the callback wire it,
 * onStart lets it style the window, and cancel and dismiss are forwarded last. When no callback is
 * set, every hook falls back to DialogFragment's own behaviour. The callback lives only in a
 * field, not in the arguments, so a fragment the system re-creates has none.
 */
package com.welravik.zujiya.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose theme, layout, view setup, window style and cancel/dismiss handling all
 * come from a DialogLayoutCallback given to init.
 */
public class BaseDialogFragment extends DialogFragment {
    private DialogLayoutCallback mLayoutCallback;

    /**
     * Call before the fragment is shown; it returns this so init and show can be chained.
     */
    public BaseDialogFragment init(DialogLayoutCallback layoutCallback) {
        mLayoutCallback = layoutCallback;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mLayoutCallback == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // The dialog is built with the callback's theme; the layout itself comes later in
        // onCreateView.
        return new Dialog(requireContext(), mLayoutCallback.bindTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mLayoutCallback == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because DialogFragment sets the returned view as the dialog's
        // content itself.
        View view = inflater.inflate(mLayoutCallback.bindLayout(), container, false);
        // initView gets both the fragment and the inflated view, so its listeners can dismiss the
        // dialog.
        mLayoutCallback.initView(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window call is
        // skipped then.
        if (mLayoutCallback != null && getDialog() != null) {
            mLayoutCallback.setWindowStyle(getDialog().getWindow());
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mLayoutCallback != null) {
            mLayoutCallback.onCancel(this);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first, then the callback, so the callback sees the fragment already
        // dismissed.
        super.onDismiss(dialog);
        if (mLayoutCallback != null) {
            mLayoutCallback.onDismiss(this);
        }
    }
}
