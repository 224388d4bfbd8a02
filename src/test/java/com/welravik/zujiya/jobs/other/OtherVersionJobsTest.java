/*
 * Robolectric tests that drive each screen of the BaseActivity and rxnet screen set the way a user
 * would. Each test launches an activity, types into its views and taps them, then idles the main
 * looper until a condition holds. It then checks the last toast, the next started intent, the
 * login stored through Utils, or what the test server recorded. The stored login is the state the
 * tests share: rxLogin seeds it by asking the server for a code and logging in with it, and later
 * checks read it back through Utils.getLoginData. Any code must be requested from the server
 * before server.lastCode can return it.
 */
package com.welravik.zujiya.jobs.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlezo.rxnet.bean.LoginData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.welravik.zujiya.JobTestBase;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.ChangePhoneActivity;
import com.welravik.zujiya.activity.ComplaintSuggestionsActivity;
import com.welravik.zujiya.activity.CooperationActivity;
import com.welravik.zujiya.activity.FastLoginActivity;
import com.welravik.zujiya.activity.FreeZoneActivity;
import com.welravik.zujiya.activity.LocationSelectActivity;
import com.welravik.zujiya.activity.MainActivity;
import com.welravik.zujiya.activity.ManualQueryActivity;
import com.welravik.zujiya.activity.MerchantDetailsActivity;
import com.welravik.zujiya.activity.MyLoginActivity;
import com.welravik.zujiya.activity.OrderListActivity;
import com.welravik.zujiya.activity.PersonalDataActivity;
import com.welravik.zujiya.activity.RentLookActivity;
import com.welravik.zujiya.activity.RentRelaxActivity;
import com.welravik.zujiya.activity.SettingActivity;
import com.welravik.zujiya.activity.WebActivity;
import com.welravik.zujiya.activity.WebViewActivity;
import com.welravik.zujiya.activity.WelcomeActivity;
import com.welravik.zujiya.util.Utils;
import com.xuanwu.jiyansdk.JiYanLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The screens of the other version (activity.BaseActivity + rxnet), started as the host starts them. */
public class OtherVersionJobsTest extends JobTestBase {

    // ------------------------------------------------------------------- login and the need_login gate

    @Test
    public void loggedOutQueryGoesThroughCodeLoginOnToTheOrderList() {
        // The screen is launched with no stored login, so the query has to fall back to the login
        // gate.
        ManualQueryActivity query = launch(ManualQueryActivity.class);
        ((EditText) query.findViewById(R.id.et_name)).setText("13800000021");
        query.findViewById(R.id.btn_query).performClick();
        // Three seconds of looper time let the query request and its reply run before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("未查询到订单", lastToast());
        // The gate does not open the order list itself: it starts the login screen and passes the
        // class to open afterwards in "login_jump_class".
        Intent toLogin = nextStarted();
        assertEquals(MyLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(OrderListActivity.class, toLogin.getSerializableExtra("login_jump_class"));

        // Launching login with the gate's own intent keeps the jump class, so a successful login
        // can forward to OrderListActivity.
        MyLoginActivity login = launch(MyLoginActivity.class, toLogin);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000021");
        // The code request is asynchronous, so the test polls until the server has issued a code
        // for this phone.
        login.findViewById(R.id.svb_verify).performClick();
        assertTrue(idleUntil(() -> server.lastCode("13800000021") != null));
        ((EditText) login.findViewById(R.id.et_verify)).setText(server.lastCode("13800000021"));
        ((CheckBox) login.findViewById(R.id.cb_is_agree)).setChecked(true);
        // A finishing login screen, the stored phone number and the next started screen together
        // show that the jump class was honoured.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(idleUntil(login::isFinishing));
        assertEquals("13800000021", Utils.getLoginData(app()).getPhoneNumber());
        assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void gateLetsUnmarkedScreensAndLoggedInUsersStraightThrough() {
        // OrderListActivity opens with no login, and its empty-list tap goes straight to
        // ManualQueryActivity without a detour through login.
        OrderListActivity orders = launch(OrderListActivity.class);
        orders.findViewById(R.id.tv_empty).performClick();
        assertEquals(ManualQueryActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once a login is stored, a tap on the settings info row opens ChangePhoneActivity
        // directly.
        rxLogin("13800000022");
        launch(SettingActivity.class).findViewById(R.id.rl_mine_info).performClick();
        assertEquals(ChangePhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void codeLoginRefusesEachBadFieldWithItsMessageBeforeAnyRequest() {
        // The checks run in order: phone first, then code, then the agreement box, and each
        // refusal ends the tap with its own toast.
        MyLoginActivity login = launch(MyLoginActivity.class);
        EditText phone = login.findViewById(R.id.et_phone);
        EditText code = login.findViewById(R.id.et_verify);
        CheckBox agree = login.findViewById(R.id.cb_is_agree);

        // Ten digits fail the phone check for both the code button and the login button.
        phone.setText("1380000002");
        login.findViewById(R.id.svb_verify).performClick();
        assertEquals("请输入正确的手机号", lastToast());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号", lastToast());
        phone.setText("13800000023");
        // A four-digit code is refused, while "12345" passes the length check and leaves only the
        // unticked box to stop the login.
        code.setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的验证码", lastToast());
        code.setText("12345");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请阅读并同意协议", lastToast());
        // No code exists for this phone, which proves that no refused tap reached the server.
        assertNull(server.lastCode("13800000023"));

        // A real code is issued, then the field gets a different five-digit value: 54321 if the
        // code is 12345, and 12345 otherwise, so the entered code is always wrong.
        post("app/sendCode", "phone=13800000023");
        code.setText(server.lastCode("13800000023").equals("12345") ? "54321" : "12345");
        agree.setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The server's refusal shows as a toast, while the screen stays open and no login is
        // stored.
        assertTrue(idleUntil(() -> "验证码错误".equals(lastToast())));
        assertFalse(login.isFinishing());
        assertNull(Utils.getLoginData(app()));
    }

    @Test
    public void oneTapCarrierLoginLogsInThroughTheServer() {
        // The shadow TelephonyManager gets a SIM operator and a line number, so the one-tap page
        // has a number to show in masked form.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46011");
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13912345678");
        int[] accounts = new int[2];
        // Two rounds on the same device must end in the same account id, so a second one-tap
        // cannot create a second account.
        for (int i = 0; i < 2; i++) {                            // two one-taps from the same device
            Intent open = new Intent(app(), MyLoginActivity.class).putExtra("login_jump_class", OrderListActivity.class);
            MyLoginActivity login = launch(MyLoginActivity.class, open);
            // The login screen hands over to the one-tap page before anything else.
            Intent authPage = nextStarted();
            assertEquals(JiYanLoginActivity.class.getName(), authPage.getComponent().getClassName());

            JiYanLoginActivity page = launch(JiYanLoginActivity.class, authPage);
            View root = page.getWindow().getDecorView();
            assertTrue(visibleTexts(root).containsAll(List.of("一键登录", "139****5678")));
            // The one-tap page has no ids known here, so its first CheckBox and first Button are
            // found by walking the view tree.
            first(root, CheckBox.class).setChecked(true);
            first(root, Button.class).performClick();
            // Both screens finish, a token is stored, and the jump class from the opening intent
            // is started.
            assertTrue(idleUntil(login::isFinishing));
            assertTrue(page.isFinishing());
            assertFalse(Utils.getToken(app()).isEmpty());
            assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
            accounts[i] = Utils.getLoginData(app()).getId();
        }
        // The ids from both rounds must match, and the stored phone is the line number set on the
        // shadow.
        assertEquals(accounts[0], accounts[1]);
        assertEquals("13912345678", Utils.getLoginData(app()).getPhoneNumber());
    }

    // ---------------------------------------------------------------------- settings, change phone

    @Test
    public void settingsOpenAgreementsAndDeleteTheAccountOnTheServer() {
        // The logout button shows only while a login is stored.
        rxLogin("13800000024");
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_login_out).getVisibility());
        // The privacy row opens WebViewActivity, and that screen's title confirms which agreement
        // it loaded.
        settings.findViewById(R.id.rl_privacy).performClick();
        Intent agreement = nextStarted();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        WebViewActivity web = launch(WebViewActivity.class, agreement);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        // Account deletion waits for confirmation in a dialog; tv_confirm is tapped on the latest
        // one.
        settings.findViewById(R.id.rl_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // After the server's reply the local login is cleared and the logout button is hidden.
        assertTrue(idleUntil(() -> "注销成功".equals(lastToast())));
        assertNull(Utils.getLoginData(app()));
        assertEquals(View.GONE, settings.findViewById(R.id.btn_login_out).getVisibility());
        // A second logout for the same phone must return code 4005, so the account is gone on the
        // server as well.
        String again = post("app/logout", "phone=13800000024");
        assertEquals(4005, JsonParser.parseString(again).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void settingsLocalLogoutAsksFirstAndSendsNothing() {
        // The logout button first shows a dialog asking the user to confirm.
        rxLogin("13800000025");
        SettingActivity settings = launch(SettingActivity.class);
        settings.findViewById(R.id.btn_login_out).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("是否确定退出登录"));
        // Confirming finishes the settings screen and clears the stored login.
        ask.findViewById(R.id.tv_confirm).performClick();
        assertTrue(settings.isFinishing());
        assertNull(Utils.getLoginData(app()));
    }

    @Test
    public void changePhoneNeedsPhoneCodeAndBoxThenMovesTheAccount() {
        // The account id is kept so the test can check later that the new phone reaches the same
        // account.
        rxLogin("13800000026");
        int account = Utils.getLoginData(app()).getId();
        ChangePhoneActivity change = launch(ChangePhoneActivity.class);
        EditText phone = change.findViewById(R.id.et_new_phone);
        EditText code = change.findViewById(R.id.et_verify);
        CheckBox agree = change.findViewById(R.id.iv_is_agree);
        View button = change.findViewById(R.id.btn_query);
        // The button is enabled only with an eleven-digit phone, a five-digit code and a ticked
        // box; here the four-digit code keeps it off.
        phone.setText("13900000026");
        code.setText("1234");
        agree.setChecked(true);
        assertFalse(button.isEnabled());
        code.setText("12345");
        assertTrue(button.isEnabled());
        // Unticking the box, or shortening the phone to nine digits, disables the button again
        // even when the other fields are valid.
        agree.setChecked(false);
        assertFalse(button.isEnabled());
        phone.setText("139000000");
        agree.setChecked(true);
        assertFalse(button.isEnabled());
        phone.setText("13900000026");
        assertTrue(button.isEnabled());

        // A real code for the new phone lets the change pass on the server.
        post("app/sendCode", "phone=13900000026");
        code.setText(server.lastCode("13900000026"));
        button.performClick();
        assertTrue(idleUntil(() -> "修改成功".equals(lastToast())));
        assertEquals("13900000026", Utils.getLoginData(app()).getPhoneNumber());
        // A fresh code login with the new phone must return the original account id, so the
        // account moved rather than being created again.
        post("app/sendCode", "phone=13900000026");
        String again = post("app/codeLogin", "phone=13900000026&code=" + server.lastCode("13900000026"));
        assertEquals(account, data(again).get("id").getAsInt());
    }

    // ---------------------------------------------------------------------- personal data, complaint, cooperation

    @Test
    public void personalDataIsSavedOnlyWhenComplete() {
        // A stored login is needed because the form is saved against the server account.
        rxLogin("13800000027");
        PersonalDataActivity form = launch(PersonalDataActivity.class);
        View save = form.findViewById(R.id.btn_save);
        assertFalse(save.isEnabled());   // an empty form can't be saved
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_id)).setText("11010119900307123");
        ((EditText) form.findViewById(R.id.et_address)).setText("建国路1号");
        // The address is picked through three list dialogs in turn, and each idle lets the next
        // dialog appear before its item is clicked.
        form.findViewById(R.id.tv_select_address).performClick();
        for (int pick : new int[]{2, 1, 1}) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pick);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The label joins the three picks in order.
        assertEquals("广东省深圳市南山区", ((TextView) form.findViewById(R.id.tv_select_address)).getText().toString());
        // Name, address and region are all filled, yet a seventeen-character id keeps save
        // disabled; the eighteen-character id ending in X enables it.
        assertFalse(save.isEnabled());
        ((EditText) form.findViewById(R.id.et_id)).setText("11010119900307123X");
        assertTrue(save.isEnabled());
        // The form is saved only after the server's success toast, and then the screen finishes.
        save.performClick();
        assertTrue(idleUntil(() -> "保存成功".equals(lastToast())));
        assertTrue(form.isFinishing());
    }

    @Test
    public void complaintSendsTypeTextAndOnePicture() throws Exception {
        // Commit stays disabled until a type is ticked and the text is not empty.
        ComplaintSuggestionsActivity form = launch(ComplaintSuggestionsActivity.class);
        View commit = form.findViewById(R.id.btn_commit);
        assertFalse(commit.isEnabled());
        ((RadioButton) form.findViewById(R.id.rb_product)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.rb_server)).setChecked(true);   // one type only: 商品 is unticked
        ((EditText) form.findViewById(R.id.et_content)).setText("客服回复太慢");
        // The counter shows the content length against the 200 limit: the six characters typed
        // give "6/200".
        assertEquals("6/200", ((TextView) form.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(commit.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker drops taps right after start-up
        form.findViewById(R.id.iv_add_picture).performClick();
        // An eight-byte file in the app cache stands for the picked picture.
        File picture = new File(app().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // Instead of going through the picker's screens, its result listener is called directly
        // with one LocalMedia, as the picker would do after a pick.
        LocalMedia media = LocalMedia.create();
        media.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // The delete button shows once a picture is attached.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_delete).getVisibility());

        // Because rb_server was ticked last, the stored type is "服务". The file is recorded by its
        // name, and file_size equals the eight bytes written.
        commit.performClick();
        assertTrue(idleUntil(() -> !server.stored("complaint").isEmpty()));
        JsonObject stored = server.stored("complaint").get(0);
        assertEquals("服务", stored.get("type").getAsString());
        assertEquals("客服回复太慢", stored.get("question").getAsString());
        assertEquals("shot.png", stored.get("file").getAsString());
        assertEquals(8, stored.get("file_size").getAsInt());
        // The finish dialog appears only after the upload replies, so the test waits until the
        // latest dialog has a btn_finish.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void cooperationRefusesEachEmptyFieldInOrderThenSendsTheForm() {
        // The three arrays line up by index: the i-th save tap must show messages[i], because
        // fields[i] is the first field still empty.
        CooperationActivity form = launch(CooperationActivity.class);
        int[] fields = {R.id.et_name, R.id.et_phone, R.id.et_city, R.id.et_produce, R.id.et_description};
        String[] values = {"李四", "13900000027", "武汉", "手机", "门店合作"};
        String[] messages = {"请输入正确的姓名", "请输入正确的手机号", "请输入正确的城市名", "请输入正确的产品名称", "请填写上午合作意向"};
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.btn_save).performClick();
            assertEquals(messages[i], lastToast());
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        // The description "门店合作" is four characters, which gives "4/200".
        assertEquals("4/200", ((TextView) form.findViewById(R.id.tv_count)).getText().toString());
        // None of the refused taps stored anything on the server.
        assertTrue(server.stored("cooperation").isEmpty());
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(idleUntil(() -> "提交成功".equals(lastToast())));
        // The server keeps the form under its own field names: et_produce becomes type, et_city
        // becomes address, and et_description becomes detail.
        JsonObject stored = server.stored("cooperation").get(0);
        assertEquals("李四", stored.get("name").getAsString());
        assertEquals("手机", stored.get("type").getAsString());
        assertEquals("武汉", stored.get("address").getAsString());
        assertEquals("门店合作", stored.get("detail").getAsString());
    }

    // ------------------------------------------------------------------- free zone and merchant details

    @Test
    public void freeZoneListsTheServersItemsAndATapLogsAndOpensTheLink() {
        // The platform name is filled in only when the server replies, so the test waits for it
        // before reading the list.
        rxLogin("13800000028");
        FreeZoneActivity zone = launch(FreeZoneActivity.class);
        TextView name = zone.findViewById(R.id.tv_platform_name);
        assertTrue(idleUntil(() -> "免费体验专区".equals(name.getText().toString())));
        RecyclerView list = zone.findViewById(R.id.rv_content);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        // btn_go starts an ACTION_VIEW intent for the item's link and also logs one click on the
        // server under the two labels checked below.
        zone.findViewById(R.id.btn_go).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://h5.example.com/free", link.getDataString());
        assertTrue(idleUntil(() -> server.clicks("全免押金详情", "免费体验专区") == 1));
    }

    @Test
    public void merchantDetailsListsTheServersCategoriesAndARowTapLogsAndOpensTheLink() {
        rxLogin("13800000029");
        // The platform id and name come in as extras, while the title shown is the server's full
        // name for that platform.
        Intent open = new Intent(app(), MerchantDetailsActivity.class)
                .putExtra("platform_id", "2").putExtra("platform_name", "优品");
        MerchantDetailsActivity details = launch(MerchantDetailsActivity.class, open);
        RecyclerView list = details.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("优品租机", ((TextView) details.findViewById(R.id.tv_platform_name)).getText().toString());
        // The list is laid out at 1600 pixels so that its rows are bound and their text can be
        // read.
        assertTrue(visibleTexts(laidOut(list, 1600)).contains("华为"));
        // Tapping the second row opens that row's link and logs exactly one detail click for the
        // platform.
        list.getChildAt(1).performClick();
        assertEquals("https://h5.example.com/youpin", nextStarted().getDataString());
        assertTrue(idleUntil(() -> server.clicks("详情点击", "优品租机") == 1));
    }

    // ------------------------------------------------------------------- the remaining screens

    @Test
    public void welcomeGuidePagesThroughThreePagesToMainOnce() {
        // Each guide button must advance the pager by one page: the loop checks item i before it
        // taps buttons[i].
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.vp);
        int[] buttons = {R.id.btn_next1, R.id.btn_next2, R.id.btn_next3};
        for (int i = 0; i < 3; i++) {
            assertEquals(i, pager.getCurrentItem());
            pager.findViewById(buttons[i]).performClick();
        }
        // The third button finishes the guide and starts MainActivity.
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A second launch finishes at once, because the guide is shown only on the first start.
        WelcomeActivity again = launch(WelcomeActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void theOtherScreensOpenWithTheirLayouts() {
        // Each of the two screens must finish when its back button is tapped; the class name
        // labels any failure.
        for (Class<? extends android.app.Activity> clz : new Class[]{RentLookActivity.class, RentRelaxActivity.class}) {
            android.app.Activity screen = launch(clz);
            screen.findViewById(R.id.iv_back).performClick();
            assertTrue(clz.getSimpleName(), screen.isFinishing());
        }
        // FastLoginActivity is checked only for setting a layout, seen as one child in the content
        // view.
        FastLoginActivity fast = launch(FastLoginActivity.class);
        assertEquals(1, ((ViewGroup) fast.findViewById(android.R.id.content)).getChildCount());
        LocationSelectActivity location = launch(LocationSelectActivity.class);
        assertTrue(visibleTexts(location.getWindow().getDecorView()).contains("获取定位"));
        // Tapping the location request leaves the screen open.
        location.findViewById(R.id.tv_request_location).performClick();
        assertFalse(location.isFinishing());

        // WebActivity must load the URL given in "web_url" unchanged; a test-server image serves
        // as the page.
        String url = server.baseUrl() + "img/logo.png";
        WebActivity page = launch(WebActivity.class, new Intent(app(), WebActivity.class).putExtra("web_url", url));
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user logged in on the server whose login is stored as the login screen stores it. */
    private void rxLogin(String phone) {
        post("app/sendCode", "phone=" + phone);
        String reply = post("app/codeLogin", "phone=" + phone + "&code=" + server.lastCode(phone));
        Utils.setLoginData(app(), new Gson().fromJson(data(reply), LoginData.class));
    }

    /**
     * A depth-first, pre-order search: the view itself is returned if it matches, otherwise each
     * child subtree is searched in order, and null is returned when nothing matches.
     */
    private static <T extends View> T first(View view, Class<T> clz) {
        if (clz.isInstance(view)) {
            return clz.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), clz);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
