package com.lorvilia.mobikul.constants;

import android.Manifest;

/**
 * The permissions that a download of a purchased file needs.
 */
public class PermissionConstants {

    public static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_EXTRA = Manifest.permission.INTERNET;
}
