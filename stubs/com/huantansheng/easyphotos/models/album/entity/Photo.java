// Stand-in for EasyPhotos 3.x (not served): a picked photo file, handed back to the app as a Parcelable.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    public String name, path, type;
    public long time, size;
    public int width, height;

    /** uri, orientation and duration are not kept: the app reads the file through path. */
    public Photo(String name, Uri uri, String path, long time, int width, int height, int orientation, long size,
                 long duration, String type) {
        this.name = name;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeString(type);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in.readString(), null, in.readString(), in.readLong(), in.readInt(), in.readInt(), 0,
                    in.readLong(), 0, in.readString());
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
