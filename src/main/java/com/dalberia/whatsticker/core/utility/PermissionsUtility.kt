/*
 * Checks and requests storage, media and camera runtime permissions. It picks READ_MEDIA
 * permissions on Android 13 (TIRAMISU) and later, and the older external-storage permissions
 * before that. Requests go out with code 2000 for reading and code 1 for external storage.
 * checkPermissionGranted runs its callback only for code 1, so it belongs after
 * requestExternalPermission and is fed from the activity's permission result.
 */
package com.dalberia.whatsticker.core.utility

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionsUtility {

    // PHOTO GALLERY - API 33
    fun checkReadPermission(activity: Activity): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(
            activity,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun requestReadPermission(activity: Activity) {
        // Results come back with code 2000, which checkPermissionGranted ignores.
        ActivityCompat.requestPermissions(
            activity, arrayOf(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE
                else Manifest.permission.READ_MEDIA_IMAGES
            ),
            2000
        )
    }

    // EXTERNAL STORAGE
    fun hasExternalPermission(context: Context, images: Boolean = false): Boolean {
        // With images false, the check on Android 13 and later is for READ_MEDIA_VIDEO, so the
        // default asks about videos.
        return androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE
            else if (images) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_MEDIA_VIDEO
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestExternalPermission(activity: Activity, images: Boolean = false) {
        // Before Android 13, both read and write storage are requested. From 13 on, a single media
        // permission is requested.
        ActivityCompat.requestPermissions(
            activity,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            else if (images)
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else
                arrayOf(Manifest.permission.READ_MEDIA_VIDEO),
            1
        )
    }

    fun checkPermissionGranted(nextFunction: () -> Unit, requestCode: Int, grantResults: IntArray) {
        if (requestCode != 1)
            return

        // Only the first result is checked, so on older Android a granted read permission is
        // enough even if write was denied. An empty array, as when the request is interrupted,
        // skips the callback.
        if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            nextFunction.invoke()
    }

    fun hasCameraPermission(context: Context): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

}
