/*
 * Edits or adds a driver's ride-hailing driver licence record: the screen starts from an optional
 * JSON "detail" extra (edit mode) or from blank fields (add mode), and lets the user fill text
 * fields, dates, yes/no choices, licence types, a province/city, two photos and one or more
 * operator records. Setup in init runs in a fixed order because later steps read fields the
 * earlier ones fill, such as ossHelper, the picker views, llLicenseType and tvPCD. Selected values
 * live in view text and in view tags: the licence-type container, the three yes/no rows and the
 * options target each carry their state as a tag. On save, pickSaveData reads everything back,
 * checks it in a fixed order, and save posts the resulting parameter map before returning
 * RESULT_OK.
 */
package cn.quadavan.maindriver.ui.driver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.bean.PCDItem;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.HttpTask;
import com.selsaza.p.dycom.util.DialogUtil;
import cn.quadavan.maindriver.util.PickerHelper;
import com.selsaza.p.core.util.ScreenUtil;

import com.annimon.stream.Stream;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selsaza.p.dycom.adapter.GVAddPhotoAdapter2;
import com.selsaza.p.dycom.bean.UploadPhoto;
import com.selsaza.p.dycom.common.OssHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class AddOnlineTaxiActivity extends TopBarActivity {

  /**
   * Binding of the main content layout; showDetail feeds it detailMap so the layout's bound fields
   * show the initial values.
   */
  private ViewDataBinding binding;

  /**
   * Values bound into the layout: the app's driver name and sex first, then every key of detail,
   * so detail wins on shared keys.
   */
  private final Map<String, Object> detailMap = new HashMap<>();

  /**
   * Currently chosen province and city; both must be non-null for pickSaveData to pass, and they
   * are set by showDetail in edit mode or by the province/city picker.
   */
  private PCDItem prov;
  private PCDItem city;

  /**
   * Parallel lists built by initPCD: cities.get(i) holds the cities of provinces.get(i), which is
   * what lets the picker's two indexes map straight to items.
   */
  private final List<PCDItem> provinces = new ArrayList<>();
  private final List<List<PCDItem>> cities = new ArrayList<>();
  /**
   * Filled asynchronously by queryOptions; until the response arrives both lists are empty and
   * showComPicker ignores taps.
   */
  private final List<String> comTypes = new ArrayList<>(); // 服务类型字典
  private final List<String> companies = new ArrayList<>(); // 合同签署公司字典

  /**
   * Parsed edit-mode record, or null in add mode; many setup steps branch on this null check.
   */
  private JsonObject detail;

  private OssHelper ossHelper;

  /**
   * Used both as the photo picker request codes and as the Message.what values the upload handler
   * switches on, so the two meanings must stay equal.
   */
  private final int REQUEST_CODE1 = 101;
  private final int REQUEST_CODE2 = 102;

  /**
   * Front and back photos; each grid is capped at one image, and pickSaveData sends the name of
   * element 0 of each list.
   */
  private final List<UploadPhoto> positivePhotos = new ArrayList<>();
  private final List<UploadPhoto> negativePhotos = new ArrayList<>();
  private GVAddPhotoAdapter2 positiveAdapter;
  private GVAddPhotoAdapter2 negativeAdapter;

  /**
   * One date picker shared by every date field; pvTimeHolder decides which TextView receives the
   * chosen date when "确定" is tapped.
   */
  private TimePickerView pvTime;
  /**
   * Set inside the picker's layout callback, so showTimePicker relies on initPicker having built
   * pvTime first.
   */
  private TextView       pvTimeTitle;
  private TextView       pvTimeHolder;

  /**
   * Popup for male/female, built with the time picker builder only for its custom layout frame.
   */
  private TimePickerView pvSex;
  private TextView       tvPCD;

  private OptionsPickerView   provCityPicker;
  private ViewGroup           llLicenseType;
  /**
   * Single options picker reused for service type and company; comPickerHolder is the TextView it
   * writes into and also carries the option list as its tag.
   */
  private OptionsPickerView   comPicker;
  private TextView            comPickerHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflates the form into the parent's content container and attaches it, so findViewById calls
    // below find the form's views.
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_online_taxi, findViewById(R.id.core_content), true);
    immergeBar();
    setBarBackgroundColor(Color.WHITE, true);
    hideSpitLine();
    showSpitGap();
    setTopBarTitle("添加网约车驾驶员证信息");

    init();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks or a missing intent leave both photo lists untouched.
    if (Activity.RESULT_OK != resultCode || data == null) {
      return;
    }
    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

    List<UploadPhoto>     photos;
    GVAddPhotoAdapter2    adapter;

    // Request code 101 feeds the front grid; any other code reaching this point goes to the back
    // grid.
    if (requestCode == REQUEST_CODE1) {
      photos  = positivePhotos;
      adapter = positiveAdapter;
    } else {
      photos  = negativePhotos;
      adapter = negativeAdapter;
    }

    int index = 0;
    for (Photo resultPhoto : resultPhotos) {
      UploadPhoto photo = new UploadPhoto(resultPhoto);
      photos.add(photo);
      // Upload name is photo time + driver id + running index + original extension, e.g. time 123,
      // driver 45, index 0, "a.jpg" gives "123450.jpg"; the index keeps names from one batch
      // distinct.
      photo.name = resultPhoto.time + getMyApp().getDriverId() + index + StringUtils.substring(resultPhoto.name, resultPhoto.name.lastIndexOf("."));
      // The request code is passed along so the upload's messages reach the handler with a what
      // value that picks the right adapter.
      ossHelper.uploadPhoto(photo, "vehicle_license", requestCode);
      ++index;
    }
    adapter.notifyDataSetChanged();
  }

  private void init() {
    // The handler field is initialised when the activity is constructed, so it already exists
    // here; ossHelper must be set before initGvs wires grid clicks that use it.
    ossHelper = new OssHelper(this, handler);

    String intDetail = getIntent().getStringExtra("detail");
    // A non-blank extra switches to edit mode: the title changes and detail becomes non-null for
    // every later step.
    if (StringUtils.isNotBlank(intDetail)) {
      setTopBarTitle("修改网约车驾驶员证信息");
      detail = GsonHelper.fromJson(intDetail, JsonObject.class);
    }

    // Order matters: the province lists must exist before the picker is given them, the pickers
    // before views that open them, and initView before showDetail, which uses llLicenseType and
    // tvPCD.
    initPCD();
    initPicker();
    initProvCityPicker();
    initView();
    queryOptions();

    showDetail();
  }

  private void initView() {
    llLicenseType = findViewById(R.id.llLicenseType);
    tvPCD         = findViewById(R.id.tvPCD);
    EditText etName        = findViewById(R.id.etName);
    EditText etLicenseNo   = findViewById(R.id.etLicenseNo);
    EditText etAuthority   = findViewById(R.id.etAuthority);

    // Emoticon filters with per-field length limits of 25, 18 and 30 characters.
    EditTextUtil.addEmoticonFilter(etName, 25);
    EditTextUtil.addEmoticonFilter(etLicenseNo, 18);
    EditTextUtil.addEmoticonFilter(etAuthority, 30);

    initGvs();
    // A null target only attaches the click listeners to all six yes/no options without marking
    // any choice.
    checkYN(null);
    initComPicker();
    initSexPicker();
    initOnlineTaxiRecords();
  }

  private void showDetail() {

    // Rebuilt from scratch so a repeated call does not keep keys from an earlier detail.
    detailMap.clear();
    detailMap.put("user_name", getMyApp().getDriverName()); // 姓名
    detailMap.put("sex"      , getMyApp().getSex());   // 性别
    detailMap.putAll(GsonHelper.toMap(detail));
    binding.setVariable(BR.detailMap, detailMap);

    // Each stored comma-separated licence type is toggled on; this pass also installs click
    // listeners on every licence-type cell, since changeLicenseType adds them when missing.
    Stream.of(GsonHelper.joAsString(detail, "license_type").split(",")).forEach(this::changeLicenseType);

    // Add mode stops here, leaving region unselected and yes/no rows without a tag.
    if (detail == null) {
      return;
    }

    // The string prefix turns a missing key into the text "null" rather than a null reference.
    String pCode = "" + detailMap.get("provence_id");
    String pName = "" + detailMap.get("provence_name");
    String cCode = "" + detailMap.get("city_id");
    String cName = "" + detailMap.get("city_name");

    prov = new PCDItem(pCode, pName, 1);
    city = new PCDItem(cCode, cName, 2);
    tvPCD.setText(prov.getName() + city.getName());

    String isFullTime     = GsonHelper.joAsString(detail, "full_time_driver");      // 是否全职驾驶员
    String isInBlackList  = GsonHelper.joAsString(detail, "in_driver_black_list");  // 是否在网约车黑名单内
    String isCruiseDriver = GsonHelper.joAsString(detail, "is_taxi_driver");        // 是否出租司机

    boolean isFullTimeIsY     = "是".equals(isFullTime);
    boolean isInBlackListIsY  = "是".equals(isInBlackList);
    boolean isCruiseDriverIsY = "是".equals(isCruiseDriver);

    // Only an exact "是" selects the yes option; any other stored value, including an empty one,
    // selects no.
    checkYN(findViewById(isFullTimeIsY    ? R.id.llIsFullTimeY       : R.id.llIsFullTimeN));
    checkYN(findViewById(isInBlackListIsY ? R.id.llIsInBlackListY    : R.id.llIsInBlackListN));
    checkYN(findViewById(isCruiseDriverIsY? R.id.llIsCruiseDriverY   : R.id.llIsCruiseDriverN));

    showOnlineRecords(detail);
  }

  private void showOnlineRecords(JsonObject detail) {
    // Cleared first so rows are never duplicated; in edit mode initOnlineTaxiRecords adds none, so
    // these rows are the only ones.
    ViewGroup holder = findViewById(R.id.llOnlineTaxiRecords);
    holder.removeAllViews();
    // Without a record_list array the holder stays empty, and pickOnlineTaxiRecords will then ask
    // the user to add a record.
    if (detail == null || ! detail.has("record_list") || ! detail.get("record_list").isJsonArray()) {
      return;
    }

    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
    ((LinearLayout.LayoutParams) params).topMargin = ScreenUtil.dp2px(this, 10);

    JsonArray arr = detail.getAsJsonArray("record_list");
    int count = arr.size();
    for (int i = 0; i < count; i ++) {
      JsonObject jo = arr.get(i).getAsJsonObject();

      // Each row gets its own binding with a copy of its record's map, so edits to one row's map
      // do not touch the JSON.
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.edit_online_taxi_record, null, false);
      binding.setVariable(BR.itemMap, new HashMap<>(GsonHelper.toMap(jo)));

      View vItem = binding.getRoot();

      View     vDate  = vItem.findViewById(R.id.llDate);
      TextView tvDate = vItem.findViewById(R.id.tvDate);

      // Each row's date picker writes into that row's own date TextView.
      vDate.setOnClickListener(v -> showTimePicker("选择注册日期", tvDate));

      holder.addView(vItem, params);
    }
  }

  private void queryOptions() {

    // The app supplies base request parameters; userid is copied from the driver_id they contain.
    Map<String, String> params = getMyApp().getReqParams("api_ding_driver_online", "getSetting");
    params.put("m", "dy_user");
    params.put("userid", params.get("driver_id"));
    params.put("mobile_type", "20");

    // Response arrays replace both dictionaries; each element is read as a plain string.
    HttpTask.launchPost(this, params, (data, response) -> {
      comTypes.clear();
      companies.clear();
      JsonArray ja1 = data.getAsJsonArray("car_commercial_type_list");
      JsonArray ja2 = data.getAsJsonArray("company_list");
      Stream.of(ja1).forEach(je -> comTypes.add(je.getAsString()));
      Stream.of(ja2).forEach(je -> companies.add(je.getAsString()));
    });
  }

  /**
   * Toggles one licence type in the selection held as the comma-joined tag of llLicenseType, then
   * repaints every cell to match.
   */
  private void changeLicenseType(String type) {
    Set<String> selectItems = new HashSet<>();
    Collections.addAll(selectItems, getSelectedLicenseType().split(","));
    // Splitting an empty tag yields one empty string, which is removed so it is never counted as a
    // type.
    selectItems.remove("");

    // Example: tag "A1,B2" with type "C1" becomes {A1,B2,C1}; with type "A1" it becomes {B2}.
    if (selectItems.contains(type)) {
      selectItems.remove(type);
    } else {
      selectItems.add(type);
    }
    // Built from a HashSet, so the joined order is not guaranteed to match the order of selection.
    llLicenseType.setTag(TextUtils.join(",", selectItems));

    Stream.of(licenseTypes()).forEach( lt -> {

      TextView tvIcon = (TextView) lt.findViewWithTag("icon");
      TextView tvText = (TextView) lt.findViewWithTag("text");

      // A cell counts as selected when its trimmed "text" child matches a set entry exactly.
      String typeName = tvText.getText().toString().trim();
      boolean isSelected = selectItems.contains(typeName);

      tvIcon.setText(Html.fromHtml(isSelected ? "&#xe661;" : "&#xe690;"));
      tvIcon.setTextColor(getResources().getColor(isSelected ? R.color.ml_text_blue : R.color.ml_text_grey));

      // Listeners are added once; later toggles only repaint.
      if (! lt.hasOnClickListeners()) {
        lt.setOnClickListener(v -> changeLicenseType(tvText.getText().toString().trim()));
      }

    });
  }

  /** 获取已选择的准驾车型 */
  private String getSelectedLicenseType() {
    // A missing tag means nothing is selected and reads as an empty string.
    return llLicenseType.getTag() == null ? "" : llLicenseType.getTag().toString();
  }

  /**
   * Flattens a two-level layout: llLicenseType's children are rows and each row's children are
   * cells, all cast to ViewGroup; the ranges are synchronous, so blockingGet returns at once.
   */
  private List<ViewGroup> licenseTypes() {
    return Observable.range(0, llLicenseType.getChildCount())
            .map( i -> (ViewGroup) llLicenseType.getChildAt(i))
            .flatMap( vg -> Observable.range(0, vg.getChildCount()).map(vg::getChildAt))
            .map( v -> (ViewGroup) v).toList().blockingGet();
  }

  private void initPicker() {
    // Selectable range runs from 60 years before today to 10 years after.
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();

    startDate.add(Calendar.YEAR, -60);
    endDate.add(Calendar.YEAR, 10);

    // One-element array so the lambdas can change it; it starts at today and keeps the last date
    // scrolled to, which the done button writes out.
    final String[] date = {DateFormatUtils.format(Calendar.getInstance(), "yyyy-MM-dd")};

    // Custom layout hides the date strip and reset icon and shows only year, month and day
    // columns.
    pvTime = new TimePickerBuilder(this, null)
            .setLayoutRes(R.layout.pop_maintain_date, v -> {

              pvTimeTitle = v.findViewById(R.id.tvTitle);

              v.findViewById(R.id.llDates).setVisibility(View.GONE);
              v.findViewById(R.id.tvCancel).setOnClickListener(vi -> pvTime.dismiss());
              // 不显示左边的图标
              v.findViewById(R.id.fivReset).setVisibility(View.GONE);
              TextView tvDone = v.findViewById(R.id.tvDone);
              tvDone.setText("确定");

              // Writes the pending date only when a target TextView was set by showTimePicker.
              tvDone.setOnClickListener(vi -> {
                if (pvTimeHolder != null) {
                  pvTimeHolder.setText(date[0]);
                }
                pvTime.dismiss();
              });
            })
            .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setContentTextSize(ScreenUtil.px2sp(this,
                    getResources().getDimensionPixelOffset(R.dimen.ts30)))
            .isDialog(false)
            .setGravity(Gravity.CENTER)
            .setLineSpacingMultiplier(1.8f)
            .setRangDate(startDate, endDate)
            .setDate(Calendar.getInstance())
            .isCyclic(false)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .setType(new boolean[]{true, true, true, false, false, false})
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTimeSelectChangeListener(d -> date[0] = DateFormatUtils.format(d, "yyyy-MM-dd"))
            .build();
  }

  /**
   * Builds the province/city picker from the lists initPCD filled; if the asset failed to load,
   * both lists are empty.
   */
  private void initProvCityPicker() {
    provCityPicker = PickerHelper.optionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int _options3, View v) {

        // options1 indexes provinces and the parallel cities list; options2 indexes the cities of
        // that province.
        prov = provinces.get(options1);
        city = cities.get(options1).get(options2);
        tvPCD.setText(prov.getName() + city.getName());
      }
    }).build();

    provCityPicker.setPicker(provinces, cities);
  }

  /**
   * The picker's options are supplied per use by showComPicker, not here.
   */
  private void initComPicker() {
    comPicker = PickerHelper.optionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int _options3, View v) {
        // The option list stored as the holder's tag maps the chosen index back to its text.
        List<String> list = (List<String>) comPickerHolder.getTag();
        comPickerHolder.setText(list.get(options1));
      }
    }).build();
  }

  /**
   * Each yes/no question uses index i in all three arrays: fields[i] is the row that stores the
   * answer as a tag, ys[i] and ns[i] are its two options.
   */
  private void checkYN(View target) {
    int[] fields = {
            R.id.llIsFullTime,
            R.id.llIsInBlackList,
            R.id.llIsCruiseDriver,
    };

    Integer[] ys = {
            R.id.llIsFullTimeY,
            R.id.llIsInBlackListY,
            R.id.llIsCruiseDriverY
    };

    Integer[] ns = {
            R.id.llIsFullTimeN,
            R.id.llIsInBlackListN,
            R.id.llIsCruiseDriverN
    };

    // Setup mode: every option's click routes back into this method with the clicked view as
    // target.
    if (target == null) {
      Stream.concat(Stream.of(ys), Stream.of(ns))
              .forEach(id -> findViewById(id).setOnClickListener(this::checkYN));
      return;
    }

    // Exactly one of the two lookups can succeed for a known option.
    int indexOfY = ArrayUtils.indexOf(ys, target.getId());
    int indexOfN = ArrayUtils.indexOf(ns, target.getId());

    if (indexOfY == -1 && indexOfN == -1) {
      // not my concerns, I don't process it.
      return;
    }
    // Example: tapping llIsInBlackListN gives indexOfY -1 and indexOfN 1, so llIsInBlackList is
    // tagged "否".
    boolean isYes = indexOfY >= 0;
    int fieldID = isYes ? indexOfY : indexOfN;

    View vShowYes = findViewById(fields[fieldID]);

    vShowYes.setTag(isYes ? "是" : "否");

    TextView tvYes = ((TextView) target.findViewWithTag("图标"));
    // The opposite option of the same question: ns at the yes index or ys at the no index.
    TextView tvNo  = ((TextView) findViewById(isYes ?   ns[indexOfY] : ys[indexOfN])
            .findViewWithTag("图标"));

    // Both glyphs are rewritten on every tap, so the pair always shows one highlighted and one
    // grey.
    tvYes.setText(Html.fromHtml("&#xe637;"));
    tvNo.setText( Html.fromHtml("&#xe623;"));

    tvYes.setTextColor(getResources().getColor(R.color.ml_text_blue));
    tvNo.setTextColor( getResources().getColor(R.color.ml_text_grey));
  }

  /** 从 assets 加载省市数据 */
  private void initPCD(){
    // Reads the whole asset into one string; line breaks are dropped, which JSON parsing does not
    // need.
    StringBuilder builder=new StringBuilder();

    try {
      InputStreamReader inputReader = new InputStreamReader( getResources().getAssets().open("xzqh.json") );
      BufferedReader bufReader = new BufferedReader(inputReader);
      String line;
      while((line = bufReader.readLine()) != null)
        builder.append(line);
      bufReader.close();
      inputReader.close();
    } catch (Exception e) {
      e.printStackTrace();
      // Any read failure empties the buffer so the empty check below skips parsing and the lists
      // stay empty.
      builder.setLength(0);
    }

    if (builder.length() == 0) {
      return;
    }

    JsonObject root = GsonHelper.fromJson(builder.toString(), JsonObject.class);
    if (root == null) {
      return;
    }

    // Expects an object keyed by province code, each with "title" and a "cities" object keyed by
    // city code; lists follow the file's key order, which Gson's JsonObject keeps.
    Observable.fromIterable(root.entrySet()).forEach( entry -> {
      JsonObject provEntry = entry.getValue().getAsJsonObject();
      String provName = GsonHelper.joAsString(provEntry, "title");

      final List<PCDItem> curCities = new ArrayList<>();

      JsonObject jo = provEntry.getAsJsonObject("cities");
      Observable.fromIterable(jo.entrySet()).forEach( ce -> {
        JsonObject cityEntry = ce.getValue().getAsJsonObject();
        String cityName = GsonHelper.joAsString(cityEntry, "title");

        // Each city records its province code as its parent.
        curCities.add(new PCDItem(ce.getKey(), cityName, 2, entry.getKey()));
      });

      provinces.add(new PCDItem(entry.getKey(), provName, 1, ""));
      cities.add(curCities);
    });
  }

  /**
   * Both grids show three columns and hold at most one image.
   */
  private void initGvs() {
    int columnCount = 3;
    int maxImages = 1;

    // In edit mode each grid starts with the stored image name, marked with the "图片编辑" status.
    if (detail != null) {
      String img_front = GsonHelper.joAsString(detail, "img_front");
      String img_back  = GsonHelper.joAsString(detail, "img_back");

      UploadPhoto uploadPhoto = new UploadPhoto(img_front);
      uploadPhoto.setStatus("图片编辑");
      UploadPhoto uploadPhoto2 = new UploadPhoto(img_back);
      uploadPhoto2.setStatus("图片编辑");
      positivePhotos.add(uploadPhoto);
      negativePhotos.add(uploadPhoto2);
    }

    positiveAdapter = new GVAddPhotoAdapter2(this, positivePhotos, true);
    negativeAdapter = new GVAddPhotoAdapter2(this, negativePhotos, true);
    positiveAdapter.setColumnCount(columnCount);
    positiveAdapter.setMaxImages(maxImages);

    negativeAdapter.setColumnCount(columnCount);
    negativeAdapter.setMaxImages(maxImages);

    GridView gvPositive = findViewById(R.id.gvPositive);
    GridView gvNegative = findViewById(R.id.gvNegative);

    gvPositive.setAdapter(positiveAdapter);
    gvNegative.setAdapter(negativeAdapter);

    // Grid taps go to the adapter with the request code, which comes back in onActivityResult to
    // choose the list.
    gvPositive.setOnItemClickListener((p,i,a,b) -> positiveAdapter.clickItem(ossHelper, a, REQUEST_CODE1));
    gvNegative.setOnItemClickListener((p,i,a,b) -> negativeAdapter.clickItem(ossHelper, a, REQUEST_CODE2));

    negativeAdapter.notifyDataSetChanged();
    positiveAdapter.notifyDataSetChanged();
  }

  /**
   * Refreshes the grid whose request code matches the message's what value; other what values are
   * ignored.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case REQUEST_CODE1:
          positiveAdapter.notifyDataSetChanged();
          break;
        case REQUEST_CODE2:
          negativeAdapter.notifyDataSetChanged();
          break;
      }
    }
  };

  /**
   * In add mode the holder gets one blank operator record row; in edit mode it is left empty for
   * showOnlineRecords to fill.
   */
  private void initOnlineTaxiRecords() {
    ViewGroup holder = findViewById(R.id.llOnlineTaxiRecords);
    holder.removeAllViews();

    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
    ((LinearLayout.LayoutParams) params).topMargin = ScreenUtil.dp2px(this, 10);

    if (detail == null) {
      View vItem = View.inflate(this, R.layout.edit_online_taxi_record, null);

      View vDate = vItem.findViewById(R.id.llDate);
      TextView tvDate = vItem.findViewById(R.id.tvDate);

      EditText etName  = vItem.findViewById(R.id.etName);
      EditText etPlate = vItem.findViewById(R.id.etPlatNo);

      EditTextUtil.addEmoticonFilter(etName, 30);
      EditTextUtil.addEmoticonFilter(etPlate, 18);

      vDate.setOnClickListener(v -> showTimePicker("选择注册日期", tvDate));

      holder.addView(vItem, params);
    }
  }


  /**
   * Sets the target before showing so the shared picker's done button writes into this field.
   */
  private void showTimePicker(String title, TextView tv) {
    hideSoftInputFromWindow();
    this.pvTimeHolder = tv;
    pvTimeTitle.setText(title);
    pvTime.show();
  }

  /**
   * Does nothing when the options have not loaded yet, so service type and company stay blank
   * until queryOptions returns.
   */
  private void showComPicker(String title, List<String> vals, TextView tv) {
    if (comPicker == null || tv == null || vals.isEmpty()) {
      return;
    }
    hideSoftInputFromWindow();
    comPickerHolder = tv;
    // The list travels on the TextView tag so the shared listener can turn an index back into
    // text.
    tv.setTag(vals);
    comPicker.setPicker(vals);
    comPicker.setTitleText(title);
    comPicker.show();
  }


  /**
   * The target TextView is not known here; each option reads it from its own tag, set by
   * showSexPop.
   */
  private void initSexPicker() {
    pvSex = new TimePickerBuilder(this, null)
            .setLayoutRes(R.layout.pop_yes_or_no, v -> {

              // A spacer sized to the navigation bar keeps the options above it.
              v.findViewById(R.id.vNav).getLayoutParams().height = ScreenUtil.getVirtualNavigationBarHeight(this);

              View llYes = v.findViewById(R.id.llYes);
              View llNo  = v.findViewById(R.id.llNo);
              TextView tvTagYes = v.findViewById(R.id.tvYes);
              TextView tvTagNo  = v.findViewById(R.id.tvNo);
              tvTagYes.setText("男");
              tvTagNo.setText("女");
              // Writes the fixed value into the TextView carried on the option's tag, then closes.
              llYes.setOnClickListener(vi -> {
                TextView target = (TextView) vi.getTag();
                target.setText("男");
                pvSex.dismiss();
              });
              llNo.setOnClickListener(vi -> {
                TextView target = (TextView) vi.getTag();
                target.setText("女");
                pvSex.dismiss();
              });
            }).isDialog(false).build();
  }


  private void showSexPop(TextView tv) {
    if (pvSex == null || tv == null) {
      return;
    }

    // Only an exact "男" marks male; any other text, including empty, highlights female.
    boolean isMale = "男".equals(tv.getText().toString().trim());

    View llYes = pvSex.findViewById(R.id.llYes);
    View llNo  = pvSex.findViewById(R.id.llNo);
    View fivYes = pvSex.findViewById(R.id.fivYes);
    View fivNo  = pvSex.findViewById(R.id.fivNo);
    TextView tvTagYes = (TextView) pvSex.findViewById(R.id.tvYes);
    TextView tvTagNo  = (TextView) pvSex.findViewById(R.id.tvNo);

    // Both options point at the same target so either writes into it.
    llYes.setTag(tv);
    llNo.setTag(tv);

    fivYes.setVisibility(isMale ? View.VISIBLE : View.INVISIBLE);
    fivNo.setVisibility( isMale ? View.INVISIBLE : View.VISIBLE);
    tvTagYes.setTextColor(getResources().getColor(isMale ? R.color.ml_text_blue : R.color.ml_text_grey));
    tvTagNo.setTextColor( getResources().getColor(isMale ? R.color.ml_text_grey : R.color.ml_text_blue));

    hideSoftInputFromWindow();
    pvSex.show();
  }


  /**
   * Reads the whole form, checks it, and returns the request parameters, or null after showing a
   * toast.
   */
  private Map<String, String> pickSaveData() {
    String name                    = MyHelper.getText(this, R.id.etName);
    String sex                     = MyHelper.getText(this, R.id.tvSex);
    String pcd                     = MyHelper.getText(this, R.id.tvPCD);
    String licenseNo               = MyHelper.getText(this, R.id.etLicenseNo);
    String selectedLicenseType     = getSelectedLicenseType();
    String getLicenseDate          = MyHelper.getText(this, R.id.tvGetLicenseDate);
    String firstLicenseDate        = MyHelper.getText(this, R.id.tvFirstLicenseDate);
    String validityStart           = MyHelper.getText(this, R.id.tvValidityStart);
    String validityEnd             = MyHelper.getText(this, R.id.tvValidityEnd);
    String reportDate              = MyHelper.getText(this, R.id.tvReportDate);
    String authority               = MyHelper.getText(this, R.id.etAuthority);
    String serviceType             = MyHelper.getText(this, R.id.tvServiceType);
    String company                 = MyHelper.getText(this, R.id.tvCompany);
    String contractOnDate          = MyHelper.getText(this, R.id.tvValidityHTStart);
    String contractOffDate         = MyHelper.getText(this, R.id.tvValidityHTEnd);
    String selectedIsFullTime      = "" + findViewById(R.id.llIsFullTime).getTag();
    String selectedIsCruiseDriver  = "" + findViewById(R.id.llIsCruiseDriver).getTag();
    String selectedIsInBlackList   = "" + findViewById(R.id.llIsInBlackList).getTag();

    // Checks run in order and only the first failing one is reported.
    String checkTip = "";

    if (StringUtils.isBlank(name)) {
      checkTip = "请输入姓名";
    }
    else if (StringUtils.isBlank(pcd) || prov == null || city == null) {
      checkTip = "请选择所属区域";
    }
    else if (StringUtils.isBlank(licenseNo)) {
      checkTip = "请输入证书编号";
    }
    else if (StringUtils.isBlank(selectedLicenseType)) {
      checkTip = "请选择准驾车型";
    }
    else if (StringUtils.isBlank(getLicenseDate)) {
      checkTip = "请选择发证日期";
    }
    else if (StringUtils.isBlank(firstLicenseDate)) {
      checkTip = "请选择初始领证日期";
    }
    else if (StringUtils.isBlank(validityStart)) {
      checkTip = "请选择有效期起始日期";
    }
    else if (StringUtils.isBlank(validityEnd)) {
      checkTip = "请选择有效期截止日期";
    }
    else if (StringUtils.isBlank(reportDate)) {
      checkTip = "请选择报备日期";
    }
    else if (StringUtils.isBlank(authority)) {
      checkTip = "请输入发证机关";
    }
    else if (StringUtils.isBlank(serviceType)) {
      checkTip = "请选择服务类型";
    }
    else if (StringUtils.isBlank(company)) {
      checkTip = "请选择驾驶员合同签署公司";
    }
    else if (StringUtils.isBlank(contractOnDate)) {
      checkTip = "请选择合同（或协议）有效期起";
    }
    else if (StringUtils.isBlank(contractOffDate)) {
      checkTip = "请选择合同（或协议）有效期止";
    }
    else if (positivePhotos.isEmpty()) {
      checkTip = "请上传网约车证正页";
    }
    else if (negativePhotos.isEmpty()) {
      checkTip = "请上传网约车证副页";
    }
    else if (positiveAdapter.existsUploading() || negativeAdapter.existsUploading()) {
      checkTip = "图片正在上传，请稍等";
    }
    else if (positiveAdapter.existsUploadFailed() || negativeAdapter.existsUploadFailed()) {
      checkTip = "图片正在失败，请重新上传";
    }

    // Main field errors are shown before operator records are checked.
    if (StringUtils.isNotBlank(checkTip)) {
      toastMsg(checkTip);
      return null;
    }

    // Null means pickOnlineTaxiRecords already showed its own toast.
    JsonArray onlineTaxiRecords = pickOnlineTaxiRecords();
    if (onlineTaxiRecords == null) {
      return null;
    }

    // Yes/no values come from the row tags; a row never tapped, as in add mode, has no tag and
    // sends the text "null".
    Map<String, String> params = getMyApp().getReqParams("api_ding_driver_online", "online_driving_add");
    params.put("sex"                  , sex);
    params.put("get_license_time"     , firstLicenseDate);
    params.put("licensing_authority"  , authority);
    params.put("issue_license_date"   , getLicenseDate);
    params.put("license_no"           , licenseNo);
    params.put("license_type"         , selectedLicenseType);
    params.put("valid_start_date"     , validityStart);
    params.put("valid_end_date"       , validityEnd);
    params.put("report_date"          , reportDate);
    params.put("contract_date_on"     , contractOnDate);
    params.put("contract_date_off"    , contractOffDate);
    params.put("commercial_type_value", serviceType);
    params.put("provence_name"        , prov.getName());
    params.put("city_name"            , city.getName());
    params.put("provence_id"          , prov.getCode());
    params.put("city_id"              , city.getCode());
    // Safe to index because the non-empty checks above passed; the name is the generated upload
    // name or, in edit mode, the stored one.
    params.put("img_front"            , positivePhotos.get(0).name);
    params.put("img_back"             , negativePhotos.get(0).name);
    params.put("contract_company"     , company);
    params.put("full_time_driver"     , selectedIsFullTime);
    params.put("is_taxi_driver"       , selectedIsCruiseDriver);
    params.put("in_driver_black_list" , selectedIsInBlackList);
    params.put("record_list"          , onlineTaxiRecords.toString());

    return params;
  }

  /**
   * Turns each row in the records holder into a JSON object, stopping at the first row with an
   * empty name, plate or date.
   */
  private JsonArray pickOnlineTaxiRecords() {
    JsonArray arr = new JsonArray();
    ViewGroup holder = findViewById(R.id.llOnlineTaxiRecords);
    int count = holder.getChildCount();
    String checkTip = "";

    for (int i = 0; i < count; i ++) {
      // The row number appears only with several rows, e.g. with two rows a missing plate in the
      // second gives "请输入第2条网约车经营者记录 车牌号".
      String leading = count > 1 ? "第" + (i + 1) + "条" : "";
      View vRecord = holder.getChildAt(i);

      String name  = MyHelper.getText(vRecord, R.id.etName);
      String plate = MyHelper.getText(vRecord, R.id.etPlatNo);
      String date  = MyHelper.getText(vRecord, R.id.tvDate);

      if (TextUtils.isEmpty(name)) {
        checkTip = "请输入" + leading + "网约车经营者记录 名称";
      }
      else if (TextUtils.isEmpty(plate)) {
        checkTip = "请输入" + leading + "网约车经营者记录 车牌号";
      }
      else if (TextUtils.isEmpty(date)) {
        checkTip = "请选择" + leading + "网约车经营者记录 注册日期";
      }

      if (!TextUtils.isEmpty(checkTip)) {
        break;
      }

      JsonObject jo = new JsonObject();

      jo.addProperty("title", name);
      jo.addProperty("car_number", plate);
      jo.addProperty("record_date", date);
      // Every record is sent with a fixed validity of 3.
      jo.addProperty("validity", 3);

      arr.add(jo);
    }

    if (! TextUtils.isEmpty(checkTip)) {
      toastMsg(checkTip);
      return null;
    }

    // An empty holder, as in edit mode without stored records, is reported as an error.
    if (arr.size() == 0) {
      toastMsg("请添加网约车经营者记录");
      return null;
    }

    return arr;
  }

  private void save(Map<String, String> reqParams) {
    if (reqParams == null) {
      return;
    }

    // Adds the same module and device fields as queryOptions, with userid taken from driver_id.
    reqParams.put("m", "dy_user");
    reqParams.put("userid", reqParams.get("driver_id"));
    reqParams.put("mobile_type", "20");

    // Only the success callback is handled here; on success the dialog closes the screen with
    // RESULT_OK.
    HttpTask.launchPost(this, reqParams, (data, response) -> {
      MyHelper.showNoCancelHint(this, "温馨提示", "保存成功", fv -> {
        setResult(RESULT_OK);
        finish();
      });
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tvSave:

        // Validation runs before the confirm dialog, so the map captured by the dialog is the form
        // as it was at the tap.
        Map<String, String> reqParams = pickSaveData();

        if (reqParams == null) {
          return;
        }

        // Nothing is sent unless the user confirms.
        DialogUtil.showSaveHintDlg(this, "确认提交数据？", "保存", fv -> save(reqParams));
        break;
      case R.id.llFirstLicenseDate:
        showTimePicker("请选择初始领证日期", findViewById(R.id.tvFirstLicenseDate));
        break;
      case R.id.llGetLicenseDate:
        showTimePicker("请选择发证日期", findViewById(R.id.tvGetLicenseDate));
        break;
      case R.id.llValidityStart:
        showTimePicker("请选择有效期起始日期", findViewById(R.id.tvValidityStart));
        break;
      case R.id.llValidityEnd:
        showTimePicker("请选择有效期截止日期", findViewById(R.id.tvValidityEnd));
        break;
      case R.id.llReportDate:
        showTimePicker("请选择报备日期", findViewById(R.id.tvReportDate));
        break;
      case R.id.llSex:
        showSexPop(findViewById(R.id.tvSex));
        break;
      case R.id.llPCD:
        provCityPicker.show();
        break;
      case R.id.llServiceType:
        showComPicker("选择服务类型", comTypes, findViewById(R.id.tvServiceType));
        break;
      case R.id.llCompany:
        showComPicker("选择合同签署公司", companies, findViewById(R.id.tvCompany));
        break;
      case R.id.llValidityHTStart:
        showTimePicker("请选择合同（或协议）有效期起", findViewById(R.id.tvValidityHTStart));
        break;
      case R.id.llValidityHTEnd:
        showTimePicker("请选择合同（或协议）有效期止", findViewById(R.id.tvValidityHTEnd));
        break;
      // Unmatched ids go to the parent handler.
      default:
        super.onClick(v);
        break;
    }
  }
}
