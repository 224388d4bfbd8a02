/*
 * run prepares the StubServer and the host, then hands the launcher intent to follow, which
 * alternates launching a screen, settling the main looper and printing; act supplies the user's
 * steps when a screen starts nothing by itself. settle and idle are the only waits: they poll a
 * condition between main-looper runs, up to a 3 s wall-clock limit. Printing splits each screen
 * into blocks for the activity, its shown fragments and its dialogs, with skip sets so each view's
 * text appears in one block only. The login field is the state these steps share.
 */
package com.welravik.zujiya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlezo.rxnet.RetrofitUtils;
import com.welravik.zujiya.receiver.PushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.NotificationMessage;
import stubserver.StubServer;

/**
 * The start command (not a test: its name is outside surefire's patterns). It starts the server stand-in on
 * loopback, points the app at it, launches the manifest's launcher activity in the real MyApplication and follows
 * the screens the app opens, printing each one's visible texts. Run:
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.login=13800000000] [-Dstart.page=2]
 * [-Dstart.update=1] [-Dstart.push=true]}
 * start.login: page through the guide, log in with that phone through the login screen (code read from the
 * stand-in), then start the app a second time with the stored token. start.page: the page style the server sends.
 * start.update: the server offers version 2.0.0 with this force_update (1 forced, 0 optional, 2 none).
 * start.push: at the end, open a push notification as the push SDK does.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Empty means no login; run and follow both test for emptiness, so the login steps and the
     * second start happen only when a phone is given.
     */
    private final String login = System.getProperty("start.login", "");

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl carries the chosen one, so the host can
        // only be set after start.
        StubServer server = StubServer.start(0);
        RetrofitUtils.setHost(server.baseUrl());
        // Catalogue answers are set before the first screen launches, so the app's first requests
        // already get them.
        if (!System.getProperty("start.page", "").isEmpty()) {
            server.setCatalogue("page_style", System.getProperty("start.page"));
        }
        if (!System.getProperty("start.update", "").isEmpty()) {
            // force_update is inserted into the JSON text unquoted, so the property must be a
            // plain number for the JSON to parse; download_url points back at the same server.
            server.setCatalogue("version", "{\"version\":\"2.0.0\",\"version_code\":\"2\",\"size\":\"30\",\"log\":\"新版本\","
                    + "\"force_update\":" + System.getProperty("start.update") + ",\"download_url\":\"" + server.baseUrl() + "app/zujiya.apk\"}");
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // finally stops the server even when a screen throws, so the loopback port is released.
        try {
            follow(launcher, server);
            if (!login.isEmpty()) {
                System.out.println("== (second start, token stored) ==");
                // Relaunching reuses the same application and its SharedPreferences, so this start
                // sees the login the first pass stored.
                follow(launcher, server);
            }
            if (Boolean.getBoolean("start.push")) {
                System.out.println("== (push notification opened) ==");
                // An empty NotificationMessage is passed; the screen opened comes from
                // PushReceiver's own handling and is picked up by settle.
                new PushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), new NotificationMessage());
                follow(settle(), server);
            }
        } finally {
            server.stop();
        }
    }

    private void follow(Intent next, StubServer server) throws Exception {
        // Ends once a screen starts nothing within settle's wait and act has no step for it.
        while (next != null) {
            // The intent's component names the class; asSubclass throws ClassCastException if it
            // is not an Activity.
            Class<? extends Activity> clz = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, post-create, resume and visible, so the screen is
            // showing before its looper work is run.
            Activity activity = Robolectric.buildActivity(clz, next).setup().get();
            // settle runs before print so that work the screen posts on start, such as network
            // answers and dialogs, is already reflected in the printed texts.
            next = settle();
            print(activity);
            // act is consulted only when the screen started nothing by itself.
            if (next == null && !login.isEmpty()) {
                next = act(activity, server);
            }
        }
    }

    /** What the user of start.login does on the guide and login screens; returns the screen opened. */
    private Intent act(Activity activity, StubServer server) {
        if (activity.getClass().getSimpleName().equals("GuideActivity")) {
            Button button = activity.findViewById(R.id.bt_guide);
            for (int i = 0; i < 3; i++) {
                JobTestBase.tap(button); // the guide ignores taps closer than 300 ms
            }
            return settle();
        }
        if (activity.getClass().getSimpleName().equals("LoginActivity")) {
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            ((EditText) activity.findViewById(R.id.et_account)).setText(login);
            ((CheckBox) activity.findViewById(R.id.cb_privacy)).setChecked(true);
            JobTestBase.tap(activity.findViewById(R.id.tv_get_code));
            // Waits up to 3 s until the server holds a code for the phone and a toast has
            // appeared, so the code field is filled only after the send-code request has finished.
            idle(() -> server.lastCode(login) != null && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
            System.out.println("-- typed " + login + ", ticked the box, tapped get code; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + "; code on the stand-in: " + server.lastCode(login));
            ((EditText) activity.findViewById(R.id.et_psw)).setText(server.lastCode(login));
            JobTestBase.tap(activity.findViewById(R.id.bt_login));
            System.out.println("-- typed the code, tapped login");
            // The screen opened after login is returned, and follow carries on with it.
            return settle();
        }
        // Any other screen gets no action, which ends follow.
        return null;
    }

    /** Runs the main looper until the app starts another screen, or 3 s pass quietly. */
    private static Intent settle() {
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each started screen is
        // returned once; if nothing starts, null comes back after 3 s.
        idle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void idle(java.util.function.BooleanSupplier until) {
        // Each round idles the main looper and then sleeps 10 ms, giving background threads such
        // as network calls time to post their results.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && !until.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        // One last idle runs whatever the final check or the timeout left queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than lost; the wait then carries on.
            Thread.currentThread().interrupt();
        }
    }

    private static void print(Activity activity) {
        String name = activity.getClass().getSimpleName();
        // The activity's block skips the roots of shown fragments, and each fragment's block skips
        // its child fragments' views, so no text is printed twice.
        if (activity instanceof FragmentActivity) {
            List<Fragment> shown = shownFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            Set<View> skip = new HashSet<>();
            for (Fragment f : shown) {
                skip.add(f.getView());
            }
            block(name, activity.getWindow().getDecorView(), skip);
            for (Fragment f : shown) {
                block(name + " > " + f.getClass().getSimpleName(), f.getView(), shownViews(f));
            }
        } else {
            block(name, activity.getWindow().getDecorView(), new HashSet<>());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs that are still showing and owned by this activity are printed,
            // ownership being decided by JobTestBase.owner.
            if (d.isShowing() && JobTestBase.owner(d) == activity) {
                block(name + " > dialog " + dialogName(activity, d), d.getWindow().getDecorView(), new HashSet<>());
            }
        }
    }

    private static String dialogName(Activity activity, Dialog d) {
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A dialog that belongs to a DialogFragment is named after the fragment; any other
                // takes its own class name.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) {
                    return f.getClass().getSimpleName();
                }
            }
        }
        return d.getClass().getSimpleName();
    }

    /** Shown fragments (not dialogs, not hidden), each followed by its own shown children. */
    private static List<Fragment> shownFragments(List<Fragment> fragments) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fragments) {
            // DialogFragments are left out because their dialogs are printed among the dialogs.
            if (!(f instanceof DialogFragment) && f.isAdded() && !f.isHidden() && f.getView() != null) {
                out.add(f);
                // Depth first, so children follow their parent, the same order the fragment blocks
                // are printed in.
                out.addAll(shownFragments(f.getChildFragmentManager().getFragments()));
            }
        }
        return out;
    }

    private static Set<View> shownViews(Fragment f) {
        Set<View> views = new HashSet<>();
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            views.add(c.getView());
        }
        return views;
    }

    private static void block(String title, View root, Set<View> skip) {
        List<String> texts = new ArrayList<>();
        collect(root, skip, texts, true);
        System.out.println("== " + title + " ==");
        for (String t : texts) {
            // Newlines become spaces so each text stays on a single printed line.
            System.out.println("  " + t.replace('\n', ' '));
        }
    }

    private static void collect(View view, Set<View> skip, List<String> out, boolean root) {
        // An invisible or gone view hides its whole subtree; skip cuts off only views below the
        // root, never the root handed to block.
        if (view == null || view.getVisibility() != View.VISIBLE || (!root && skip.contains(view))) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // CheckBox is a TextView, so it is caught here and printed with its state first,
                // e.g. "[x] " followed by its label.
                out.add(view instanceof CheckBox ? "[" + (((CheckBox) view).isChecked() ? "x" : " ") + "] " + text : text.toString());
            }
        }
        // Buttons and EditTexts are TextViews too, so their labels and typed input are collected
        // on the way down.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), skip, out, false);
            }
        }
    }
}
