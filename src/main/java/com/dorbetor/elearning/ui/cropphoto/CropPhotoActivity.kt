/*
 * Loads the image named by the launch intent into a CropImageView, lets the user rotate and crop
 * it, then stores the cropped bitmap through MediaStore. onCreate asks for storage write
 * permission on API 23 and up, wires the three buttons and starts the asynchronous image load. The
 * confirm button calls getCroppedImageAsync, whose result arrives in onCropImageComplete; that
 * inserts a MediaStore row, writes the JPEG into it, resolves a file path with
 * onGetRealPathImageFromURI and finishes. The cropped bitmap also stays in the companion's static
 * myImage after the activity is gone.
 */
package com.dorbetor.elearning.ui.cropphoto

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.theartofdev.edmodo.cropper.CropImageView
import com.dorbetor.elearning.R
import com.dorbetor.elearning.base.activity.BaseBasicActivity
import com.dorbetor.elearning.util.constants.RestConstant
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Crops the image whose URI string arrives in the "image_uri" extra and saves the result as a JPEG
 * in MediaStore. It then finishes with result code 300 and puts the file path in
 * RestConstant.mCurrentFilePath, or null there when MediaStore gives no path for the saved image.
 */
class CropPhotoActivity : BaseBasicActivity(), CropImageView.OnCropImageCompleteListener,
    CropImageView.OnSetImageUriCompleteListener {

    var tag = CropPhotoActivity::class.java.simpleName
    var mAngle = 0
    /**
     * Parsed form of the "image_uri" extra, set in onCreate only when that extra is present.
     */
    var mUriProfile: Uri? = null

    companion object {
        @JvmField
        var myImage: Bitmap? = null
    }

    /**
     * Gives null when the intent has no extras or no string under "image_uri".
     */
    fun getUrlProfileFromIntentData(): String? {
        return intent.extras?.getString("image_uri")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_photo)

        // Runtime permission checks only exist from API 23, so older devices skip straight to the
        // view setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Both branches issue the same request with code 300, which
                // onRequestPermissionsResult matches; the request does not block, so loading
                // continues whether or not it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        300
                    )

                } else {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        300
                    )
                }
            }
        }
        val cropImage = findViewById<CropImageView>(R.id.cropImage)
        val ivCancelCropImage = findViewById<View>(R.id.ivCancelCropImage)
        val ivChooseCropImage = findViewById<View>(R.id.ivChooseCropImage)
        val ivRotation = findViewById<View>(R.id.ivRotation)
        cropImage.setOnSetImageUriCompleteListener(this)
        cropImage.setOnCropImageCompleteListener(this)

        // Without the extra the view is left empty and nothing is loaded.
        if (getUrlProfileFromIntentData() != null) {
            mUriProfile = getUrlProfileFromIntentData()?.toUri()
            cropImage.setImageUriAsync(mUriProfile)
        }

        ivCancelCropImage.setOnClickListener { finish() }
        // The cropped result is delivered to onCropImageComplete
        ivChooseCropImage.setOnClickListener { cropImage.getCroppedImageAsync() }
        // Each tap adds another 90 degrees, so three taps leave the image at 270.
        ivRotation.setOnClickListener { cropImage.rotateImage(90) }
    }

    /**
     * Load results and errors are ignored here.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri?, error: java.lang.Exception?) {

    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult) {
        myImage = result.bitmap

        val cv = ContentValues()
        // TITLE and DISPLAY_NAME take the millisecond clock, while DATE_ADDED wants seconds, so
        // 12,345 ms becomes 12.
        cv.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis())
        cv.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        cv.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis())
        cv.put(MediaStore.Images.Media.DESCRIPTION, this.packageName)
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

        // insert returns null when no row could be created; then no stream is opened, nothing is
        // written and the activity stays open.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
        try {
            val outputStream = uri?.let { contentResolver.openOutputStream(it) }
            // JPEG quality 30 on the 0 to 100 scale, favouring small files over detail.
            outputStream?.let { myImage?.compress(Bitmap.CompressFormat.JPEG, 30, it) }
            if (uri != null) {
                // The path comes from the row just inserted, so it points at the JPEG written
                // above.
                RestConstant.mCurrentFilePath = onGetRealPathImageFromURI(uri.toString())
                mUriProfile.toString()
                RestConstant.mCurrentFilePath.toString()
                val intent = Intent()
                // The intent carries no data; the caller reads the path from
                // RestConstant.mCurrentFilePath.
                setResult(300, intent)
                finish()
            } else {
                uri.toString()
            }
            outputStream?.close()
        } catch (fileNotFoundException: FileNotFoundException) {
            fileNotFoundException.printStackTrace()
        } catch (ioException: IOException) {
            ioException.printStackTrace()
        }
    }

    /**
     * Returns null for null or empty input. When the query gives no cursor it falls back to the
     * URI's own path part; otherwise it reads the DATA column of the first row. Any exception from
     * the query or column read is printed and leaves the result null.
     */
    @SuppressLint("Recycle", "LogNotTimber")
    fun onGetRealPathImageFromURI(contentURI: String?): String? {
        var path: String? = null
        try {
            if (contentURI != null && contentURI != "") {
                val contentUri = contentURI.toUri()
                val cursor = contentResolver.query(contentUri, null, null, null, null)
                if (cursor == null) {
                    path = contentUri.path.toString()
                } else {
                    cursor.moveToFirst()
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    path = cursor.getString(index)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return path
    }


    @SuppressLint("LogNotTimber")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only code 300 is handled, and a denial is just logged; nothing else changes.
        when (requestCode) {
            300 ->
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Denied, You cannot use local drive .")
                }
        }
    }
}
