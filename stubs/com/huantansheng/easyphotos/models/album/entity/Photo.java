// Stand-in for EasyPhotos (not served by Maven Central): a picked picture, with the upload fields that the app adds to it.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike EasyPhotos' own Photo, this one carries no name, MIME type, file size or time taken; only
 * the fields written to the parcel exist.
 */
public class Photo implements Parcelable {
    public Uri uri;
    public String path;
    public int width;
    public int height;
    public int index;
    public String uploadUrl;

    public Photo() {
    }

    protected Photo(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        index = in.readInt();
        uploadUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(index);
        dest.writeString(uploadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
