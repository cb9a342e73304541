package com.lypeer.fcpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the FcPermission library (com.lypeer.fcpermission), written from this app's
 * callers. The asking and checking is done by the support library's ActivityCompat and
 * ContextCompat. The user sees the system's own prompt; the rationale text passed to
 * requestPermissions is not shown by this stand-in.
 */
public class FcPermissions {

    /**
     * Asks for the permissions not yet granted. When all are granted already, the activity (an
     * FcPermissionsCallbacks) hears onPermissionsGranted at once; otherwise the answer comes to its
     * onRequestPermissionsResult, which hands it to {@link #onRequestPermissionsResult}.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
                return;
            }
        }
        if (activity instanceof FcPermissionsCallbacks) {
            ((FcPermissionsCallbacks) activity).onPermissionsGranted(requestCode, new ArrayList<>(Arrays.asList(perms)));
        }
    }

    /**
     * Splits the system's answer into granted and denied permissions and reports each non-empty list.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  FcPermissionsCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * If one of the denied permissions is denied for good (the system will not ask again), shows a
     * dialog whose positive button opens this app's page in the system settings.
     */
    public static void checkDeniedPermissionsNeverAskAgain(final Activity activity, String rationale,
                                                           int positiveButton, int negativeButton,
                                                           DialogInterface.OnClickListener negativeListener,
                                                           List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton(negativeButton, negativeListener)
                        .show();
                return;
            }
        }
    }
}
