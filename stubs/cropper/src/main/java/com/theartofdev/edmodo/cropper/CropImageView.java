// Small stand-in for the android-image-cropper library (com.theartofdev.edmodo.cropper), which is not
// served by any registry here. Written from the app's calls: only the members the app uses.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image loaded from a Uri, rotates it, and crops it asynchronously. There is no crop
 * window in this stand-in, so the crop is the whole (rotated) image.
 */
public class CropImageView extends ImageView {

    /** Longest side a decoded image is sampled down to, to keep memory bounded. */
    private static final int MAX_SIDE = 2048;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "CropImageView-worker");
        t.setDaemon(true);
        return t;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private Uri imageUri;
    private int loadGeneration;
    private OnSetImageUriCompleteListener setImageUriListener;
    private OnCropImageCompleteListener cropImageListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropImageListener = listener;
    }

    /** Decodes the image off the main thread, shows it, then reports to OnSetImageUriCompleteListener. */
    public void setImageUriAsync(final Uri uri) {
        final int generation = ++loadGeneration;
        final Context context = getContext().getApplicationContext() != null
                ? getContext().getApplicationContext() : getContext();
        WORKER.execute(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(context, uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (generation != loadGeneration) return; // a newer load replaced this one
                if (result != null) {
                    imageUri = uri;
                    bitmap = result;
                    setImageBitmap(result);
                }
                if (setImageUriListener != null) setImageUriListener.onSetImageUriComplete(this, uri, failure);
            });
        });
    }

    /** Rotates the shown image by the given degrees (clockwise). */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) return;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        setImageBitmap(bitmap);
    }

    /** Crops off the main thread and reports a CropResult to OnCropImageCompleteListener. */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        final Uri uri = imageUri;
        WORKER.execute(() -> {
            CropResult result;
            try {
                if (source == null) throw new IllegalStateException("No image is loaded to crop");
                Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
                Bitmap cropped = source.copy(config, false);
                if (cropped == null) throw new IllegalStateException("Could not copy the image");
                result = new CropResult(cropped, uri, null);
            } catch (Exception e) {
                result = new CropResult(null, uri, e);
            }
            final CropResult done = result;
            mainHandler.post(() -> {
                if (cropImageListener != null) cropImageListener.onCropImageComplete(this, done);
            });
        });
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        if (uri == null) throw new IOException("No image Uri");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= MAX_SIDE || bounds.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            if (decoded == null) throw new IOException("Cannot decode an image from " + uri);
            return decoded;
        }
    }

    /** Called on the main thread when setImageUriAsync finishes; error is null on success. */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** Called on the main thread when getCroppedImageAsync finishes. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of a crop: the cropped bitmap, or the error that stopped it. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri originalUri;
        private final Exception error;

        CropResult(Bitmap bitmap, Uri originalUri, Exception error) {
            this.bitmap = bitmap;
            this.originalUri = originalUri;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }
}
