/*
 * Reports whether the app currently holds the given runtime permission, turning
 * ContextCompat.checkSelfPermission's result into a boolean without requesting anything.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    public static boolean checkPermission(Context context, String permission){
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }
}
