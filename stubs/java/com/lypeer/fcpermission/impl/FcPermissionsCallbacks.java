package com.lypeer.fcpermission.impl;

import java.util.List;

/**
 * Stand-in for the FcPermission library (com.lypeer.fcpermission), written from this app's
 * callers. An activity implements it to hear which asked-for permissions were granted or denied.
 */
public interface FcPermissionsCallbacks {

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
