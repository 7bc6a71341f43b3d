// Stand-in for EasyPhotos 3.x (not served): starts the stand-in picker screen for the album or the camera.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    /** Result extra: ArrayList of models.album.entity.Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** showCamera, crop and the engine are not used: the system picker is shown. */
    public static Builder createAlbum(Activity activity, boolean showCamera, boolean crop, ImageEngine engine) {
        return new Builder(activity, false);
    }

    public static Builder createCamera(Activity activity, boolean crop) {
        return new Builder(activity, true);
    }

    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        Builder(Activity activity, boolean camera) {
            this.activity = activity;
            intent = new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera);
        }

        public Builder setFileProviderAuthority(String authority) {
            intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            return this;
        }

        public Builder setCount(int count) {
            intent.putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
