// Stand-in for EasyPhotos (not served by Maven Central): lets the user pick pictures with the system picker, copies each into the cache directory
// and answers with their Photos under EasyPhotos.RESULT_PHOTOS.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike EasyPhotos' own album screen, which shows its own grid of the device's pictures, this
 * opens the system picker and offers no camera.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_COUNT = "count";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getIntExtra(EXTRA_COUNT, 1) > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = getIntent().getIntExtra(EXTRA_COUNT, 1);
            for (Uri uri : uris) {
                // The system picker does not enforce the count, so picks past it are dropped here
                // rather than refused while the user picks.
                if (photos.size() >= max) break;
                Photo photo = toPhoto(uri);
                if (photo != null) photos.add(photo);
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    private Photo toPhoto(Uri uri) {
        String type = getContentResolver().getType(uri);
        String suffix = type != null && type.endsWith("gif") ? ".gif" : type != null && type.endsWith("png") ? ".png" : ".jpg";
        File file = new File(getCacheDir(), "picked_" + System.nanoTime() + suffix);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        Photo photo = new Photo();
        // The Photo points at the copy in the cache directory, not at the picked picture's own
        // file as EasyPhotos gives, and each pick makes a new copy.
        photo.uri = Uri.fromFile(file);
        photo.path = file.getAbsolutePath();
        photo.width = bounds.outWidth;
        photo.height = bounds.outHeight;
        return photo;
    }
}
