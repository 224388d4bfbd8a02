// Stand-in for me.wcy.htmltext.HtmlImageLoader (HtmlText library, not served by any registry).
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Loads the pictures of &lt;img&gt; tags for HtmlText and says how to size them.
 */
public interface HtmlImageLoader {

    /** Handed the loaded bitmap; a null bitmap means the load failed. */
    interface Callback {
        void onLoadComplete(Bitmap bitmap);
    }

    void loadImage(String url, Callback callback);

    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    /** Widest an image may be drawn, in pixels; 0 or less means no limit. */
    int getMaxWidth();

    /** Whether every image is scaled to getMaxWidth(), not only the wider ones. */
    boolean fitWidth();
}
