/*
 * Robolectric tests for the start-up path: splash routing, the guide pages, SMS and password
 * login, the privacy dialog, push opening, update offers, and the settings actions for logout,
 * account deletion and recommendations. Routing depends on MMKV keys (is_first_open_key,
 * user_token_key, is_privacy_agree, is_recommend_select), on the static App.bearer and user bean,
 * and on the test server's catalogue values. started and splashTarget launch the splash screen and
 * read which screen it opened next. openSettings reaches the settings fragment through the Mine
 * tab, and find searches fragments recursively through child fragment managers.
 */
package com.welravik.zujiya.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlezo.rxnet.RetrofitUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.mmkv.MMKV;
import com.welravik.zujiya.App;
import com.welravik.zujiya.JobTestBase;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.GuideActivity;
import com.welravik.zujiya.activity.LoginActivity;
import com.welravik.zujiya.activity.MainActivity;
import com.welravik.zujiya.activity.SplashActivity;
import com.welravik.zujiya.activity.TextContentActivity;
import com.welravik.zujiya.fragment.AllMerchantHomeFragment;
import com.welravik.zujiya.fragment.HomeFragmentNewStyle;
import com.welravik.zujiya.fragment.MainFragment;
import com.welravik.zujiya.fragment.MineFragment;
import com.welravik.zujiya.fragment.PrivacyDialog;
import com.welravik.zujiya.fragment.SettingFragment;
import com.welravik.zujiya.fragment.ViewFragment;
import com.welravik.zujiya.receiver.PushReceiver;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jpush.android.api.NotificationMessage;

/** Start, onboarding, login and account jobs, from the screens the app opens. */
public class StartJobsTest extends JobTestBase {
    /**
     * Every test logs in or requests codes with this one phone number.
     */
    private static final String PHONE = "13800000000";

    // ------------------------------------------------------------------ A: launch and onboarding

    @Test
    public void firstStartPagesThroughGuideToLogin() {
        // With the first-open flag at its default, the splash screen routes to the guide.
        launch(SplashActivity.class);
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = launch(GuideActivity.class, guide);
        TextView button = activity.findViewById(R.id.bt_guide);
        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        // The banner adapter's real data for each page is that page's mipmap id, so page order is
        // checked by resource id.
        assertEquals(R.mipmap.guide_1, banner.getAdapter().getRealData(banner.getCurrentItem()));
        tap(button);
        assertEquals(R.mipmap.guide_2, banner.getAdapter().getRealData(banner.getCurrentItem()));
        // The button changes to "立即体验" only on the last page.
        assertFalse("立即体验".equals(button.getText().toString()));
        tap(button);
        assertEquals(R.mipmap.guide_3, banner.getAdapter().getRealData(banner.getCurrentItem()));
        assertEquals("立即体验", button.getText().toString());
        // The first-open flag is cleared only by the final tap, which also starts the login
        // screen.
        assertTrue(MMKV.defaultMMKV().getBoolean("is_first_open_key", true));
        tap(button);
        assertFalse(MMKV.defaultMMKV().getBoolean("is_first_open_key", true));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashRoutesByFlagTokenAndServer() {
        // Once the first-open flag is off, the route depends on the token: with no token it goes
        // to login, and an expired token is refused by the user-info call.
        MMKV.defaultMMKV().putBoolean("is_first_open_key", false);
        assertEquals(LoginActivity.class.getName(), splashTarget());   // no token

        MMKV.defaultMMKV().putString("user_token_key", "expired");
        assertEquals(LoginActivity.class.getName(), splashTarget());   // user info refused (4005)

        loginOnServer(PHONE);
        // With a real login, the client is pointed at an address the version call cannot reach, so
        // splash falls back to login. The real host is restored afterwards so the next run reaches
        // main.
        RetrofitUtils.setHost("http://127.0.0.1:1/");
        assertEquals(LoginActivity.class.getName(), splashTarget());   // version call fails
        RetrofitUtils.setHost(server.baseUrl());
        assertEquals(MainActivity.class.getName(), splashTarget());
        // Reaching main also fills the App user bean from the server.
        assertEquals(PHONE, App.getsUserBean().getMobile());
    }

    @Test
    public void mainShowsTheTabsOfTheServersPageStyle() {
        loginOnServer(PHONE);
        // started supplies the intent the splash screen built, so MainActivity opens with whatever
        // extras splash passes.
        MainActivity four = launch(MainActivity.class, started(SplashActivity.class));
        assertTrue(visibleTexts(four.findViewById(R.id.bottomBar)).containsAll(List.of("首页", "严选", "服务", "我的")));
        assertNotNull(find(four, HomeFragmentNewStyle.class));

        // With page_style "2" the bar shows two tabs and the home fragment is
        // AllMerchantHomeFragment; the default style gives four tabs and HomeFragmentNewStyle.
        server.setCatalogue("page_style", "2");
        MainActivity two = launch(MainActivity.class, started(SplashActivity.class));
        assertEquals(List.of("首页", "我的"), visibleTexts(two.findViewById(R.id.bottomBar)));
        assertNotNull(find(two, AllMerchantHomeFragment.class));
    }

    @Test
    public void privacyDialogOnFirstLoginOpensTheAgreements() {
        LoginActivity activity = launch(LoginActivity.class);
        PrivacyDialog dialog = find(activity, PrivacyDialog.class);
        assertNotNull(dialog);
        // The dialog's text holds clickable spans in order: the first opens the service agreement,
        // the second the privacy one.
        Spanned text = (Spanned) ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(dialog.getView());
        assertEquals("service", textKey(nextStarted()));
        links[1].onClick(dialog.getView());
        assertEquals("privacy", textKey(nextStarted()));
        // The privacy link on the login screen opens the same privacy text as the dialog.
        tap(activity.findViewById(R.id.tv_privacy));
        assertEquals("privacy", textKey(nextStarted()));

        // A second launch shows no dialog, because it appears only on the first login.
        assertNull(find(launch(LoginActivity.class), PrivacyDialog.class));   // first login only
    }

    @Test
    public void openedNotificationStartsMain() {
        // An empty NotificationMessage is enough for an opened notification to start MainActivity.
        new PushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), new NotificationMessage());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void versionReplyWithDownloadUrlOffersTheUpdate() {
        loginOnServer(PHONE);
        // force_update 1 gives a dialog that cannot be cancelled and has no visible negative
        // button.
        AlertDialog forced = updateOffer(1);
        assertFalse(shadowOf(forced).isCancelable());
        assertFalse(forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        // Each offer is dismissed before the next launch, so only the new activity's dialog is
        // showing.
        forced.dismiss();

        // force_update 0 gives a cancellable dialog with a "稍后再说" button, while 2 shows no dialog
        // at all.
        AlertDialog optional = updateOffer(0);
        assertTrue(shadowOf(optional).isCancelable());
        assertEquals("稍后再说", optional.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        optional.dismiss();

        assertNull(updateOffer(2));
    }

    // ------------------------------------------------------------------ B: login and account

    @Test
    public void smsCodeLoginStoresTokenAndOpensMain() {
        LoginActivity activity = launch(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_account)).setText(PHONE);
        ((CheckBox) activity.findViewById(R.id.cb_privacy)).setChecked(true);
        // Ticking the box stores the privacy agreement in MMKV at once.
        assertTrue(MMKV.defaultMMKV().getBoolean("is_privacy_agree", false));
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        // The window is laid out at 1920 pixels so the test can check that the code button has a
        // width and ends inside its parent.
        laidOut(activity.getWindow().getDecorView(), 1920);
        assertTrue(getCode.getWidth() > 0 && getCode.getRight() <= ((View) getCode.getParent()).getWidth());
        tap(getCode);
        // The code is sent asynchronously; the toast and the server's code are awaited together,
        // after which the button shows a countdown such as "60s".
        assertTrue(idleUntil(() -> server.lastCode(PHONE) != null && "验证码已发送".equals(lastToast())));
        assertTrue(getCode.getText().toString().matches("\\d+s"));

        ((EditText) activity.findViewById(R.id.et_psw)).setText(server.lastCode(PHONE));
        tap(activity.findViewById(R.id.bt_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The stored token and App.bearer must agree, with bearer being "Bearer " plus the token.
        String token = MMKV.defaultMMKV().getString("user_token_key", "");
        assertFalse(token.isEmpty());
        assertEquals("Bearer " + token, App.bearer);
    }

    @Test
    public void passwordModeLogsInThroughTheSameForm() {
        LoginActivity activity = launch(LoginActivity.class);
        // Password mode hides the code button and shows the switch back to phone-code login.
        tap(activity.findViewById(R.id.tv_account_psw_login));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_get_code).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_use_phone_number).getVisibility());
        ((EditText) activity.findViewById(R.id.et_account)).setText("13700000000");   // the catalogue's account
        ((EditText) activity.findViewById(R.id.et_psw)).setText("zujiya888");
        ((CheckBox) activity.findViewById(R.id.cb_privacy)).setChecked(true);
        tap(activity.findViewById(R.id.bt_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(MMKV.defaultMMKV().getString("user_token_key", "").isEmpty());
    }

    @Test
    public void loginGuardsAndServerRefusalShowTheirToasts() {
        // The guards run in order: the code button needs the privacy box first, and login checks
        // account, then password, then the box.
        LoginActivity activity = launch(LoginActivity.class);
        EditText account = activity.findViewById(R.id.et_account);
        EditText code = activity.findViewById(R.id.et_psw);
        CheckBox box = activity.findViewById(R.id.cb_privacy);
        View login = activity.findViewById(R.id.bt_login);

        account.setText(PHONE);
        tap(activity.findViewById(R.id.tv_get_code));
        assertEquals(activity.getString(R.string.select_privacy), lastToast());
        account.setText("");
        tap(login);
        assertEquals(activity.getString(R.string.account_is_empty), lastToast());
        account.setText(PHONE);
        tap(login);
        assertEquals(activity.getString(R.string.psw_is_empty), lastToast());
        code.setText("000000");
        tap(login);
        assertEquals(activity.getString(R.string.argee_privacy), lastToast());
        // No code exists for the phone, which proves that no guarded tap sent a request.
        assertNull(server.lastCode(PHONE));

        // With every guard passed, the wrong code goes to the server, and its refusal leaves the
        // token empty.
        box.setChecked(true);
        tap(login);
        assertTrue(idleUntil(() -> "验证码错误".equals(lastToast())));
        assertEquals("", MMKV.defaultMMKV().getString("user_token_key", ""));
    }

    @Test
    public void expiredSessionBringsLogin() {
        // Only the bearer is set, as an expired value, so the deletion request gets the
        // expired-session reply.
        MMKV.defaultMMKV().putBoolean("is_first_open_key", false);
        App.bearer = "Bearer expired";
        SettingFragment settings = openSettings(launch(MainActivity.class));
        tap(settings.getView().findViewById(R.id.rl_5));
        // The expired reply sends the user to login with the "登录已过期，请重新登录" toast.
        confirm(settings);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录已过期，请重新登录", lastToast());
    }

    @Test
    public void logoutClearsTheTokenAndShowsLogin() {
        // Logout clears both the MMKV token and App.bearer, and finishes MainActivity.
        loginOnServer(PHONE);
        MainActivity activity = launch(MainActivity.class);
        SettingFragment settings = openSettings(activity);
        tap(settings.getView().findViewById(R.id.bt_login_out));
        confirm(settings);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", MMKV.defaultMMKV().getString("user_token_key", "x"));
        assertEquals("", App.bearer);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountDeletionReachesTheServerAndShowsLogin() {
        // Deletion clears the local token, and a user-info call answered with code 4005 shows the
        // server dropped the old one.
        loginOnServer(PHONE);
        SettingFragment settings = openSettings(launch(MainActivity.class));
        tap(settings.getView().findViewById(R.id.rl_5));
        confirm(settings);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", MMKV.defaultMMKV().getString("user_token_key", "x"));
        assertEquals("", App.bearer);
        assertTrue(post("api/v1/android/user/info", "").contains("\"code\":4005"));   // the old token is gone
    }

    @Test
    public void recommendationSwitchStoresItsValue() {
        // Each change of the switch is written to MMKV straight away and confirmed with a toast
        // that matches its new state.
        loginOnServer(PHONE);
        SettingFragment settings = openSettings(launch(MainActivity.class));
        SwitchButton button = settings.getView().findViewById(R.id.switch_button);
        button.setChecked(true);
        assertTrue(MMKV.defaultMMKV().getBoolean("is_recommend_select", false));
        assertEquals("个性化推荐已开启", lastToast());
        button.setChecked(false);
        assertFalse(MMKV.defaultMMKV().getBoolean("is_recommend_select", true));
        assertEquals("个性化推荐已关闭", lastToast());
    }

    // ---------------------------------------------------------------------- start-up reports

    @Test
    public void mainReportsToTheServerAtStart() {
        // The catalogue's face_config is a quoted JSON string. The test waits for three results of
        // start-up: one active report recorded, the face type "2" in App, and the user bean
        // filled.
        loginOnServer(PHONE);
        server.setCatalogue("face_config", "\"2\"");
        launch(MainActivity.class);
        assertTrue(idleUntil(() -> server.actives("vivo") == 1 && "2".equals(App.getFaceType()) && App.getsUserBean() != null));
        assertEquals(PHONE, App.getsUserBean().getMobile());
    }

    // ------------------------------------------------------------------ helpers

    private static String textKey(Intent intent) {
        // Text screens carry the agreement key in "text_content_key"; the assertion first makes
        // sure the intent targets TextContentActivity.
        assertEquals(TextContentActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("text_content_key");
    }

    /** Starts the splash screen and returns the intent of the screen it routes to. */
    private static Intent started(Class<SplashActivity> splash) {
        // The splash screen routes straight away, so the next started intent is its target.
        launch(splash);
        return nextStarted();
    }

    private static String splashTarget() {
        return started(SplashActivity.class).getComponent().getClassName();
    }

    /** The update dialog a logged-in start shows for a new version with this force_update, or null. */
    private AlertDialog updateOffer(int force) {
        // The catalogue's version reply carries the given force_update and a download URL on the
        // test server.
        server.setCatalogue("version", "{\"version\":\"2.0.0\",\"version_code\":\"2\",\"size\":\"30\",\"log\":\"新版\","
                + "\"force_update\":" + force + ",\"download_url\":\"" + server.baseUrl() + "app/zujiya.apk\"}");
        MainActivity activity = launch(MainActivity.class);
        // The wait's result is ignored, so when no dialog shows, the method returns null instead
        // of failing.
        idleUntil(() -> shown(activity) != null);
        return shown(activity);
    }

    private static AlertDialog shown(FragmentActivity activity) {
        // Only a showing AlertDialog owned by this activity is returned, so dialogs left from
        // earlier launches are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && owner(d) == activity) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** Mine tab, then its settings button, as the user does. */
    private static SettingFragment openSettings(MainActivity activity) {
        // The Mine fragment's parent switches to the fourth tab before its settings button is
        // tapped, as a user would do.
        MineFragment mine = find(activity, MineFragment.class);
        ((MainFragment) mine.getParentFragment()).chooseTab(MainFragment.FOURTH);
        tap(mine.getView().findViewById(R.id.ib_setting));
        return top(activity, SettingFragment.class);
    }

    /** Confirms the ViewFragment dialog that the screen showed. */
    private static void confirm(Fragment screen) {
        // The confirm button belongs to the ViewFragment dialog that the fragment's activity is
        // showing.
        tap(dialog(screen.requireActivity(), ViewFragment.class).getView().findViewById(R.id.bt_confirm));
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> clz) {
        return find(activity.getSupportFragmentManager().getFragments(), clz);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> clz) {
        // The search is depth-first: each fragment is checked before its child fragments, and null
        // is returned when none matches.
        for (Fragment f : fragments) {
            if (clz.isInstance(f)) {
                return clz.cast(f);
            }
            T child = find(f.getChildFragmentManager().getFragments(), clz);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
