package com.welravik.zujiya.utill;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its activity weakly and drops messages once the activity is gone
 * or finishing. Subclasses handle the messages in handle.
 */
public abstract class MyHandler extends Handler {
    private final WeakReference<Activity> activityRef;

    public MyHandler(Activity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        handle(msg);
    }

    public abstract void handle(Message msg);
}
