/*
 * Drives a photo grid for picking, uploading and viewing images. The caller's photos list holds
 * the data. clonePhotos derives photosClone, the list actually shown, by adding an add-photo tile
 * while there are fewer than maxImages photos and, in right-to-left mode, reversing each row and
 * padding the last row with blank entries. getCount, getItem and getView all read photosClone, so
 * grid positions go through positionTrans to reach photos. After photos or a layout setting
 * changes, the clone must be rebuilt through notifyDataSetChanged or a rebuilding setter.
 * clickItem sends taps either to the photo chooser or to a full-screen viewer.
 */
package com.selsaza.p.dycom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsaza.p.dycom.R;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.OssHelper;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 仅使用一个GridView的照片适配器
 */

public class GVAddPhotoAdapter2 extends BaseAdapter {

    /**
     * Held by reference from the caller, so deletions made in the grid remove entries from the
     * caller's list.
     */
    private List<UploadPhoto> photos;
    private Context context;
     // 表格的实际数据
     // PS：不能直接在photos上面更改结构，因为要更改显示中的列数，否则就需要另写一套遍历、运算了
    private final List<UploadPhoto> photosClone = new ArrayList<>();
    // 是否在每行内从右向左排列图片
    private boolean isReserve = false;
    /**
     * Zero or less disables the add tile; otherwise the tile appears while there are fewer photos
     * than this.
     */
    private int maxImages = 0;
    // 列数（在排序时有用）
    private int columnCount = 4;

    public GVAddPhotoAdapter2(Context context, List<UploadPhoto> photos) {
        this(context, photos, false);
    }

    public GVAddPhotoAdapter2(Context context, List<UploadPhoto> photos, boolean isReserve) {
        this.photos = photos;
        this.isReserve = isReserve;
        this.context = context;
        clonePhotos();
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
        clonePhotos();
    }

    @Override
    public int getCount() {
        return photosClone.size();
    }

    @Override
    public UploadPhoto getItem(int position) {
        if (position >= 0 && position < photosClone.size()) return photosClone.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 调整图片的顺序
     */
    private void clonePhotos() {
        // Rebuilt from scratch on each call, so repeated refreshes never stack add tiles or
        // padding.
        photosClone.clear();
        // 复制（并添加“添加图标”）
        final List<UploadPhoto> tmp = new ArrayList<>();
        tmp.addAll(photos);
        if (maxImages > 0 && photos.size() < maxImages) {
            UploadPhoto addIcon = new UploadPhoto("");
            addIcon.type = "添加图片";
            if (isReserve) {
                // 从右向左排列时，放在最后一行的开头
                int remainder = photos.size() % columnCount;
                int k = photos.size() / columnCount;

                if (remainder == 0)
                    tmp.add(addIcon);
                else
                    tmp.add(k * columnCount, addIcon);
            } else {
                // 从左向右排列时
                tmp.add(addIcon);
            }
        }
        // 调整顺序
        if (isReserve) {
            // 每行倒序，不足一行的用空图片补齐
            final int rowCount = tmp.size() / columnCount + (tmp.size() % columnCount == 0 ? 0 : 1);
            // Trace: tmp [p0,p1,p2,p3,tile,p4] has 6 entries, so rowCount is 2. Row 0 emits
            // p3,p2,p1,p0. Row 1 emits blanks for positions 7 and 6, then p4 and the tile, so the
            // tile ends up at the right edge of the last row.
            final int maxCount = tmp.size();
            for (int row = 0; row < rowCount; row++) {
                for (int col = columnCount - 1; col >= 0; col--) {
                    int pos = columnCount * row + col;
                    UploadPhoto bean;
                    if (pos >= maxCount)
                        bean = new UploadPhoto("");
                    else
                        bean = tmp.get(pos);
                    photosClone.add(bean);
                }
            }
        } else {
            // 从左向右显示时
            photosClone.addAll(tmp);
        }
    }

    /**
     * Overridden so every refresh rebuilds photosClone from photos before the grid asks for views.
     */
    @Override
    public void notifyDataSetChanged() {
        clonePhotos();
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_photo_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Reset because a recycled view may have been hidden by the blank network-photo branch
        // below.
        holder.root.setVisibility(View.VISIBLE);

        UploadPhoto p = photosClone.get(position);

        // 占位的图标控制
        if ("添加图片".equals(p.type)) {
            // The add tile shows the camera icon with no delete button, progress bar or caption,
            // and returns before the photo binding.
            Glide.with(context).load(R.drawable.camera).into(holder.ivimage);
            holder.btdel.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.tv_describe.setText("");
            return convertView;
        } else if ("网络图片".equals(p.type) && StringUtils.isBlank(p.name)) {
            // INVISIBLE rather than GONE keeps the cell's space, so the other cells do not shift.
            holder.root.setVisibility(View.INVISIBLE);
            return convertView;
        }

        // The position is stored on every bind because the delete listener is attached only once
        // per recycled button and must read the current position at click time.
        holder.btdel.setTag(position);
        holder.ivimage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        String status = p.getStatus();
        Glide.with(context).load("网络图片".equals(p.type) ? p.name : new File(p.path)).into(holder.ivimage);
        boolean isUploadOk = "上传成功".equals(p.getStatus());
        holder.tv_describe.setText(p.getStatus());
        holder.tv_describe.setTextColor(isUploadOk ? Color.GREEN : Color.RED);
        holder.progressBar.setProgress(p.getUploadedPercent());
        // 需要显示上传进度
        holder.progressBar.setVisibility((!isUploadOk && !"图片浏览".equals(status) && !"图片编辑".equals(status)) ? View.VISIBLE : View.GONE);
        // 浏览状态的图片不能删除
        holder.btdel.setVisibility("图片浏览".equals(status) ? View.GONE : View.VISIBLE);
        // 显示状态字样
        holder.tv_describe.setVisibility("图片浏览".equals(status) || "图片编辑".equals(status) ? View.GONE : View.VISIBLE);

        // 删除事件
        if (holder.btdel.getVisibility() == View.VISIBLE) {
            if (!holder.btdel.hasOnClickListeners())
                holder.btdel.setOnClickListener(v -> {
                    int pos = Integer.parseInt(v.getTag().toString());
                    // getItem resolves the grid position in photosClone. The matching object is
                    // then removed from photos, and the grid is rebuilt.
                    UploadPhoto p1 = getItem(pos);
                    GVAddPhotoAdapter2.this.photos.remove(p1);
                    notifyDataSetChanged();
                });
        }
        return convertView;
    }

    /**
     * 是否已经全部上传
     */
    public boolean isAllUpload() {
        // True when no photo is starting, uploading or failed; an empty list counts as fully
        // uploaded.
        return Stream.of(photos).filter(e -> "开始上传".equals(e.getStatus())
                || "正在上传".equals(e.getStatus())
                || "上传失败".equals(e.getStatus())).count() == 0;
    }

    public boolean existsUploadFailed() {
        // True as soon as any photo has the failed status.
        return Stream.of(photos).filter(e -> "上传失败".equals(e.getStatus())).count() > 0;
    }

    public boolean existsUploading() {
        // Counts only photos that are starting or uploading; failed ones are not included.
        return Stream.of(photos).filter(e -> "开始上传".equals(e.getStatus())
                || "正在上传".equals(e.getStatus())).count() > 0;
    }

    public boolean isReserve() {
        return isReserve;
    }

    /**
     * 每行从右向左显示
     */
    public void setReserve(boolean reserve) {
        isReserve = reserve;
        // Rebuilds at once, but the grid shows the new order only after the next refresh.
        clonePhotos();
    }

    /**
     * 将当前GridView的位置转换为相应图片的位置（为了保持图片位置不变）
     * @param pos 转换前的位置
     * @return 转换后的位置（即photos的下标）
     */
    public int positionTrans(int pos) {
        // Matches by object identity, so padding blanks and the add tile, which are not in photos,
        // give -1.
        if (pos >= 0 && pos < photosClone.size()) {
            final UploadPhoto p = photosClone.get(pos);
            int i = -1;
            for (UploadPhoto tmp : photos) {
                i++;
                if (p == tmp) return i;
            }
        }
        return -1;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * 设置列数
     * @param columnCount
     */
    public void setColumnCount(int columnCount) {
        // Does not rebuild photosClone. The new count takes effect on the next clonePhotos call,
        // for example through notifyDataSetChanged or setReserve.
        this.columnCount = columnCount;
    }

    /**
     * 处理点击事件
     * @param helper
     * @param pos
     * @param requestCode
     */
    public void clickItem(OssHelper helper, int pos, int requestCode) {
        // 添加图片
        final UploadPhoto item = getItem(pos);
        if ("添加图片".equals(item.type)) {
            // The chooser is limited to the free slots, for example maxImages 9 with 5 photos
            // allows 4 more.
            helper.openChoosePhoto(getMaxImages() - photos.size(), requestCode);
            return;
        }
        // 查看图片
        final ArrayList<ThumbViewInfo> vs = new ArrayList<>();
        final int photoIndex = positionTrans(pos);
        // viewIndex starts at the clicked photo's index in photos and drops by one for each
        // blank-path photo before it, because those photos are left out of vs. For example, photos
        // [a, blank, c] with c clicked give photoIndex 2, viewIndex 1 and vs [a, c].
        int viewIndex = photoIndex;
        for (int i = 0, len = photos.size(); i < len; i++) {
            final UploadPhoto p = photos.get(i);
            // Network photos are addressed by name and local photos by file path, the same choice
            // getView makes when loading.
            String path = p.isNetPhoto() ? p.name : p.path;
            if (StringUtils.isBlank(path)) {
                if (i < photoIndex) viewIndex--;
                continue;
            }
            ThumbViewInfo info = new ThumbViewInfo(path);
            info.setBounds(new Rect());
            vs.add(info);
        }
        helper.fullPhoto(viewIndex, vs);
    }

    /**
     * ViewHolder
     */
    private class ViewHolder {

        final public ImageView ivimage;
        final public TextView tv_describe;
        final public NumberProgressBar progressBar;
        final public View btdel;
        final public View root;

        public ViewHolder(View root) {
            this.ivimage = (ImageView) root.findViewById(R.id.iv_image);
            this.btdel = root.findViewById(R.id.bt_del);
            this.tv_describe = (TextView) root.findViewById(R.id.tv_describe);
            this.progressBar = (NumberProgressBar) root.findViewById(R.id.progressBar);
            this.root = root;
        }

    }
}
