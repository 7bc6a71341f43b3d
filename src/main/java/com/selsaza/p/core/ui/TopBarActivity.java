package com.selsaza.p.core.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsaza.p.core.BR;
import com.selsaza.p.core.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.core.util.GsonHelperKt;
import com.selsaza.p.core.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 带顶部标题栏的Activity基类：子类布局放在标题栏下方，左上角图标关闭页面。
 * 启动参数"detail"（Json对象字符串）读入detailData和detailMap。
 */
public class TopBarActivity extends AppCompatActivity implements View.OnClickListener, OnRvItemClickListener {

    public ViewDataBinding binding;
    public final Map<String, Object> detailMap = new HashMap<>();
    public final Map<String, Object> controlMap = new HashMap<>();
    public JsonObject detailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.core_top_bar_activity);
        findViewById(R.id.fivTopLeft).setOnClickListener(this);
        findViewById(R.id.fivTopRight).setOnClickListener(this);
        immergeBar();
        showTopBar(View.GONE);
        String detail = getIntent().getStringExtra("detail");
        JsonElement je = detail == null ? null : JsonParser.parseString(detail);
        if (je != null && je.isJsonObject()) {
            detailData = je.getAsJsonObject();
            detailMap.putAll(GsonHelperKt.toMap(detailData, false));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.core_content));
    }

    /** 以数据绑定方式加载页面布局，并绑定detailMap、controlMap */
    public void bindContentView(int layoutId) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, findViewById(R.id.core_content), true);
        rebindDetail();
        rebindControl();
    }

    public void rebindDetail() {
        if (binding != null) binding.setVariable(BR.detailMap, detailMap);
    }

    public void rebindControl() {
        if (binding != null) binding.setVariable(BR.controlMap, controlMap);
    }

    @Override
    public void onClick(View v) {
        if (v != null && v.getId() == R.id.fivTopLeft) finish();
    }

    @Override
    public void onItemClick(View view, Object item, int type) {
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public Map<String, Object> getDetailMap() {
        return detailMap;
    }

    public Map<String, Object> getControlMap() {
        return controlMap;
    }

    public JsonObject getDetailData() {
        return detailData;
    }

    public void setDetailData(JsonObject detailData) {
        this.detailData = detailData;
    }

    public TopBarActivity getThisActivity() {
        return this;
    }

    public String getTopBarTitle() {
        return ((TextView) findViewById(R.id.tvTopTitle)).getText().toString();
    }

    public void setTopBarTitle(String title) {
        ((TextView) findViewById(R.id.tvTopTitle)).setText(title);
        showTopBar(View.VISIBLE);
    }

    /** 标题栏只在页面设了标题时显示，未设标题的页面（登录、主页）从自己的内容开始 */
    private void showTopBar(int visibility) {
        findViewById(R.id.vBar).setVisibility(visibility);
        ((View) findViewById(R.id.rlTitleBar).getParent()).setVisibility(visibility);
    }

    public void setTopBarTitleColor(int color) {
        ((TextView) findViewById(R.id.tvTopTitle)).setTextColor(color);
    }

    public void setTopLeftIconColor(int color) {
        ((TextView) findViewById(R.id.fivTopLeft)).setTextColor(color);
    }

    public void showTopRightIcon() {
        findViewById(R.id.fivTopRight).setVisibility(View.VISIBLE);
    }

    public void hideTopRightIcon() {
        findViewById(R.id.fivTopRight).setVisibility(View.GONE);
    }

    public void showSpitLine() {
        findViewById(R.id.vSpitLine).setVisibility(View.VISIBLE);
    }

    public void hideSpitLine() {
        findViewById(R.id.vSpitLine).setVisibility(View.GONE);
    }

    public void showSpitGap() {
        findViewById(R.id.vSpitGap).setVisibility(View.VISIBLE);
    }

    public void hideSpitGap() {
        findViewById(R.id.vSpitGap).setVisibility(View.GONE);
    }

    public void setBarBackgroundColor(int color) {
        findViewById(R.id.vBar).setBackgroundColor(color);
        findViewById(R.id.rlTitleBar).setBackgroundColor(color);
        if (Color.luminance(color) > 0.5f) { setTopBarTitleColor(Color.BLACK); setTopLeftIconColor(Color.BLACK); } // 浅色标题栏用深色标题
    }

    /** isLight：浅色标题栏，状态栏与标题用深色 */
    public void setBarBackgroundColor(int color, boolean isLight) {
        setBarBackgroundColor(color);
        setAndroidNativeLightStatusBar(isLight);
        int textColor = isLight ? Color.BLACK : Color.WHITE;
        setTopBarTitleColor(textColor);
        setTopLeftIconColor(textColor);
    }

    /** dark：状态栏文字图标用深色 */
    public void setAndroidNativeLightStatusBar(boolean dark) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | (dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
    }

    public void setNavigationBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    /** 沉浸式状态栏，状态栏位置由vBar占位 */
    public void immergeBar() {
        immergeBar(findViewById(R.id.vBar));
    }

    public void immergeBar(View bar) {
        immerge(this, bar);
    }

    static void immerge(Activity activity, View bar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (bar != null) {
            ViewGroup.LayoutParams lp = bar.getLayoutParams();
            lp.height = ScreenUtil.getStatusBarHeight(activity);
            bar.setLayoutParams(lp);
        }
    }

    public void toastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(this, id);
    }

    public float getResDimension(int id) {
        return getResources().getDimension(id);
    }

    public void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
