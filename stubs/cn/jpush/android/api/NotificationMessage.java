// Stand-in for cn.jpush.android.api.NotificationMessage (JPush SDK, not served by any registry).
package cn.jpush.android.api;

/**
 * A push notification, as handed to JPushMessageReceiver. The app reads none of its content.
 */
public class NotificationMessage {
}
