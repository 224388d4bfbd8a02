/*
 * Opens MainActivity each time the user taps a JPush notification, after the JPushMessageReceiver
 * base class has handled the open event.
 */
package com.welravik.zujiya.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.welravik.zujiya.activity.MainActivity;

public class PushReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // Android requires FLAG_ACTIVITY_NEW_TASK for activities started from a non-Activity
        // context.
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
