/*
 * Shows a driving permit record passed as a JSON string in the "detail" extra. Its fields are
 * bound to the layout through a key/value map, and its front and back images are shown in a
 * GridView through GVAddPhotoAdapter2. The photos list is shared with the adapter, so the grid is
 * refreshed by refilling that list and notifying the adapter. Tapping the top-right "编辑" label
 * opens the edit screen with the current record. When that screen returns RESULT_OK, the record is
 * fetched again from the server and the map, binding and grid are rebuilt.
 */
package cn.quadavan.maindriver.ui.driver;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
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
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.OssHelper;
import com.google.gson.JsonObject;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 准驾证信息
 */
public class DrivingPermitInfoActivity extends TopBarActivity {
    private ViewDataBinding binding;
    private OssHelper ossHelper;
    private GVAddPhotoAdapter2 photoAdapter;
    private final Map<String, Object> detailMap = new HashMap<>();
    /**
     * Passed to the adapter when it is created, so clearing and refilling this same list, then
     * notifying the adapter, is what changes the grid.
     */
    private final List<UploadPhoto> photos = new ArrayList<>();
    /**
     * Current record as JSON; its toString() is sent to the edit screen, so it is replaced
     * together with detailMap.
     */
    private JsonObject detail = new JsonObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_driving_permit_info, findViewById(R.id.core_content), true);
        immergeBar();
        setBarBackgroundColor(Color.WHITE, true);
        hideSpitLine();
        showSpitGap();
        setTopBarTitle("准驾证信息");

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
        // Only RESULT_OK reloads, whatever the request code; a cancelled edit keeps the shown
        // data.
        if (resultCode != RESULT_OK) return;

        refreshInfo();
    }

    private void init() {
        ossHelper = new OssHelper(this, null);
        // The caller must supply "detail" as a JSON object string.
        detail = GsonHelper.fromJson(getIntent().getStringExtra("detail"), JsonObject.class);
        detailMap.clear();
        detailMap.putAll(GsonHelper.toMap(detail));
        binding.setVariable(BR.detailMap, detailMap);

        initPhotos();
    }

    private void initPhotos() {
        photos.clear();
        // A missing key becomes the text "null", which is not empty and is still added; only a key
        // whose value is "" is skipped, so {img_front:"a", img_back:""} yields one photo.
        Stream.of("" + detailMap.get("img_front"), "" + detailMap.get("img_back")).forEach(it -> {
            UploadPhoto photo = new UploadPhoto(it);
            // Each photo gets the same status text that IDCardInfoActivity gives its display-only
            // photos.
            photo.setStatus("图片浏览");
            if (!TextUtils.isEmpty(it))
                photos.add(photo);
        });

        // The adapter is created once and then reused, because it holds a reference to photos.
        if (photoAdapter == null)
            photoAdapter = new GVAddPhotoAdapter2(this, photos);
        // The adapter's image limit follows the count just loaded: 2 normally, or 1 when one value
        // is "".
        photoAdapter.setMaxImages(photos.size());

        GridView gv = findViewById(R.id.gv);
        gv.setAdapter(photoAdapter);
        // The adapter and click listener are set again on every call, replacing the earlier ones
        // on the same GridView.
        gv.setOnItemClickListener((parent, view, position, id) -> {
            photoAdapter.clickItem(ossHelper, position, 0);
        });
        photoAdapter.notifyDataSetChanged();
    }

    private void refreshInfo() {
        // Common request parameters for this action pair, with userid copied from their driver_id
        // entry.
        Map<String, String> req = getMyApp().getReqParams("api_ding_driver_permit", "driving_detail");
        req.put("m", "dy_user");
        req.put("userid", (String) req.get("driver_id"));
        req.put("mobile_type", "20");

        // The response's "data" object replaces the record, and the map, binding and grid are
        // rebuilt from it.
        HttpTask.launchPost(this, req, (data, msg) -> {
            detail = data.getAsJsonObject("data");
            detailMap.clear();
            detailMap.putAll(GsonHelper.toMap(detail));
            binding.setVariable(BR.detailMap, detailMap);

            initPhotos();
        });
    }

    private void fullShowPhoto(int position) {
        String img1 = "" + detailMap.get("img_front");
        String img2 = "" + detailMap.get("img_back");

        ArrayList<ThumbViewInfo> list = new ArrayList<>();
        Stream.of(img1, img2).forEach( it -> {
            ThumbViewInfo info = new ThumbViewInfo(it);
            info.setBounds(new Rect());
            list.add(info);
        });

        ossHelper.fullPhoto(position, list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fivTopRight:
                // The edit screen receives the current record; the result is handled by
                // onActivityResult.
                Intent intent = new Intent(this, AddDrivingPermitActivity.class);
                intent.putExtra("detail", detail.toString());
                startActivityForResult(intent, 0);
                break;
            default:
                super.onClick(v);
        }
    }
}
