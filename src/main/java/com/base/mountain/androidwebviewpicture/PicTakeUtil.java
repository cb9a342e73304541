/*
 * takePicture calls onStart, then adds a headless PickFragment carrying the callback. The
 * fragment's onCreate launches MultiImageSelectorActivity with request code 1, and its
 * onActivityResult reports the selected paths or a cancel, then onFinish, then removes itself. The
 * callback lives only in a field of the fragment instance.
 */
package com.base.mountain.androidwebviewpicture;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Lets the user pick a picture and reports its path. The picker answers a small fragment added to
 * the activity, so the activity needs no onActivityResult of its own.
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
        // Added with no view under the tag pic_take; commit is asynchronous, so the fragment's
        // onCreate and the picker launch come later on the main thread.
        activity.getFragmentManager().beginTransaction().add(fragment, "pic_take").commit();
    }

    public static class PickFragment extends Fragment {

        IHandlerCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Launched from the fragment so the result returns to this fragment's
            // onActivityResult.
            startActivityForResult(new Intent(getActivity(), MultiImageSelectorActivity.class), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Any result other than RESULT_OK, including backing out of the picker, counts as a
            // cancel.
            if (resultCode == Activity.RESULT_OK) {
                callBack.onSuccess(data.getStringArrayListExtra("select_result"));
            } else {
                callBack.onCancel();
            }
            // onFinish follows both onSuccess and onCancel.
            callBack.onFinish();
            // Each takePicture adds a fresh fragment under the same tag, so this one removes
            // itself once it has reported.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
