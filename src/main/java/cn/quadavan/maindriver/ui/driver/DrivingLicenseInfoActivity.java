/*
 * Shows a driving licence record that arrives as a JSON string in the "detail" extra. Its fields
 * are copied into a key/value map that the layout binds to, and the front and back images are
 * loaded into two ImageViews. The top-right "编辑" label opens the edit screen with the current
 * record. When that screen returns RESULT_OK, the record is fetched from the server again and the
 * map, binding and images are rebuilt the same way as at start. Tapping either image opens a
 * full-screen preview of both, starting at the tapped one.
 */
package cn.quadavan.maindriver.ui.driver;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.core.util.ScreenUtil;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.selsaza.p.dycom.common.OssHelper;
import com.google.gson.JsonObject;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 驾驶证信息
 */
public class DrivingLicenseInfoActivity extends TopBarActivity {
    private ViewDataBinding binding;
    private OssHelper ossHelper;
    /**
     * Flat copy of detail that the layout binds to; it is cleared, refilled and set on the binding
     * again whenever the record changes.
     */
    private final Map<String, Object> detailMap = new HashMap<>();
    /**
     * Latest record as JSON; its toString() is what the edit screen receives, so it is replaced in
     * the same steps that refill detailMap.
     */
    private JsonObject detail = new JsonObject();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the base screen's core_content container and attached to it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_driving_license_info, findViewById(R.id.core_content), true);
        immergeBar();
        setBarBackgroundColor(Color.WHITE, true);
        hideSpitLine();
        showSpitGap();
        setTopBarTitle("驾驶证信息");

        // The top-right view is reused as a text button, and its text size is converted from the
        // ts30 pixel dimension to sp.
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
        // A cancelled edit leaves the shown record untouched; requestCode is not checked, so any
        // child result of RESULT_OK triggers a reload.
        if (resultCode != RESULT_OK) return;

        refreshInfo();
    }
    
    private void init() {
        ossHelper = new OssHelper(this, null);
        // The caller must supply "detail" as a JSON object string; at start, every shown field
        // comes from it.
        detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        detailMap.clear();
        detailMap.putAll(GsonHelper.toMap(detail));
        binding.setVariable(BR.detailMap, detailMap);
        
        showPhoto();
    }
    
    private void showPhoto() {
        ImageView ivPositive = findViewById(R.id.ivPositive);
        ImageView ivAssociate = findViewById(R.id.ivAssociate);
        
        // Concatenating with "" turns a missing key into the text "null" rather than a null
        // reference, and that text is what Glide is asked to load.
        String img1 = "" + detailMap.get("img_front");
        String img2 = "" + detailMap.get("img_back");
        
        Glide.with(this)
                .load(img1)
                .into(ivPositive);
    
        Glide.with(this)
                .load(img2)
                .into(ivAssociate);
    }
    
    /**
     * Position 0 is the front and 1 the back, matching the list order built below; both entries
     * are always added, whatever their values.
     */
    private void fullShowPhoto(int position) {
        String img1 = "" + detailMap.get("img_front");
        String img2 = "" + detailMap.get("img_back");

        ArrayList<ThumbViewInfo> list = new ArrayList<>();
        Stream.of(img1, img2).forEach( it -> {
            ThumbViewInfo info = new ThumbViewInfo(it);
            // Each thumbnail gets an empty Rect as its bounds, since no on-screen position is
            // measured.
            info.setBounds(new Rect());
            list.add(info);
        });

        ossHelper.fullPhoto(position, list);
    }

    private void refreshInfo() {
        // The request starts from the app's common parameters for this action pair, and userid is
        // set to whatever driver_id those parameters already hold.
        Map<String, String> req = getMyApp().getReqParams("api_ding_driver_driving", "driving_detail");
        req.put("m", "dy_user");
        req.put("userid", (String) req.get("driver_id"));
        req.put("mobile_type", "20");

        // The response's "data" object becomes the new record and goes through the same steps as
        // init, so the screen and the next edit stay in step.
        HttpTask.launchPost(this, req, (data, msg) -> {
            detail = data.getAsJsonObject("data");
            detailMap.clear();
            detailMap.putAll(GsonHelper.toMap(detail));
            binding.setVariable(BR.detailMap, detailMap);

            showPhoto();
        });
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fivTopRight:
                // The edit screen gets the current record; request code 0 is not inspected when
                // the result comes back.
                Intent intent = new Intent(this, AddDrivingLicenseActivity.class);
                intent.putExtra("detail", detail.toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.ivPositive:
                fullShowPhoto(0);
                break;
            case R.id.ivAssociate:
                fullShowPhoto(1);
                break;
            default:
                super.onClick(v);
        }
    }
    
}
