package com.selsaza.p.dycom.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;

import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.dycom.R;
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.OssHelper;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 带照片表格（R.id.gvPhoto）的页面：浏览照片，或选择照片后上传到 OSS 的 subPhotoPath 目录
 */
public class UploadPhotoTopBarActivity extends TopBarActivity {

    protected static final int REQUEST_CODE = 0x2100;

    protected final List<UploadPhoto> mPhotos = new ArrayList<>();

    protected final GVAddPhotoAdapter2 gvAdapter = new GVAddPhotoAdapter2(this, mPhotos);

    protected OssHelper ossHelper;

    private String subPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 上传进度变化时刷新表格
        ossHelper = new OssHelper(this, new Handler(Looper.getMainLooper(), msg -> {
            gvAdapter.notifyDataSetChanged();
            return true;
        }));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initGv();
    }

    protected void setSubPhotoPath(String subPhotoPath) {
        this.subPhotoPath = subPhotoPath;
    }

    /**
     * 把适配器装到布局的 R.id.gvPhoto 上
     */
    protected void initGv() {
        GridView gv = findViewById(R.id.gvPhoto);
        if (gv == null) return;
        gv.setAdapter(gvAdapter);
        gv.setOnItemClickListener((parent, view, position, id) -> gvAdapter.clickItem(ossHelper, position, REQUEST_CODE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null) return;
        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        if (photos == null) return;
        for (Photo photo : photos) {
            UploadPhoto uploadPhoto = new UploadPhoto(photo);
            mPhotos.add(uploadPhoto);
            ossHelper.uploadPhoto(uploadPhoto, subPhotoPath, REQUEST_CODE);
        }
        gvAdapter.notifyDataSetChanged();
    }
}
