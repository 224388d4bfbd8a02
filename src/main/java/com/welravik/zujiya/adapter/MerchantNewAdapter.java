/*
 * Shows a list of merchant category rows in which row 0 can stand in as a loading spinner until
 * the tabs are ready, after which each row becomes a tab strip over a ViewPager2 of category
 * pages. getItemViewType picks the row kind from the tabsLoaded flag and the position, and
 * onCreateViewHolder turns that kind into a LoadingViewHolder or a CategoryViewHolder. A caller
 * builds the adapter with tabsLoaded false and later calls onTabsLoaded, which flips the flag and
 * rebinds row 0 so it is created again as a category row. Each CategoryViewHolder links its
 * TabLayout and ViewPager2 with a TabLayoutMediator and fills each tab with a custom title and
 * description view.
 */
package com.welravik.zujiya.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.MerchantCategoryBeanNew;
import com.welravik.zujiya.bean.MerchantCategoryContent;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.yokeyword.fragmentation.SupportFragment;

public class MerchantNewAdapter extends BaseByRecyclerViewAdapter<MerchantCategoryContent, BaseByViewHolder<MerchantCategoryContent>> {


    /**
     * Row kinds returned by getItemViewType: the loading row is used only for position 0 while
     * tabsLoaded is false, and every other row is a category row.
     */
    private static final int VIEW_TYPE_LOADING_TABS = 1;
    private static final int VIEW_TYPE_FEEDS = 2;
    /**
     * Only mSupportFragment reaches the holders; onCreateViewHolder passes it to each
     * CategoryViewHolder, which uses it as the host of the page adapter.
     */
    private FragmentManager mFragmentManager;
    private SupportFragment mSupportFragment;

    public MerchantNewAdapter(List<MerchantCategoryContent> dataList,boolean tabsLoaded, FragmentManager fm) {
        super(dataList);
        this.tabsLoaded=tabsLoaded;
        this.mFragmentManager=fm;
    }

    public MerchantNewAdapter(List<MerchantCategoryContent> dataList,boolean tabsLoaded,SupportFragment fm){
        super(dataList);
        this.tabsLoaded=tabsLoaded;
        this.mSupportFragment=fm;
    }

    /**
     * Every constructor assigns this flag, so the default true only matters until a constructor
     * body runs.
     */
    private boolean tabsLoaded = true;

    /**
     * Keeps no list; getItemCount counts the base adapter's data.
     */
    public MerchantNewAdapter(boolean tabsLoaded) {
        super();
        this.tabsLoaded = tabsLoaded;
    }

    /**
     * Any view type other than VIEW_TYPE_LOADING_TABS, including VIEW_TYPE_FEEDS, gets a category
     * row built on mSupportFragment.
     */
    @Override
    public BaseByViewHolder<MerchantCategoryContent> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (VIEW_TYPE_LOADING_TABS == viewType) {
            return new LoadingViewHolder(parent,R.layout.item_category_load);
        } else {
            return new CategoryViewHolder(parent, R.layout.layout_merchant_new_category,mSupportFragment);
        }
    }

    public static class LoadingViewHolder extends BaseByViewHolder<MerchantCategoryContent> {


        public LoadingViewHolder(ViewGroup parent, int LayoutId) {
            super(parent, LayoutId);
        }

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MerchantCategoryContent> holder, MerchantCategoryContent item, int position) {
            // The spinner is started on every bind, so a recycled loading row animates again.
            AVLoadingIndicatorView loader = (AVLoadingIndicatorView) holder.getView(R.id.iv_loading);
            loader.show();
        }
    }

    public static class CategoryViewHolder extends BaseByViewHolder<MerchantCategoryContent> {

        private FragmentManager mFragmentManager;
        private SupportFragment mSupportFragment;
        /**
         * The mediator and tab listener from the last bind are kept so a recycled holder can undo
         * them before binding a new item.
         */
        private TabLayoutMediator mMediator;
        private TabLayout.OnTabSelectedListener mTabListener;
        public CategoryViewHolder(ViewGroup parent, int layoutId,FragmentManager mFragmentManager) {
            super(parent, layoutId);
            this.mFragmentManager=mFragmentManager;
        }

        public CategoryViewHolder(ViewGroup parent, int layoutId,SupportFragment mSupportFragment){
            super(parent,layoutId);
            this.mSupportFragment=mSupportFragment;
        }

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<MerchantCategoryContent> holder, MerchantCategoryContent item, int position) {
            TabLayout tabLayout = (TabLayout) holder.getView(R.id.tab_layout);
            ViewPager2 viewPager = (ViewPager2) holder.getView(R.id.viewPager);
            List<MerchantCategoryBeanNew> beans = item.getBeans();
            // Detaching the old mediator first stops it from still driving this TabLayout from a
            // ViewPager2 adapter that is about to be replaced.
            if (mMediator != null) {
                mMediator.detach();
                mMediator = null;
            }
            // Removing the old listener keeps listeners from piling up on the TabLayout each time
            // the holder is rebound.
            if (mTabListener != null) {
                tabLayout.removeOnTabSelectedListener(mTabListener);
                mTabListener = null;
            }
            // A null bean list becomes an empty one, so the pager gets zero pages and the mediator
            // makes zero tabs.
            viewPager.setAdapter(new MerchantCaFragmentAdapter(mSupportFragment,beans != null ? beans : new ArrayList<MerchantCategoryBeanNew>()));
            // With swiping turned off, the shown page changes only when a tab is tapped, through
            // the mediator.
            viewPager.setUserInputEnabled(false);
            // The strategy sets nothing on the tab, because the loop below gives each tab a custom
            // view with its own text.
            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                }
            });
            // attach must run before the loop, since it creates one tab per page and getTabAt(i)
            // relies on tab i existing for each bean.
            mediator.attach();
            mMediator = mediator;
            if (beans != null) {
                for (int i = 0; i < beans.size(); i++) {
                    MerchantCategoryBeanNew merchantCategoryBean = beans.get(i);
                    tabLayout.getTabAt(i).setCustomView(getTabView(i==beans.size()-1,holder,merchantCategoryBean));
                }
                // Flipping the selected state of tv_des lets state-based styling on that view
                // follow which tab is selected.
                mTabListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        TextView des = tab.getCustomView().findViewById(R.id.tv_des);
                        des.setSelected(true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        TextView des = tab.getCustomView().findViewById(R.id.tv_des);
                        des.setSelected(false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };
                tabLayout.addOnTabSelectedListener(mTabListener);
            }
        }

        private View getTabView(boolean isLast,BaseByViewHolder<MerchantCategoryContent> holder, MerchantCategoryBeanNew merchantCategoryBean) {
            // Inflating with a null root gives a view with no parent, ready for setCustomView.
            View customView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_custome_tab, null);
            TextView title = customView.findViewById(R.id.tv_title);
            TextView des = customView.findViewById(R.id.tv_des);
            title.setText(merchantCategoryBean.getName());
            des.setText(merchantCategoryBean.getIntro());
            return customView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With tabsLoaded false, position 0 gives 1 and position 1 gives 2; once tabsLoaded is
        // true, every position gives 2.
        return (position == 0 && !tabsLoaded) ? VIEW_TYPE_LOADING_TABS : VIEW_TYPE_FEEDS;
    }

    public final void onTabsLoaded() {
        this.tabsLoaded = true;
        // Rebinding row 0 makes getItemViewType run again, so the loading row is replaced by a
        // category row.
        this.refreshNotifyItemChanged(0);
    }



    @Override
    public int getItemCount() {
        // The base adapter's data also holds the list given to a constructor.
        return getData()==null?0:getData().size();
    }
}
