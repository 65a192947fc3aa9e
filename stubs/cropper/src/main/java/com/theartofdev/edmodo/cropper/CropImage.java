// Small stand-in for the android-image-cropper library (com.theartofdev.edmodo.cropper), which is not
// served by any registry here. Written from the app's calls: only the members the app uses.
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.io.InputStream;

/** Static helpers for picking an image to crop. */
public final class CropImage {

    /** Request code of the pick-image activity; the app's onActivityResult checks for 200. */
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

    private CropImage() {
    }

    /** Starts the image chooser from an activity, answering to {@link #PICK_IMAGE_CHOOSER_REQUEST_CODE}. */
    public static void startPickImageActivity(Activity activity) {
        activity.startActivityForResult(getPickImageChooserIntent(activity), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /** Starts the image chooser from a fragment, so the fragment's onActivityResult gets the result. */
    public static void startPickImageActivity(Context context, Fragment fragment) {
        fragment.startActivityForResult(getPickImageChooserIntent(context), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /** A system chooser around ACTION_GET_CONTENT for openable images (image/*). */
    public static Intent getPickImageChooserIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(pick, "Select source");
    }

    /** The picked image's Uri: the result intent's data, or Uri.EMPTY when the result carries none. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        Uri uri = data != null ? data.getData() : null;
        return uri != null ? uri : Uri.EMPTY;
    }

    /**
     * True when the app declares CAMERA in its manifest but it is not granted yet (API 23+): then
     * a camera source may not be used until the permission is requested explicitly.
     */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && declaresPermission(context, Manifest.permission.CAMERA)
                && context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when (API 23+) READ_EXTERNAL_STORAGE is not granted and the Uri cannot be opened for lack
     * of permission (opening it throws a SecurityException).
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                && isUriRequiresPermissions(context, uri);
    }

    private static boolean isUriRequiresPermissions(Context context, Uri uri) {
        if (uri == null || Uri.EMPTY.equals(uri)) return false;
        ContentResolver resolver = context.getContentResolver();
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in != null) in.close();
            return false;
        } catch (SecurityException e) {
            return true;
        } catch (Exception e) {
            return false; // missing or unreadable for another reason: not a permission matter
        }
    }

    private static boolean declaresPermission(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (permission.equals(p)) return true;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // unknown package: treat as not declared
        }
        return false;
    }
}
