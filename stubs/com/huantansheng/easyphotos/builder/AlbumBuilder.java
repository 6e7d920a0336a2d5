// Stand-in for EasyPhotos (not served by Maven Central): how many pictures to pick, and where the result goes.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {
    private final Activity activity;
    private int count = 1;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /** Opens the album; the picked Photos come back to the activity's onActivityResult. */
    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_COUNT, count), requestCode);
    }
}
