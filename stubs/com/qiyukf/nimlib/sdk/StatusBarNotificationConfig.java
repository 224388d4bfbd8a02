// Stand-in for com.qiyukf.nimlib.sdk.StatusBarNotificationConfig (Qiyu customer-service SDK, not served by any registry).
package com.qiyukf.nimlib.sdk;

/**
 * Status-bar notification settings for customer-service messages; the app keeps the defaults.
 */
public class StatusBarNotificationConfig {
}
