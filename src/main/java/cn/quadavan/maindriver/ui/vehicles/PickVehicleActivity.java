/*
 * Shows a search screen where the user enters a plate number and looks up the owner and driver
 * records for that vehicle. `onCreate` styles the top bar and calls `initView`, which limits what
 * can be typed into the search field. Tapping the query button sends a GET request. The JSON
 * reply, with the entered plate added under `vehicleNo`, is handed to `VehiclesActivity` as the
 * `vehicleInfo` extra. The query button stays disabled while a request is in flight.
 */
package cn.quadavan.maindriver.ui.vehicles;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.dycom.util.EditTextUtil;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import cn.quadavan.maindriver.http.HttpTask;

import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class PickVehicleActivity extends TopBarActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_vehicle);

        setTopBarTitle("公司车辆查询");
        hideSpitLine();
        hideSpitGap();
        hideTopRightIcon();

        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        findViewById(R.id.rlTitleBar).setBackgroundResource(R.color.ml_bg_blue);
        TextView fivTopLeft = findViewById(R.id.fivTopLeft);
        TextView tvTopTitle = findViewById(R.id.tvTopTitle);
        fivTopLeft.setTextColor(Color.WHITE);
        tvTopTitle.setTextColor(Color.WHITE);

        final EditText etSearch = findViewById(R.id.etSearch);
        // Installs the library emoticon filter on the field and passes it the value 15.
        EditTextUtil.addEmoticonFilter(etSearch, 15);
        // Rejects any newly inserted chunk that contains a character other than an ASCII letter, a
        // digit or a CJK ideograph in U+4E00 to U+9FA5.
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            Pattern pattern = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5]+");

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deletions report `count` 0 and are always allowed.
                if (count <= 0) { return; }
                // Takes only the inserted run, `count` characters from `start`. For example,
                // typing "-" after "AB" gives start 2, count 1, so input is "-".
                String input = s.toString().substring(start, count + start);
                if (!pattern.matcher(input).matches()) {
                    // On rejection the text is cut back to what came before `start`, so "AB-"
                    // becomes "AB". Any text after a mid-string insertion is dropped too.
                    // `setText` fires this watcher again, but with the whole accepted prefix,
                    // which matches, so there is no loop.
                    String sub = StringUtils.substring(s.toString(), 0, start);
                    etSearch.setText(sub);
                    etSearch.setSelection(sub.length());
                }
            }
        });
    }

    /**
     * Adds the plate and the endpoint selectors to the app's shared request parameters before the
     * GET.
     */
    private void query(String vehicleNo) {
        final View tvQuery = findViewById(R.id.tvQuery);

        Map<String, String> reqParams = getMyApp().getReqParams();
        reqParams.put("carno", vehicleNo);
        reqParams.put("_do", "api_dingtalk_vehicle");
        reqParams.put("_op", "driver_owner");
        reqParams.put("m", "dy_vehicle");

        // Disabling the button stops repeated taps from launching duplicate requests. The last
        // callback passed to `launchGet` re-enables it.
        tvQuery.setEnabled(false);
        HttpTask.launchGet(this, reqParams, (data, errMsg) -> {
            // The plate is stored in the reply because `VehiclesActivity` reads `vehicleNo` from
            // this JSON to fill its title.
            data.addProperty("vehicleNo", vehicleNo);

            Intent intent = new Intent(PickVehicleActivity.this, VehiclesActivity.class);
            intent.putExtra("vehicleInfo", data.toString());
            startActivity(intent);
        }, () -> tvQuery.setEnabled(true));
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.tvQuery:
                String vehicleNo = MyHelper.getText(this, R.id.etSearch);
                // Blank or whitespace-only input shows a prompt and sends no request.
                if (StringUtils.isBlank(vehicleNo)) {
                    MyHelper.showMsg(this, "请输入车牌号");
                    return;
                }
                query(vehicleNo);

                break;
            // Clicks on other views, such as the top bar's back control, go to `TopBarActivity`.
            default:
                super.onClick(v);
        }
    }
}
