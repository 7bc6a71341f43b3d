/*
 * Lets a driver enter, review and submit the bill for one trip, grouped into seat orders,
 * supplements and carried goods, or shows a submitted bill read-only when opType is "报账详情". Trip
 * JSON arrives in the intent, and each existing entry becomes a row under its section in svSrc. A
 * single reusable dialog composes new rows, and the JsonObject being built lives in the dialog
 * view's tag. Editing a row updates that section's totals by pay type, and saving validates, shows
 * a confirmation with per-section totals and posts the three entry arrays. Tapping the top-bar
 * back button caches unsent entries in preferences, and they are restored if the same trip is
 * opened with the same bill status within one hour.
 */
package cn.quadavan.maindriver.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.BusSeat;
import com.selsaza.p.dycom.util.EditTextUtil;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.custom.ImageLoader;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.kt.ConfigKt;
import com.selsaza.p.dycom.ui.ImageLookActivity;
import cn.quadavan.maindriver.ui.mine.GuideActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.util.DateUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.selsaza.p.core.ui.TopBarActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.ThumbViewInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class RenderAccountActivity2 extends TopBarActivity {

    /**
     * Display names of the three sections. Their positions pair with the JSON keys in
     * getAccountTypePro, so reordering this array changes which key each section reads and writes,
     * as well as the order the sections appear in.
     */
    private final String[] mAccountTypes = new String[]{
            "座位订单"//ticket
            , "补单"//supplement
            , "带货"//take_goods
    };
    /**
     * Labels of the six car seats. Each label is also the tag of its seat view in tlSeat and
     * appears in onClick's tag list, and index i pairs with the mark view tagged "座位" + (i + 1) +
     * "_ckb".
     */
    private final String[] carSeats = new String[]{"前位", "中左", "中右", "后左", "后中", "后右"};
    /**
     * Holds one list per entry of the trip's "seats" object and is filled only for bus trips. The
     * total size picks the 18- or 33-seat grid.
     */
    private final List<List<BusSeat>> busSeats = new ArrayList<>();

    /**
     * Built once in initAccountDialog and reused for every add. mDialogView's tag holds the
     * JsonObject being composed and is set to null whenever the dialog closes; changePayType and
     * changeSupplementType write into that tag.
     */
    private Dialog mDialog;
    private View mDialogView;

    /**
     * Trip and bill JSON from the "data" extra. Its "bill_data" may be swapped for the cached copy
     * before the rows are built.
     */
    private JsonObject mAccountData;
    /**
     * Review log, read only in detail mode for the admin remark and images.
     */
    private JsonObject mAccountLog;

    /**
     * Maps each section name to its section. Insertion order follows mAccountTypes, so saving and
     * validation walk the sections in display order. The keys are the Chinese display names, which
     * is also what each row's "accountType" holds.
     */
    private final Map<String, AccountItem> svSrc = new LinkedHashMap<>();
    /**
     * Starts true, but refreshIsEditable overwrites it from the bill status and detail mode then
     * forces it false.
     */
    private boolean mIsEditable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_render_account2);
        setTopBarTitle("报 账");
        hideSpitLine();
        showSpitGap();
        setAndroidNativeLightStatusBar(true);

        init();
    }

    private void init() {

        // Every later step reads this object, so it is parsed first.
        mAccountData = GsonHelper.fromJson(getIntent().getStringExtra("data"), JsonObject.class);

        // The seat lists must exist before the dialog chooses between the car and bus seat
        // layouts.
        if (isBus()) {pickSeats(mAccountData);}

        // Runs before the detail check, so detail mode's forced false wins over the bill status.
        refreshIsEditable();

        // The "报账详情" opType selects read-only detail mode, which loads the log extra, uses a white
        // background and prepares the image preview loader. In this mode cached entries are not
        // merged in.
        if ("报账详情".equals(getOpType())) {
            mAccountLog = GsonHelper.fromJson(getIntent().getStringExtra("log"), JsonObject.class);
            setTopBarTitle("报账详情");
            mIsEditable = false;
            findViewById(R.id.root).setBackgroundColor(Color.WHITE);
            findViewById(R.id.vSpitLine).setVisibility(View.VISIBLE);
            //prepare ZoomMediaLoader
            ZoomMediaLoader.getInstance().init(new ImageLoader());
        } else {
            //restore data from cache
            restoreAccountCache();
        }

        // Must come after the cache merge, because showAccountData builds rows from whatever
        // bill_data holds at this point.
        initView();
    }

    /**
     * Rebuilds busSeats from the "seats" object, turning each value, in the object's entry order,
     * into one list of BusSeat. A missing or non-object "seats" leaves busSeats empty, and
     * getSeatsCount then reports 0 for a bus.
     */
    private void pickSeats(JsonObject data) {
        busSeats.clear();

        if (data == null || !data.has("seats") || !data.get("seats").isJsonObject()) {return;}
        Stream.of(data.getAsJsonObject("seats").entrySet())
                .map(item -> item.getValue().getAsJsonArray())
                .forEach(arr -> {
                    List<BusSeat> _list = new ArrayList<>();
                    _list.addAll(Stream.of(arr).map(x -> (BusSeat) GsonHelper.fromJson(x, BusSeat.class)).toList());
                    busSeats.add(_list);
                });
    }

    /**
     * Replaces only "bill_data" with the cached copy and keeps the rest of the intent's trip data.
     * It does nothing unless isByCache accepts the cache.
     */
    private void restoreAccountCache() {
        JsonObject cache = getAccountCache();

        if (!isByCache()) {return;}
        mAccountData.add("bill_data", cache.get("bill_data"));
    }

    /**
     * Accepts the cache only when all three hold: same arrange_code, stored bill_status string
     * equal to the current status printed as a number, and less than one hour since cacheTime.
     * Example: cached at 10:00 with status "5" and reopened at 10:40 with status 5 gives true.
     * Reopening at 11:05 gives false.
     */
    private boolean isByCache() {
        JsonObject cache = getAccountCache();

        if (cache == null) {
            return false;
        } else {
            String arrangeCode = GsonHelper.joAsString(cache, "arrange_code");
            String billStatus = GsonHelper.joAsString(cache, "bill_status");
            String cacheTime = GsonHelper.joAsString(cache, "cacheTime");
            Calendar calendar = Calendar.getInstance();
            // cacheTime is written as epoch milliseconds by cacheAccountPref, and the check adds
            // one hour to it.
            calendar.setTimeInMillis(Long.parseLong(cacheTime));
            calendar.add(Calendar.HOUR, 1);

            return getArrangeCode().equals(arrangeCode)
                    && ("" + getBillStatus()).equals(billStatus)
                    && Calendar.getInstance().compareTo(calendar) < 0;
        }
    }

    private void initView() {

        // The bottom bar is shown only while the bill can still be edited.
        findViewById(R.id.llBottom).setVisibility(mIsEditable ? View.VISIBLE : View.GONE);

        //remark
        ((TextView) findViewById(R.id.tvRemark)).getPaint().setFakeBoldText(true);

        TextView tvRemarkDetail = (TextView) findViewById(R.id.tvRemarkDetail);
        // Detail mode shows the stored remark as plain text. Otherwise the editable field accepts
        // at most 120 characters, and only those that pass inputFilter.
        tvRemarkDetail.setVisibility("报账详情".equals(getOpType()) ? View.VISIBLE : View.GONE);
        tvRemarkDetail.setText(GsonHelper.joAsString(mAccountData, "remark"));
        EditText etRemark = (EditText) findViewById(R.id.etRemark);
        etRemark.setVisibility("报账详情".equals(getOpType()) ? View.GONE : View.VISIBLE);
        etRemark.setEnabled(mIsEditable);
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(120)});

        // Sections must be registered in svSrc before showAccountData adds rows to them, which
        // sets the order of the calls below.
        initReason();

        //add 报账项
        initAccountTypes();

        //dialog
        initAccountDialog();

        //show data
        showAccountData();

        ((ScrollView) findViewById(R.id.sv)).smoothScrollTo(0, 0);
    }

    /**
     * Only detail mode shows the review section, with the admin remark from the log and a grid of
     * its images. The adapter is built before initGv attaches it.
     */
    private void initReason() {
        findViewById(R.id.llReason).setVisibility("报账详情".equals(getOpType()) ? View.VISIBLE : View.GONE);
        if (!"报账详情".equals(getOpType())) {return;}
        TextView tv0 = (TextView) findViewById(R.id.tv0);
        TextView tv1 = (TextView) findViewById(R.id.tv1);
        tv0.getPaint().setFakeBoldText(true);
        tv1.getPaint().setFakeBoldText(true);

        MyHelper.setText(GsonHelper.joAsString(mAccountLog, "admin_remark"), this, R.id.tvContent);

        initGvAdapter();
        initGv();
    }

    /**
     * Holds the admin image URLs. initGvAdapter fills it once, and the grid click handler reads it
     * back.
     */
    private ArrayAdapter<String> gvAdapter;

    private void initGv() {
        GridView gv = (GridView) findViewById(R.id.gv);
        // Each tap rebuilds a preview list from every URL in the adapter, gives each an empty Rect
        // as bounds, and opens it at the tapped index.
        gv.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<ThumbViewInfo> list = new ArrayList<>();
            Observable.range(0, gvAdapter.getCount())
                    .map(x -> "" + gvAdapter.getItem(x))
                    .forEach(path -> {
                        ThumbViewInfo info = new ThumbViewInfo(path);
                        info.setBounds(new Rect());
                        list.add(info);
                    });

            fullPhoto(position, list);
        });
        gv.setAdapter(gvAdapter);
    }

    /**
     * Grid cells reuse the photo-tip layout with its caption and delete button hidden, and Glide
     * loads each URL into the image. Entries come from the log's "admin_images" array, one "url"
     * per element with blank ones skipped. A missing, null or non-array value adds nothing.
     */
    private void initGvAdapter() {
        gvAdapter = new ArrayAdapter<String>(this
                , R.layout.grid_phototips_ietm, R.id.tv_describe) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = super.getView(position, convertView, parent);
                item.findViewById(R.id.tv_describe).setVisibility(View.GONE);
                item.findViewById(R.id.bt_del).setVisibility(View.GONE);
                ImageView imageView = (ImageView) item.findViewById(R.id.iv_image);
                Glide.with(RenderAccountActivity2.this).load("" + getItem(position)).into(imageView);
                return item;
            }
        };

        // Outside detail mode there is no log, so the adapter stays empty.
        if (mAccountLog == null) {return;}

        JsonElement array = mAccountLog.get("admin_images");
        Observable.fromIterable(array == null || array.isJsonNull() || !array.isJsonArray() ? new JsonArray() : array.getAsJsonArray())
                .map(x -> GsonHelper.joAsString(x, "url"))
                .filter(x -> StringUtils.isNotBlank(x))
                .forEach(x -> gvAdapter.add(x));
    }

    /**
     * Opens ImageLookActivity over the given list at the given index, with a numeric page
     * indicator and single-fling paging.
     */
    private void fullPhoto(int position, ArrayList<ThumbViewInfo> transr) {
        GPreviewBuilder.from(this)
                .to(ImageLookActivity.class)
                //设置数据
                .setData(transr)
                //设置默认查看位置
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                //启动
                .start();
    }

    private String getArrangeId() {return getIntent().getStringExtra("arrange_id");}

    /**
     * "报账详情" means read-only detail mode; any other value means the bill is being entered.
     */
    private String getOpType() {return getIntent().getStringExtra("opType");}

    private String getArrangeCode() {return GsonHelper.joAsString(mAccountData, "arrange_code");}

    /**
     * Maps a section name to its JSON key by position: "座位订单" gives "ticket", "补单" gives
     * "supplement" and "带货" gives "take_goods". A name not in mAccountTypes gives "".
     */
    private String getAccountTypePro(String accountType) {
        String[] proArray = new String[]{"ticket", "supplement", "take_goods"};
        int in = ArrayUtils.indexOf(mAccountTypes, accountType);
        if (in < 0 || in >= 3) {return "";}

        return proArray[in];
    }

    /**
     * Inflates one section per account type in array order, using the read-only layout in detail
     * mode. The add button's tag is the section name, which onClick passes to showAccountDialog.
     * The section's divider stays hidden until addAccountGoods adds the first row, and the section
     * is registered in svSrc under its name.
     */
    private void initAccountTypes() {

        ViewGroup container = (ViewGroup) findViewById(R.id.llContainer);
        container.removeAllViews();
        boolean isReadOnly = "报账详情".equals(getOpType());
        Observable.fromArray(mAccountTypes)
                .forEach(x -> {
                    View item = View.inflate(this, isReadOnly
                            ? R.layout.account_item_detail : R.layout.account_item, null);
                    ((ViewGroup) item.findViewById(R.id.llContainer)).removeAllViews();
                    item.findViewById(R.id.btnAdd).setTag(x);
                    item.findViewById(R.id.btnAdd).setVisibility(mIsEditable ? View.VISIBLE : View.GONE);
                    item.findViewById(R.id.vSpitLine).setVisibility(View.GONE);
                    ((TextView) item.findViewById(R.id.tvTitle)).getPaint().setFakeBoldText(true);
                    MyHelper.setText(x, item, R.id.tvTitle);
                    container.addView(item);
                    svSrc.put(x, new AccountItem(x, item));
                });
    }

    /**
     * Turns the arrays under bill_data's "ticket", "supplement" and "take_goods" keys into rows.
     * Each element goes through GsonHelper.fromObject, is stamped with its section name as
     * "accountType", gets a check_money and is then drawn by addAccountGoods. Nothing is drawn
     * when bill_data is missing or is not an object.
     */
    private void showAccountData() {
        if (mAccountData == null || mAccountData.get("bill_data") == null
                || !mAccountData.get("bill_data").isJsonObject()) {return;}
        JsonObject billData = mAccountData.getAsJsonObject("bill_data");
        // Computed once for all rows, because whether the merged bill_data came from the cache
        // decides how amounts are prefilled.
        boolean isByCache = isByCache();
        Observable.fromArray(mAccountTypes)
                .forEach(x -> {
                    JsonElement array = billData.getAsJsonArray(getAccountTypePro(x));

                    Observable.fromIterable(array == null || array.isJsonNull() ? new JsonArray() : (JsonArray) array)
                            .map(y -> GsonHelper.fromObject(y))
                            .forEach(y -> {
                                y.addProperty("accountType", x);

                                String check_money = GsonHelper.joAsString(y, "check_money");
                                BigDecimal money = GsonHelper.joAsBigDecimal(y, "money");
                                String pay_type = GsonHelper.joAsString(y, "pay_type");
                                String autoFillResidue = GsonHelper.joAsString(y, "autoFillResidue");
                                // An editable bill with fresh server data prefills each amount
                                // from "autoFillResidue". Cached data or a read-only bill keeps
                                // the stored "check_money", so amounts a driver entered before
                                // leaving are not replaced.
                                if (mIsEditable && !isByCache) {
                                    y.addProperty("check_money", autoFillResidue);
                                } else {
                                    y.addProperty("check_money", check_money);
                                }

                                //add goods
                                addAccountGoods(y);
                            });
                });
    }

    /**
     * Builds the add dialog once. Each change to the amount field passes through
     * EditTextUtil.keepTwoDecimals, and the goods name accepts at most 10 characters that pass
     * inputFilter. Touches outside the dialog do not close it; onClick closes it through the "关闭"
     * and "确认" paths.
     */
    private void initAccountDialog() {
        mDialogView = View.inflate(this, R.layout.dlg_account, null);
        ((TextView) mDialogView.findViewById(R.id.tvTitle)).getPaint().setFakeBoldText(true);
        EditText etGoodsName = (EditText) mDialogView.findViewById(R.id.etGoodsName);
        EditText etAmount = (EditText) mDialogView.findViewById(R.id.etAmount);

        etAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(etAmount, 6);
            }
        });
        etGoodsName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(10)});
        mDialog = new Dialog(this, R.style.MyPushDialog);
        mDialog.setContentView(mDialogView);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Resets the shared dialog for one section and shows it, ignoring a second call while it is
     * already open. Rows in tl that carry a tag are shown only when the tag equals the section
     * name, and untagged rows keep their current visibility.
     */
    private void showAccountDialog(String accountType) {
        if (mDialog != null && mDialog.isShowing()) {return;}
        boolean isBus = "1".equals(GsonHelper.joAsString(mAccountData, "is_bus"));
        MyHelper.setText(accountType, mDialogView, R.id.tvTitle);
        ViewGroup container = (ViewGroup) mDialogView.findViewById(R.id.tl);
        int number = container.getChildCount();
        Observable.range(0, number)
                .map(x -> container.getChildAt(x))
                .filter(x -> x.getTag() != null)
                .forEach(x -> x.setVisibility(accountType.equals(x.getTag()) ? View.VISIBLE : View.GONE));

        View clBusSeat33 = mDialogView.findViewById(R.id.clBusSeat33);
        View clBusSeat18 = mDialogView.findViewById(R.id.clBusSeat18);
        View trCarSeat = mDialogView.findViewById(R.id.trCarSeat);
        View trPayType = mDialogView.findViewById(R.id.trPayType);

        // Only seat orders pick seats. A bus trip shows the 18- or 33-seat grid that matches
        // getSeatsCount and hides the car seat and pay type rows; a car trip shows those two rows
        // instead. A bus whose total is neither 18 nor 33 shows no grid.
        if ("座位订单".equals(accountType)) {
            clBusSeat18.setVisibility(isBus && getSeatsCount() == 18 ? View.VISIBLE : View.GONE);
            clBusSeat33.setVisibility(isBus && getSeatsCount() == 33 ? View.VISIBLE : View.GONE);
            trCarSeat.setVisibility(isBus ? View.GONE : View.VISIBLE);
            trPayType.setVisibility(isBus ? View.GONE : View.VISIBLE);
        } else {
            clBusSeat18.setVisibility(View.GONE);
            clBusSeat33.setVisibility(View.GONE);
            trCarSeat.setVisibility(View.GONE);
            trPayType.setVisibility(View.GONE);
        }
        // A fresh record goes into the dialog tag before the resets below, because they write into
        // it.
        JsonObject data = new JsonObject();
        data.addProperty("accountType", accountType);
        mDialogView.setTag(data);
        // With null, changePayType selects the first pay type and changeSupplementType clears
        // every choice.
        changePayType(null);
        changeSupplementType(null);
        // Six or fewer seats use the car seat table, and a non-bus trip always counts six. Both
        // resets empty the seat label's tag and lock seats already used by seat-order rows.
        if (getSeatsCount() <= 6) {
            changeCarSeat(null);
        } else {
            changeBusSeat(null);
        }

        //amount
        MyHelper.setText("", mDialogView, R.id.etAmount);
        mDialog.show();

        ((EditText) mDialogView.findViewById(R.id.etGoodsName)).setText("");
        // Carried goods need a typed name, so the cursor starts there.
        if ("带货".equals(accountType)) {
            ((EditText) mDialogView.findViewById(R.id.etGoodsName)).requestFocus();
        }

    }

    /**
     * Validates the open dialog and, on success, fills and returns the JsonObject held in its tag;
     * on failure it shows a message and returns null. Later checks overwrite earlier ones, so only
     * the last failing rule is reported. For example, a blank amount with no seat chosen shows the
     * seat message.
     */
    private JsonObject pickAccountGoods() {
        JsonObject data = (JsonObject) mDialogView.getTag();
        if (data == null) {return null;}
        View tvSeatLabel = mDialogView.findViewById(R.id.tvSeatLabel);
        String accountType = GsonHelper.joAsString(data, "accountType");
        String amount = MyHelper.getText(mDialogView, R.id.etAmount);
        String goodsName = MyHelper.getText(mDialogView, R.id.etGoodsName);
        // The seat label's tag holds the chosen seats as a comma-joined string, reset to ""
        // whenever the dialog opens.
        String seats = tvSeatLabel.getTag().toString();
        String payTypeName = GsonHelper.joAsString(data, "pay_type_name");//现金支付 网络支付
        // Cash is assumed when no pay type was recorded.
        payTypeName = StringUtils.isBlank(payTypeName) ? "现金支付" : payTypeName;
        String supplementType = GsonHelper.joAsString(data, "supplementType");

        String errorMsg = "";
        // A lone "-" counts as no amount. A zero amount is allowed only for cash, so "0.00" with
        // "网络支付" is rejected because getMoney gives 0.00.
        if (StringUtils.isBlank(amount) || "-".equals(amount)) {
            errorMsg = "请输入金额";
        } else if (getMoney(amount).doubleValue() == 0 && !"现金支付".equals(payTypeName)) {
            errorMsg = "网络支付时金额不能为0";
        }
        if ("座位订单".equals(accountType)) {
            if (StringUtils.isBlank(seats)) {
                errorMsg = "请选择座位";
            } else {
                // A seat order is named after its seats with spaces, e.g. "前位,中左" becomes "前位 中左",
                // and selectedSeats later splits names on those spaces. The order follows HashSet
                // iteration, not the order of taps.
                goodsName = seats.replace(",", " ");
            }
            if (StringUtils.isBlank(payTypeName)) {
                errorMsg = "请选择支付方式";
            }
        } else if ("补单".equals(accountType)) {
            if (StringUtils.isBlank(supplementType)) {
                errorMsg = "请选择补单类型";
            } else {
                // A supplement is named after its chosen type.
                goodsName = supplementType;
            }
        } else if ("带货".equals(accountType)) {
            if (StringUtils.isBlank(goodsName)) {
                errorMsg = "请输入货物名称";
            }
        }

        if (StringUtils.isNotBlank(errorMsg)) {
            MyHelper.showMsg(this, errorMsg);
            return null;
        } else {
            // New entries carry id "0". The pay type is stored both as a short label ("代现" for
            // cash, "网支" otherwise) and as code 0 or 10, and totals and colours key on the short
            // label. The amount is stored as typed, without rounding.
            data.addProperty("id", "0");
            data.addProperty("manualType", goodsName);
            data.addProperty("name", goodsName);
            data.addProperty("check_money", amount);
            data.addProperty("pay_type_name", "现金支付".equals(payTypeName) ? "代现" : "网支");
            data.addProperty("pay_type", "现金支付".equals(payTypeName) ? 0 : 10);
        }
        return data;
    }

    /**
     * One section on screen, with its name, its inflated view and its rows in display order.
     * addAccountGoods and delAccountGoods keep goods in step with the row views in that view's
     * llContainer.
     */
    private class AccountItem {
        private String mAccountType = "";
        private View mContentView;

        private final List<AccountGoods> goods = new ArrayList<>();

        public AccountItem(String type, View contentView) {
            mAccountType = type;
            mContentView = contentView;
        }

        public String getAccountType() {return mAccountType;}

        public View getContentView() {return mContentView;}

        public List<AccountGoods> getGoods() {
            return goods;
        }
    }

    /**
     * One row: its view, its section and the JsonObject record. The amount watcher and
     * refreshManual edit the record in place, and pickSaveData reads it when saving.
     */
    private class AccountGoods {

        private View mContentView;
        private AccountItem mParent;
        private JsonObject data = new JsonObject();
        /**
         * Base name used by refreshManual to number duplicates. It is blank for records without
         * "manualType", and such rows keep their own name.
         */
        private String manualType = "";

        public AccountGoods(View view, AccountItem parent) {
            mContentView = view;
            mParent = parent;
        }

        public View getContentView() {return mContentView;}

        public AccountItem getParent() {return mParent;}

        public ViewGroup getContainer() {return (ViewGroup) mParent.getContentView().findViewById(R.id.llContainer);}

        /**
         * A null value keeps the current record.
         */
        public void setData(JsonObject value) {
            if (value != null) {
                data = value;
            }
        }

        public JsonObject getData() {return data;}

        public String getManualType() {return manualType;}

        public void setManualType(String manualType) {
            // Null becomes "", so refreshManual skips the row.
            this.manualType = manualType == null ? "" : manualType;
        }
    }

    /**
     * Rejects a whole inserted chunk if any character in it is not an ASCII letter, digit, CJK
     * ideograph in U+4E00–U+9FA5, underscore or punctuation; returning null keeps the input
     * unchanged. Example: pasting "a b" inserts nothing because of the space.
     */
    private InputFilter inputFilter = new InputFilter() {

        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_\\p{P}]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!pattern.matcher(source).find()) {return null;}
            return "";
        }
    };

    /**
     * Draws one record as a new last row of its section and registers it. The record's
     * "accountType" must name a section in svSrc. Only the last row hides its bottom divider, so
     * the previous last row first gets its divider back. Names are then renumbered and totals
     * recomputed.
     */
    private void addAccountGoods(JsonObject goods0) {
        String accountType = GsonHelper.joAsString(goods0, "accountType");
        View view = View.inflate(this, R.layout.account_goods, null);
        AccountItem ai = svSrc.get(accountType);
        ai.getContentView().findViewById(R.id.vSpitLine).setVisibility(View.VISIBLE);
        List<AccountGoods> data = ai.getGoods();

        if (!data.isEmpty()) {
            data.get(data.size() - 1).getContentView().findViewById(R.id.vBottomLine)
                    .setVisibility(View.VISIBLE);
        }

        AccountGoods item = new AccountGoods(view, ai);
        item.setManualType(GsonHelper.joAsString(goods0, "manualType"));
        // The row is listed before refreshManual runs, so it takes part in numbering.
        data.add(item);
        item.setData(goods0);
        // The delete link and the amount field carry the row object in their tags for onClick and
        // the watcher.
        view.findViewById(R.id.tvDel).setTag(item);
        view.findViewById(R.id.tvDel).setVisibility(mIsEditable ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.vBottomLine).setVisibility(View.GONE);

        String name = GsonHelper.joAsString(goods0, "name");
        String pay_type_name = GsonHelper.joAsString(goods0, "pay_type_name");
        // The name is followed by the pay label in brackets, coloured by getPayTypeColor.
        String html = String.format("%1$s <font color='%2$s'>(%3$s)</font>"
                , name
                , getPayTypeColor(pay_type_name)
                , pay_type_name);
        MyHelper.setText(Html.fromHtml(html), view, R.id.tvName);
        MyHelper.setText(GsonHelper.joAsString(goods0, "check_money"), view, R.id.etAmount);

        ((ViewGroup) ai.getContentView().findViewById(R.id.llContainer)).addView(view);
        refreshManual(accountType);

        refreshAmount(accountType);
        EditText editText = (EditText) view.findViewById(R.id.etAmount);
        editText.setEnabled(mIsEditable);
        editText.setTag(item);
        // The watcher is attached after the amount text is set, so loading a record does not
        // rewrite its check_money.
        addTextWatcher(editText);
    }

    /**
     * A car trip always has the six carSeats. A bus has the total number of BusSeat entries across
     * all groups, e.g. groups of 2 and 16 give 18.
     */
    private int getSeatsCount() {
        if (!isBus()) {return carSeats.length;}
        return Stream.of(busSeats).mapToInt(x -> x.size()).sum();
    }

    private boolean isBus() {
        return "1".equals(GsonHelper.joAsString(mAccountData, "is_bus"));
    }

    /**
     * Highlights one option in llPayType and records its text as "pay_type_name" in the dialog's
     * record; null picks the first child. Only the selected option's tag becomes Boolean true.
     */
    private void changePayType(View view) {
        ViewGroup container = (ViewGroup) mDialogView.findViewById(R.id.llPayType);
        View tv = view == null ? container.getChildAt(0) : view;
        Observable.range(0, container.getChildCount())
                .map(x -> (TextView) container.getChildAt(x))
                .forEach(x -> {
                    x.setTag(x == tv);
                    x.setTextColor(Color.parseColor(x == tv ? "#FFFFFF" : "#6F6F6F"));
                    x.setBackgroundResource(x == tv ? R.drawable.conner5_orange
                            : R.drawable.grey_stroke_conner5_white);
                });

        JsonObject data = (JsonObject) mDialogView.getTag();
        data.addProperty("pay_type_name", MyHelper.getText((TextView) tv));
    }

    /**
     * Applies the same highlighting to every cell of every row in tlSupplementType and stores the
     * chosen text as "supplementType". Passing null leaves no cell selected.
     */
    private void changeSupplementType(View view) {
        ViewGroup container = (ViewGroup) mDialogView.findViewById(R.id.tlSupplementType);

        Observable.range(0, container.getChildCount())
                .map(x -> (TableRow) container.getChildAt(x))
                .flatMap(x -> Observable.range(0, x.getChildCount())
                        .map(y -> (TextView) x.getChildAt(y)))
                .forEach(x -> {
                    x.setTag(x == view);
                    x.setTextColor(Color.parseColor(x == view ? "#FFFFFF" : "#6F6F6F"));
                    x.setBackgroundResource(x == view ? R.drawable.conner5_orange
                            : R.drawable.grey_stroke_conner5_white);
                });

        JsonObject data = (JsonObject) mDialogView.getTag();
        data.addProperty("supplementType", MyHelper.getText((TextView) view));

    }

    /**
     * With null, it resets the six car seats: seats already used by seat-order rows become
     * unclickable and show the taken glyph, the rest show the free one, and the selection is
     * emptied. With a seat view, it toggles that seat in the comma-joined set held in
     * tvSeatLabel's tag. The view's first child is the check mark and its second child is the seat
     * label. Example: tag "前位" plus a tap on 中左 gives "前位,中左" in HashSet order, and a second tap
     * on 中左 gives "前位".
     */
    private void changeCarSeat(View view) {
        ViewGroup container = (ViewGroup) mDialogView.findViewById(R.id.tlSeat);
        View tvSeatLabel = mDialogView.findViewById(R.id.tvSeatLabel);

        if (view == null) {
            Observable.range(1, 6)
                    .forEach(x -> {
                        View ll = container.findViewWithTag(carSeats[x - 1]);
                        boolean isSelected = selectedSeats().contains(carSeats[x - 1]);
                        // Taken seats are not clickable, so the dialog does not offer them again.
                        ll.setClickable(!isSelected);
                        TextView tv = (TextView) container.findViewWithTag("座位" + x + "_ckb");
                        tv.setText(Html.fromHtml(isSelected ? "&#xe661;" : "&#xe690;"));
                        tv.setTextColor(Color.parseColor("#6F6F6F"));
                        tv.setBackground(null);
                    });

            tvSeatLabel.setTag("");
        } else {
            ViewGroup checkBox = (ViewGroup) view;

            String selectedSeats = tvSeatLabel.getTag() == null ? "" : tvSeatLabel.getTag().toString();

            Set<String> seatSet = new HashSet<>();
            // StringUtils.split drops empty tokens, so an empty tag gives an empty set.
            Collections.addAll(seatSet, StringUtils.split(selectedSeats, ","));

            TextView tvSeat = (TextView) checkBox.getChildAt(1);
            String seat = tvSeat.getText().toString();

            TextView tvValue = (TextView) checkBox.getChildAt(0);

            if (seatSet.contains(seat)) {
                seatSet.remove(seat);
            } else {
                seatSet.add(seat);
            }

            tvValue.setText(Html.fromHtml(seatSet.contains(seat) ? "&#xe661;" : "&#xe690;"));
            tvValue.setTextColor(Color.parseColor(seatSet.contains(seat) ? "#E36013" : "#6F6F6F"));

            tvSeatLabel.setTag(StringUtils.join(seatSet, ","));
        }
    }

    /**
     * Uses the same reset-or-toggle logic as changeCarSeat, on the 33- or 18-seat grid chosen by
     * getSeatsCount. Seats are the TextViews whose content description contains "座位", and a seat
     * is identified by its text. Taken seats get a grey fill, dark text, tag "1" and no click,
     * while chosen seats get a blue outline.
     */
    private void changeBusSeat(View view) {
        int seatCount = getSeatsCount();
        ViewGroup container = (ViewGroup) mDialogView.findViewById(seatCount == 33
                ? R.id.clBusSeat33 : R.id.clBusSeat18);
        View tvSeatLabel = mDialogView.findViewById(R.id.tvSeatLabel);

        if (view == null) {
            Set<String> selectedSet = selectedSeats();
            ArrayList<View> allSeats = new ArrayList<>();
            //find all seats
            container.findViewsWithText(allSeats, "座位", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            Stream.of(allSeats)
                    .filter(x -> x instanceof TextView)
                    .map(x -> (TextView) x)
                    .forEach(x -> {
                        boolean isSelected = selectedSet.contains(x.getText().toString().trim());

                        x.setBackgroundResource(isSelected ? R.drawable.grey_stroke_conner5_grey
                                : R.drawable.grey_stroke_conner5_white);
                        x.setTextColor(getResources().getColor(isSelected
                                ? R.color.ml_text_black : R.color.ml_text_light_grey));
                        x.setClickable(!isSelected);
                        x.setTag(isSelected ? "1" : "0");
                    });

            tvSeatLabel.setTag("");
        } else {
            TextView tvSeat = (TextView) view;
            String selectedSeats = tvSeatLabel.getTag() == null ? "" : tvSeatLabel.getTag().toString();
            Set<String> seatSet = new HashSet<>();
            Collections.addAll(seatSet, StringUtils.split(selectedSeats, ","));

            String seat = tvSeat.getText().toString();

            if (seatSet.contains(seat)) {
                seatSet.remove(seat);
            } else {
                seatSet.add(seat);
            }

            tvSeat.setBackgroundResource(seatSet.contains(seat) ? R.drawable.blue_stroke_conner5_white
                    : R.drawable.grey_stroke_conner5_white);
            tvSeat.setTextColor(getResources().getColor(seatSet.contains(seat) ? R.color.ml_text_blue2
                    : R.color.ml_text_light_grey));

            tvSeatLabel.setTag(StringUtils.join(seatSet, ","));
        }
    }

    /**
     * Writes the section's two totals, with tvAmount0 for "网支" and tvAmount1 for "代现". A pay label
     * with no rows shows "0.00".
     */
    private void refreshAmount(String accountType) {
        AccountItem ai = svSrc.get(accountType);
        TextView tvAmount0 = (TextView) ai.getContentView().findViewById(R.id.tvAmount0);
        TextView tvAmount1 = (TextView) ai.getContentView().findViewById(R.id.tvAmount1);

        Map<String, BigDecimal> result = sumAmount(accountType);

        tvAmount0.setText(result.containsKey("网支") ? "" + result.get("网支") : "0.00");
        tvAmount1.setText(result.containsKey("代现") ? "" + result.get("代现") : "0.00");
    }

    /**
     * Sums each row's check_money, rounded by getMoney, grouped by pay label. Example: 网支 10 and
     * 5.5 plus 代现 3 give {网支=15.50, 代现=3.00}. Blank or unparsable amounts add 0.
     */
    private Map<String, BigDecimal> sumAmount(String accountType) {
        Map<String, BigDecimal> totalMap = new HashMap<>();

        Observable.fromIterable(svSrc.get(accountType).getGoods())
                .map(x -> x.getData())
                .forEach(x -> {
                    String pay_type_name = GsonHelper.joAsString(x, "pay_type_name");
                    BigDecimal amount = getMoney(GsonHelper.joAsString(x, "check_money"));
                    if (!totalMap.containsKey(pay_type_name)) {
                        totalMap.put(pay_type_name, BigDecimal.ZERO);
                    }
                    totalMap.put(pay_type_name, totalMap.get(pay_type_name).add(amount));
                });
        return totalMap;
    }

    /**
     * Computes the same sum across all sections, keyed by section name plus pay label, e.g.
     * "座位订单网支". onSave shows each sum in the view tagged with that key plus "合计".
     */
    private Map<String, BigDecimal> sumAmountBi() {
        Map<String, BigDecimal> totalMap = new HashMap<>();

        Observable.fromIterable(svSrc.entrySet())
                .flatMap(x -> Observable.fromIterable(x.getValue().getGoods()))
                .map(x -> x.getData())
                .forEach(x -> {
                    String pay_type_name = GsonHelper.joAsString(x, "accountType") + GsonHelper.joAsString(x, "pay_type_name");
                    BigDecimal amount = getMoney(GsonHelper.joAsString(x, "check_money"));
                    if (!totalMap.containsKey(pay_type_name)) {
                        totalMap.put(pay_type_name, BigDecimal.ZERO);
                    }
                    totalMap.put(pay_type_name, totalMap.get(pay_type_name).add(amount));
                });
        return totalMap;
    }

    /**
     * Numbers rows of one section that share a manualType. A group of one keeps the plain name,
     * and larger groups get 1-based suffixes in row order. Example: two "行李差价" rows become "行李差价1"
     * and "行李差价2", and after one is deleted the other becomes "行李差价" again. The new name is
     * written into both the record and the row label.
     */
    private void refreshManual(String accountType) {
        Map<String, List<AccountGoods>> map = new HashMap<>();

        Observable.fromIterable(svSrc.get(accountType).getGoods())
                .filter(x -> StringUtils.isNotBlank(x.getManualType()))
                .forEach(x -> {
                    String key = x.getManualType();
                    if (!map.containsKey(key)) {
                        map.put(key, new ArrayList<>());
                    }
                    map.get(key).add(x);
                });

        Observable.fromIterable(map.entrySet())
                .forEach(x -> {
                    List<AccountGoods> list = x.getValue();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AccountGoods o = list.get(i);

                        JsonObject data = o.getData();

                        String name = o.getManualType();
                        if (size > 1) {
                            name += (i + 1);
                        }
                        data.addProperty("name", name);

                        String pay_type_name = GsonHelper.joAsString(data, "pay_type_name");
                        String html = String.format("%1$s <font color='%2$s'>(%3$s)</font>"
                                , name
                                , getPayTypeColor(pay_type_name)
                                , pay_type_name);
                        MyHelper.setText(Html.fromHtml(html), o.getContentView(), R.id.tvName);
                    }
                });
    }

    /**
     * Takes the label colour from bill_data's "onlinePayColor" for "网支" or "cashPayColor" for
     * "代现". It falls back to #6F6F6F for other labels, missing colours or no bill_data. A
     * bill_data restored from the cache holds only the three entry arrays, so restored rows are
     * drawn in that grey.
     */
    private String getPayTypeColor(String payTypeName) {
        String color = "#6F6F6F";

        if (mAccountData == null || !mAccountData.has("bill_data")
                || !mAccountData.get("bill_data").isJsonObject()) {
            return color;
        }

        JsonObject billData = mAccountData.getAsJsonObject("bill_data");
        switch (payTypeName) {
            case "网支":
                color = GsonHelper.joAsString(billData, "onlinePayColor");
                break;
            case "代现":
                color = GsonHelper.joAsString(billData, "cashPayColor");
                break;
        }
        return TextUtils.isEmpty(color) ? "#6F6F6F" : color;
    }

    /**
     * Parses an amount and rounds half up to two places: "12.345" gives 12.35 and "7" gives 7.00.
     * Blank text gives 0.00, and text BigDecimal cannot parse, such as "-", gives an unscaled 0.
     */
    private BigDecimal getMoney(String amount) {
        try {
            BigDecimal money = StringUtils.isBlank(amount) ? BigDecimal.ZERO
                    : new BigDecimal(amount);
            return money.setScale(2, RoundingMode.HALF_UP);//四舍五入后保留两位小数
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * -2 marks missing trip data, which refreshIsEditable treats as editable.
     */
    private int getBillStatus() {
        if (mAccountData == null) {return -2;}
        return GsonHelper.joAsInt(mAccountData, "bill_status");
    }

    /**
     * Outside detail mode, the top-bar back button first caches unsent entries, before the base
     * class handles the click. Dispatch then checks the add and help buttons by id, then the
     * view's text, tag and content description. A view without one of these gets "NOTHING", which
     * matches none of the lists. Each pipe list matches when it contains the value plus "|", e.g.
     * text "网络支付" matches "现金支付|网络支付|".
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ibTopBack) {
            if (!"报账详情".equals(getOpType())) {
                cacheAccountPref();
            }
        }

        super.onClick(v);
        String tag = v.getTag() == null ? "NOTHING" : v.getTag().toString();
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "NOTHING";
        String desc = v.getContentDescription() == null ? "NOTHING" : v.getContentDescription().toString().trim();

        if (v.getId() == R.id.btnAdd) {
            // The add button's tag is the section name.
            showAccountDialog(v.getTag().toString());
        } else if (v.getId() == R.id.flTopRight) {
            Intent intent = new Intent(this, GuideActivity.class);
            intent.putExtra("subTitle", "对账");
            startActivity(intent);
        } else if ("现金支付|网络支付|".contains(text + "|")) {
            changePayType(v);
        } else if ("前位|中左|中右|后左|后中|后右|".contains(tag + "|")) {
            changeCarSeat(v);
        } else if ("座位差价|行李差价|线路差价|其他|".contains(text + "|")) {
            changeSupplementType(v);
        } else if ("座位".equals(desc)) {
            changeBusSeat(v);
        } else if ("关闭".equals(tag)) {
            mDialogView.setTag(null);
            mDialog.dismiss();
        } else if ("确认".equals(text)) {
            // Taps that ButtonUtils.isFastDoubleClick flags are ignored here and in the save and
            // delete branches.
            if (ButtonUtils.isFastDoubleClick()) {return;}

            JsonObject data = pickAccountGoods();
            if (data == null) {return;}

            addAccountGoods(data);
            // Clearing the tag makes the next dialog start from a new record, while the added row
            // keeps the returned one.
            mDialogView.setTag(null);
            mDialog.dismiss();
        } else if ("确定".equals(text)) {
            if (ButtonUtils.isFastDoubleClick()) {return;}
            onSave();
        } else if (v.getId() == R.id.tvDel) {
            if (ButtonUtils.isFastDoubleClick()) {return;}
            onDelAccountGoods((AccountGoods) v.getTag());
        }
    }

    /**
     * Once checkSaveData passes, shows a confirmation with the line name, the run time as
     * "yyyy-MM-dd HH:mm" and the per-section pay totals. Only its confirm button calls save.
     */
    private void onSave() {

        if (!checkSaveData()) {return;}

        View confirmDlgView = View.inflate(this, R.layout.dlg_confirm_account, null);
        ((TextView) confirmDlgView.findViewById(R.id.tvTitle)).getPaint().setFakeBoldText(true);
        TextView tvLine = (TextView) confirmDlgView.findViewWithTag("路线");
        tvLine.setText(GsonHelper.joAsString(mAccountData, "line_name"));
        tvLine.getPaint().setFakeBoldText(true);
        ((TextView) confirmDlgView.findViewWithTag("行程时间")).setText(DateUtil
                .getDateStringForTime(GsonHelper.joAsString(mAccountData, "run_time")
                        , "yyyy-MM-dd HH:mm"));
        Dialog confirmDlg = new Dialog(this, R.style.MyPushDialog);
        confirmDlg.setContentView(confirmDlgView);
        confirmDlg.setCanceledOnTouchOutside(false);
        Window win = confirmDlg.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.DlgInOutStyle);
        }

        //btnCancel
        confirmDlgView.findViewById(R.id.btnCancel).setOnClickListener(v -> confirmDlg.dismiss());
        confirmDlgView.findViewById(R.id.fivClose).setOnClickListener(v -> confirmDlg.dismiss());
        confirmDlgView.findViewById(R.id.btnConfirm).setOnClickListener(v -> {

            if (ButtonUtils.isFastDoubleClick()) {return;}
            //ok
            confirmDlg.dismiss();
            save();
        });

        // Totals that have no matching "合计" view in the layout are skipped.
        Map<String, BigDecimal> totalMap = sumAmountBi();
        Observable.fromIterable(totalMap.entrySet())
                .forEach(x -> {
                    TextView tv = (TextView) confirmDlgView.findViewWithTag(x.getKey() + "合计");
                    if (tv != null) {
                        tv.setText("" + x.getValue());
                    }
                });

        confirmDlg.show();
    }

    /**
     * Re-validates, then posts the three entry arrays as a JSON string together with the trip's
     * arrange_code and the remark, on top of the app's base request parameters. btnConfirm is
     * disabled during the request and re-enabled by the second callback.
     */
    private void save() {
        if (!checkSaveData()) {return;}
        JsonObject billData = pickSaveData();
        Map<String, String> reqParams = ConfigKt.getMyApp(this).getReqParams();
        reqParams.put("_do", "api_arrange_bill");
        reqParams.put("_op", "create");
        reqParams.put("arrange_code", getArrangeCode());
        reqParams.put("bill_data", billData.toString());
        reqParams.put("remark", MyHelper.getText(this, R.id.etRemark));

        findViewById(R.id.btnConfirm).setEnabled(false);

        // The reply's status, arrange_order_id and msg decide what happens after the driver
        // dismisses the message. A bus trip always returns RESULT_OK and finishes; when status is
        // 15 with a positive order id it also adds "next" = "去交钱" and calls goToBillFragment. A
        // car trip calls goToBillFragment in that case, calls backArrange for any other status
        // except 5, and stays open on 5.
        HttpTask.launchPost(this, reqParams, (data, errorMsg) -> {
            int status = GsonHelper.joAsInt(data, "data.status");
            int arrangeOrderId = GsonHelper.joAsInt(data, "data.arrange_order_id");
            String msg = GsonHelper.joAsString(data, "data.msg");
            SweetAlertDialog dlg = new SweetAlertDialog(this);
            dlg.setTitleText("温馨提示");
            dlg.setContentText(msg);
            dlg.setCanceledOnTouchOutside(false);
            dlg.setConfirmText("我知道了");
            dlg.setConfirmClickListener(sweetAlertDialog -> {
                dlg.dismissWithAnimation();

                if (isBus()) {
                    Intent intent = new Intent();
                    if (status == 15 && arrangeOrderId > 0) {
                        intent.putExtra("next", "去交钱");
                        setResult(RESULT_OK, intent);
                        goToBillFragment();
                    }
                    setResult(RESULT_OK, intent);
                    finish();

                } else if (status == 15 && arrangeOrderId > 0) {
                    goToBillFragment();
                } else if (status != 5) {
                    backArrange();
                }

            });
            dlg.show();

        }, () -> findViewById(R.id.btnConfirm).setEnabled(true));
    }

    /**
     * Builds the bill payload with all three keys ("ticket", "supplement", "take_goods") always
     * present and empty arrays where a section has no rows. Each row's record is passed through
     * GsonHelper.fromObject and stripped of accountType, manualType and supplementType before
     * being added. Saving, the cache and selectedSeats all use this payload.
     */
    private JsonObject pickSaveData() {
        JsonObject data = new JsonObject();
        Observable.fromArray(mAccountTypes)
                .map(x -> getAccountTypePro(x))
                .forEach(x -> data.add(x, new JsonArray()));

        Observable.fromIterable(svSrc.values())
                .flatMap(x -> Observable.fromIterable(x.getGoods()))
                .forEach(x -> {
                    JsonArray array = data.getAsJsonArray(getAccountTypePro(x.getParent().getAccountType()));
                    JsonObject goods = GsonHelper.fromObject(x.getData());
                    goods.remove("accountType");
                    goods.remove("manualType");
                    goods.remove("supplementType");
                    array.add(goods);
                });
        return data;
    }

    /**
     * Returns 0 when mAccountData has no bill_data or holds JSON null there. Otherwise it sums the
     * sizes of arrays under "ticket", "take_goods" and "supplement" at the top level of
     * mAccountData, skipping keys that are absent or not arrays.
     */
    private int getAllOrderCount() {
        boolean isOk = !mAccountData.has("bill_data") || mAccountData.get("bill_data").isJsonNull();
        if (isOk) {return 0;}

        return Observable.just("ticket", "take_goods", "supplement")
                .filter(x -> mAccountData.has(x))
                .filter(x -> mAccountData.get(x).isJsonArray())
                .map(x -> mAccountData.getAsJsonArray(x).size())
                .reduce(0, (x, y) -> x + y)
                .blockingGet();
    }

    /**
     * An empty bill is refused only when getAllOrderCount is non-zero. After that, the first row
     * whose check_money is blank or "-" stops the save with a message naming its section and name,
     * e.g. "带货： 行李 对账金额为空".
     */
    private boolean checkSaveData() {
        List<JsonObject> accountData = Observable.fromIterable(svSrc.values())
                .flatMap(x -> Observable.fromIterable(x.getGoods()))
                .map(x -> x.getData())
                .toList().blockingGet();

        if (accountData.isEmpty() && getAllOrderCount() != 0) {
            MyHelper.showMsg(this, "请添加对账数据");
            return false;
        }

        JsonObject lost = Observable.fromIterable(accountData)
                .filter(x -> {
                    String check_money = GsonHelper.joAsString(x, "check_money");
                    return StringUtils.isBlank(check_money) || "-".equals(check_money);
                })
                .blockingFirst(null);

        if (lost != null) {
            String msg = String.format("%1$s： %2$s 对账金额为空"
                    , GsonHelper.joAsString(lost, "accountType")
                    , GsonHelper.joAsString(lost, "name"));
            MyHelper.showMsg(this, msg);
            return false;
        }
        return true;
    }

    /**
     * Collects seats already used by seat-order rows by splitting each ticket name on spaces. For
     * example, names "前位 中左" and "后右" give {前位, 中左, 后右}.
     */
    private Set<String> selectedSeats() {
        Set<String> selectedSeats = new HashSet<>();
        JsonObject pickedData = pickSaveData();
        JsonElement array = pickedData.get("ticket");
        Observable.fromIterable(array == null || !array.isJsonArray() ? new JsonArray() : (JsonArray) array)
                .map(x -> GsonHelper.joAsString(x, "name").trim())
                .flatMap(x -> Observable.fromArray(StringUtils.split(x, " ")))
                .forEach(x -> selectedSeats.add(x));

        return selectedSeats;
    }

    /**
     * Sends a broadcast with action "3" and closes the screen.
     */
    private void goToBillFragment() {
        sendBroadcast(new Intent("3"));
        finish();
    }

    /**
     * Broadcasts SHOW_ARRANGE with isNeedRefresh and isBack set to true, then closes the screen.
     */
    private void backArrange() {
        Intent intent = new Intent("cn.quadavan.maindriver.action.SHOW_ARRANGE");
        intent.putExtra("isNeedRefresh", true);
        intent.putExtra("isBack", true);
        sendBroadcast(intent);
        finish();
    }

    /**
     * Asks "是否要删除 section——name ？" and deletes the row only on confirm.
     */
    private void onDelAccountGoods(AccountGoods data) {
        String accountType = GsonHelper.joAsString(data.getData(), "accountType");
        String name = GsonHelper.joAsString(data.getData(), "name");
        SweetAlertDialog dlg = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dlg.setTitleText("温馨提示");
        dlg.setContentText(String.format("是否要删除 %1$s——%2$s ？", accountType, name));
        dlg.setCanceledOnTouchOutside(false);
        dlg.setConfirmText("确定");
        dlg.setConfirmClickListener(sweetAlertDialog -> {
            dlg.dismissWithAnimation();

            delAccountGoods(data);
        });
        dlg.setCancelText("取消");
        dlg.setCancelClickListener(sweetAlertDialog -> dlg.dismissWithAnimation());
        dlg.show();
    }

    /**
     * Removes the row from its section view and list, then restores the divider rule. An empty
     * section hides its top divider; otherwise the new last row hides its bottom line. Names are
     * then renumbered and totals recomputed.
     */
    private void delAccountGoods(AccountGoods data) {
        ViewGroup container = data.getContainer();
        container.removeView(data.getContentView());
        String accountType = GsonHelper.joAsString(data.getData(), "accountType");
        AccountItem ai = svSrc.get(accountType);
        List<AccountGoods> list = ai.getGoods();
        list.remove(data);
        if (list.isEmpty()) {
            ai.getContentView().findViewById(R.id.vSpitLine).setVisibility(View.GONE);
        } else {
            list.get(list.size() - 1).getContentView().findViewById(R.id.vBottomLine)
                    .setVisibility(View.GONE);
        }
        refreshManual(accountType);
        refreshAmount(accountType);
    }

    /**
     * Reads the single cached bill from the app's sys preferences under "accountCache".
     */
    private JsonObject getAccountCache() {
        return GsonHelper.fromJson(ConfigKt.getMyApp(this).getSysConf()
                .getString("accountCache", ""), JsonObject.class);
    }

    /**
     * There is one cache slot, so caching one trip replaces any other trip's cache. The record
     * holds arrange_code, bill_status, the current payload and cacheTime in epoch milliseconds.
     * commit writes it synchronously before the screen closes.
     */
    private void cacheAccountPref() {
        JsonObject root = new JsonObject();
        root.addProperty("arrange_code", getArrangeCode());
        root.addProperty("bill_status", GsonHelper.joAsString(mAccountData, "bill_status"));
        root.add("bill_data", pickSaveData());
        root.addProperty("cacheTime", Calendar.getInstance().getTimeInMillis());
        String json = GsonHelper.GSON.toJson(root);
        ConfigKt.getMyApp(this).getSysConf().edit()
                .putString("accountCache", json)
                .commit();
    }

    /**
     * Keeps a row's record and section totals in step with its amount field. Blank text or "-" is
     * stored as typed so checkSaveData can report it. Any other text is stored as getMoney's
     * result, e.g. "3.5" becomes "3.50".
     */
    private void addTextWatcher(EditText etAmount) {
        if (etAmount == null) {return;}

        etAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(etAmount, 6);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = etAmount.getText().toString().trim();
                AccountGoods item = (AccountGoods) etAmount.getTag();
                item.getData().addProperty("check_money", StringUtils.isBlank(value) || "-".equals(value)
                        ? value : "" + getMoney(value));

                String accountType = GsonHelper.joAsString(item.getData(), "accountType");
                refreshAmount(accountType);
            }
        });
    }

    /**
     * Entries can be changed only for bill status -2, -1 or 5, and detail mode overrides this in
     * init.
     */
    private void refreshIsEditable() {
        int billStatus = getBillStatus();
        mIsEditable = billStatus == -2 || billStatus == -1 || billStatus == 5;

    }
}
