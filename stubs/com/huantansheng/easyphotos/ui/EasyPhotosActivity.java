// Stand-in for EasyPhotos 3.x (not served): gets images from the system picker (ACTION_GET_CONTENT) or the camera (ACTION_IMAGE_CAPTURE into a FileProvider file), copies picked ones to the cache dir and returns them as Photos under RESULT_PHOTOS.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera", EXTRA_AUTHORITY = "authority", EXTRA_COUNT = "count";
    private File shot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent ask;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            shot = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), shot);
            ask = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            ask = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
        }
        startActivityForResult(ask, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && shot != null) {
            photos.add(photo(shot));
        } else if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip == null) uris.add(data.getData());
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            for (int i = 0; i < Math.min(count, uris.size()); i++) {
                File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + "_" + i);
                try (InputStream in = getContentResolver().openInputStream(uris.get(i))) {
                    Files.copy(in, file.toPath());
                    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(photo(file).type);
                    File named = new File(file.getPath() + "." + (ext == null ? "jpg" : ext));
                    file.renameTo(named);
                    photos.add(photo(named));
                } catch (IOException e) {
                    // unreadable pick: left out
                }
            }
        }
        setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        finish();
    }

    private static Photo photo(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        return new Photo(file.getName(), Uri.fromFile(file), file.getPath(), file.lastModified(), bounds.outWidth,
                bounds.outHeight, 0, file.length(), 0, bounds.outMimeType);
    }
}
