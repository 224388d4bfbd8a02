// Stand-in for me.wcy.htmltext.HtmlText (HtmlText library, not served by any registry).
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders HTML into a TextView (android's HTML parser): &lt;img&gt; pictures come from the image
 * loader, showing its default drawable until they arrive, and taps on images and links go to the
 * tag listener (the TextView needs LinkMovementMethod for taps, as the callers set).
 */
public class HtmlText {
    private final String mSource;
    private HtmlImageLoader mImageLoader;
    private OnTagClickListener mOnTagClickListener;

    private HtmlText(String source) {
        mSource = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
        return this;
    }

    public void into(final TextView textView) {
        if (mSource == null) {
            textView.setText("");
            return;
        }
        Spanned spanned = HtmlCompat.fromHtml(mSource, HtmlCompat.FROM_HTML_MODE_LEGACY,
                mImageLoader == null ? null : source -> loadImage(source, textView), null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);

        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> imageUrls = new ArrayList<>();
        for (ImageSpan image : images) {
            imageUrls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onImageClick(widget.getContext(), imageUrls, position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = link.getURL();
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onLinkClick(widget.getContext(), url);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }

    private Drawable loadImage(String url, final TextView textView) {
        final ImageHolder holder = new ImageHolder();
        holder.show(mImageLoader.getDefaultDrawable(), -1, -1);
        mImageLoader.loadImage(url, new HtmlImageLoader.Callback() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                if (bitmap == null) {
                    holder.show(mImageLoader.getErrorDrawable(), -1, -1);
                } else {
                    holder.show(new BitmapDrawable(textView.getResources(), bitmap),
                            bitmap.getWidth(), bitmap.getHeight());
                }
                // Setting the same text again lays the lines out anew around the new size.
                textView.setText(textView.getText());
            }
        });
        return holder;
    }

    /**
     * Stands in the text for one picture and draws whatever it holds now: the default drawable,
     * the loaded bitmap or the error drawable.
     */
    private class ImageHolder extends Drawable {
        private Drawable mDrawable;

        void show(Drawable drawable, int width, int height) {
            mDrawable = drawable;
            if (drawable == null) {
                setBounds(0, 0, 0, 0);
                return;
            }
            if (width < 0) {
                width = Math.max(drawable.getIntrinsicWidth(), 0);
                height = Math.max(drawable.getIntrinsicHeight(), 0);
            }
            int maxWidth = mImageLoader.getMaxWidth();
            if (maxWidth > 0 && width > 0 && (mImageLoader.fitWidth() || width > maxWidth)) {
                height = Math.round(height * (float) maxWidth / width);
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
