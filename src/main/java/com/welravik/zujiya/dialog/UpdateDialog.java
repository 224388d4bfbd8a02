/*
 * Builds a centred confirmation dialog from a layout with a title, a message and two text buttons.
 * The Builder collects texts, listeners and flags. create() inflates or reuses a view, fills or
 * hides each part, wraps the builder's DialogInterface listeners around the button clicks, and
 * sizes the window last. The nested OnClickListener is a separate route: onClick forwards clicks
 * on the cancel and confirm ids to whatever listener was set.
 */
package com.welravik.zujiya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welravik.zujiya.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    public UpdateDialog(Context context) {
        this(context, R.style.BaseHintDialog);
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Sets the width to 80% of the screen width, truncated to an int, and the height to wrap
     * content; a 1080 px wide display gives 864 px. It edits the window's current attributes
     * object in place and returns it so create() can reapply it with setAttributes.
     */
    private static WindowManager.LayoutParams initParams(Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the dialog's listener and ignores clicks from any other view;
        // the listener must be set before either handled id is clicked.
        switch (v.getId()) {
            case R.id.tv_cancel:
                listener.onNegative();
                break;
            case R.id.tv_confirm:
                listener.onPositive();
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void onPositive();

        void onNegative();
    }

    /**
     * The empty body replaces Dialog's default handling, so pressing back does not cancel or
     * dismiss the dialog through this method.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Holds settings until create(); a field left null makes create() hide the matching part of
     * the layout rather than show it empty.
     */
    public static class Builder {
        private Context context;
        private LayoutInflater inflater;
        private String title;
        private String message;
        private String positiveName;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeName;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * True by default; only false installs the key listener that swallows back presses.
         */
        private boolean canCleanByBackkey = true;
        /**
         * When true, the cancel button and its divider are hidden even if a negative name was
         * given.
         */
        private boolean isShouldForceToUpdate;
        private boolean cancel = false;
        /**
         * Message size in sp; 0 keeps the layout's own size.
         */
        private int textSize = 0;

        public Builder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public Builder setTitle(int resId) {
            // getText returns a CharSequence; any styling is dropped when it is converted to a
            // String.
            this.title = context.getText(resId).toString();
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int resId) {
            this.message = context.getText(resId).toString();
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public int getTextSize() {
            return textSize;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setPositiveButton(String positiveName, DialogInterface.OnClickListener listener) {
            this.positiveName = positiveName;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeBuilder(String negativeName, DialogInterface.OnClickListener listener) {
            this.negativeName = negativeName;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The argument is unboxed into a primitive field, so it must not be null.
         */
        public Builder setBackKeyCanClean(Boolean canClean) {
            canCleanByBackkey = canClean;
            return this;
        }

        /**
         * Inflated with no parent, so the root's layout params are not applied; create() supplies
         * MATCH_PARENT params instead. The layout must contain every id that create() looks up,
         * because those views are used without null checks.
         */
        public Builder setView(int resId) {
            this.view = inflater.inflate(resId, null);
            return this;
        }

        public Builder setContentView(View view) {
            return this;
        }

        private View view;

        public UpdateDialog create() {
            final UpdateDialog dialog = new UpdateDialog(context);
            if (null == view) {
                view = inflater.inflate(R.layout.update_dialog, null);
            }
            // A view can have only one parent, and a view reused across create() calls is still
            // attached to the earlier dialog; detaching it first lets addContentView accept it.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            dialog.addContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
            // Without a title, both the title text and the divider under it are removed from
            // layout.
            if (null != title) {
                ((TextView) view.findViewById(R.id.tv_title)).setText(title);
            } else {
                ((TextView) view.findViewById(R.id.tv_title)).setVisibility(View.GONE);
                view.findViewById(R.id.divider).setVisibility(View.GONE);
            }
            if (null != message) {
                ((TextView) view.findViewById(R.id.tv_message_content)).setText(message);
            }
            // The size applies only when a message was also set; textSize 18 gives 18 sp, and 0
            // leaves the default.
            if (null != message && textSize != 0) {
                ((TextView) view.findViewById(R.id.tv_message_content)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            if (null != positiveName) {
                TextView confirmBtn = (TextView) view.findViewById(R.id.tv_confirm);
                confirmBtn.setText(positiveName);
                // Without a listener the button keeps its text but gets no click handler here. The
                // wrapper never dismisses the dialog, so the listener must do that if it is
                // needed.
                if (null != positiveListener) {
                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                view.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
            }

            // A forced update removes the cancel option, so only the confirm button can remain.
            if (null != negativeName && !isShouldForceToUpdate) {
                TextView cancelBtn = (TextView) view.findViewById(R.id.tv_cancel);
                cancelBtn.setText(negativeName);
                if (null != negativeListener) {
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
                view.findViewById(R.id.view_divider).setVisibility(View.GONE);
            }

            dialog.setCanceledOnTouchOutside(cancel);
            if (!canCleanByBackkey) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back events with repeat count 0, which covers both the first press and
                        // its release, are consumed; repeats from a held key return false.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            }
            // Applied after the content is added, using the attributes computed by initParams.
            dialog.getWindow().setAttributes(initParams(dialog));
            return dialog;
        }

        public Builder isShouldForceToUpdate(boolean isShouldForceToUpdate) {
            this.isShouldForceToUpdate = isShouldForceToUpdate;
            return this;
        }


    }
}
