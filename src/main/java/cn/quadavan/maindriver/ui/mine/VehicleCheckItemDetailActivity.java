/*
 * Displays the details of a single vehicle check item passed in by the caller. The item arrives as
 * a serializable extra, and initView maps its status code to a coloured label and fills in the
 * checker name, check time and remark. Up to three photos are loaded with Glide.
 */
package cn.quadavan.maindriver.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.VehicleCheckSubItem;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.util.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 检测项明细
 */
public class VehicleCheckItemDetailActivity extends BaseActivity {

    /**
     * Item being shown, read once from the intent in onCreate and used only by initView.
     */
    private VehicleCheckSubItem obj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vehicle_check_item_detail);
        setTopTitle("检测项明细");
        hideBottomLine();

        Intent intent = getIntent();
        // initView dereferences obj without a check, so callers must put the item under
        // "vehicle_item".
        obj = (VehicleCheckSubItem) intent.getSerializableExtra("vehicle_item");

        // Must run after setContentView, because initView looks up views in this layout.
        initView();
    }

    private void initView() {
        TextView tvCheckStatus = (TextView) findViewById(R.id.tvCheckStatus);
        // Status codes map as follows: "1" pending in blue, "5" failed and "10" repair suggested
        // in red, and "15" passed in green. Any other value, including null, shows the grey error
        // label.
        if ("1".equals(obj.getStatus())) {
            tvCheckStatus.setText("待检测");
            tvCheckStatus.setTextColor(Color.parseColor("#0459C8"));
        } else if ("10".equals(obj.getStatus())) {
            tvCheckStatus.setText("建议维修");
            tvCheckStatus.setTextColor(Color.parseColor("#EE0000"));
        } else if ("5".equals(obj.getStatus())) {
            tvCheckStatus.setText("不合格");
            tvCheckStatus.setTextColor(Color.parseColor("#EE0000"));
        } else if ("15".equals(obj.getStatus())) {
            tvCheckStatus.setText("合格");
            tvCheckStatus.setTextColor(Color.parseColor("#008B00"));
        } else {
            tvCheckStatus.setText("状态错误");
            tvCheckStatus.setTextColor(Color.parseColor("#4F4F4F"));
        }

        TextView tvCheckUserName = (TextView) findViewById(R.id.tvCheckUserName);
        tvCheckUserName.setText(obj.getCheckUserName());

        TextView tvCheckTime = (TextView) findViewById(R.id.tvCheckTime);
        // The pattern uses single M and d, so the month and day are not zero-padded.
        tvCheckTime.setText(DateUtil.getDateStringForTime(obj.getCheckTime(), "yyyy年M月d日"));

        TextView tvRemark = (TextView) findViewById(R.id.tvRemark);
        tvRemark.setText(obj.getRemark());

        ImageView ivImg1 = (ImageView) findViewById(R.id.ivImg1);
        // An empty URL leaves the image as the layout defines it; otherwise the same photo
        // placeholder shows while loading and on error, then the image cross-fades in.
        if (!MyHelper.isEmpty(obj.getPhotoUrl1())) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_photo).error(R.mipmap.img_photo);
            Glide.with(this).load(obj.getPhotoUrl1()).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(ivImg1);
        }

        ImageView ivImg2 = (ImageView) findViewById(R.id.ivImg2);
        // Same handling as the first photo.
        if (!MyHelper.isEmpty(obj.getPhotoUrl2())) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_photo).error(R.mipmap.img_photo);
            Glide.with(this).load(obj.getPhotoUrl2()).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(ivImg2);
        }

        ImageView ivImg3 = (ImageView) findViewById(R.id.ivImg3);
        // Same handling as the first photo.
        if (!MyHelper.isEmpty(obj.getPhotoUrl3())) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_photo).error(R.mipmap.img_photo);
            Glide.with(this).load(obj.getPhotoUrl3()).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(ivImg3);
        }
    }


}
