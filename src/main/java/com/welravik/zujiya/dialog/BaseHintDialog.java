/*
 * Builds centred hint dialogs with an optional title, a message and up to two text buttons, or
 * with a caller-supplied layout in their place. Callers chain Builder setters and then call
 * create(), which inflates base_dialog (or takes the container view), wires button taps to the
 * stored DialogInterface listeners and sizes the window. The returned dialog still has to be shown
 * by the caller. The outer class's own OnClickListener path is separate: onClick forwards cancel
 * and confirm taps only when this dialog is registered as a view's click handler, and create()
 * does not do that.
 */
package com.welravik.zujiya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welravik.zujiya.R;

public class BaseHintDialog extends Dialog implements View.OnClickListener {
    /**
     * Read at tap time by onClick, so whatever setOnClickListener stored last receives the
     * callback.
     */
    private OnClickListener listener;



    public BaseHintDialog(Context context) {
        //使用默认的样式
        this(context, R.style.BaseHintDialogStyle);
    }

    public BaseHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Changes the window's own attribute object: it centres the window, sets the width to 80% of
     * the screen width in pixels and the height to wrap-content. create() then passes the object
     * back through setAttributes. Returns null when the dialog has no window.
     */
    private static WindowManager.LayoutParams initParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // The cast truncates, so a 1080 px wide screen gives 864 and a 1081 px screen gives
            // 864 as well.
            params.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            return params;
        }
        return null;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the tv_cancel and tv_confirm ids reach the listener; taps on any other view are
        // ignored.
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
        /**
         * 确定按钮回调
         */
        void onPositive();

        /**
         * 取消按钮回调
         */
        void onNegative();
    }

    public static class Builder {
        /**
         * Assigned by create() and returned by getDialog(), so it is null until create() runs and
         * is replaced on each later call.
         */
        private BaseHintDialog dialog;
        private Context context;
        private LayoutInflater inflater;
        private String title, message;
        private String positiveName, negativeName;
        private int width, height;
        /**
         * Message size in sp; 0 keeps the size set in the layout.
         */
        private int textSize = 0;
        private DialogInterface.OnClickListener positiveListener, negativeListener;
        private View containerView;
        /**
         * Defaults to false, so a touch outside does not dismiss the dialog unless
         * setCanceledOnTouchOutside(true) is called.
         */
        private boolean cancel = false;

        public Builder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }


        public Builder setTitle(int titleId) {
            // toString() drops any styling held in the resource text.
            this.title = context.getText(titleId).toString();
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.message = context.getText(messageId).toString();
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置是否可点击取消
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public int getTextSize() {
            return textSize;
        }

        /**
         * 设置字体的大小
         */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveName = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeName = text;
            negativeListener = listener;
            return this;
        }

        public Builder setContentView(View v) {
            return this;
        }

        public Builder setContainerView(int layoutId) {
            // Inflated with no parent, so the layout's own root params are not applied; create()
            // adds the view with wrap-content params.
            containerView = inflater.inflate(layoutId, null);
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Each call makes a new dialog, so the same Builder can produce several dialogs with the
         * current settings.
         */
        public BaseHintDialog create() {
            dialog = new BaseHintDialog(context);
            // 实例化dialog的布局
            View view = containerView;

            // The default layout is only used, and its title, message and button setters only take
            // effect, when no container view was set.
            if (view == null) {
                view = inflater.inflate(R.layout.base_dialog, null);
                // A null title hides both the title view and the divider below it.
                if (title != null)
                    ((TextView) view.findViewById(R.id.tv_title)).setText(title);
                else {
                    ((TextView) view.findViewById(R.id.tv_title)).setVisibility(View.GONE);
                    view.findViewById(R.id.divider).setVisibility(View.GONE);
                }
                if (message != null)
                    ((TextView) view.findViewById(R.id.tv_message_content)).setText(message);
                // The sp size is applied only when a message is set; with no message the text size
                // is left alone.
                if (message != null && textSize != 0)
                    ((TextView) view.findViewById(R.id.tv_message_content)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                if (positiveName != null) {
                    TextView textView = view.findViewById(R.id.tv_confirm);
                    textView.setText(positiveName);
                    // A button given text but no listener stays visible and has no click handler,
                    // so tapping it does nothing.
                    if (positiveListener != null)
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the Builder's dialog field as it is at tap time. The
                                // dialog is not dismissed automatically, so the listener has to
                                // close it.
                                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        });

                } else {
                    view.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
                }
                if (negativeName != null) {
                    TextView textView = view.findViewById(R.id.tv_cancel);
                    textView.setText(negativeName);
                    if (negativeListener != null)
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                } else {
                    // With no negative text, the cancel button and its separating divider are both
                    // hidden, leaving only confirm.
                    view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
                    view.findViewById(R.id.view_divider).setVisibility(View.GONE);
                }

                dialog.addContentView(view, new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // convert runs before the view is added, so a subclass can bind views inside the
                // custom layout.
                convert(view, dialog);
                dialog.addContentView(view, new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            }

            dialog.setCanceledOnTouchOutside(cancel);
            if (dialog.getWindow() != null) {

                // A non-zero height only changes the window height, in pixels. Gravity and width
                // (unless setWidth was used) then come from the theme, not the 80% default.
                if (height != 0) {
                    dialog.getWindow().setAttributes(setDialogHeight(dialog, height));
                } else {
                    dialog.getWindow().setAttributes(initParams(dialog));

                }
                // A width override in pixels applies after either height branch, so setWidth(600)
                // gives a 600 px wide window whatever the screen size.
                if (width != 0) {
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = width;
                    dialog.getWindow().setAttributes(params);
                }
            }
            return dialog;
        }

        public Dialog getDialog() {
            return dialog;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Called by create() only when a container view was set. This body does nothing, so
         * filling the custom view needs a subclass that overrides it.
         */
        public void convert(View view, Dialog dialog) {

        }

        /**
         * Changes only the height on the current attributes, leaving gravity and width as they
         * were. Returns null when there is no window.
         */
        private WindowManager.LayoutParams setDialogHeight(Dialog dialog, int height) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.height = height;
                return params;
            }
            return null;
        }


    }
}
