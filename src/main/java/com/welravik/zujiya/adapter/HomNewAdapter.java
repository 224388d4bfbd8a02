/*
 * Feeds a home-page list whose rows are HomeCategoryContent items, each shown as a tab strip
 * linked to a pager of category fragments. While tabsLoaded is false, position 0 uses a
 * loading-spinner layout instead. Calling onTabsLoaded sets the flag and refreshes row 0, so that
 * row is bound again as a category row. The fragment manager given to the three-argument
 * constructor is handed to each CategoryViewHolder, which uses it to build that row's pager
 * adapter.
 */
package com.welravik.zujiya.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.HomeCategoryContent;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public class HomNewAdapter extends BaseByRecyclerViewAdapter<HomeCategoryContent, BaseByViewHolder<HomeCategoryContent>> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any type other
     * than VIEW_TYPE_LOADING_TABS yields a category holder.
     */
    private static final int VIEW_TYPE_LOADING_TABS = 1;
    private static final int VIEW_TYPE_FEEDS = 2;
    private boolean tabsLoaded = true;

    /**
     * Passed unchanged to every CategoryViewHolder this adapter creates.
     */
    private FragmentManager mFragmentManager;

    /**
     * This constructor keeps no list; getItemCount counts the base adapter's data.
     */
    public HomNewAdapter(boolean tabsLoaded) {
        this.tabsLoaded = tabsLoaded;
    }

    public HomNewAdapter(List<HomeCategoryContent> homeCategoryContentList, boolean tabsLoaded, FragmentManager fragmentManager) {
        super(homeCategoryContentList);
        this.tabsLoaded = tabsLoaded;
        this.mFragmentManager = fragmentManager;
    }

    @Override
    public BaseByViewHolder<HomeCategoryContent> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (VIEW_TYPE_LOADING_TABS == viewType) {
            return new LoadingViewHolder(viewGroup, R.layout.item_category_load);
        }
        return new CategoryViewHolder(viewGroup, R.layout.layout_home_category, mFragmentManager);
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 can take the loading type, and only while tabsLoaded is false: e.g. with
        // tabsLoaded false, positions 0, 1 and 2 give types 1, 2 and 2; once it is true, every row
        // gives 2.
        return (position == 0 && !tabsLoaded) ? VIEW_TYPE_LOADING_TABS : VIEW_TYPE_FEEDS;
    }

    public final void onTabsLoaded() {
        tabsLoaded = true;
        // The flag is set before the refresh because the rebind asks getItemViewType again, which
        // now reports the category type for row 0.
        refreshNotifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // Counts the base adapter's data, which also holds the list given to the constructor.
        return getData() == null ? 0 : getData().size();
    }

    public static class LoadingViewHolder extends BaseByViewHolder<HomeCategoryContent> {
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public LoadingViewHolder(ViewGroup viewGroup, @LayoutRes int layout) {
            super(viewGroup, layout);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<HomeCategoryContent> holder, HomeCategoryContent data, int position) {
            // Starts the spinner on every bind of the loading row; the data item is not read.
            AVLoadingIndicatorView progressBar = holder.getView(R.id.iv_loading);
            progressBar.show();
        }
    }

    public static class CategoryViewHolder extends BaseByViewHolder<HomeCategoryContent> {
        private FragmentManager mFragmentManager;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public CategoryViewHolder(ViewGroup viewGroup, @LayoutRes int layout, FragmentManager mFragmentManager) {
            super(viewGroup, layout);
            this.mFragmentManager = mFragmentManager;
        }


        @Override
        protected void onBaseBindView(BaseByViewHolder<HomeCategoryContent> holder, HomeCategoryContent data, int position) {
            SlidingTabLayout tabLayout = (SlidingTabLayout) holder.getView(R.id.tab);
            ViewPager viewPager = (ViewPager) holder.getView(R.id.viewPager);
            CmtPagerFragmentAdapter pagerAdapter;
            // With a null category list the pager and tabs are left untouched, so a recycled
            // holder keeps the adapter from its previous bind.
            if (data.getPhoneCategoryBeans() != null) {
                pagerAdapter = new CmtPagerFragmentAdapter(mFragmentManager, data.getPhoneCategoryBeans(), "");
                viewPager.setAdapter(pagerAdapter);
                // The tab strip is linked only after the pager has its adapter, since it builds
                // its tabs from that adapter's pages.
                tabLayout.setViewPager(viewPager);
            }


        }
    }
}
