/*
 * Implements a complaint and suggestion form. The user picks a category from four radio buttons,
 * types a question, and may attach one gallery image. Submitting sends a multipart request with
 * the category and question as a map and the image, if any, as a file part. The submit button is
 * enabled only while the text is non-empty, and clicks are throttled. The selected image lives in
 * selectPicture and imgPath, is set by the picker callback and is cleared by the delete button. A
 * successful submit opens a dialog whose finish action closes the screen.
 */
package com.welravik.zujiya.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.jakewharton.rxbinding4.view.RxView;
import com.welravik.zujiya.R;
import com.welravik.zujiya.dialog.ComplaintSuggestionsDialog;
import com.welravik.zujiya.util.GlideEngine;
import com.welravik.zujiya.util.NetRequest;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garlezo.rxnet.NetCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintSuggestionsActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @Override
    protected void onFindView() {
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        // The list order decides which button getType checks first.
        RadioButton rbProduct = findViewById(R.id.rb_product);
        radioButtonList.add(rbProduct);
        RadioButton rbServer = findViewById(R.id.rb_server);
        radioButtonList.add(rbServer);
        RadioButton rbBusiness = findViewById(R.id.rb_business);
        radioButtonList.add(rbBusiness);
        RadioButton rbOther = findViewById(R.id.rb_other);
        radioButtonList.add(rbOther);

        etContent = findViewById(R.id.et_content);
        etContent.addTextChangedListener(this);
        btnCommit = findViewById(R.id.btn_commit);
        // throttleFirst passes the first click and drops any others within the next 2 seconds, so
        // a double tap sends one request.
        RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((it) -> {
                    addComplaint();
                });
        tvCount = findViewById(R.id.tv_count);

        ivAddPicture = findViewById(R.id.iv_add_picture);
        ivAddPicture.setOnClickListener(this);
        ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add_picture) {
            selectPicture();
        } else if (v.getId() == R.id.iv_delete) {
            // Clearing imgPath makes the next submit send the empty placeholder part instead of a
            // file.
            selectPicture = null;
            ivAddPicture.setImageResource(R.mipmap.icon_add);
            ivDelete.setVisibility(View.GONE);
            imgPath = null;
        }
    }

    public void selectPicture() {
        // Picks a single image from the gallery, with Glide used to load thumbnails.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is used. An empty result leaves any earlier
                        // selection in place.
                        if (result.size() > 0) {
                            selectPicture = result.get(0);
                            imgPath = selectPicture.getPath();
                            // The file at the path is decoded at full size. If it cannot be
                            // decoded, decodeFile returns null and the ImageView is left empty.
                            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                            ivAddPicture.setImageBitmap(bitmap);
                            ivDelete.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content};
    }

    @Override
    protected int loadLayoutRes() {
        return R.layout.activity_complaint_suggestions;
    }

    private List<RadioButton> radioButtonList = new ArrayList<>();
    private EditText etContent;
    private LocalMedia selectPicture;
    private String imgPath;
    private ImageView ivAddPicture;
    private ImageView ivDelete;
    private AppCompatButton btnCommit;
    private TextView tvCount;

    private void addComplaint() {
        Map<String, String> map = new HashMap<>();
        map.put("type", getType());
        map.put("question", etContent.getText().toString());
        MultipartBody.Part part;
        // If the path is empty or the file no longer exists, a part with an empty name and value
        // is sent, so the request always has a part argument.
        if (!TextUtils.isEmpty(imgPath)) {
            File file = new File(imgPath);
            if (file.exists()) {
                // The file is uploaded under the form field "files" with its own file name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            } else {
                part = MultipartBody.Part.createFormData("", "");
            }
        } else {
            part = MultipartBody.Part.createFormData("", "");
        }
        NetRequest.addComplaint(map, part, new NetCallBack<Void>(this) {
            @Override
            public void onSuccess(Void aVoid) throws Exception {
                showFinishDialog();
            }
        });
    }

    /**
     * Returns the label text of the first checked button in list order, or "" if none is checked.
     */
    private String getType() {
        for (RadioButton radioButton : radioButtonList) {
            if (radioButton.isChecked()) {
                return radioButton.getText().toString();
            }
        }
        return "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // Shows the current length over 200; for example, 37 characters displays "37/200".
        tvCount.setText(length + "/200");
        if (length > 0) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void showFinishDialog() {
        ComplaintSuggestionsDialog complaintSuggestionsDialog = new ComplaintSuggestionsDialog(this, new ComplaintSuggestionsDialog.OnClickFinishListener() {
            @Override
            public void onFinish(DialogInterface dialogInterface) {
                // Dismisses the dialog first and then closes the activity, which returns the user
                // to the previous screen.
                dialogInterface.dismiss();
                finish();
            }
        });
        complaintSuggestionsDialog.show();
    }
}
