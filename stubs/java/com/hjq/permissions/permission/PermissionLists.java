// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: the permissions the app asks for (media ones fall back to storage before Android 13).
package com.hjq.permissions.permission;

import android.Manifest;
import android.os.Build;
import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    private PermissionLists() {
    }

    private static IPermission media(String permission) {
        String name = Build.VERSION.SDK_INT >= 33 ? permission : Manifest.permission.READ_EXTERNAL_STORAGE;
        return () -> name;
    }

    public static IPermission getReadMediaImagesPermission() {
        return media(Manifest.permission.READ_MEDIA_IMAGES);
    }

    public static IPermission getReadMediaVideoPermission() {
        return media(Manifest.permission.READ_MEDIA_VIDEO);
    }

    public static IPermission getReadMediaAudioPermission() {
        return media(Manifest.permission.READ_MEDIA_AUDIO);
    }

    public static IPermission getCameraPermission() {
        return () -> Manifest.permission.CAMERA;
    }

    public static IPermission getWriteExternalStoragePermission() {
        return () -> Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }
}
