/*
 * Shows an identity card record passed as a JSON string in the "detail" extra. Its fields are
 * bound through detailMap, and its two images are placed in the mPhotos list and gvAdapter grid
 * inherited from UploadPhotoTopBarActivity. Both the top-right label and tvEdit open the edit
 * screen with the current record. When that screen returns RESULT_OK, queryIDCard fetches the
 * record again and loadIDCard rebinds it, refreshes the photos and scrolls back to the top.
 */
package cn.quadavan.maindriver.ui.driver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ScreenUtil;

import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.ui.base.UploadPhotoTopBarActivity;
import com.selsaza.p.dydriver.DriverApplication;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份证信息
 */
public class IDCardInfoActivity extends UploadPhotoTopBarActivity {
    private ViewDataBinding binding;
    private final Map<String, Object> detailMap = new HashMap<>();
    /**
     * Latest record; its toString() is what the edit screen receives.
     */
    private JsonObject detail = new JsonObject();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_idcard_info, findViewById(R.id.core_content), true);
        immergeBar();
        setBarBackgroundColor(Color.WHITE, true);
        hideSpitLine();
        showSpitGap();
        setTopBarTitle("身份证信息");
    
        TextView tv = findViewById(R.id.fivTopRight);
        tv.setTextSize(ScreenUtil.px2sp(this, getResources().getDimensionPixelOffset(R.dimen.ts30)));
        tv.setText("编辑");
        tv.setTextColor(getResources().getColor(R.color.ml_text_blue));
        showTopRightIcon();
        
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result leaves the screen as it is; request codes are not distinguished.
        if (resultCode != RESULT_OK) return;

        queryIDCard();
    }

    private void init() {
        detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        // The inherited initGv runs before the first loadIDCard, which relies on gvAdapter to show
        // the photos.
        initGv();
        loadIDCard(detail);
    }

    /**
     * 查询最新的身份证信息
     */
    private void queryIDCard() {
        // The cast fails with ClassCastException if the application object is not a
        // DriverApplication.
        DriverApplication app = (DriverApplication) getApplication();
        Map<String, String> req = app.getReqParams("api_ding_identity_card", "idcard_detail");
        req.put("m", "dy_user");
        // userid is copied from the driver_id entry of the common parameters.
        req.put("userid", (String) req.get("driver_id"));
        req.put("mobile_type", "20");
        
        // The response's "data" object becomes the record used for display and for the next edit.
        HttpTask.launchPost(this, req, (data, msg) -> {
            detail = data.getAsJsonObject("data");
            loadIDCard(detail);
        });
    }
    
    /**
     * Rebuilds the bound map and the photos from one record, then scrolls the ScrollView to the
     * top so a reload starts at the beginning of the form.
     */
    private void loadIDCard(JsonObject _body) {
        detailMap.clear();
        detailMap.putAll(GsonHelper.toMap(_body));
        binding.setVariable(BR.detailMap, detailMap);

        showPhotos(_body);
        
        ((ScrollView) findViewById(R.id.sv)).smoothScrollTo(0, 0);
    }
    
    private void showPhotos(JsonObject _body) {
        // Both photos are always added, even when a path is empty, so the grid always has a front
        // and a back entry.
        mPhotos.clear();
        
        String path1 = GsonHelper.joAsString(_body, "img_front");
        String path2 = GsonHelper.joAsString(_body, "img_back");

        UploadPhoto photo1 = new UploadPhoto(path1);
        photo1.setStatus("图片浏览");
        UploadPhoto photo2 = new UploadPhoto(path2);
        photo2.setStatus("图片浏览");

        mPhotos.add(photo1);
        mPhotos.add(photo2);

        gvAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = null;
        
        switch (v.getId()) {
            // The tvEdit button and the top-right label lead to the same edit screen, which is
            // passed opType "修改" and the current record.
            case R.id.tvEdit:
            case R.id.fivTopRight:
                intent = new Intent(this, AddIDCardActivity.class);
                intent.putExtra("opType", "修改");
                intent.putExtra("detail", detail.toString());
                startActivityForResult(intent, 0);
                break;
            default:
                super.onClick(v);
        }
    }
    
}
