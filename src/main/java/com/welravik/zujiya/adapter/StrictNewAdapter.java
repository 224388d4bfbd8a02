/*
 * A recycler adapter with two row kinds. While tabs are not loaded, position 0 shows a loading
 * indicator; every other row, and row 0 once tabs are loaded, is a category row that builds a
 * ViewPager of merchant fragments and links it to a sliding tab layout. onTabsLoaded sets the flag
 * and refreshes row 0 so it is bound again as a category row. The fragment manager from the list
 * constructor is handed to each category holder.
 */
package com.welravik.zujiya.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.StrictCategoryContent;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class StrictNewAdapter extends BaseByRecyclerViewAdapter<StrictCategoryContent, BaseByViewHolder<StrictCategoryContent>> {
    private static final int VIEW_TYPE_FEEDS = 2;
    private static final int VIEW_TYPE_LOADING_TABS = 1;
    /**
     * Only position 0 depends on this flag; it defaults to true.
     */
    private boolean tabsLoaded = true;
    /**
     * Set only by the list constructor and passed to every CategoryViewHolder this adapter
     * creates.
     */
    private FragmentManager mFragmentManager ;


    public StrictNewAdapter(List<StrictCategoryContent> dataList, boolean tabsLoaded, FragmentManager fragmentManager) {
        super(dataList);
        this.tabsLoaded = tabsLoaded;
        mFragmentManager = fragmentManager;
    }

    /**
     * This constructor keeps no list; getItemCount counts the base adapter's data.
     */
    public StrictNewAdapter(boolean tabsLoaded) {
        this.tabsLoaded = tabsLoaded;
    }


    @NonNull
    @Override
    public BaseByViewHolder<StrictCategoryContent> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the loading one gets a category holder.
        if (VIEW_TYPE_LOADING_TABS == viewType){
            return new LoadingViewHolder(parent,R.layout.item_category_load);
        }
        return new CategoryViewHolder(parent,R.layout.layout_strict_category,mFragmentManager);
    }

    @Override
    public int getItemViewType(int position) {
        // With tabsLoaded false, position 0 gives 1 and position 1 gives 2; with it true, every
        // position gives 2.
        return position == 0 && !tabsLoaded ? VIEW_TYPE_LOADING_TABS : VIEW_TYPE_FEEDS;
    }

    public final void onTabsLoaded() {
        tabsLoaded = true;
        // Refreshing row 0 makes it bound again with its view type read afresh, which swaps the
        // loading row for a category row.
        refreshNotifyItemChanged(0);
    }

    public static class CategoryViewHolder extends BaseByViewHolder<StrictCategoryContent>{
        private FragmentManager mFragmentManager;

        public CategoryViewHolder(ViewGroup parent, int resId,FragmentManager fragmentManager) {
            super(parent, resId);
            mFragmentManager = fragmentManager;
        }

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<StrictCategoryContent> holder, StrictCategoryContent t, int position) {
            SlidingTabLayout tabLayout = holder.getView(R.id.tabLayout);
            ViewPager viewPager = holder.getView(R.id.viewPager);

            // With no category list, the pager is left without a newly set adapter.
            if (t.getMerchantCategoryBeans() != null){
                // A new fragment adapter is built on each bind, using the holder's fragment
                // manager.
                MerchantFragmentAdapter fragmentAdapter = new MerchantFragmentAdapter(mFragmentManager, t.getMerchantCategoryBeans(), 0);
                viewPager.setAdapter(fragmentAdapter);
                // Must follow setAdapter, since the tab layout builds its tabs from the pager's
                // adapter.
                tabLayout.setViewPager(viewPager);

            }
        }
    }

    public static class LoadingViewHolder extends BaseByViewHolder<StrictCategoryContent>{

        public LoadingViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<StrictCategoryContent> holder, StrictCategoryContent t, int position) {
            AVLoadingIndicatorView animation = holder.getView(R.id.iv_loading);
            // Starts the indicator each time the loading row is bound.
            animation.show();
        }
    }

    /**
     * A null data list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        // Counts the base class's data, which also holds the list kept by the first constructor.
        return getData() == null ?0:getData().size();
    }
}
