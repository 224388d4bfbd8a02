/*
 * Builds the first-run pager's three fixed pages from their binding classes and turns each page's
 * button click into one callback. ViewPager calls instantiateItem to add a page, destroyItem to
 * remove it and isViewFromObject to match the two. The page view itself is the key object. The
 * click lambdas read the listener field when clicked, so it can be set or replaced after the pages
 * exist.
 */
package com.welravik.zujiya.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welravik.zujiya.databinding.ItemWelcome1Binding;
import com.welravik.zujiya.databinding.ItemWelcome2Binding;
import com.welravik.zujiya.databinding.ItemWelcome3Binding;

/**
 * The three pages of the first-run guide; each page's button reports to the listener.
 */
public class WelcomeAdapter extends PagerAdapter {
    /**
     * When this is null, clicks on the page buttons do nothing.
     */
    private OnButtonClickListener listener;

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Fixed at three; positions 0, 1 and 2 select the three page bindings below.
        return 3;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View page;
        // Any position other than 0 or 1 gets the third page; with a count of three, that can only
        // be 2.
        if (position == 0) {
            ItemWelcome1Binding binding = ItemWelcome1Binding.inflate(inflater, container, false);
            binding.btnNext1.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNext1();
                }
            });
            page = binding.getRoot();
        } else if (position == 1) {
            ItemWelcome2Binding binding = ItemWelcome2Binding.inflate(inflater, container, false);
            binding.btnNext2.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNext2();
                }
            });
            page = binding.getRoot();
        } else {
            ItemWelcome3Binding binding = ItemWelcome3Binding.inflate(inflater, container, false);
            binding.btnNext3.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNext3();
                }
            });
            page = binding.getRoot();
        }
        // Under the PagerAdapter contract the adapter adds the page to the container itself.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View that instantiateItem returned, so this reverses its addView.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view as its key.
        return view == object;
    }

    /**
     * Each method answers the button of the page with the same number.
     */
    public interface OnButtonClickListener {
        void onNext1();

        void onNext2();

        void onNext3();
    }
}
