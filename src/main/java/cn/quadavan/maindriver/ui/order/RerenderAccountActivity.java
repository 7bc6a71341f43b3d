/*
 * Shows a re-report notice built from the JSON passed in the "msgData" intent extra: its text
 * content and a grid of image URLs. Tapping a grid cell opens every image in a zoomable previewer
 * at that position. The re-report button requests the bill orders for the arrange code, passes
 * them on to RenderAccountActivity2 and closes this screen. init parses msgData before it builds
 * the adapter, because initGvAdapter fills the grid from it.
 */
package cn.quadavan.maindriver.ui.order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.custom.ImageLoader;
import com.selsaza.p.dycom.ui.ImageLookActivity;

import com.bumptech.glide.Glide;
import com.selsaza.p.dycom.http.DyHpTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.ThumbViewInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

// 重新报账
public class RerenderAccountActivity extends TopBarActivity {

    private JsonObject msgData;
    private ArrayAdapter<String> gvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rerender_account);
        setTopBarTitle("重新报账");
        // Registers the image loader the previewer uses; it must be set before fullPhoto can show
        // any images.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        init();
    }

    private void init() {
        msgData = GsonHelper.fromJson(getIntent().getStringExtra("msgData"), JsonObject.class);
        TextView tv0 = findViewById(R.id.tv0);
        TextView tv1 = findViewById(R.id.tv1);
        tv0.getPaint().setFakeBoldText(true);
        tv1.getPaint().setFakeBoldText(true);
        MyHelper.setText(GsonHelper.joAsString(msgData, "content"), this, R.id.tvContent);

        initGvAdapter();
        initGv();
    }

    private void initGv() {
        GridView gv = findViewById(R.id.gv);
        gv.setOnItemClickListener((parent, view, position, id) -> {
            // The list is rebuilt from the adapter on every tap, so it always holds every URL
            // currently in the grid, in grid order.
            ArrayList<ThumbViewInfo> imgList = new ArrayList<>();

            Observable
                    .range(0, gvAdapter.getCount())
                    .map(i -> "" + gvAdapter.getItem(i))
                    .forEach(url -> {
                        ThumbViewInfo view1 = new ThumbViewInfo(url);
                        // Each entry gets an empty Rect as its bounds, so no thumbnail position is
                        // passed to the previewer.
                        view1.setBounds(new Rect());
                        imgList.add(view1);
                    });

            fullPhoto(position, imgList);
        });
        gv.setAdapter(gvAdapter);
    }

    private void initGvAdapter() {
        gvAdapter = new ArrayAdapter<String>(this, R.layout.grid_phototips_ietm, R.id.tv_describe) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base ArrayAdapter binds the URL text to tv_describe; that view and the
                // delete button are then hidden, so each cell shows only the image that Glide
                // loads from the URL.
                View view = super.getView(position, convertView, parent);

                //直接隐藏
                view.findViewById(R.id.tv_describe).setVisibility(View.GONE);
                view.findViewById(R.id.bt_del).setVisibility(View.GONE);

                ImageView iv_image = view.findViewById(R.id.iv_image);
                Glide.with(RerenderAccountActivity.this).load("" + gvAdapter.getItem(position)).into(iv_image);

                return view;
            }
        };

        // If msgData failed to parse or was absent, the adapter stays empty and the grid shows no
        // images.
        if (null == msgData) return;

        // A missing or JSON-null "images" field becomes an empty array, so the stream below adds
        // nothing.
        JsonArray joImages = (null != msgData.get("images") && !msgData.get("images").isJsonNull()) ?
                msgData.getAsJsonArray("images") : new JsonArray();

        Observable
                .fromIterable(joImages)
                .map(url -> GsonHelper.joAsString(url, "url"))
                .filter(StringUtils::isNotBlank)
                .forEach(url -> gvAdapter.add(url));// 添加图片
    }

    private void goToRenderAccount(String arrangeCode, String lineName, String arrangeDate) {
        JsonObject jo = getMyApp().getTransParams("billOrders");
        jo.addProperty("arrange_code", arrangeCode);
        jo.addProperty("inCase", "重新报账");
        new DyHpTask().launchTrans(this, jo,
                null,
                parent -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("arrange_id", "");
                    JsonObject data = parent.getAsJsonObject("data");
                    // Line name and date come from msgData rather than from the response, and are
                    // added to the response data before it is forwarded.
                    data.addProperty("line_name", lineName);
                    data.addProperty("run_time", arrangeDate);
                    Intent intent = new Intent(this, RenderAccountActivity2.class);
                    intent.putExtra("data", "" + data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Finishing means that going back from the next screen skips this notice.
                    finish();
                });
    }

    // 放大查看图片
    private void fullPhoto(int position, ArrayList<ThumbViewInfo> imgList) {
        GPreviewBuilder.from(this)
                .to(ImageLookActivity.class)
                .setData(imgList)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the re-report button is handled here; its arrange code, line name and date are all
        // taken from msgData.
        if (v.getId() == R.id.btnRerender) {
            goToRenderAccount
                    (GsonHelper.joAsString(msgData, "arrange_code"),
                            GsonHelper.joAsString(msgData, "line_name"),
                            GsonHelper.joAsString(msgData, "arrange_date"));
        }
    }
}
