// Stand-in for Android-Image-Cropper (not served by Maven Central): crops the picture about its centre to the asked aspect ratio, scales it to the asked size,
// writes it as a JPEG into the cache directory and answers with its file uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Bundle options = getIntent().getBundleExtra(CropImage.EXTRA_OPTIONS);
        if (options == null) options = new Bundle();
        Uri cropped = null;
        // Crops at once, without the library's interactive crop screen, always taking the centred
        // region that the user would otherwise pick.
        try {
            cropped = crop(source, options);
        } catch (Exception e) {
            cropped = null;
        }
        // A failure answers RESULT_CANCELED with no data, where the library answers its own error
        // result code carrying the exception.
        if (cropped == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(cropped)));
        }
        finish();
    }

    private Uri crop(Uri source, Bundle options) throws Exception {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int ratioX = options.getInt("aspectRatioX", 1);
        int ratioY = options.getInt("aspectRatioY", 1);
        if (options.getBoolean("fixAspectRatio") && ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) width = height * ratioX / ratioY;
            else height = width * ratioY / ratioX;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        int requestedWidth = options.getInt("requestedWidth");
        int requestedHeight = options.getInt("requestedHeight");
        if (requestedWidth > 0 && requestedHeight > 0) {
            result = Bitmap.createScaledBitmap(result, requestedWidth, requestedHeight, true);
        }
        File file = new File(getCacheDir(), "cropped_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
