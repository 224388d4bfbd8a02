package com.welravik.zujiya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlezo.rxnet.RetrofitUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared set-up of the job tests: the real MyApplication (from the manifest), the server stand-in on
 * loopback with the app's one host setting pointed at it, and small helpers to drive the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // screens of earlier tests in this JVM stay registered on the default EventBus: start with a new one
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // utilcode keeps the Application it first saw (an earlier test's): give it this test's one
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        server = StubServer.start(0);
        RetrofitUtils.setHost(server.baseUrl());
        App.bearer = "";
        App.setsUserBean(null);
    }

    @After
    public void stopServer() throws Exception {
        // let requests still in flight come back now, not into the next test's main looper
        settle();
        server.stop();
        settle();
        Field lastClick = com.welravik.zujiya.utill.AppUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper (RxJava's main-thread scheduler) until the condition holds, at most 5 s. */
    protected static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    protected static <T extends Activity> T launch(Class<T> clz) {
        return launch(clz, new Intent(RuntimeEnvironment.getApplication(), clz));
    }

    protected static <T extends Activity> T launch(Class<T> clz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clz, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity that the app started, waiting for it (null when none). */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown TextViews (buttons and edit texts included) under the view, in order. */
    protected static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Logs a user in on the server stand-in, as the login screen would, and stores the token as the app does. */
    protected String loginOnServer(String mobile) {
        post("api/v1/android/send_sms_code", "mobile=" + mobile);
        String reply = post("api/v1/android/login", "mobile=" + mobile + "&code=" + server.lastCode(mobile) + "&channel_code=vivo");
        String token = com.google.gson.JsonParser.parseString(reply).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        MMKV.defaultMMKV().putString("user_token_key", token);
        MMKV.defaultMMKV().putBoolean("is_first_open_key", false);
        App.bearer = "Bearer " + token;
        return token;
    }

    /** A form POST straight to the server stand-in (set-up only; the jobs go through the app). */
    protected String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (!App.bearer.isEmpty()) {
                c.setRequestProperty("Authorization", App.bearer);
            }
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
