/*
 * Loads the products of one category and shows them in a two-column staggered grid. Tapping a
 * product opens its detail page. initView reads the category bean and merchant id from the
 * arguments. It attaches a PhoneProductListPresenter and asks it for the list, then sets up the
 * grid on mProductPhoneBeans, the same list the adapter displays. The presenter's success callback
 * appends to that list and refreshes the adapter, or shows the empty image when no products come
 * back. The merchant id also decides which parent fragment starts the detail page.
 */
package com.welravik.zujiya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.adapter.NewProductPhoneListAdapter;
import com.welravik.zujiya.adapter.ProductPhoneListAdapter;
import com.welravik.zujiya.base.BaseMvpFragment;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.ProductPhoneBean;
import com.welravik.zujiya.contract.PhoneProductListContract;
import com.welravik.zujiya.presenter.PhoneProductListPresenter;
import com.littlejerk.rvdivider.builder.XStaggeredGridBuilder;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.byrecyclerview.stickyrv.ChildRecyclerView;
import me.jingbin.library.view.OnItemFilterClickListener;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 分类Product列表
 */
public class ProductCategoryFragment extends BaseMvpFragment<PhoneProductListPresenter> implements PhoneProductListContract.View, SwipeRefreshLayout.OnRefreshListener {
    private ChildRecyclerView mRecyclerView; // 列表显示
    private ProductPhoneListAdapter mProductPhoneListAdapter; // 商品
    private List<ProductPhoneBean> mProductPhoneBeans; // 数据源
    private NewProductPhoneListAdapter mNewProductPhoneListAdapter;  // newproduct
    private ImageView mIvEmpty;


    /**
     * Stores the category under "phone_category" and the id under "merchant_id_key", the same keys
     * initView reads back. The id may be null or empty, which changes how a tapped product is
     * opened.
     */
    public static ProductCategoryFragment newInstance(PhoneCategoryBean phoneCategoryBean, String id) {
        Bundle args = new Bundle();
        ProductCategoryFragment fragment = new ProductCategoryFragment();
        args.putParcelable("phone_category", phoneCategoryBean);
        args.putString("merchant_id_key", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_post;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();

        // The presenter is created and attached to this view before the request is sent, so its
        // callbacks have a view to report to.
        mPresenter = new PhoneProductListPresenter();
        // 接收参数
        PhoneCategoryBean phoneCategoryBean = bundle.getParcelable("phone_category");
        String merchantID = bundle.getString("merchant_id_key");
        // The adapter is built on this same list instance, so items added to it later show up
        // after notifyDataSetChanged.
        mProductPhoneBeans = new ArrayList<>();
        mPresenter.attachView(this);
        mPresenter.getProductPhoneList(phoneCategoryBean.getId().toString(), merchantID);

        mRecyclerView = view.findViewById(R.id.br_rv);
        mIvEmpty = view.findViewById(R.id.iv_empty);

        // 获取显示列表
        mNewProductPhoneListAdapter = new NewProductPhoneListAdapter(R.layout.new_item_category_pone_list, mProductPhoneBeans);
        // Two columns laid out vertically, so items fill rows of two and the list scrolls down.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        // Sets spacing between grid items and at the outer edges; full-span items are left out of
        // the spacing.
        RecyclerView.ItemDecoration decoration = new XStaggeredGridBuilder(getContext())
                .setSpacing(2)
                .setVLineSpacing(8)
                .setHLineSpacing(8)
                .setIncludeEdge(true)
                .setIgnoreFullSpan(true)// 设置是否忽略全份占
                .build();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mNewProductPhoneListAdapter);

        mRecyclerView.setOnItemClickListener(new OnItemFilterClickListener() {
            @Override
            protected void onSingleClick(View view, int position) {
                // The position indexes mProductPhoneBeans directly, because that list is the
                // adapter's data.
                ProductPhoneBean productPhoneBean = mProductPhoneBeans.get(position);
                // TextUtils.isEmpty is true for both null and "". With no merchant id, the detail
                // page is started through the grandparent, cast to MainFragment. Otherwise the
                // parent SupportFragment starts it.
                if (TextUtils.isEmpty(merchantID)) {
                    ((MainFragment) getParentFragment().getParentFragment()).startBrotherFragment(ProductDetailFragment.newInstance(productPhoneBean.getId(), "", ""));
                } else {
                    ((SupportFragment) getParentFragment()).start(ProductDetailFragment.newInstance(productPhoneBean.getId(), "", ""));
                }

            }
        });
    }



    @Override
    public void onRefresh() {

    }


    @Override
    public void reLogin() {
        // Opens the login screen from the host activity when the presenter reports that the
        // session needs a new login.
        Intent intent = new Intent(_mActivity, LoginActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void getProductPhoneListSuccess(List<ProductPhoneBean> productPhoneBeans) {
        // An empty result shows the empty image and leaves the list as it is. A non-empty result
        // hides the image and appends, so each later success adds to the items already shown.
        if (productPhoneBeans.size() == 0) {
            mIvEmpty.setVisibility(View.VISIBLE);
        } else {
            mIvEmpty.setVisibility(View.GONE);
            mProductPhoneBeans.addAll(productPhoneBeans);
            mNewProductPhoneListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getProductPhoneListFailed() {

    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press to the default handling of the fragment stack.
        return false;
    }
}
