/*
 * Drives the help-related screens end to end under Robolectric against the StubServer that
 * JobTestBase starts. Most tests log a fixed user in on the server, launch MainActivity and walk
 * from the Mine page to a screen, then check what it shows, what it starts and what the server
 * stored. Customer-service entries count as working when the WeChat SDK logs that no WeChat is
 * installed and no activity was started. Server-side state such as a committed order is built with
 * direct HTTP requests, not through the app. loggedInMain clears started activities and the log
 * first, so later checks see only the effects of the test's own taps.
 */
package com.welravik.zujiya.jobs.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welravik.zujiya.JobTestBase;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.AboutUsActivity;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.activity.MainActivity;
import com.welravik.zujiya.activity.SubmitAdviceActivity;
import com.welravik.zujiya.activity.TextContentActivity;
import com.welravik.zujiya.fragment.BusinessCoopFragment;
import com.welravik.zujiya.fragment.HelpCenterFragment;
import com.welravik.zujiya.fragment.MainFragment;
import com.welravik.zujiya.fragment.MerchantDetailFragment;
import com.welravik.zujiya.fragment.MineFragment;
import com.welravik.zujiya.fragment.OrderCategoryFragment;
import com.welravik.zujiya.fragment.OrderRecordFragment;
import com.welravik.zujiya.fragment.ProductDetailFragment;
import com.welravik.zujiya.fragment.RequestDialogFragment;
import com.welravik.zujiya.fragment.SettingFragment;
import com.welravik.zujiya.fragment.SubmitOrderFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The FAQ, customer service, feedback, cooperation, agreements and "about us". */
public class HelpJobsTest extends JobTestBase {

    @Test
    public void faqShowsTheServersGroupsAndEachTabScrollsToItsGroup() {
        MainActivity main = loggedInMain();
        mine(main).getView().findViewById(R.id.tv_help_center).performClick();
        HelpCenterFragment faq = top(main, HelpCenterFragment.class);
        RecyclerView list = faq.getView().findViewById(R.id.by_rv);
        // The FAQ list fills in after the server answers, and each group is one list item
        // (position i shows group i below), so six items mean every group has been bound.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() >= 6));
        // A 2000 px window makes the list bind enough rows for visibleTexts to see the first
        // groups' titles and their questions.
        laidOut(list, 2000);
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("订单问题", "如何查看我的订单？", "支付问题")));

        TabLayout tabs = faq.getView().findViewById(R.id.common_tab_layout);
        assertEquals(6, tabs.getTabCount());
        // Tabs are chosen out of order (4, then back to 1, then 5) so each selection must scroll
        // the list backward as well as forward.
        for (int i : new int[]{4, 1, 5}) {
            tabs.getTabAt(i).select();
            laidOut(list, 10);   // a short window lets every group reach the top
            LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
            // With the 10 px window, selecting tab 4 must leave item 4 as the first visible row.
            assertEquals(i, lm.findFirstVisibleItemPosition());
            // The expected group title is indexed by the same tab number, so a tab that scrolls to
            // the wrong group fails here.
            assertEquals(new String[]{"订单问题", "支付问题", "发货问题", "售后问题", "归还问题", "其他问题"}[i],
                    ((TextView) lm.findViewByPosition(i).findViewById(R.id.tv_type)).getText().toString());
        }
    }

    @Test
    public void customerServiceEntriesAskWeChatAndOpenNothingWithoutIt() {
        MainActivity main = loggedInMain();
        // Kept so the product and merchant pages can be pushed straight onto the stack with
        // startBrotherFragment.
        MainFragment home = main.findFragment(MainFragment.class);
        mine(main).getView().findViewById(R.id.tv_contact_service).performClick();
        assertAskedWeChatOnly();

        mine(main).getView().findViewById(R.id.tv_help_center).performClick();
        top(main, HelpCenterFragment.class).getView().findViewById(R.id.bt_call_service).performClick();
        assertAskedWeChatOnly();

        home.startBrotherFragment(ProductDetailFragment.newInstance(101, "", ""));
        top(main, ProductDetailFragment.class).getView().findViewById(R.id.tv_service).performClick();
        assertAskedWeChatOnly();

        home.startBrotherFragment(MerchantDetailFragment.newInstance(1));
        View request = top(main, MerchantDetailFragment.class).getView().findViewById(R.id.bt_request);
        // The request button can be tapped before the dialog is able to appear, so each idleUntil
        // pass clicks again until a RequestDialogFragment with a view exists.
        Object[] dialog = new Object[1];
        assertTrue(idleUntil(() -> {
            request.performClick();
            return (dialog[0] = firstOf(main, RequestDialogFragment.class)) != null;
        }));
        ((RequestDialogFragment) dialog[0]).getView().findViewById(R.id.bt).performClick();
        assertAskedWeChatOnly();

        // A committed order gives the order list a row with a right-hand button, which is the last
        // customer-service entry checked here.
        submittedOrder();
        mine(main).getView().findViewById(R.id.ll_look_all).performClick();
        OrderRecordFragment orders = top(main, OrderRecordFragment.class);
        View[] button = new View[1];
        // Order category pages are child fragments that may not exist yet; each pass lays out
        // every page's list until one bound row holds bt_right, and the null guard keeps the first
        // button found.
        assertTrue(idleUntil(() -> {
            for (Fragment f : orders.getChildFragmentManager().getFragments()) {
                if (button[0] == null && f instanceof OrderCategoryFragment && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.by_rv);
                    laidOut(list, 2000);
                    button[0] = list.findViewById(R.id.bt_right);
                }
            }
            return button[0] != null;
        }));
        button[0].performClick();
        assertAskedWeChatOnly();
    }

    @Test
    public void feedbackWithAPictureIsStoredThenTheScreenCloses() {
        MainActivity main = loggedInMain();
        mine(main).getView().findViewById(R.id.tv_report_advice).performClick();
        // The Mine entry starts SubmitAdviceActivity as its own activity, so the test takes the
        // started intent and launches that activity itself.
        Intent open = nextStarted();
        assertEquals(SubmitAdviceActivity.class.getName(), open.getComponent().getClassName());
        SubmitAdviceActivity advice = launch(SubmitAdviceActivity.class, open);

        // Storage permissions are granted before the picture is tapped so the app can go on to its
        // picture chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageView pic = advice.findViewById(R.id.iv_pic);
        // Kept to detect by identity that the picked photo replaced the image.
        Drawable before = pic.getDrawable();
        pic.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic).performClick();
        // The photo's URI points at an image on the StubServer, so loading it goes over loopback.
        answerPicker(advice, new Photo(Uri.parse(server.baseUrl() + "img/feedback.png"), ""));
        assertTrue(idleUntil(() -> pic.getDrawable() != before));

        ((EditText) advice.findViewById(R.id.et_content)).setText("  续租流程希望简化  ");
        advice.findViewById(R.id.bt_submit).performClick();
        // Finishing only happens once the server has answered, so the wait covers the round trip.
        assertTrue(idleUntil(advice::isFinishing));
        assertEquals("提交成功", lastToast());
        List<JsonObject> stored = server.stored("opinion");
        assertEquals(1, stored.size());
        // The text was typed with spaces around it, so the stored content shows that the app trims
        // it before sending.
        assertEquals("续租流程希望简化", stored.get(0).get("content").getAsString());
    }

    @Test
    public void feedbackRefusesEmptyTextAndShowsTheServersSpecialCharacterMessage() {
        // Only a login is needed here: the feedback screen is launched directly, without
        // MainActivity.
        loginOnServer("13800000011");
        SubmitAdviceActivity advice = launch(SubmitAdviceActivity.class);
        EditText content = advice.findViewById(R.id.et_content);

        // Text of spaces only counts as empty; the toast appears without running the looper, so
        // the check is made before any request.
        content.setText("   ");
        advice.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入反馈意见！", lastToast());

        content.setText("很好用<script>");
        advice.findViewById(R.id.bt_submit).performClick();
        // This message arrives with the server's reply, hence the wait.
        assertTrue(idleUntil(() -> "请勿输入特殊字符".equals(lastToast())));
        assertTrue(!advice.isFinishing());
        // The refused text never reached the server's storage, and the screen stayed open above.
        assertTrue(server.stored("opinion").isEmpty());
    }

    @Test
    public void cooperationRequestNeedsEveryFieldAndIsStored() {
        MainActivity main = loggedInMain();
        mine(main).getView().findViewById(R.id.tv_business).performClick();
        BusinessCoopFragment coop = top(main, BusinessCoopFragment.class);
        View form = coop.getView();
        // Each step leaves a different field blank: name, then phone, then content.
        String[][] steps = {{"", "13900000000", "门店合作"}, {"张三", "", "门店合作"}, {"张三", "13900000000", ""}};
        for (String[] s : steps) {
            fill(form, s[0], s[1], s[2]);
            form.findViewById(R.id.bt_submit).performClick();
            assertEquals("请完善提交内容！", lastToast());
        }
        // None of the three incomplete attempts produced a stored request.
        assertTrue(server.stored("business").isEmpty());

        fill(form, "张三", "13900000000", "门店合作");
        form.findViewById(R.id.bt_submit).performClick();
        assertTrue(idleUntil(() -> "提交成功！".equals(lastToast())));
        // After success the cooperation page is removed from the stack.
        assertTrue(idleUntil(() -> !coop.isAdded()));
        JsonObject stored = server.stored("business").get(0);
        assertEquals("张三", stored.get("name").getAsString());
        assertEquals("13900000000", stored.get("mobile").getAsString());
        assertEquals("门店合作", stored.get("content").getAsString());
    }

    @Test
    public void agreementsOpenWithTheServersTitleAndText() {
        MainActivity main = loggedInMain();
        mine(main).getView().findViewById(R.id.ib_setting).performClick();
        View settings = top(main, SettingFragment.class).getView();
        settings.findViewById(R.id.rl_1).performClick();
        assertAgreement(nextStarted(), "service", "用户服务协议", "欢迎使用租机服务");
        settings.findViewById(R.id.rl_2).performClick();
        assertAgreement(nextStarted(), "privacy", "隐私政策", "我们非常重视您的个人信息保护");

        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.tv_agreement).performClick();
        assertAgreement(nextStarted(), "service", "用户服务协议", "欢迎使用租机服务");

        // An order is created directly on the server so SubmitOrderFragment has an id to open with
        // its agreement links.
        String order = data(post("api/v1/android/order/create", "sku_id=1011")).get("order_id").getAsString();
        main.findFragment(MainFragment.class).startBrotherFragment(SubmitOrderFragment.newInstance(Integer.parseInt(order)));
        View submit = top(main, SubmitOrderFragment.class).getView();
        submit.findViewById(R.id.tv_agreement).performClick();
        assertAgreement(nextStarted(), "match", "租赁服务协议", "甲方（出租方）与乙方（承租方）");
        submit.findViewById(R.id.tv_privacy).performClick();
        assertAgreement(nextStarted(), "information", "个人信息授权书", "本人同意授权平台");
    }

    @Test
    public void aboutUsOpensFromMineAndFromSettings() {
        MainActivity main = loggedInMain();
        mine(main).getView().findViewById(R.id.tv_about_us).performClick();
        Intent fromMine = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), fromMine.getComponent().getClassName());
        mine(main).getView().findViewById(R.id.ib_setting).performClick();
        top(main, SettingFragment.class).getView().findViewById(R.id.rl_3).performClick();
        Intent fromSettings = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), fromSettings.getComponent().getClassName());

        AboutUsActivity about = launch(AboutUsActivity.class, fromSettings);
        List<String> texts = visibleTexts(about.getWindow().getDecorView());
        // The about page must show the app's name from its string resources.
        assertTrue(texts.toString(), texts.contains(about.getString(R.string.app_name)));
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity loggedInMain() {
        // The same number is used by every test here, with the session from loginOnServer.
        loginOnServer("13800000011");
        MainActivity main = launch(MainActivity.class);
        // Whatever MainActivity started or logged while launching is dropped, so nextStarted and
        // assertAskedWeChatOnly only see what later taps cause.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowLog.clear();
        return main;
    }

    private static MineFragment mine(MainActivity main) {
        // MineFragment is a child of MainFragment, not of the activity's manager.
        MineFragment mine = main.findFragment(MainFragment.class).findChildFragment(MineFragment.class);
        assertNotNull(mine);
        return mine;
    }

    /**
     * Returns the first fragment of the class that has a view, or null; unlike dialog() it does
     * not wait.
     */
    private static Object firstOf(MainActivity main, Class<?> clz) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (clz.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** A committed order, which the server keeps 待审核 (set-up straight on the server). */
    private void submittedOrder() {
        String api = "api/v1/android/";
        // Each direct request carries App.bearer as Authorization, so this needs loginOnServer to
        // have run first.
        verifyOnServer();
        // Two emergency contacts are sent as one JSON body.
        send("POST", api + "user/contact_create", "application/json", "{\"relation\":["
                + "{\"name\":\"Li\",\"mobile\":\"13900000001\",\"relation\":1},"
                + "{\"name\":\"Wang\",\"mobile\":\"13900000002\",\"relation\":1}]}");
        String address = data(post(api + "user_consignee_address/create",
                "name=Zhang&mobile=13900000000&district=Beijing&address=One")).get("id").getAsString();
        String order = data(post(api + "order/create", "sku_id=1011")).get("order_id").getAsString();
        // The order is committed with the address just created, using the id from each reply.
        post(api + "order/commit", "order_id=" + order + "&address=" + address);
    }

    /** The OpenSDK was asked for WeChat (it logs that none is installed) and no screen was opened. */
    private static void assertAskedWeChatOnly() {
        // Work posted by the tap runs first so the SDK has written its log lines.
        shadowOf(Looper.getMainLooper()).idle();
        boolean asked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Accumulated over every log entry, so one matching line anywhere is enough.
            asked |= item.tag.startsWith("MicroMsg.SDK") && item.msg.contains("not installed");
        }
        assertTrue(asked);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Clearing the log lets the next check in the same test start fresh.
        ShadowLog.clear();
    }

    private static void fill(View form, String name, String phone, String content) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
    }

    private void assertAgreement(Intent intent, String key, String title, String text) {
        assertEquals(TextContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("text_content_key"));
        TextContentActivity page = launch(TextContentActivity.class, intent);
        TextView tvTitle = page.findViewById(R.id.tv_title);
        TextView tvContent = page.findViewById(R.id.tv_content);
        // The title is set once the agreement text has come from the server, hence the wait.
        assertTrue(idleUntil(() -> title.equals(tvTitle.getText().toString())));
        assertTrue(tvContent.getText().toString(), tvContent.getText().toString().contains(text));
        // The server's text must appear rendered, so no raw paragraph tag may be left in it.
        assertTrue(!tvContent.getText().toString().contains("<p>"));
    }
}
