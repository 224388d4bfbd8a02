/*
 * Drives the verification screens the way a logged-in user reaches them, and checks both the views
 * and the server's state. Helpers seed the server with direct posts, launch MainActivity and
 * switch to the Mine tab, then click through to the address list and form, the real-name activity
 * and the face-recognition activity. Intents the screens start are read back and launched by the
 * test itself. App.bearer and the face type are shared static state: addAddress and openMain log
 * in only while the bearer is empty, and the face-type tests set the type directly. Asynchronous
 * results are awaited by polling idleUntil with a condition.
 */
package com.welravik.zujiya.jobs.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.welravik.zujiya.App;
import com.welravik.zujiya.JobTestBase;
import com.welravik.zujiya.R;
import com.welravik.zujiya.activity.FaceRecognitionActivity;
import com.welravik.zujiya.activity.MainActivity;
import com.welravik.zujiya.activity.TrueNameActivity;
import com.welravik.zujiya.fragment.AddressListFragment;
import com.welravik.zujiya.fragment.MainFragment;
import com.welravik.zujiya.fragment.MineFragment;
import com.welravik.zujiya.fragment.SaveAddressFragment;
import com.welravik.zujiya.fragment.ViewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Addresses, real name with ID-card photos, credit profile, liveness and the profile
 * summary, driven from Mine the way a logged-in user reaches them.
 */
public class VerifyJobsTest extends JobTestBase {
    /**
     * The Mine tab shows this number masked, keeping the first three and last four digits, which
     * is the text addressListFromMine looks for.
     */
    private static final String MOBILE = "13812345678";

    @Test
    public void addressListFromMine() {
        // The first address is seeded with default=1 and the second with 0, so row 0 starts with
        // the default label and row 1 without it.
        addAddress("张三", "北京市北京市东城区", "一号院", 1);
        addAddress("李四", "上海市上海市黄浦区", "二号楼", 0);
        MainFragment main = openMain();
        MineFragment mine = main.findChildFragment(MineFragment.class);
        // the masked phone of the logged-in user
        assertTrue(visibleTexts(mine.getView()).contains("138****5678"));
        assertNotNull(((ImageView) mine.getView().findViewById(R.id.iv_avatar)).getDrawable());
        AddressListFragment list = openAddressList(main, mine);
        // Only holders that have the cb checkbox count as rows, so the two seeded addresses give
        // exactly two.
        assertEquals(2, rows(list).size());
        assertEquals("默认", text(rows(list).get(0), R.id.tv_default));

        // set the second as default: the server changes it and the list reloads
        rows(list).get(1).findViewById(R.id.cb).performClick();
        // Both conditions are needed: the new default must show its label and the old one must
        // lose it, since only one address is default at a time.
        assertTrue(idleUntil(() -> rows(list).get(1).findViewById(R.id.tv_default).getVisibility() == View.VISIBLE
                && rows(list).get(0).findViewById(R.id.tv_default).getVisibility() != View.VISIBLE));

        // the default one is refused; the other one asks first, then goes
        rows(list).get(1).findViewById(R.id.ll_delete).performClick();
        // After the swap, row 1 is the default, so its delete is refused with a toast and no
        // confirmation dialog opens.
        assertEquals("默认地址不可删除", lastToast());
        rows(list).get(0).findViewById(R.id.ll_delete).performClick();
        // The confirmation is a ViewFragment shown as a dialog; nothing is deleted until
        // bt_confirm is clicked.
        View dialog = dialog(list.requireActivity(), ViewFragment.class).getView();
        assertTrue(visibleTexts(dialog).contains("是否要删除当前收货地址"));
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertTrue(idleUntil(() -> rows(list).size() == 1));
        // The list is fetched straight from the server, so the removal is checked there and not
        // only in the reloaded view.
        assertTrue(post("api/v1/android/user_consignee_address/list", "").contains("李四"));
        assertFalse(post("api/v1/android/user_consignee_address/list", "").contains("张三"));
    }

    /** Guards of the form in order, a new address through the area picker, then an edit. */
    @Test
    public void addressFormAddsAndEdits() {
        addAddress("张三", "北京市北京市东城区", "一号院", 1);
        MainFragment main = openMain();
        AddressListFragment list = openAddressList(main, main.findChildFragment(MineFragment.class));
        list.getView().findViewById(R.id.bt_add_address).performClick();
        SaveAddressFragment form = top(main.requireActivity(), SaveAddressFragment.class);
        View v = form.getView();

        // With every field empty, the unfilled-content guard answers first.
        v.findViewById(R.id.bt_save).performClick();
        assertEquals("有未填写内容", lastToast());
        ((TextView) v.findViewById(R.id.et_consignee)).setText("王五<b>");
        ((TextView) v.findViewById(R.id.et_phone)).setText("13900000003");
        // The area picker opens one AlertDialog per level (province, city, district); each pick
        // clicks an index in the latest dialog.
        v.findViewById(R.id.tv_address_area).performClick();
        pick(3);  // 湖北省
        pick(0);  // 武汉市
        pick(1);  // 武昌区
        // The three picked names are joined with no separator.
        assertEquals("湖北省武汉市武昌区", text(v, R.id.tv_address_area));
        ((TextView) v.findViewById(R.id.et_address_detail)).setText("三号门");
        // Every field is now filled, so the next guard is reached: the markup characters in the
        // consignee name are rejected as special characters.
        v.findViewById(R.id.bt_save).performClick();
        assertTrue(idleUntil(() -> "请勿输入特殊字符".equals(lastToast())));

        ((TextView) v.findViewById(R.id.et_consignee)).setText("王五");
        // With a plain name the save goes through, and the new address is listed second, shown as
        // area followed by detail.
        v.findViewById(R.id.bt_save).performClick();
        assertTrue(idleUntil(() -> rows(list).size() == 2));
        assertEquals("湖北省武汉市武昌区三号门", text(rows(list).get(1), R.id.tv_address_detail));

        // The edit form opens prefilled from the chosen row.
        rows(list).get(1).findViewById(R.id.iv_edit).performClick();
        SaveAddressFragment edit = top(main.requireActivity(), SaveAddressFragment.class);
        assertEquals("王五", text(edit.getView(), R.id.et_consignee));
        ((TextView) edit.getView().findViewById(R.id.et_address_detail)).setText("四号门");
        // Toggling the switch makes this address the default; the label check after the reload
        // confirms it.
        edit.getView().findViewById(R.id.switch_button).performClick();
        edit.getView().findViewById(R.id.bt_save).performClick();
        assertTrue(idleUntil(() -> rows(list).size() == 2
                && "湖北省武汉市武昌区四号门".equals(text(rows(list).get(1), R.id.tv_address_detail))));
        assertEquals(View.VISIBLE, rows(list).get(1).findViewById(R.id.tv_default).getVisibility());
    }

    /** With the server's face type "1": ID photos uploaded and read, profile saved, liveness passed. */
    @Test
    public void realNameFromMine() {
        MainFragment main = openMain();
        // openMain has already waited for a non-empty face type; here the server reports "1".
        assertEquals("1", App.getFaceType());
        main.findChildFragment(MineFragment.class).getView().findViewById(R.id.tv_ture_name).performClick();
        // The click only starts an intent; the test launches TrueNameActivity from that same
        // intent.
        Intent started = nextStarted();
        assertEquals(TrueNameActivity.class.getName(), started.getComponent().getClassName());
        TrueNameActivity trueName = launch(TrueNameActivity.class, started);

        // Submitting before both ID sides have been read is refused.
        trueName.findViewById(R.id.bt_submit).performClick();
        assertEquals("请完成身份证信息核对！", lastToast());
        readIdCard(trueName);
        String name = text(trueName.getWindow().getDecorView(), R.id.et_name);
        // Reading the ID card also stores the name on the server, matching the name shown in the
        // form.
        assertTrue(post("api/v1/android/user/info", "").contains("\"name\":\"" + name + "\""));

        ((ViewGroup) trueName.findViewById(R.id.label_score)).getChildAt(2).performClick();
        ((ViewGroup) trueName.findViewById(R.id.label_rent_number)).getChildAt(1).performClick();
        // The chips clicked above (third score option, second rent-count option) come back in the
        // saved profile as "700-650" and "1-5台".
        tap(trueName.findViewById(R.id.bt_submit));
        Intent face = nextStarted();
        assertEquals(FaceRecognitionActivity.class.getName(), face.getComponent().getClassName());
        String user = post("api/v1/android/user/info", "");
        assertTrue(user.contains("\"sesame_point\":\"700-650\"") && user.contains("\"rent_number\":\"1-5台\""));
        FaceRecognitionActivity faceActivity = launch(FaceRecognitionActivity.class, face);
        tap(faceActivity.findViewById(R.id.bt));
        assertTrue(idleUntil(() -> "认证成功".equals(text(faceActivity.getWindow().getDecorView(), R.id.tv_result))));
        assertTrue(post("api/v1/android/user/info", "").contains("\"live_status\":1"));
        // Face type "1" uses the id_card and living token/response endpoints, and neither of the
        // type-"2" endpoints may be hit.
        assertTrue(served("user/id_card") > 0 && served("user/get_living_token") > 0 && served("user/get_living_response") > 0);
        assertFalse(served("user/face_ocr_id_card") > 0 || served("user/get_face_token") > 0);
    }

    /**
     * Face type "2": liveness before the ID check shows the failure; then the OCR reading and the
     * Megvii liveness path pass, and a repeated check (4037) counts as done.
     */
    @Test
    public void faceTypeTwoTakesTheMegviiPath() {
        // This test does not go through openMain, so it logs in, sets the face type and grants the
        // camera permission itself.
        loginOnServer(MOBILE);
        App.setFaceType("2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // No ID card has been read yet, so the liveness check must end in failure.
        FaceRecognitionActivity early = launch(FaceRecognitionActivity.class);
        tap(early.findViewById(R.id.bt));
        assertTrue(idleUntil(() -> "认证失败".equals(text(early.getWindow().getDecorView(), R.id.tv_result))));

        TrueNameActivity trueName = launch(TrueNameActivity.class);
        readIdCard(trueName);
        // The second round repeats liveness for a user already verified; it must still show
        // success and keep live_status at 1.
        for (int round = 0; round < 2; round++) {
            FaceRecognitionActivity face = launch(FaceRecognitionActivity.class);
            tap(face.findViewById(R.id.bt));
            assertTrue(idleUntil(() -> "认证成功".equals(text(face.getWindow().getDecorView(), R.id.tv_result))));
            assertTrue(post("api/v1/android/user/info", "").contains("\"live_status\":1"));
        }
        // Face type "2" reads the card through the OCR endpoint and checks liveness through
        // face_verify, never through the type-"1" endpoints.
        assertTrue(served("user/face_ocr_id_card") > 0 && served("user/face_verify") > 0);
        assertFalse(served("user/id_card") > 0 || served("user/get_living_token") > 0);
    }

    /**
     * A picked back photo with no file behind it gives no Bitmap, so it goes up empty; the
     * server can't read it (1043) and both sides are reset to be picked again.
     */
    @Test
    public void unreadablePhotoResetsBothSides() {
        loginOnServer(MOBILE);
        App.setFaceType("1");
        TrueNameActivity trueName = launch(TrueNameActivity.class);
        // The front gets a real PNG; the back is null, which pickSides turns into a Photo with a
        // null uri and an empty path.
        pickSides(trueName, image(R.id.iv_up), null);
        assertTrue(idleUntil(() -> "识别失败，请重新上传！".equals(lastToast())));
        assertTrue(served("user/id_card", 1043) > 0);
        // After the reset, both image views are back on their placeholder mipmaps and the ID
        // number field is empty.
        assertTrue(trueName.isIdPhotoMissing());
        assertEquals(R.mipmap.identify_front, shadowOf(((ImageView) trueName.findViewById(R.id.iv_up)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.identify_back, shadowOf(((ImageView) trueName.findViewById(R.id.iv_down)).getDrawable()).getCreatedFromResId());
        assertEquals("", text(trueName.getWindow().getDecorView(), R.id.et_number));
    }

    // ------------------------------------------------------------------ helpers

    private void addAddress(String name, String district, String address, int isDefault) {
        // The create call needs a bearer, so it logs in only if no earlier step did.
        if (App.bearer.isEmpty()) {
            loginOnServer(MOBILE);
        }
        // The fields are sent as one form-encoded string; mobile is the same for every seeded
        // address, and isDefault goes out as default=1 or 0.
        post("api/v1/android/user_consignee_address/create", "name=" + name + "&mobile=13900000001&district="
                + district + "&address=" + address + "&default=" + isDefault);
    }

    /**
     * Logs in if needed, opens MainActivity and returns its MainFragment with the Mine tab
     * showing.
     */
    private MainFragment openMain() {
        if (App.bearer.isEmpty()) {
            loginOnServer(MOBILE);
        }
        MainActivity activity = launch(MainActivity.class);
        MainFragment main = activity.findFragment(MainFragment.class);
        // The Mine tab reads the user bean and the face type, so both must be loaded before the
        // tab is chosen.
        assertTrue(idleUntil(() -> App.getsUserBean() != null && !App.getFaceType().isEmpty()));
        // Tab index 3 is the one holding MineFragment, as the wait below shows.
        main.chooseTab(3);
        idleUntil(() -> main.findChildFragment(MineFragment.class).getView() != null);
        return main;
    }

    private AddressListFragment openAddressList(MainFragment main, MineFragment mine) {
        // The list fragment opens on top; the wait for rows means at least one address must
        // already exist, or the assertion fails.
        mine.getView().findViewById(R.id.tv_address_manage).performClick();
        AddressListFragment list = top(main.requireActivity(), AddressListFragment.class);
        assertTrue(idleUntil(() -> !rows(list).isEmpty()));
        return list;
    }

    private static List<View> rows(AddressListFragment list) {
        // findViewHolderForAdapterPosition returns null for positions that have no laid-out
        // holder, so the view is laid out with laidOut's 4000 first; such positions, and items
        // without the cb checkbox, are skipped.
        RecyclerView rv = laidOut(list.getView().findViewById(R.id.br_rv), 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(R.id.cb) != null) {
                out.add(holder.itemView);
            }
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks an item in the newest AlertDialog. The always-true condition is there only for
     * idleUntil's idling, so the next level's dialog is up before the next pick.
     */
    private static void pick(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(which);
        idleUntil(() -> true);
    }

    /**
     * Both ID-card sides through the picker stand-in: the front from the album once the asked
     * storage permission is granted, the back from the camera; each is uploaded to OSS, then the
     * server reads the pair.
     */
    private void readIdCard(TrueNameActivity activity) {
        // Both sides get distinct real PNGs; the read is done once the ID number field fills, and
        // it must hold exactly 18 characters.
        pickSides(activity, image(R.id.iv_up), image(R.id.iv_down));
        assertTrue(idleUntil(() -> !text(activity.getWindow().getDecorView(), R.id.et_number).isEmpty()));
        assertEquals(18, text(activity.getWindow().getDecorView(), R.id.et_number).length());
    }

    /**
     * Front first, then back. The front goes through tv_take_pic, which asks for permissions; the
     * test grants whatever was asked and reports the result. The back grants CAMERA, then uses
     * tv_take_photo. A null file becomes a Photo with no uri and an empty path.
     */
    private void pickSides(TrueNameActivity activity, File front, File back) {
        int[] sides = {R.id.iv_up, R.id.iv_down};
        for (int side : sides) {
            activity.findViewById(side).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (side == R.id.iv_up) {
                sheet.findViewById(R.id.tv_take_pic).performClick();
                ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                // The result array has two GRANTED entries, so it matches a request for two
                // permissions.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
                sheet.findViewById(R.id.tv_take_photo).performClick();
            }
            File file = side == R.id.iv_up ? front : back;
            // no file: a photo with neither uri nor path (Glide then fails its preview at once, on the main
            // thread, not later on its own threads where it could clear the reset image)
            Intent picker = answerPicker(activity, file == null ? new Photo(null, "")
                    : new Photo(Uri.fromFile(file), file.getAbsolutePath()));
            // Only the back side opens the picker in camera mode.
            assertEquals(side == R.id.iv_down, picker.getBooleanExtra(EasyPhotosActivity.EXTRA_CAMERA, false));
            if (side == R.id.iv_up) {
                // the front is uploaded before the back is picked
                assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
            }
        }
        // Drains the started-activity queue of the intents handled above, so a later read sees
        // only what the test triggers next.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the permission request and the picker, already handled above
        }
    }

    /**
     * Writes a 16×10 PNG named after seed into the cache dir; the seed is OR-ed under an opaque
     * alpha, so seed's low 24 bits become the RGB colour and each side gets different pixels and a
     * different file. Any I/O failure fails the test as an AssertionError.
     */
    private static File image(int seed) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff000000 | seed);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id_" + seed + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
