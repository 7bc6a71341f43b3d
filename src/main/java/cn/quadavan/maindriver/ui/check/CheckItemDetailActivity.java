/*
 * Displays one check item read from the JSON detail extra: its check time, checker, remark, a
 * colored status label, and up to three photos added to the inherited photo grid in view-only
 * form.
 */
package cn.quadavan.maindriver.ui.check;

import android.os.Bundle;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.UploadPhotoTopBarActivity;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.util.DateUtil;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import org.apache.commons.lang3.StringUtils;

public class CheckItemDetailActivity extends UploadPhotoTopBarActivity {

    private JsonObject detail = new JsonObject();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_item_detail);

        setTopBarTitle("检测项明细");

        hideSpitLine();
        showSpitGap();

        init();
    }

    private void init() {
        String str = getIntent().getStringExtra("detail");
        detail = GsonHelper.fromJson(str, JsonObject.class);

        MyHelper.setText(DateUtil.getDateStringForTime(GsonHelper.joAsString(detail, "check_time"), "yyyy-MM-dd HH:mm"), this, R.id.tvCheckTime);

        MyHelper.setText(GsonHelper.joAsString(detail, "check_user_name"), this, R.id.tvChecker);

        MyHelper.setText(GsonHelper.joAsString(detail, "remark"), this, R.id.tvRemark);

        initStatus();

        initPhotos();
    }

    private void initStatus() {
        TextView tvStatus = findViewById(R.id.tvStatus);
        int status = GsonHelper.joAsInt(detail, "status");
        // Status codes 15, 5 and 10 each get their own label and color; any other value falls
        // through to the pending label in blue.
        if (status == 15) {
            tvStatus.setText("合格");
            tvStatus.setTextColor(getResources().getColor(R.color.ml_text_dark_green));
        } else if (status == 5) {
            tvStatus.setText("不合格");
            tvStatus.setTextColor(getResources().getColor(R.color.ml_text_red));
        } else if (status == 10) {
            tvStatus.setText("建议维修");
            tvStatus.setTextColor(getResources().getColor(R.color.ml_text_orange));
        } else {
            tvStatus.setText("待检测");
            tvStatus.setTextColor(getResources().getColor(R.color.ml_bg_blue));
        }
    }

    private void initPhotos() {
        // Checks photo_url_1 to photo_url_3 in order and skips blank ones, so a detail with only
        // photo_url_2 set yields a single photo.
        Observable.range(1, 3)
                .map(i -> "photo_url_" + String.valueOf(i))
                .map(k -> GsonHelper.joAsString(detail, k))
                .filter(i -> StringUtils.isNotBlank(i))
                .forEach(u -> {
                    UploadPhoto photo = new UploadPhoto(u);
                    photo.setStatus("图片浏览");

                    mPhotos.add(photo);
                });

        // Observable.range emits synchronously here, so every photo is already in mPhotos when the
        // grid adapter is told to refresh.
        gvAdapter.notifyDataSetChanged();
    }

}
