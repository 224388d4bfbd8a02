/*
 * Drives the logged-in main screen through merchant and product pages, the rent-now sheet,
 * checkout and the order lists, asserting the texts, toasts and pages each step leaves behind.
 * Most tests start with openMain, which logs in on the test server and keeps the activity
 * controller and its MainFragment in shared fields. Pages are pushed with startBrotherFragment or
 * by clicks, and then located through top and dialog. Async replies are awaited with idleUntil
 * before anything is read. Some orders and addresses are created directly through server posts so
 * that a test can begin part way through a flow, and closeMain tears the activity down after each
 * test.
 */
package com.welravik.zujiya.jobs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welravik.zujiya.App;
import com.welravik.zujiya.JobTestBase;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.MainActivity;
import com.welravik.zujiya.bean.Coupon;
import com.welravik.zujiya.bean.EventMessage;
import com.welravik.zujiya.fragment.AddressListFragment;
import com.welravik.zujiya.fragment.CouponFragment;
import com.welravik.zujiya.fragment.ExamineTransitionFragment;
import com.welravik.zujiya.fragment.HomeFragmentNewStyle;
import com.welravik.zujiya.fragment.HonourAgreementRecordFragment;
import com.welravik.zujiya.fragment.LoginFragment;
import com.welravik.zujiya.fragment.MainFragment;
import com.welravik.zujiya.fragment.MerchantDetailFragment;
import com.welravik.zujiya.fragment.MineFragment;
import com.welravik.zujiya.fragment.OrderDetailFragment;
import com.welravik.zujiya.fragment.OrderRecordFragment;
import com.welravik.zujiya.fragment.ProductDetailChooseSepFragment;
import com.welravik.zujiya.fragment.ProductDetailFragment;
import com.welravik.zujiya.fragment.RequestDialogFragment;
import com.welravik.zujiya.fragment.SaveEmergencyFragment;
import com.welravik.zujiya.fragment.SubmitOrderFragment;
import com.welravik.zujiya.fragment.TipsDialogFragment;
import com.welravik.zujiya.fragment.ViewFragment;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

/** Merchants, products and orders, from a logged-in Main. */
public class OrderJobsTest extends JobTestBase {
    /**
     * Controller of the activity under test; left null when a test never builds it, or set to null
     * by a test that has already destroyed it, so closeMain skips it.
     */
    private ActivityController<MainActivity> main;
    private MainFragment mainFragment;

    /**
     * Walks the activity through pause, stop and destroy in lifecycle order, so each test leaves
     * no live activity or fragments behind for the next.
     */
    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /**
     * The server login comes before setup. The wait then ensures App's user bean is filled before
     * a test reads it or opens a page that needs a user. MainFragment is looked up only after
     * setup, once the activity has created it.
     */
    private void openMain() {
        loginOnServer("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> App.getsUserBean() != null);
        mainFragment = main.get().findFragment(MainFragment.class);
    }

    /** The page on top of Main's stack, once it is of the class and its view exists. */
    private <T extends Fragment> T top(Class<T> clz) {
        return top(main.get(), clz);
    }

    /**
     * Reads a TextView's text from a page's view; fails with a cast or null error if the id is
     * missing or is not a TextView.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The dialog of the class shown on Main's activity. */
    private <T extends DialogFragment> T dialog(Class<T> clz) {
        return dialog(main.get(), clz);
    }

    /**
     * Product details load asynchronously, so the page counts as ready only once the price text is
     * non-empty. The assert makes a reply that never arrives fail here, not in a later read. The
     * two empty strings are passed as they stand.
     */
    private ProductDetailFragment openProduct(int id) {
        mainFragment.startBrotherFragment(ProductDetailFragment.newInstance(id, "", ""));
        ProductDetailFragment page = top(ProductDetailFragment.class);
        assertTrue(idleUntil(() -> text(page, R.id.tv_price).length() > 0));
        return page;
    }

    /**
     * Clicks the first child of the label group whose text equals the label and stops there. Any
     * other label text ends in an AssertionError, so a mistyped choice fails at once instead of
     * silently leaving the previous choice in place.
     */
    private static void clickLabel(Dialog d, int labelsId, String label) {
        ViewGroup labels = d.findViewById(labelsId);
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (label.equals(((TextView) labels.getChildAt(i)).getText().toString())) {
                labels.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(label + " not among the labels");
    }

    /**
     * Same text read as for pages, but looked up in a dialog's own view tree.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * EventBus subscriber that records the type of each EventMessage in arrival order. Tests
     * register it only around a single action, so the list holds just the events that action
     * posted.
     */
    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventMessage m) {
            types.add(m.getType());
        }
    }

    @Test
    public void merchantPageShowsHeaderTabsProductsAndLeaseRemark() {
        openMain();
        mainFragment.startBrotherFragment(MerchantDetailFragment.newInstance(1));
        MerchantDetailFragment page = top(MerchantDetailFragment.class);
        // The merchant header fills in from a server reply, so the test waits for the name before
        // reading the rented count next to it.
        assertTrue(idleUntil(() -> "优品租机旗舰店".equals(text(page, R.id.tv_name))));
        assertEquals("已租12000台", text(page, R.id.tv_rented));
        SlidingTabLayout tabs = page.getView().findViewById(R.id.tab);
        assertTrue(idleUntil(() -> tabs.getTabCount() == 3));
        assertTrue(idleUntil(() -> visibleTexts(page.getView()).contains("Apple iPhone 15")));

        // The listener is created here but registered only after the request dialog is open, so
        // events posted while the dialog opens are not counted.
        Events listener = new Events();
        page.getView().findViewById(R.id.bt_request).performClick();
        RequestDialogFragment request = dialog(RequestDialogFragment.class);
        assertEquals("正品保障，免押金租机，租完即送。", text(request.getDialog(), R.id.tv_remark));
        EventBus.getDefault().register(listener);
        try {
            request.getDialog().findViewById(R.id.bt).performClick();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // Exactly one event is expected from the button, with type 2022.
        assertEquals(List.of(2022), listener.types);
    }

    @Test
    public void productPageFromMerchantShowsDetailsAndHomeGoesBack() {
        openMain();
        // Another tab is chosen first, so the closing check that the home child is visible proves
        // the home button switches back, not that the starting tab was kept.
        mainFragment.chooseTab(1);
        mainFragment.startBrotherFragment(MerchantDetailFragment.newInstance(1));
        MerchantDetailFragment merchant = top(MerchantDetailFragment.class);
        // A one-element array lets the lambda store the view it finds; a lambda can only capture
        // effectively final locals.
        ByRecyclerView[] rv = new ByRecyclerView[1];
        // the product rows, not the "no data" row shown until the list's reply arrives
        assertTrue(idleUntil(() -> (rv[0] = merchant.getView().findViewById(R.id.br_rv)) != null
                && visibleTexts(laidOut(rv[0], 1920)).contains("华为 Mate 60 Pro")));
        // The first laid-out row is the first product, and clicking it pushes that product's
        // detail page.
        rv[0].getChildAt(0).performClick();
        ProductDetailFragment page = top(ProductDetailFragment.class);
        assertTrue(idleUntil(() -> "￥15.8/天".equals(text(page, R.id.tv_price))));
        assertEquals("卫星通话 昆仑玻璃", text(page, R.id.tv_product_des));
        assertEquals("优品租机旗舰店", text(page, R.id.tv_merchant_name));
        assertEquals(3, ((Banner<?, ?>) page.getView().findViewById(R.id.banner)).getRealCount());
        SlidingTabLayout tabs = page.getView().findViewById(R.id.tabLayout);
        // The three tab titles are joined with "|" so that one assert checks both their text and
        // their order.
        assertEquals("商品详情|常见问题|租赁规则", tabs.getTitleView(0).getText() + "|" + tabs.getTitleView(1).getText()
                + "|" + tabs.getTitleView(2).getText());

        page.getView().findViewById(R.id.tv_home).performClick();
        // The home button empties the activity's back stack; the next wait then confirms
        // MainFragment and its home child are both visible again.
        assertTrue(idleUntil(() -> main.get().getSupportFragmentManager().getBackStackEntryCount() == 0));
        assertTrue(idleUntil(() -> mainFragment.isVisible()
                && mainFragment.findChildFragment(HomeFragmentNewStyle.class).isVisible()));
    }

    @Test
    public void rentNowChoosesSkuAndCreatesOrder() {
        openMain();
        ProductDetailFragment page = openProduct(101);
        page.getView().findViewById(R.id.bt_rent_now).performClick();
        Dialog sheet = dialog(ProductDetailChooseSepFragment.class).getDialog();
        // The daily price looks consistent with the total divided over 12 periods of 30 days:
        // 6288.00 / 12 = 524, and 524 / 30 ≈ 17.47, as asserted below once the second colour and
        // memory are chosen.
        assertEquals("¥15.80/天", text(sheet, R.id.tv_price));
        clickLabel(sheet, R.id.label_product_color, "雅川青");
        clickLabel(sheet, R.id.label_spec, "12GB+512GB");
        assertEquals("规格:租完即送|雅川青|12GB+512GB|12期", text(sheet, R.id.tv_spec));
        assertEquals("¥17.47/天", text(sheet, R.id.tv_price));
        assertEquals("6288.00", text(sheet, R.id.tv_total_price));
        assertEquals("¥99.00", text(sheet, R.id.tv_risk_screen));

        // Create pushes the order form. The form shows the same total and risk fee as the sheet,
        // but its spec line has no period part.
        sheet.findViewById(R.id.bt_create).performClick();
        SubmitOrderFragment form = top(SubmitOrderFragment.class);
        assertTrue(idleUntil(() -> "6288.00".equals(text(form, R.id.tv_total))));
        assertEquals("规格：租完即送|雅川青|12GB+512GB", text(form, R.id.tv_spec));
        assertEquals("99.00", text(form, R.id.tv_risk));
    }

    @Test
    public void skuFollowsEveryChoiceAndAnUnmatchedChoiceCreatesNoOrder() {
        openMain();
        ProductDetailFragment page = openProduct(104);
        page.getView().findViewById(R.id.bt_rent_now).performClick();
        Dialog sheet = dialog(ProductDetailChooseSepFragment.class).getDialog();
        clickLabel(sheet, R.id.label_product_color, "星空黑");
        clickLabel(sheet, R.id.label_spec, "16GB+512GB");
        clickLabel(sheet, R.id.label_cycle, "12期");
        clickLabel(sheet, R.id.label_rent_style, "租完即送");
        assertEquals("规格:租完即送|星空黑|16GB+512GB|12期", text(sheet, R.id.tv_spec));
        assertEquals("4799.00", text(sheet, R.id.tv_total_price));
        ((CompoundButton) sheet.findViewById(R.id.switch_button)).setChecked(false);
        assertEquals("¥0.0", text(sheet, R.id.tv_risk_screen));

        // A colour with no matching SKU blanks the total instead of keeping the old price.
        clickLabel(sheet, R.id.label_product_color, "海阔天空");
        assertEquals("", text(sheet, R.id.tv_total_price));
        clickLabel(sheet, R.id.label_spec, "12GB+256GB");          // the other choices still hold
        // Changing only the memory brings back a price, which shows that the earlier cycle and
        // style choices were kept while the colour had no match.
        assertEquals("4199.00", text(sheet, R.id.tv_total_price));
        clickLabel(sheet, R.id.label_spec, "16GB+512GB");
        // The colour still has no SKU with this memory, so create is refused with a toast and the
        // product page stays on top with no form pushed.
        sheet.findViewById(R.id.bt_create).performClick();
        assertTrue(idleUntil(() -> "商品规格不存在".equals(lastToast())));
        assertEquals(page, top(ProductDetailFragment.class));
    }

    @Test
    public void rentNowWithoutUserOpensLogin() {
        // Built without openMain, so no user is logged in and create leads to the login page.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        mainFragment = main.get().findFragment(MainFragment.class);
        ProductDetailFragment page = openProduct(104);
        page.getView().findViewById(R.id.bt_rent_now).performClick();
        dialog(ProductDetailChooseSepFragment.class).getDialog()
                .findViewById(R.id.bt_create).performClick();
        View login = top(LoginFragment.class).getView();
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        tap(login.findViewById(R.id.tv_get_code));               // no number typed: nothing is sent
        assertEquals("账号不能为空", lastToast());
        // The code button keeps its label, showing that no countdown started and no code request
        // went out.
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString());
    }

    // ---------------------------------------------------------------- E: checkout and orders

    private int createOrder(int sku) {
        // Creates the order straight through the server API, without the UI, and returns the
        // order_id from the reply's data.
        return data(post("api/v1/android/order/create", "sku_id=" + sku + "&screen=1")).get("order_id").getAsInt();
    }

    private SubmitOrderFragment openForm(int orderId) {
        mainFragment.startBrotherFragment(SubmitOrderFragment.newInstance(orderId));
        SubmitOrderFragment form = top(SubmitOrderFragment.class);
        // The form is ready once its total is non-empty, which means the order reply has arrived.
        assertTrue(idleUntil(() -> text(form, R.id.tv_total).length() > 0));
        return form;
    }

    private static void submit(SubmitOrderFragment form) {
        tap(form.getView().findViewById(R.id.tv_submit));
    }

    private static ByRecyclerView list(Fragment f, int id) {
        ByRecyclerView rv = f.getView().findViewById(id);
        // The list is laid out at 1920 before its children are counted, and the wait guarantees at
        // least one row, so callers can use getChildAt(0).
        assertTrue(idleUntil(() -> laidOut(rv, 1920).getChildCount() > 0));
        return rv;
    }

    @Test
    public void submitChecksInOrderThenCommitsAndShowsSubmittedScreen() {
        openMain();
        int id = createOrder(1011);
        // The address exists on the server from the start, yet the form still refuses until one is
        // picked from the list.
        post("api/v1/android/user_consignee_address/create", "name=张三&mobile=13900000000&district=湖北省武汉市&address=中北路1号");
        SubmitOrderFragment form = openForm(id);
        assertEquals("华为 Mate 60 Pro", text(form, R.id.tv_product_name));
        assertEquals("租期：12期", text(form, R.id.tv_periods));
        assertEquals("5688.00", text(form, R.id.tv_total));
        assertEquals("99.00", text(form, R.id.tv_risk));
        // The first payment is one period plus the risk fee: 5688.00 / 12 = 474.00, and 474.00 +
        // 99.00 = 573.00.
        assertEquals("¥573.00", text(form, R.id.tv_first_may));
        assertTrue(text(form, R.id.tv_start_data).length() > 0 && text(form, R.id.tv_end_data).length() > 0);

        // Submission checks one requirement per tap, in order: real-name verification, location
        // permission, address, emergency contacts, then the agreement.
        submit(form);
        assertEquals("请完成实名认证！", lastToast());

        verifyOnServer();
        // After verifying on the server, this event makes the app refresh the user; the wait
        // confirms live_status became 1 before the next submission.
        EventBus.getDefault().post(new EventMessage(2003, "实名认证完成"));
        assertTrue(idleUntil(() -> App.getsUserBean().getLive_status() == 1));
        submit(form);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main.get()).getLastRequestedPermission().requestedPermissions[0]);
        // Denial is delivered by hand with request code 12, and the app answers with a
        // ViewFragment dialog; the dialog lookup fails the test if it is missing.
        main.get().onRequestPermissionsResult(12, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        dialog(ViewFragment.class);

        // With the permission granted, the third tap gets past the location check and stops at the
        // missing address.
        shadowOf(main.get().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        submit(form);
        assertTrue(idleUntil(() -> "请选择地址".equals(lastToast())));

        // the address list, in choosing mode, fills the form
        form.getView().findViewById(R.id.rl_address).performClick();
        AddressListFragment addresses = top(AddressListFragment.class);
        // In choosing mode, clicking an address row pops the list and fills the form's name and
        // detail fields.
        list(addresses, R.id.br_rv).getChildAt(0).performClick();
        top(SubmitOrderFragment.class);
        assertEquals("张三", text(form, R.id.tv_address));
        assertEquals("湖北省武汉市中北路1号", text(form, R.id.tv_address_detail));
        submit(form);
        assertTrue(idleUntil(() -> "请按要求添加紧急联系人".equals(lastToast())));

        // two contacts, the second first left without a relation
        form.getView().findViewById(R.id.tv_modify).performClick();
        SaveEmergencyFragment contacts = top(SaveEmergencyFragment.class);
        ByRecyclerView rows = list(contacts, R.id.by_rv);
        assertEquals(2, rows.getChildCount());
        String[][] people = {{"李四", "13900000001"}, {"王五", "13900000002"}};
        for (int i = 0; i < 2; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_name)).setText(people[i][0]);
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_mobile)).setText(people[i][1]);
        }
        // Only the first relation is set, so save refuses while one row is incomplete, then
        // succeeds once the second relation is chosen.
        chooseRelation(rows, 0, "父母");
        contacts.getView().findViewById(R.id.bt_save).performClick();
        assertEquals("请填写完所有内容！", lastToast());
        chooseRelation(rows, 1, "朋友");
        contacts.getView().findViewById(R.id.bt_save).performClick();
        assertTrue(idleUntil(() -> "保存成功".equals(lastToast())));
        top(SubmitOrderFragment.class);
        LinearLayout shown = form.getView().findViewById(R.id.ll_container);
        // After saving, the form lists both contacts, one child view each.
        assertTrue(idleUntil(() -> shown.getChildCount() == 2));
        assertTrue(visibleTexts(shown).containsAll(List.of("李四", "13900000002")));

        submit(form);
        assertTrue(idleUntil(() -> "请同意协议".equals(lastToast())));
        ((CheckBox) form.getView().findViewById(R.id.cb_privacy)).setChecked(true);
        submit(form);

        // tips, five seconds of progress, then my orders
        ExamineTransitionFragment done = top(ExamineTransitionFragment.class);
        assertEquals(View.GONE, done.getView().findViewById(R.id.ll_2).getVisibility());
        // The final tap committed the order on the server: it appears in the list filtered with
        // status=2.
        assertTrue(post("api/v1/android/order/list", "status=2").contains("\"id\":" + id));
        dialog(TipsDialogFragment.class).getDialog().findViewById(R.id.iv_close).performClick();
        // The second block of the submitted screen appears only after its progress ends; six
        // seconds of main-looper time covers the five-second run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, done.getView().findViewById(R.id.ll_2).getVisibility());
        done.getView().findViewById(R.id.bt).performClick();
        top(OrderRecordFragment.class);
    }

    @Test
    public void submittedTipDestroyedAfterItsScreenIsSavedStartsNoReview() {
        openMain();
        // Opening the submitted screen shows a tips dialog on its own, and this test waits for it
        // before going on.
        mainFragment.startBrotherFragment(ExamineTransitionFragment.newInstance(createOrder(1011)));
        dialog(TipsDialogFragment.class);
        Events listener = new Events();
        EventBus.getDefault().register(listener);
        try {
            // State is saved before destroy, so the dialog is torn down after its screen was
            // saved. The controller is nulled so that closeMain does not destroy the activity a
            // second time.
            main.pause().stop().saveInstanceState(new Bundle()).destroy();
            main = null;
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // Tearing down the dialog this way must not post an event of type 2012.
        assertFalse(listener.types.contains(2012));
    }

    private void chooseRelation(ByRecyclerView rows, int row, String relation) {
        rows.getChildAt(row).findViewById(R.id.ll_choose).performClick();
        // The relation chooser is a bottom sheet dialog, not a fragment, so it is taken as the
        // latest shown dialog.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ByRecyclerView names = sheet.findViewById(R.id.by_rv);
        assertTrue(idleUntil(() -> names.getChildCount() > 0));
        // Every row whose texts include the relation is clicked, with no break after the first
        // match.
        for (int i = 0; i < names.getChildCount(); i++) {
            if (visibleTexts(names.getChildAt(i)).contains(relation)) {
                names.getChildAt(i).performClick();
            }
        }
        // The contact rows are laid out again before the check, so the chosen relation is read
        // from the refreshed row.
        assertTrue(idleUntil(() -> visibleTexts(laidOut(rows, 1920).getChildAt(row)).contains(relation)));
    }

    private void pickCoupon(SubmitOrderFragment form, int row) {
        form.getView().findViewById(R.id.ll_coupon).performClick();
        CouponFragment sheet = dialog(CouponFragment.class);
        ByRecyclerView rows = sheet.getDialog().findViewById(R.id.by_rv);
        assertTrue(idleUntil(() -> rows.getChildCount() > 0));
        rows.getChildAt(row).findViewById(R.id.cb).performClick();
        sheet.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Idling the main looper lets the form apply the chosen coupon before callers read its
        // totals.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void couponChangesTotalsAndIsRefusedUnderItsThreshold() {
        openMain();
        SubmitOrderFragment form = openForm(createOrder(1011));
        assertEquals("2张可用", text(form, R.id.tv_coupon));
        pickCoupon(form, 1);
        assertEquals("立减30", text(form, R.id.tv_coupon));
        // The flat 30 comes off the total: 5688.00 − 30 = 5658.00. Each period is 5658.00 / 12 =
        // 471.50, and the first payment adds the 99.00 risk fee to give 570.50.
        assertEquals("5658.00", text(form, R.id.tv_total));
        assertEquals("471.50", text(form, R.id.tv_each));
        assertEquals("¥570.50", text(form, R.id.tv_first_may));
        pickCoupon(form, 0);
        assertEquals("满1000减50", text(form, R.id.tv_coupon));
        // 5688.00 − 50 = 5638.00, and 5638.00 / 12 ≈ 469.83 per period.
        assertEquals("5638.00", text(form, R.id.tv_total));
        assertEquals("469.83", text(form, R.id.tv_each));
        // The form is popped so that the next openForm finds its new form on top.
        form.pop();

        SubmitOrderFragment discounted = openForm(createOrder(1021));
        pickCoupon(discounted, 1);
        assertEquals("下单立享9.5折", text(discounted, R.id.tv_coupon));
        assertEquals("4654.05", text(discounted, R.id.tv_total));
        discounted.pop();

        SubmitOrderFragment none = openForm(createOrder(1041));
        assertEquals("0张可用", text(none, R.id.tv_coupon));
        none.getView().findViewById(R.id.ll_coupon).performClick();
        // With no usable coupons, the coupon row gives a toast instead of opening the sheet.
        assertEquals("无可用优惠券", lastToast());

        Coupon over = new Gson().fromJson("{\"id\":1,\"type\":\"1\",\"value1\":\"1000\",\"value2\":\"50\"}", Coupon.class);
        // The sheet is shown directly with an amount of "800", below the coupon's 1000 threshold,
        // so ticking that coupon is refused and the coupon stays unchecked.
        CouponFragment.newInstance(new ArrayList<>(List.of(over)), "800").show(main.get().getSupportFragmentManager(), "coupon");
        ByRecyclerView rows = dialog(CouponFragment.class).getDialog().findViewById(R.id.by_rv);
        assertTrue(idleUntil(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).findViewById(R.id.cb).performClick();
        assertEquals("该优惠券不满足优惠条件", lastToast());
        assertFalse(over.isCheck());
    }

    /** The rows of the shown page of a pager's child lists, once loaded and laid out. */
    private static ByRecyclerView pageRows(Fragment pager) {
        ByRecyclerView[] found = new ByRecyclerView[1];
        // Loaded pages are scanned on every idle pass. The last one whose user-visible hint is set
        // and whose view exists wins, and the wait ends once its list has laid-out rows.
        assertTrue(idleUntil(() -> {
            for (Fragment f : pager.getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null) {
                    found[0] = f.getView().findViewById(R.id.by_rv);
                }
            }
            return found[0] != null && laidOut(found[0], 1920).getChildCount() > 0;
        }));
        return found[0];
    }

    /** A submitted order of the product 105 (no contacts needed), and an order still to submit. */
    private int[] twoOrders() {
        verifyOnServer();
        String address = post("api/v1/android/user_consignee_address/create",
                "name=张三&mobile=13900000000&district=湖北省武汉市&address=中北路1号");
        int submitted = createOrder(1051);
        post("api/v1/android/order/commit", "order_id=" + submitted + "&address=" + data(address).get("id").getAsInt());
        return new int[]{submitted, createOrder(1011)};
    }

    private void openFromMine(int entry) {
        // Tab 3 holds MineFragment here; waiting until it is visible keeps the entry click from
        // landing on a view that is not yet shown.
        mainFragment.chooseTab(3);
        MineFragment mine = mainFragment.findChildFragment(MineFragment.class);
        assertTrue(idleUntil(mine::isVisible));
        mine.getView().findViewById(entry).performClick();
    }

    @Test
    public void myOrdersShowTabsAndOpenEachOrderItsWay() {
        openMain();
        int[] orders = twoOrders();
        openFromMine(R.id.ll_look_all);
        OrderRecordFragment record = top(OrderRecordFragment.class);
        SlidingTabLayout tabs = record.getView().findViewById(R.id.tabLayout);
        assertTrue(idleUntil(() -> tabs.getTabCount() == 8));
        assertEquals("待审核", tabs.getTitleView(1).getText().toString());
        ByRecyclerView rows = pageRows(record);
        // Both orders appear on the first tab; row 0 is the pending order, shown with its "待提交"
        // status.
        assertEquals(2, rows.getChildCount());
        assertTrue(visibleTexts(rows.getChildAt(0)).contains("待提交"));

        rows.getChildAt(0).findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text starts with ZJY and is also shown in the row, so the copy took that
        // row's order number.
        assertTrue(copied.startsWith("ZJY") && visibleTexts(rows.getChildAt(0)).toString().contains(copied));
        assertEquals("复制成功", lastToast());

        rows.getChildAt(0).performClick();
        // A pending order reopens the checkout form with its id under "submit_order_id"; the
        // submitted order in row 1 opens the detail page instead.
        assertEquals(orders[1], top(SubmitOrderFragment.class).getArguments().getInt("submit_order_id"));
        main.get().onBackPressed();
        pageRows(top(OrderRecordFragment.class)).getChildAt(1).performClick();
        top(OrderDetailFragment.class);

        main.get().onBackPressed();
        top(OrderRecordFragment.class).getView().findViewById(R.id.iv_back).performClick();
        top(MainFragment.class);
        openFromMine(R.id.tv_to_be_review);
        OrderRecordFragment review = top(OrderRecordFragment.class);
        SlidingTabLayout reviewTabs = review.getView().findViewById(R.id.tabLayout);
        assertTrue(idleUntil(() -> reviewTabs.getTabCount() == 8));
        // The to-review entry selects tab 1 after opening, so a second of main-looper time passes
        // before the current tab is read. That tab lists one row, against the two on the first
        // tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, reviewTabs.getCurrentTab());
        assertEquals(1, pageRows(review).getChildCount());
    }

    @Test
    public void honourPlanShowsTabsAndRowsExpand() {
        openMain();
        twoOrders();
        openFromMine(R.id.ll_look);
        HonourAgreementRecordFragment plan = top(HonourAgreementRecordFragment.class);
        SlidingTabLayout tabs = plan.getView().findViewById(R.id.tabLayout);
        assertTrue(idleUntil(() -> tabs.getTabCount() == 4));
        assertEquals("全部|履约中", tabs.getTitleView(0).getText() + "|" + tabs.getTitleView(1).getText());
        ByRecyclerView rows = pageRows(plan);
        assertEquals(1, rows.getChildCount());
        assertTrue(visibleTexts(rows.getChildAt(0)).contains("履约中"));
        // Period rows stay hidden until the arrow expands the row.
        assertFalse(visibleTexts(rows.getChildAt(0)).contains("第1/12期"));
        rows.getChildAt(0).findViewById(R.id.iv_arrow).performClick();
        // A second of main-looper time passes, and the rows are laid out again, before the
        // expanded row's period texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(visibleTexts(laidOut(rows, 1920).getChildAt(0)).containsAll(List.of("第1/12期", "第12/12期")));
    }
}
