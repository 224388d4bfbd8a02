/*
 * A bottom-navigation tab built in code: a centred vertical column with an icon above a small
 * title, plus an unread-count bubble laid over it inside this FrameLayout. Every public
 * constructor ends in initMore, which stores the selected and unselected icon resources and builds
 * the child views. setSelected later swaps the icon and the title colour between those two states.
 * The unread count lives only as the bubble's text: setUnreadCount writes it and getUnreadCount
 * parses it back.
 */
package com.welravik.zujiya.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welravik.zujiya.R;

public class BottomBarTab extends FrameLayout {

    /**
     * 当前Tab的位置
     */
    private int mTabPosition = -1;

    /**
     * 上下文环境
     */
    private Context mContext;

    /**
     * 选择后展示的图标
     */
    private int mSelected;

    /**
     * 未选择时展示的图标
     */
    private int mUnSelected;

    /**
     * 标题
     */
    private TextView mTvTitle;

    /**
     * 展示的图标
     */
    private ImageView mIcon;

    /**
     * 未读消息个数
     */
    private TextView mTvUnreadCount;

    /**
     * Passes null attrs down the chain, so even a code-built tab must supply both icon resources
     * and a title.
     */
    public BottomBarTab(Context context, int mSelected, int mUnSelected, CharSequence title) {
        this(context, null, mSelected, mUnSelected, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int mSelected, int mUnSelected, CharSequence title) {
        this(context, attrs, 0, mSelected, mUnSelected, title);
    }

    /**
     * Style arguments go to FrameLayout, but the children are built by initMore and ignore them.
     */
    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int mSelected, int mUnSelected, CharSequence title) {
        super(context, attrs, defStyleAttr);
        initMore(context, mSelected, mUnSelected, title);
    }

    /**
     * Adds the icon-and-title container first and the bubble last, so the bubble draws on top of
     * the icon.
     */
    private void initMore(Context context, int selected, int unSelected, CharSequence title) {
        mSelected = selected;
        mUnSelected = unSelected;
        mContext = context;
        // Takes the theme's borderless ripple as the touch background; the TypedArray must be
        // recycled once the drawable has been read.
        TypedArray ta = mContext.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        Drawable drawable = ta.getDrawable(0);
        setBackgroundDrawable(drawable);
        ta.recycle();

        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        container.setLayoutParams(params);

        mIcon = new ImageView(mContext);
        // Converts 27dp to pixels with the screen density, for example 27dp at density 2.0 gives a
        // 54px square icon.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // The icon starts on the selected image until setSelected or setUnSelectedPic changes it.
        mIcon.setImageResource(selected);
        mIcon.setLayoutParams(iconParams);
        container.addView(mIcon);


        mTvTitle = new TextView(mContext);
        mTvTitle.setText(title);


        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // TextView.setTextSize(float) uses sp, so the title is 10sp and sits 2dp below the icon.
        mTvTitle.setTextSize(10);
        mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselect));
        mTvTitle.setLayoutParams(params1);
        container.addView(mTvTitle);

        addView(container);

        // The bubble is 20dp high and at least 20dp wide, so one digit fits the minimum box and
        // longer text such as "99+" widens it, with 5dp padding on each side.
        int size = dip2px(mContext, 20);
        int paddingH = dip2px(mContext, 5);
        mTvUnreadCount = new TextView(mContext);
        mTvUnreadCount.setBackgroundResource(R.drawable.bg_msg_bubble);
        mTvUnreadCount.setMinWidth(size);
        mTvUnreadCount.setTextColor(Color.WHITE);
        mTvUnreadCount.setPadding(paddingH, 0, paddingH, 0);
        mTvUnreadCount.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
        lp.gravity = Gravity.CENTER;
        // With CENTER gravity, FrameLayout adds leftMargin and subtracts bottomMargin from the
        // centred position, so the bubble moves 17dp right and 14dp up from the tab's centre.
        lp.leftMargin = dip2px(mContext, 17);
        lp.bottomMargin = dip2px(mContext, 14);
        mTvUnreadCount.setLayoutParams(lp);
        // The bubble stays hidden until setUnreadCount gets a positive count.
        mTvUnreadCount.setVisibility(GONE);
        addView(mTvUnreadCount);
    }

    private void init(Context context, int mUnSelectedIcon, CharSequence title) {
        this.mContext = context;

        TypedArray ta = mContext.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        Drawable drawable = ta.getDrawable(0);
        setBackgroundDrawable(drawable);
        ta.recycle();

        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        container.setLayoutParams(params);

        mIcon = new ImageView(mContext);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        mIcon.setImageResource(mUnSelectedIcon);
        mIcon.setLayoutParams(iconParams);
        mIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.tab_unselect));
        container.addView(mIcon);

        mTvTitle = new TextView(mContext);
        mTvTitle.setText(title);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTvTitle.setTextSize(10);
        mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselect));
        mTvTitle.setLayoutParams(params1);
        container.addView(mTvTitle);

        addView(container);

        int size = dip2px(mContext, 20);
        int paddingH = dip2px(mContext, 5);
        mTvUnreadCount = new TextView(mContext);
        mTvUnreadCount.setBackgroundResource(R.drawable.bg_msg_bubble);
        mTvUnreadCount.setMinWidth(size);
        mTvUnreadCount.setTextColor(Color.WHITE);
        mTvUnreadCount.setPadding(paddingH, 0, paddingH, 0);
        mTvUnreadCount.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = dip2px(mContext, 17);
        lp.bottomMargin = dip2px(mContext, 14);
        mTvUnreadCount.setLayoutParams(lp);
        mTvUnreadCount.setVisibility(GONE);
        addView(mTvUnreadCount);
    }

    /**
     * Needs mIcon and mTvTitle, which every constructor creates; the icon switches between the two
     * stored resources and the title between two colour resources.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            mIcon.setImageResource(mSelected);
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.button_color_bg));
        } else {
            mIcon.setImageResource(mUnSelected);
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.login_tips));
        }
    }

    /**
     * Changes only the image; the selected state and title colour stay as they were.
     */
    public void setSelectedPic() {
        mIcon.setImageResource(mSelected);
    }

    public void setUnSelectedPic() {
        mIcon.setImageResource(mUnSelected);
    }

    /**
     * Only position 0 calls setSelected(true); other positions never deselect, so an already
     * selected tab keeps its look.
     */
    public void setTabPosition(int position) {
        mTabPosition = position;
        if (position == 0) {///这个意思是如果是第一个会默认选中
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    /**
     * 设置未读消息个数
     *
     * @param unreadCount 未读消息个数
     */
    public void setUnreadCount(int unreadCount) {
        // A count of zero or less hides the bubble and stores "0", so getUnreadCount then reads 0.
        if (unreadCount <= 0) {
            mTvUnreadCount.setText(String.valueOf(0));
            mTvUnreadCount.setVisibility(GONE);
        } else {
            mTvUnreadCount.setVisibility(VISIBLE);
            // Counts above 99 are capped in the display, for example 150 shows "99+".
            if (unreadCount > 99) {
                mTvUnreadCount.setText("99+");
            } else {
                mTvUnreadCount.setText(String.valueOf(unreadCount));
            }
        }
    }

    /**
     * 获取未读消息个数
     *
     * @return 未读消息个数
     */
    public int getUnreadCount() {
        // Recovers the count by parsing the bubble text, so the cap is lossy: a count of 150 is
        // shown as "99+" and read back as 99, while empty or unparsable text gives 0.
        int count;
        if (TextUtils.isEmpty(mTvUnreadCount.getText())) {
            return 0;
        }
        if (mTvUnreadCount.getText().toString().equals("99+")) {
            return 99;
        }
        try {
            count = Integer.valueOf(mTvUnreadCount.getText().toString());
        } catch (Exception e) {
            count = 0;
        }
        return count;
    }

    /**
     * The int cast truncates, for example 17dp at density 1.5 gives 25.5, which becomes 25px.
     */
    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
