/*
 * Shows a list of UploadPhoto entries as grid cells and, outside browse mode, adds one camera cell
 * after them for adding a photo while there is still room under maxImages. getCount decides how
 * many cells exist, and getView draws each cell from the photos list, using a ViewHolder kept on
 * each view. In edit mode each photo cell shows its upload status, a progress bar and a delete
 * button. Deleting removes the entry from the list the caller passed in, then refreshes the grid.
 */
package com.selsaza.p.dydriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dydriver.R;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GVAddPhotoAdapter extends BaseAdapter {
    private List<UploadPhoto> photos;
    private boolean isBrowse = false;//是否浏览模式
    private int maxImages = 4;
    private Context context;

    public GVAddPhotoAdapter(Context context, List<UploadPhoto> photos, boolean isBrowse) {
        this.photos = photos;
        this.isBrowse = isBrowse;
        this.context = context;
    }

    public GVAddPhotoAdapter(Context context, List<UploadPhoto> photos) {
        this(context, photos, false);
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    @Override
    public int getCount() {
        if (isBrowse) return photos.size();//如果是浏览模式，不显示添加图片按钮
        // With maxImages 4, three photos give count 4, so the grid shows three photo cells plus
        // the add cell; four photos give 5, which exceeds 4, so only the four photos are shown.
        int count = photos == null ? 1 : photos.size() + 1;
        return count > maxImages ? photos.size() : count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_photo_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A position past the end of the list is the add cell; in browse mode every position is a
        // photo because getCount adds no extra cell.
        if ((photos != null && position < photos.size()) || isBrowse) {
            // Set on every bind so that a recycled view's delete button reports its current
            // position, not the position it had when its listener was attached.
            holder.btdel.setTag(position);
            holder.ivimage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            UploadPhoto uploadPhoto = photos.get(position);
            if (isBrowse) {
                if (StringUtils.isNotBlank(uploadPhoto.name)) {
                    holder.root.setVisibility(View.VISIBLE);
                    Glide.with(context).load(uploadPhoto.name).into(holder.ivimage);
                } else {
                    // INVISIBLE rather than GONE keeps the grid slot of an entry with a blank
                    // name.
                    holder.root.setVisibility(View.INVISIBLE);
                }
                holder.progressBar.setVisibility(View.GONE);
                holder.tv_describe.setVisibility(View.GONE);
                holder.btdel.setVisibility(View.GONE);
            } else {
                // Entries whose type equals the network-image marker load name as a URL; all
                // others load the local file at path.
                Glide.with(context).load("网络图片".equals(uploadPhoto.type) ? (Object) uploadPhoto.name :
                        (Object) new File(uploadPhoto.path)).into(holder.ivimage);
                boolean isSuccess = "上传成功".equals(uploadPhoto.getStatus());
                holder.tv_describe.setText(uploadPhoto.getStatus());
                holder.tv_describe.setTextColor(isSuccess ? Color.GREEN : Color.RED);
                holder.progressBar.setProgress(uploadPhoto.getUploadedPercent());
                // The progress bar stays visible for any status other than the success text.
                holder.progressBar.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
                holder.btdel.setVisibility(View.VISIBLE);
            }

            // Attaches the listener only once per recycled view; the listener reads the tag when
            // clicked.
            if (holder.btdel.getVisibility() == View.VISIBLE && !holder.btdel.hasOnClickListeners()) {
                holder.btdel.setOnClickListener(v -> {
                    // parseInt yields a primitive int, so remove(int) deletes by index rather than
                    // looking for an Integer object.
                    photos.remove(Integer.parseInt(v.getTag().toString()));
                    notifyDataSetChanged();
                });
            }
        } else {//显示添加图片按钮
            // On a recycled view the old tag and listener remain, but the delete button is hidden.
            Glide.with(context).load(R.drawable.camera).into(holder.ivimage);
            holder.btdel.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.tv_describe.setText("");
        }
        return convertView;
    }

    public boolean isBrowse() {
        return isBrowse;
    }

    public void setBrowse(boolean isBrowse) {
        this.isBrowse = isBrowse;
    }

    /**
     * Caches the child view lookups so findViewById runs only once per inflated cell; the holder
     * is stored as the view's tag on creation.
     */
    private class ViewHolder {
        public final ImageView ivimage;
        public final View btdel;
        public final TextView tv_describe;
        public final NumberProgressBar progressBar;
        public final View root;

        public ViewHolder(View root) {
            this.ivimage = root.findViewById(R.id.iv_image);
            this.btdel = root.findViewById(R.id.bt_del);
            this.tv_describe = root.findViewById(R.id.tv_describe);
            this.progressBar = root.findViewById(R.id.progressBar);
            this.root = root;
        }
    }
}
