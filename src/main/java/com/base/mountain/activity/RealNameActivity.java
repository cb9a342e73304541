/*
 * Screen with six text inputs and two photo slots, described in its own comments as the front and
 * back of an ID card. Tapping either photo label asks for storage permission through FcPermissions
 * and opens a single-image picker with request code 6 or 7. onActivityResult matches that code,
 * decodes the picked file at half size into the matching preview and keeps a compressed copy. Each
 * picture has its own parallel set of path, bitmap and file fields. The activity registers with
 * AppManager in onCreate and is removed again in onDestroy.
 */
package com.base.mountain.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.app.AppManager;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Implements FcPermissionsCallbacks so that FcPermissions can report the outcome of a request back
 * through onPermissionsGranted and onPermissionsDenied.
 */
public class RealNameActivity extends BaseActivity implements FcPermissionsCallbacks {
    /**
     * The bound fields are set by the generated ViewBinder during ButterKnife.bind and nulled by
     * ButterKnife.unbind, so they are usable only between onCreate and onDestroy.
     */
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    @Bind(R.id.activity_all_web_on_title)
    RelativeLayout activityAllWebOnTitle;
    @Bind(R.id.activity_real_name_name)
    EditText activityRealNameName;
    @Bind(R.id.activity_real_name_id)
    EditText activityRealNameId;
    @Bind(R.id.activity_real_name_picture_one)
    TextView activityRealNamePictureOne;
    @Bind(R.id.activity_real_name_picture_one_image)
    ImageView activityRealNamePictureOneImage;
    @Bind(R.id.activity_real_name_picture_two)
    TextView activityRealNamePictureTwo;
    @Bind(R.id.activity_real_name_picture_two_image)
    ImageView activityRealNamePictureTwoImage;
    @Bind(R.id.activity_real_name_bank)
    EditText activityRealNameBank;
    @Bind(R.id.activity_real_name_card)
    EditText activityRealNameCard;
    @Bind(R.id.activity_real_name_phone)
    EditText activityRealNamePhone;
    @Bind(R.id.activity_real_name_code_text)
    TextView activityRealNameCodeText;
    @Bind(R.id.activity_real_name_code_edit)
    EditText activityRealNameCodeEdit;
    @Bind(R.id.activity_real_name_code_button)
    TextView activityRealNameCodeButton;
    @Bind(R.id.activity_real_name_sure)
    TextView activityRealNameSure;
    /**
     * State for the first picture, filled under request code 6: the picked path, its half-size
     * preview bitmap and the compressed copy of the file.
     */
    private File compressedImage1File;
    private Bitmap bmpDefaultPic1;
    private String path1;

    /**
     * Same state for the second picture, filled under request code 7 and independent of the first
     * picture's fields.
     */
    private File compressedImage1FileOne;
    private Bitmap bmpDefaultPic1One;
    private String path2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_real_name);
        // Must follow setContentView, since the binder looks the views up in the inflated layout.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references once the framework's own teardown has run.
        ButterKnife.unbind(this);
        // Pairs the addActivity call in onCreate, removing this activity from AppManager's list.
        AppManager.getAppManager().finishActivity(this);
    }

    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_real_name_picture_one,
            R.id.activity_real_name_picture_two, R.id.activity_real_name_sure,
            R.id.activity_real_name_picture_one_image, R.id.activity_real_name_picture_two_image,
            R.id.activity_real_name_code_button})
    public void onViewClicked(View view) {
        // Dispatches on the id of the view passed in by the binder's listeners.
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:

                finish();

                break;
            case R.id.activity_real_name_picture_one://上传身份证正面
                // Request code 6 routes the picked image to the first picture's fields in
                // onActivityResult, and single() limits the result to one path.
                requestPermission();
                MultiImageSelector.create(this)
                        .showCamera(true) // 是否显示相机
                        .single() // 单选模式
                        .start(this, 6);

                break;
            case R.id.activity_real_name_picture_two:////上传身份证背面
                // Request code 7 routes the picked image to the second picture's fields instead.
                requestPermission();
                MultiImageSelector.create(this)
                        .showCamera(true) // 是否显示相机
                        .single() // 单选模式
                        .start(this, 7);

                break;
            case R.id.activity_real_name_sure:////确定
                // Collects the text of the six input fields as strings.
                String realNameName = activityRealNameName.getText().toString();
                String realNameId = activityRealNameId.getText().toString();
                String realNameBank = activityRealNameBank.getText().toString();
                String realNameCard = activityRealNameCard.getText().toString();
                String realNamePhone = activityRealNamePhone.getText().toString();
                String realNameCode = activityRealNameCodeEdit.getText().toString();
                break;

        }
    }

    /**
     * 权限响应
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards to FcPermissions after the framework so that it can match the request code and
        // call back onPermissionsGranted or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Asks for both storage permissions under request code 9527, with prompt_request_storage
        // as the message shown to the user.
        FcPermissions.requestPermissions(this, getString(com.base.mountain.R.string.prompt_request_storage), 9527, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands the denied permissions to FcPermissions together with the prompt_we_need message
        // and the setting and cancel labels for its dialog.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(com.base.mountain.R.string.prompt_we_need), R.string.setting, com.base.mountain
                .R
                .string.cancel, null, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 6 and 7 are handled; any other code, or a result other than RESULT_OK, leaves
        // every field unchanged.
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                // select_result holds the chosen paths; because the picker was started with
                // single(), index 0 is the picked image.
                List<String> pathImage = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pathImage.size(); i++) {
                    path1 = pathImage.get(0);
                    // getBitmapOption(2) decodes every second pixel along each side, so a
                    // 4000x3000 photo becomes a 2000x1500 preview, a quarter of the pixels.
                    bmpDefaultPic1 = BitmapFactory.decodeFile(path1, getBitmapOption(2));
                    // Compressor writes a smaller copy of the original file; the preview above is
                    // decoded from the original path, not from this copy.
                    compressedImage1File = Compressor.getDefault(this).compressToFile(new File(path1));
                    activityRealNamePictureOneImage.setImageBitmap(bmpDefaultPic1);
                }
            }
        } else if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                List<String> pathImage = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < pathImage.size(); i++) {
                    // Mirrors the first branch, writing the second picture's path, bitmap,
                    // compressed file and preview.
                    path2 = pathImage.get(0);
                    bmpDefaultPic1One = BitmapFactory.decodeFile(path2, getBitmapOption(2));
                    compressedImage1FileOne = Compressor.getDefault(this).compressToFile(new File(path2));
                    activityRealNamePictureTwoImage.setImageBitmap(bmpDefaultPic1One);
                }
            }
        }
    }

    /**
     * Builds the decode options for the previews; inSampleSize keeps one pixel in every
     * inSampleSize along each side, and inPurgeable lets older Android versions reclaim the
     * bitmap's pixel memory.
     */
    public BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Requests a garbage collection before a large decode; the runtime is free to ignore the
        // request.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }
}
