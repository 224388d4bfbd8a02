// Stand-in for com.azhon.appupdate.manager.DownloadManager (AppUpdate library, not served by any registry).
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * App update offer. download() shows a dialog (header image, version, size, description) when
 * apkVersionCode is newer than the installed version; on confirm the APK at apkUrl is fetched by
 * the system DownloadManager into the app's Downloads folder, with a notification. A forced
 * upgrade has no "later" button and cannot be cancelled.
 */
public class DownloadManager {
    private final Builder mBuilder;

    private DownloadManager(Builder builder) {
        mBuilder = builder;
    }

    public void download() {
        final Activity activity = mBuilder.activity;
        if (mBuilder.apkVersionCode <= installedVersionCode(activity)) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        if (mBuilder.dialogImage != 0) {
            ImageView image = new ImageView(activity);
            image.setImageResource(mBuilder.dialogImage);
            image.setAdjustViewBounds(true);
            content.addView(image);
        }
        TextView message = new TextView(activity);
        int pad = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad / 2, pad, 0);
        StringBuilder text = new StringBuilder();
        if (mBuilder.apkSize != null) {
            text.append("新版本大小：").append(mBuilder.apkSize).append('\n');
        }
        if (mBuilder.apkDescription != null) {
            text.append(mBuilder.apkDescription);
        }
        message.setText(text);
        content.addView(message);

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本" + (mBuilder.apkVersionName == null ? "" : " v" + mBuilder.apkVersionName))
                .setView(content)
                .setCancelable(!mBuilder.forcedUpgrade)
                .setPositiveButton("立即升级", (d, which) -> enqueue(activity));
        if (mBuilder.smallIcon != 0) {
            dialog.setIcon(mBuilder.smallIcon);
        }
        if (!mBuilder.forcedUpgrade) {
            dialog.setNegativeButton("稍后再说", null);
        }
        AlertDialog shown = dialog.show();
        Button upgrade = shown.getButton(AlertDialog.BUTTON_POSITIVE);
        if (upgrade != null) {
            if (mBuilder.dialogButtonColor != 0) {
                upgrade.setBackgroundColor(mBuilder.dialogButtonColor);
            }
            if (mBuilder.dialogButtonTextColor != 0) {
                upgrade.setTextColor(mBuilder.dialogButtonTextColor);
            }
        }
    }

    private void enqueue(Activity activity) {
        android.app.DownloadManager system =
                (android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (system == null || mBuilder.apkUrl == null) {
            return;
        }
        String name = mBuilder.apkName == null ? "update.apk" : mBuilder.apkName;
        android.app.DownloadManager.Request request =
                new android.app.DownloadManager.Request(Uri.parse(mBuilder.apkUrl))
                        .setTitle(name)
                        .setDescription(mBuilder.apkVersionName == null ? name : "v" + mBuilder.apkVersionName)
                        .setMimeType("application/vnd.android.package-archive")
                        .setNotificationVisibility(
                                android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, name);
        // The APK is only queued with the system DownloadManager, and nothing here opens the
        // installer when the download ends. The library downloads the file itself and then jumps
        // to the install page by default.
        system.enqueue(request);
        Toast.makeText(activity, "开始下载新版本", Toast.LENGTH_SHORT).show();
    }

    private static long installedVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private int smallIcon;
        private int apkVersionCode;
        private String apkVersionName;
        private String apkSize;
        private String apkDescription;
        private int dialogImage;
        private int dialogButtonColor;
        private int dialogButtonTextColor;
        private boolean forcedUpgrade;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder apkVersionCode(int apkVersionCode) {
            this.apkVersionCode = apkVersionCode;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkSize(String apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder dialogImage(int dialogImage) {
            this.dialogImage = dialogImage;
            return this;
        }

        public Builder dialogButtonColor(int dialogButtonColor) {
            this.dialogButtonColor = dialogButtonColor;
            return this;
        }

        public Builder dialogButtonTextColor(int dialogButtonTextColor) {
            this.dialogButtonTextColor = dialogButtonTextColor;
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
