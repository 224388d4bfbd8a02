/*
 * Static helpers shared across the app: toasts, phone-number and double-click checks, dp/px
 * conversion, hashing and HMAC signing, a persisted device identifier, and a cached device-info
 * JSON built from it. They also cover Glide image loading, saving bitmaps to the gallery,
 * runtime-permission checks and launching external screens. Most methods stand alone;
 * getSystemInfo builds on getDefaultUserAgent and getUDID, and loadRound uses dip2px. The only
 * shared mutable field is lastClickTime, which isClickAllowed reads and overwrites on every call.
 * The two save methods are instance methods, so callers need an AppUtil object to use them.
 */
package com.welravik.zujiya.utill;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welravik.zujiya.R;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

public class AppUtil {
    /**
     * Time of the most recent isClickAllowed call in epoch milliseconds; it starts at 0, so the
     * first call after launch is allowed.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 300;


    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 正则表达式验证是否为手机号
     */
    public static boolean isMobileNO(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Exactly 11 digits: a leading 1, then 3, 4, 5, 7 or 8, then nine more digits. matches()
        // needs the whole string to fit, so spaces or a country prefix fail. For example,
        // 13812345678 passes, while 16612345678 fails on its second digit.
        String value = "[1][34578]\\d{9}";
        return phone.matches(value);
    }

    /**
     * 防快速点击
     */
    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        // The timestamp is updated even when the click is rejected, so each tap is measured from
        // the previous tap, not from the last allowed one. After an allowed tap at t, taps at
        // t+200 and t+400 both give false, because each gap is 200 ms, below 300.
        boolean isClick = (currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = currentTime;
        return isClick;
    }

    /**
     * dp值转化为px值
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for positive inputs: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28 px. Negative results truncate toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 28 px at density 2.75 is about 10.18 + 0.5,
        // giving 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * HMAC1  Sha1
     *
     * @param content   内容
     * @param secretKey 加密的key
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     */
    public static String HMACSha1(String content, String secretKey) throws NoSuchAlgorithmException, InvalidKeyException {
        // A null or empty content or key returns an empty string without creating a Mac; only a
        // real signing failure throws.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(secretKey)) {
            // Key and content use getBytes() with the platform default charset, which on Android
            // is UTF-8.
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(key);
            byte[] rawHmac = mac.doFinal(content.getBytes());
            // Base64.DEFAULT does not set NO_WRAP, so the 20-byte digest encodes to 28 characters
            // followed by a newline, and that newline is part of the returned string.
            return Base64.encodeToString(rawHmac, Base64.DEFAULT);
        } else {
            return "";
        }
    }

    /**
     * 获取设备唯一标识UDID
     */
    public static String getUDID(Context context) {
        // The identifier is a random UUID made once and saved through SpUtil in the udid_file
        // store under udid_file_key. Later calls return the stored value, and a new UUID is made
        // only when that read comes back empty.
        String UDID = SpUtil.getString(context, "udid_file", "udid_file_key", "");
        if (TextUtils.isEmpty(UDID)) {
            UUID uuid = UUID.randomUUID();
            UDID = uuid.toString();
            Log.d("debug", "----->UUID" + uuid);
            SpUtil.putString(context, "udid_file", "udid_file_key", UDID);
            return UDID;
        }
        return UDID;
    }


    /**
     * 通过调起系统方法获取 userAgent
     */
    static public String getDefaultUserAgent(Context context) {
        String userAgent = null;
        try {
            // The http.agent system property is tried first; the reflective
            // WebSettings.getDefaultUserAgent lookup runs only when it is empty. That method is
            // static, so the WebSettings.class passed to invoke is ignored as the receiver.
            userAgent = System.getProperty("http.agent");
            if (TextUtils.isEmpty(userAgent)) {
                Method getDefaultUserAgentMethod = WebSettings.class.getDeclaredMethod("getDefaultUserAgent", Context.class);
                userAgent = (String) getDefaultUserAgentMethod.invoke(WebSettings.class, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from the reflective call is printed and swallowed, and a null result
        // becomes an empty string, so callers never get null.
        return TextUtils.isEmpty(userAgent) ? "" : userAgent;
    }


    /**
     * 获取设备信息
     */
    public static String getSystemInfo(Context context) throws JSONException {
        MMKV kv = MMKV.defaultMMKV();
        // The JSON is built once and cached in the default MMKV store under SYSTEM_INFO_KEY. Later
        // calls return the cached text, so changes to brand, model, user agent or OS version after
        // the first call do not show up while that entry exists.
        String info = kv.getString("SYSTEM_INFO_KEY", "");
        if (TextUtils.isEmpty(info)) {
            // Gson serializes this raw HashMap as a flat JSON object of six string fields. HashMap
            // does not keep insertion order, so the key order in the text is not fixed.
            Map info1 = new HashMap();
            // 手机品牌
            info1.put("brand", Build.BRAND);
            info1.put("ua", AppUtil.getDefaultUserAgent(context));
            // 型号
            info1.put("model", Build.MODEL);
            // 系统标识
            info1.put("os", "Android");
            // 系统版本
            info1.put("os_version", Build.VERSION.RELEASE);
            // 设备唯一标识
            info1.put("udid", getUDID(context));
            // getUDID, called while filling the map, creates and stores the identifier on a first
            // run, so building the device info also fixes the UDID.
            Gson gsonBuilder = new GsonBuilder().create();
            String deviceInfo = gsonBuilder.toJson(info1);
            kv.putString("SYSTEM_INFO_KEY", deviceInfo);
            info = deviceInfo;
        }
        return info;
    }

    public static String md5Utf8(String str) {
        MessageDigest messageDigest;
        StringBuilder encodeStr = new StringBuilder();
        try {
            // The result is 32 lowercase hex characters. Each byte is masked with 0xFF to get 0 to
            // 255, and single-digit values get a leading zero, so byte 0x0A becomes "0a" rather
            // than "a". A null str throws NullPointerException, while an empty string is hashed
            // like any other.
            messageDigest = MessageDigest.getInstance("MD5");
            byte[] hash = messageDigest.digest(str.getBytes(StandardCharsets.UTF_8));
            for (byte b : hash) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    encodeStr.append("0");
                }
                encodeStr.append(hex);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return encodeStr.toString();
    }


    /**
     * MD5加密
     */
    public static String md5(String str) {
        //如果是空
        if (TextUtils.isEmpty(str)) {
            // Unlike md5Utf8, null or empty input returns "" instead of a hash. Below, getBytes()
            // uses the default charset rather than fixed UTF-8.
            return "";
        }
        MessageDigest md5;
        try {
            //指定加密算法类型
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);//to HexString
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                // Each hex pair is added by string concatenation; for non-empty input on Android
                // this yields the same 32-character form as md5Utf8.
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void loadPic(Context context, String url, ImageView im) {
        Glide.with(context).load(url).into(im);

    }

    public static void loadCircle(Context context, String url, ImageView im) {
        RequestOptions circleCrop = RequestOptions.circleCropTransform();
        // asBitmap with circleCropTransform crops the image to a circle before it is shown;
        // loadLocalCircle does the same for a drawable resource id.
        Glide.with(context).asBitmap().load(url).apply(circleCrop).into(im);
    }

    public static void loadRound(Context context, String url, ImageView im, int radiusDp) {
        // radiusDp is turned into pixels with dip2px before building RoundedCorners, so the corner
        // keeps the same physical size on every screen density.
        RequestOptions transforms = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(context, radiusDp)));
        Glide.with(context).load(url).apply(transforms).into(im);
    }
    public static void loadLocalCircle(Context context, int resId, ImageView im) {
        RequestOptions circleCrop = RequestOptions.circleCropTransform();
        Glide.with(context).asBitmap().load(resId).apply(circleCrop).into(im);
    }

    public void saveQNext(Bitmap bitmap, Context context, String timeStamp, int whatQuality) {
        // The file goes under the external storage root in a fixed folder, with timeStamp as the
        // whole file name. No .jpg is added, so callers must include any extension they want.
        String path=Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"艾跳跳";
        Log.i("TAG", "saveQNext: >>> "+path);
        Log.i("TAG", "saveQNext: "+timeStamp);
        File file = new File(path, timeStamp);
        File dir = file.getParentFile();

        // Only the parent folder is created. A mkdirs failure is logged, but the write is still
        // tried and then fails into the catch below.
        if (!dir.exists()) {
            // 使用 mkdirs() 创建目录
            boolean success = dir.mkdirs();
            if (success) {
                // 目录创建成功
                Log.d("TAG", "目录创建成功");
            } else {
                // 目录创建失败
                Log.e("TAG", "目录创建失败");
            }
        } else {
            // 目录已经存在
            Log.d("TAG", "目录已存在");
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // whatQuality is the JPEG quality from 0 to 100 passed to Bitmap.compress. The
            // media-scan broadcast afterwards lets gallery apps index the new file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, whatQuality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            // 通知媒体库扫描新文件
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 适应android Q版本的存储机制
     * 通过 MediaStore 将图片存入 DCIM 下的文件夹中
     *
     * @param bitmap        需要存储的bitmap
     * @param context       上下文
     * @param timeStamp     给图片依据时间戳起的名
     * @param whatQuality   指定保存图片的质量
     */
    public void saveQUp(Bitmap bitmap, Context context, String timeStamp, int whatQuality) {
        // Needs API 29 or later, where MediaStore accepts RELATIVE_PATH; the image ends up in
        // DCIM/zujiya with timeStamp as its display name.
        String path = Environment.DIRECTORY_DCIM + File.separator + "zujiya";
        Log.i("TAG", "文件夹目录 >>> " + path);
        Log.i("TAG", "saveQNext: " + timeStamp);
        File file = new File(path, timeStamp);

        if (!file.exists()) {
            // 使用 mkdirs() 创建目录
            boolean success = file.mkdirs();
            if (success) {
                // 目录创建成功
                Log.d("TAG", "目录创建成功");
            } else {
                // 目录创建失败
                Log.e("TAG", "目录创建失败");
            }
        } else {
            // 目录已经存在
            Log.d("TAG", "目录已存在");
        }
        Log.d("TAG", "文件名字 >>> " + timeStamp);

        long currentTime = System.currentTimeMillis();

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE, timeStamp);
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, timeStamp);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_TAKEN is the moment of saving, not any time carried in timeStamp.
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, path);


        Uri uri = null;
        //获取ContentResolver 对象
        ContentResolver resolver = context.getContentResolver();
        OutputStream os = null;

        try {
            //通过ContentResolver 在图片媒体库中插入一条记录，并返回对应的 Uri
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            //通过 resolver 获取和这个uri相关的输出流
            os = resolver.openOutputStream(uri);
            //将bitmap输出到 path文件夹中，压缩质量为whatQuality，whatQuality取值范围0~100
            bitmap.compress(Bitmap.CompressFormat.JPEG, whatQuality, os);
            os.flush();
            os.close();

        } catch (Exception e) {
            e.printStackTrace();
            // If the write fails after insert has created a row, that row is deleted so no empty
            // entry stays in the gallery.
            if (null != uri) {
                resolver.delete(uri, null, null);
            }
        } finally {
            // The caller's bitmap is recycled whether saving succeeds or not, so it must not be
            // drawn or reused after this call.
            bitmap.recycle();
            if (null != os) {
                try {
                    // Closing again here covers the path where compress or flush threw before the
                    // close in the try block.
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getName(String tag) {

        Map<String, String> map = new HashMap<String, String>();
        // Maps a page tag to its title. An unknown or null tag returns null, and the map is
        // rebuilt on every call.
        map.put("about", "关于我们");
        map.put("privacy", "隐私政策");
        map.put("service", "服务协议");
        map.put("match", "租赁服务协议");
        map.put("information", "个人信息保护协议");
        return map.get(tag);
    }

    //获取view 图片
    public static Bitmap getBitmap(View v) {
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        // A view that has not been measured yet reports 0 and gets null back, so call this after
        // layout. The canvas is filled with white first, so transparent parts of the view come out
        // white rather than clear.
        if (width > 0 && height > 0) {
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (bmp == null) {
                return null;
            } else {
                Canvas c = new Canvas(bmp);
                c.drawColor(Color.WHITE);
                v.draw(c);

                return bmp;
            }
        } else {
            return null;
        }
    }
    //微信在线客服
    public static void jumpWECHAT(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // The request is sent only when the installed app reports an API level of at least
        // SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; otherwise the method returns without any feedback.
        int WXSupportHomeChat = api.getWXAppSupportAPI();
        if (WXSupportHomeChat >= com.tencent.mm.opensdk.constants.Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL

            api.sendReq(req);

        }
    }
    //是否同意相机权限 和 存储权限
    public static boolean checkCameraAndExternal(Context context) {

        // The loop does not stop at the first denial, and the result is true only when every
        // listed permission is granted; an empty list counts as granted. checkCamera,
        // checkExternal and checkLocation follow the same pattern with their own lists,
        // checkExternal using getNeedPermissions(false) where this uses true.
        boolean hasCamera = true;
        String[] permissions = PermissionUtil.getNeedPermissions(true);
        for (String permission : permissions) {
            boolean isGranted = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
            if (!isGranted) hasCamera = false;
        }
        return hasCamera;
    }
    //是否同意相机权限
    public static boolean checkCamera(Context context) {

        boolean hasCamera = true;
        String[] permissions = PermissionUtil.getCameraPermission();
        for (String permission : permissions) {
            boolean isGranted = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
            if (!isGranted) hasCamera = false;
        }
        return hasCamera;
    }
    //是否同意 存储权限
    public static boolean checkExternal(Context context) {

        boolean hasCamera = true;
        String[] permissions = PermissionUtil.getNeedPermissions(false);
        for (String permission : permissions) {
            boolean isGranted = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
            if (!isGranted) hasCamera = false;
        }
        return hasCamera;
    }
    public static boolean checkLocation(Context context) {

        boolean hasLocation = true;
        String[] permissions = PermissionUtil.getLocationPermission();
        for (String permission : permissions) {
            boolean isGranted = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
            if (!isGranted) hasLocation = false;
        }
        return hasLocation;
    }
    //调用网页
    public static void jumpOut(String data, Activity context) {
        Intent intent = new Intent();
        //为Intent设置Action属性
        intent.setAction(Intent.ACTION_VIEW);
        //为Intent设置Data属性
        intent.setData(Uri.parse(data));
        //为Intent添加Category属性
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // FLAG_ACTIVITY_NEW_TASK starts the handler in its own task. If no app can open the URI,
        // startActivity throws ActivityNotFoundException, which this method does not catch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 在新窗口中打开一个网页。
        context.startActivity(intent);
    }
}
