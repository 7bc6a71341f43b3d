/*
 * Shows one record as read-only text built entirely from the launching intent, which supplies the
 * layout resource, top bar title, divider flags and a JSON string. Each key of that JSON fills the
 * TextView in the layout whose tag equals the key, with the value rendered as HTML. onCreate must
 * set the content view before init runs, because initView looks up views in the inflated layout.
 */
package com.selsaza.p.dydriver.ui.vehicle.violation;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.selsaza.p.core.util.GsonHelper;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.dycom.ui.base.UploadPhotoTopBarActivity;
import com.selsaza.p.dydriver.R;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class ViolationDetailActivity extends UploadPhotoTopBarActivity {
    protected JsonObject detail = new JsonObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(getIntent().getIntExtra("layout", 0));

        init();
        setAndroidNativeLightStatusBar(true);
    }

    private void init() {

        String topBarTitle = getIntent().getStringExtra("topBarTitle");
        boolean showSpitLine = getIntent().getBooleanExtra("showSpitLine", false);
        boolean showSpitGap = getIntent().getBooleanExtra("showSpitGap", false);

        setTopBarTitle(topBarTitle);

        if (showSpitLine) {
            showSpitLine();
        } else {
            hideSpitLine();
        }

        if (showSpitGap) {
            showSpitGap();
        } else {
            hideSpitGap();
        }

        // The detail JSON arrives as a string extra and is parsed back here, replacing the empty
        // default object.
        detail = GsonHelper.INSTANCE.fromObject(getIntent().getStringExtra("detail"));
        initView();
    }

    private void initView() {

        View detailRoot = findViewById(R.id.detailRoot);

        if (null != detailRoot && null != detail) {
            // Keys with no matching tagged TextView are skipped, so the JSON may carry more fields
            // than the layout shows.
            Observable.fromIterable(detail.entrySet()).forEach(entry -> {
                View view = detailRoot.findViewWithTag(entry.getKey());
                if (null != view && view instanceof TextView) {
                    ((TextView) view).setText(Html.fromHtml(GsonHelperKt.joAsString(entry.getValue(), null)));
                }
            });
        }
    }
}
