/*
 * Glide ImageViewTarget that shows the loaded bitmap and then sets the ImageView's height so the
 * image keeps its aspect ratio at the view's current width.
 */
package com.welravik.zujiya.customeview;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideRatioScaleTransForm extends ImageViewTarget<Bitmap> {

    public GlideRatioScaleTransForm(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) return;
        view.setImageBitmap(resource);          // 使用原生的来设置图片
        int bitMapWidth = resource.getWidth();
        int bitMapHeight = resource.getHeight();        // 得到图片的实际宽高
        int currentWidth = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        float scale;

        // Before layout the view width is 0, so the width falls back to the layout params width.
        if (currentWidth <= 0){
            currentWidth = params.width;
        }
        // The 0.2 factors cancel, so the scale is view width over bitmap width; for example a
        // 1080px view and a 540×300 bitmap give a scale of 2.0 and a height of 600.
        scale = (float) (currentWidth * 0.2) / (float) (bitMapWidth * 0.2); // 获取缩放的比例
        params.height = (int) (bitMapHeight * scale);       // 得到图片重新设置宽高后的实际高度
        view.setLayoutParams(params);                       // 更改IamgeView 的LayoutParams目的把原比例的图片设置给IamgeView
    }
}
