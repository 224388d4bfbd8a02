package com.welravik.zujiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlezo.rxnet.RetrofitUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.tencent.mmkv.MMKV;
import com.welravik.zujiya.utill.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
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
    private final ByteArrayOutputStream requestLog = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void startServer() throws Exception {
        // the stand-in logs each request ("[stubserver] METHOD path -> code") to System.out: keep a copy for served()
        stdout = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                stdout.write(b, off, len);   // whole runs, so that the console decodes multi-byte characters
                synchronized (requestLog) {
                    requestLog.write(b, off, len);
                }
            }
        }, true, StandardCharsets.UTF_8));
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
        lastClick().setLong(null, 0L);
        System.setOut(stdout);
    }

    /** The time of AppUtil.isClickAllowed's last call, shared by every guarded tap of the app. */
    private static Field lastClick() throws NoSuchFieldException {
        Field lastClick = AppUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        return lastClick;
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

    /**
     * Taps as a user does: first runs the main looper until the app's fast-click guard (AppUtil.isClickAllowed,
     * 300 ms since its last call) lets a tap through, then clicks and runs the looper once.
     */
    protected static void tap(View view) {
        idleUntil(() -> {
            try {
                return System.currentTimeMillis() - lastClick().getLong(null) >= 300;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The page on top of the activity's fl_container (where the app starts its pages), once of the class with its view. */
    protected static <T extends Fragment> T top(FragmentActivity activity, Class<T> clz) {
        Fragment[] found = new Fragment[1];
        assertTrue("top page " + clz.getSimpleName() + " of " + activity.getSupportFragmentManager().getFragments(), idleUntil(() -> {
            found[0] = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fl_container) {
                    found[0] = f;
                }
            }
            return clz.isInstance(found[0]) && found[0].getView() != null;
        }));
        return clz.cast(found[0]);
    }

    /** The dialog fragment of the class shown on the activity, once its dialog exists. */
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> clz) {
        Fragment[] found = new Fragment[1];
        assertTrue("dialog " + clz.getSimpleName(), idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                found[0] = clz.isInstance(f) && ((DialogFragment) f).getDialog() != null ? f : found[0];
            }
            return found[0] != null;
        }));
        return clz.cast(found[0]);
    }

    /** The activity (or other base context) that the dialog was made for. */
    protected static Context owner(Dialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** Measures and lays the view out 1080 px wide and this high (a list binds the rows that fit); returns it. */
    protected static <V extends View> V laidOut(V view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** Answers the EasyPhotos picker that the activity started for a result with the photo; returns the picker's intent. */
    protected static Intent answerPicker(Activity activity, Photo photo) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EasyPhotosActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        return picker;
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
        String token = data(reply).get("token").getAsString();
        MMKV.defaultMMKV().putString("user_token_key", token);
        MMKV.defaultMMKV().putBoolean("is_first_open_key", false);
        App.bearer = "Bearer " + token;
        return token;
    }

    /** Real name and face done on the server for the logged-in user, as the verification jobs leave them. */
    protected void verifyOnServer() {
        send("PUT", "zujiyaapk/front.jpg", "image/jpeg", "front");
        send("PUT", "zujiyaapk/back.jpg", "image/jpeg", "back");
        post("api/v1/android/user/id_card", "id_card_front=zujiyaapk/front.jpg&id_card_back=zujiyaapk/back.jpg");
        post("api/v1/android/user/set_info", "sesame_point=700&rent_number=1");
        String token = data(post("api/v1/android/user/get_face_token", "")).get("token").getAsString();
        post("api/v1/android/user/face_verify", "token=" + token);
    }

    /** The "data" object of a reply of the server stand-in. */
    protected static JsonObject data(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    /** A form POST straight to the server stand-in (set-up only; the jobs go through the app). */
    protected String post(String path, String form) {
        return send("POST", path, "application/x-www-form-urlencoded", form);
    }

    /** A request straight to the server stand-in, answered with HTTP 200 (set-up only); returns the reply. */
    protected String send(String method, String path, String type, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            if (!App.bearer.isEmpty()) {
                c.setRequestProperty("Authorization", App.bearer);
            }
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(method + " " + path, 200, c.getResponseCode());
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How many times the server stand-in answered the app's path (after /api/v1/android/) with 200. */
    protected int served(String path) {
        return served(path, 200);
    }

    /** How many times the server stand-in answered the app's path (after /api/v1/android/) with the code. */
    protected int served(String path, int code) {
        String log;
        synchronized (requestLog) {
            log = requestLog.toString(StandardCharsets.UTF_8);
        }
        int n = 0;
        for (String line : log.split("\n")) {
            if (line.startsWith("[stubserver] ") && line.contains(" /api/v1/android/" + path + " -> " + code)) {
                n++;
            }
        }
        return n;
    }
}
