// Stand-in for me.wcy.htmltext.OnTagClickListener (HtmlText library, not served by any registry).
package me.wcy.htmltext;

import android.content.Context;

import java.util.List;

/**
 * Taps on the images and links of text rendered by HtmlText.
 */
public interface OnTagClickListener {

    /** imageUrlList holds the sources of all images of the text; position is the tapped one. */
    void onImageClick(Context context, List<String> imageUrlList, int position);

    void onLinkClick(Context context, String url);
}
