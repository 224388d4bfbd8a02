/*
 * A Glide target that shows the loaded bitmap and then resizes the ImageView's height so the image
 * keeps its aspect ratio at the view's current width.
 */
package com.welravik.zujiya.customeview;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;

    public TransformationUtils(ImageView ivEmpty) {
        super(ivEmpty);
        target=ivEmpty;
    }

    @Override
    protected void setResource(Bitmap resource) {
        //这里很重要，改变图片的大小，同时设置ImageView
        view.setImageBitmap(resource);
        //根据原有图片进行等比例缩放
        //获取图片原有宽度
        int originalWidth = resource.getWidth();
        float bitmapScale = resource.getHeight();



        //获取ImageView宽度
        float scaleWidth = (float) (target.getWidth()*0.1);
        //根据view的宽度和图片的宽度比例换算图片的高度
        float scaleHeight = bitmapScale * (scaleWidth / (float) (originalWidth*0.1));
        //修改ImageView高度
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // The 0.1 factors cancel, so height = bitmapHeight * viewWidth / bitmapWidth. For example,
        // a 200x100 bitmap in a 400px-wide view gives 100 * 400 / 200 = 200.
        layoutParams.height = (int) scaleHeight;
        target.setLayoutParams(layoutParams);
    }
}
