package com.base.mountain.androidwebviewpicture;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Lets the user pick a picture from the gallery, copies it into the DiskCache folder and reports
 * the copy's path. The result comes back to a small fragment added to the activity, so the
 * activity needs no onActivityResult of its own.
 */
public class PicTakeUtil {

    private final Activity activity;

    public PicTakeUtil(Activity activity) {
        this.activity = activity;
    }

    public void takePicture(IHandlerCallBack callBack) {
        callBack.onStart();
        PickFragment fragment = new PickFragment();
        fragment.callBack = callBack;
        activity.getFragmentManager().beginTransaction().add(fragment, "pic_take").commit();
    }

    public static class PickFragment extends Fragment {

        private static final int REQUEST_PICK = 1;

        IHandlerCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                try {
                    InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                    File file = new File(DiskCache.getInstance().getDir(), System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(CacheEngine.readAll(in));
                    } finally {
                        in.close();
                        out.close();
                    }
                    callBack.onSuccess(Collections.singletonList(file.getAbsolutePath()));
                } catch (IOException e) {
                    callBack.onError();
                }
            } else {
                callBack.onCancel();
            }
            callBack.onFinish();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
