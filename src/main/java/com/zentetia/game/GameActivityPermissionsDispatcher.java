/*
 * Calls GameActivity.readExtStorage only once read-external-storage permission is held, asking the
 * user first if needed. readExtStorageWithPermissionCheck either calls it at once or requests the
 * permission with code 0. The activity must then pass the result to onRequestPermissionsResult,
 * which calls readExtStorage if the permission was granted and readDeniedExtStorage if it was not.
 */
package com.zentetia.game;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class GameActivityPermissionsDispatcher {
    private static final String[] PERMISSION_READEXTSTORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_READEXTSTORAGE = 0;

    private GameActivityPermissionsDispatcher() {
    }

    static void readExtStorageWithPermissionCheck(GameActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READEXTSTORAGE)) {
            target.readExtStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_READEXTSTORAGE, REQUEST_READEXTSTORAGE);
        }
    }

    static void onRequestPermissionsResult(GameActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READEXTSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.readExtStorage();
                    return;
                } else {
                    target.readDeniedExtStorage();
                    return;
                }
            // Results for request codes other than 0 are ignored here.
            default:
                return;
        }
    }
}
