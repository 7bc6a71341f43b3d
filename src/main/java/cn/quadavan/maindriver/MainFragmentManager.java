/*
 * Hosts the driver app's main screen: a bottom tab bar that swaps the home, task, payment,
 * order-detail and profile fragments inside one container, creating each fragment lazily and
 * afterwards only hiding or showing it. Tab switches arrive from tab clicks, the back key and
 * local broadcasts, and all of them end in changeTab, which records viewFlag and rebinds the bar.
 * Two handler loops run for the activity's lifetime: a five-second timer that derives periodic
 * jobs from a tick counter, and a GPS loop that reports location. JPush and local receivers feed
 * messages, device-id updates, geofence notices and order-change speech back into the fragments,
 * so homeFragment must exist before any of these fire.
 */
package cn.quadavan.maindriver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.quadavan.maindriver.bean.ArrangeInfo;
import cn.quadavan.maindriver.common.ApiBees;
import cn.quadavan.maindriver.common.Constants;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.common.SpeechHelper;
import com.selsaza.p.dycom.common.SystemHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.lbsapi.trace.DrivingTrace;
import cn.quadavan.maindriver.lbsapi.util.BitmapUtil;
import cn.quadavan.maindriver.lbsapi.util.CommonUtil;
import cn.quadavan.maindriver.service.RemindReporter;
import cn.quadavan.maindriver.ui.account.LoginActivity;
import cn.quadavan.maindriver.ui.home.HomeFragment;
import cn.quadavan.maindriver.ui.jpush.MyReceiver;
import cn.quadavan.maindriver.ui.mine.MeFragment;
import cn.quadavan.maindriver.ui.order.ArrangeFragment;
import cn.quadavan.maindriver.ui.order.ArrangeOrdersActivity;
import cn.quadavan.maindriver.ui.order.BillFragment;
import cn.quadavan.maindriver.ui.order.OrderFragment;
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter;
import cn.quadavan.maindriver.util.BadgeUtil;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.NumUtil;
import cn.quadavan.maindriver.util.SystemUtil;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.model.LatLng;
import com.selsaza.p.core.ui.TopBarActivity;
import com.selsaza.p.core.util.ButtonUtils;
import com.selsaza.p.dycom.common.PermissionHelper;
import com.selsaza.p.dycom.http.DyHpTask;
import com.selsaza.p.dydriver.http.repair.RepairRetrofitManager;
import com.selsaza.p.dydriver.ui.notification.presenter.ImportantNotificationPresenter;
import com.selsaza.p.push.PushCompany;
import com.selsaza.p.push.helper.PushHelper;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 主界面，管理底部各标签页
 */
public class MainFragmentManager extends TopBarActivity {
    // 首页
    public static final int VIEW_FLAG_HOME = 0;
    // 任务
    public static final int VIEW_FLAG_ARRANGE = 1;
    // 交钱
    public static final int VIEW_FLAG_BILL = 2;
    // 我
    public static final int VIEW_FLAG_ME = 3;
    // 订单
    public static final int VIEW_FLAG_ORDERS = 4;

    /**
     * Current view, one of the VIEW_FLAG_* values; -1 until the first tab is shown, so the first
     * home click is never skipped as a repeat.
     */
    private int viewFlag = -1;
    /**
     * Bottom tab bar container, hidden while order details are shown and restored by the broadcast
     * and back-key paths.
     */
    private View llBottomBar;

    // 首页
    private HomeFragment homeFragment;
    // 接单
    private ArrangeFragment arrangeFragment;
    /**
     * Order detail fragment; unlike the others it has no tab, so it is reached only through
     * showOrder.
     */
    private OrderFragment orderFragment;
    // 交钱
    private BillFragment billFragment;
    // 我
    private MeFragment meFragment;
    private FragmentManager fragmentManager;
    /**
     * Supplies the arrange presenter used for fence dialogs, manual-report reminders and the
     * countdown task removed in onDestroy.
     */
    private MFMPresenter mfmPresenter;

    private MyApplication myApp;
    /**
     * True until the first onResume, which asks for storage permission instead of resuming JPush.
     */
    private boolean isFirst = true;

    /**
     * Set-up order matters: initViews clicks the home tab, which creates homeFragment before the
     * timers, receivers and token callback that call into it are started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindContentView(R.layout.main_view);

        myApp = (MyApplication) getApplicationContext();
        fragmentManager = getSupportFragmentManager();

        mfmPresenter = new MFMPresenter(this);

        // 初始化图片框架
        BitmapUtil.init();
        initViews();
        registerMessageReceiver();
        registerBroadcastReceiver();
        registerOrderChangedReceiver();

        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        // 周期刷新推送
        mHandler.postDelayed(mRunnable, 3000);

        // 周期任务：提醒上报、检查任务、刷新token等
        mHandler.post(timer);

        gpsHandler.post(gpsRunnable);

        SpeechHelper.getInstance().init(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.quadavan.maindriver.ui.order.model.FENCE_NOTICED");
        filter.addAction("cn.quadavan.maindriver.ui.order.model.REMIND_MANUAL_REPORT");
        ContextCompat.registerReceiver(this, fenceNoticedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        registerJPushReceiver();

        init();

        if (myApp.isPolicyProtocolAgreed()) {
            PushHelper.onAppStart(this);
        }
    }

    /**
     * Refreshes the access token and then the home counts; the autostart and overlay prompts wait
     * two seconds so they appear after the first screen is drawn.
     */
    private void init() {
        RepairRetrofitManager.INSTANCE.refreshToken(this, () -> refreshCount());

        // 弹出一些提示
        mHandler.postDelayed(() -> {
            // 白名单提示
            myApp.checkAutostart(this);

            // 应用悬浮窗提示
            myApp.remindDrawOverlays(this, Constants.REQ_PERMISSION_OVERLAY);
        }, 2000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        boolean isShowMsg = "我的消息".equals(intent.getStringExtra("priority"));
    }

    /**
     * Marks the activity foreground for the timer and GPS loops, then re-syncs push state,
     * notifications, token, config, counts and the device check on every return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        refreshNativeLightStatusBar();

        isForeground = true;

        // The first resume only checks storage permission; JPush resume and popping queued push
        // messages happen from the second resume on.
        if (isFirst) {
            isFirst = false;
            PermissionHelper.checkStoragePermission(this);
        } else {
            JPushInterface.onResume(this);
            MyReceiver.popPushMsg();
        }

        // Important notifications are checked only while MyReceiver holds no message with id
        // 10025.
        if (!MyReceiver.isExistsMsg(10025)) {
            // 检查重要通知
            ImportantNotificationPresenter.Companion.checkImportantNotifications(this);
        }

        // An empty token is fetched again with a no-op callback; the counts are refreshed right
        // below regardless.
        if (TextUtils.isEmpty(RepairRetrofitManager.INSTANCE.getAccessToken())) {
            // 没有token时重新获取token
            RepairRetrofitManager.INSTANCE.refreshToken(this, () -> {});
        }

        // 刷新配置
        myApp.refreshConfig();

        // Needs homeFragment to be set, which onCreate guarantees through the initial home click.
        refreshCount();

        // 异地登录验证
        ApiBees.pullDriverInfo(this::smsLoginRemark, null);
    }

    /**
     * Ignores every result other than RESULT_OK, so data is read only after a successful return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request 10010 returns a scanned order code under "codedContent", which is opened as
        // order details.
        switch (requestCode) {
            case 10010:
                // 监听扫描结果
                String recognized = data.getStringExtra("codedContent");
                new OrderPresenter(this).goToOrderDetail(recognized, "扫描单号取详情",null);
                break;
            default:
                break;
        }
    }

    // 异地登录验证
    private void smsLoginRemark(final JsonObject joRet) {
        // Expects a "data" object holding is_code_expire, code_expire_remind and imei; a missing
        // member makes get return null and the chained call throw. Checks run in order and each
        // dialog case returns, so at most one dialog is shown.
        final JsonObject jo = joRet.get("data").getAsJsonObject();
        // Expired code: a confirm-only dialog whose button logs out and opens SMS login.
        if (jo.get("is_code_expire").getAsBoolean()) {
            DialogUtil.createConfirmDlg(this, jo.get("code_expire_remind").getAsString(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myApp.logout();
                    Intent intent = new Intent(MainFragmentManager.this, LoginActivity.class);
                    intent.putExtra("isSMS", true);
                    startActivity(intent);
                }
            }).show();
            return;
        }
        // A non-empty reminder without expiry gets a dialog that can be cancelled, with the same
        // logout-to-SMS-login action.
        if (!TextUtils.isEmpty(jo.get("code_expire_remind").getAsString())) {
            DialogUtil.createCancelConfirmDlg(this, jo.get("code_expire_remind").getAsString(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myApp.logout();
                    Intent intent = new Intent(MainFragmentManager.this, LoginActivity.class);
                    intent.putExtra("isSMS", true);
                    startActivity(intent);
                }
            }).show();
            return;
        }

        // Compares the server's stored device id with this device's pseudo id; a mismatch means
        // another device logged in, and the user is sent to password login (isSMS false).
        String imei = jo.get("imei").getAsString();
        if (!CommonUtil.getUniquePsuedoID().equals(imei)) {
            if (!TextUtils.isEmpty("")) {
                return;
            }
            // 弹出异地登录提示
            DialogUtil.createConfirmDlg(this, "你的账户已在其他设备登录，请重新登录！", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myApp.logout();
                    Intent intent = new Intent(MainFragmentManager.this, LoginActivity.class);
                    intent.putExtra("isSMS", false);
                    startActivity(intent);
                }
            }).show();
        }
    }

    /**
     * Stores a push registration id in the app, preferring regId, then JPush's own id, then an
     * empty string, and always pushes the device info to the server afterwards.
     */
    public void checkDevId(String regId) {
        if (!TextUtils.isEmpty("")) {
            return;
        }
        if (!MyHelper.isEmpty(regId)) {
            // 使用传入的注册ID
            myApp.setJpushId(regId);
        } else {
            // 否则取JPush的注册ID
            String jpushId = JPushInterface.getRegistrationID(this);
            if (!MyHelper.isEmpty(jpushId)) {
                myApp.setJpushId(jpushId);
            } else {
                myApp.setJpushId("");
            }
        }
        updateDevId();
    }

    /**
     * Skipped while no driver is logged in. Sends both push registration ids, the device pseudo id
     * and a descriptive device string in a fire-and-forget POST with no callbacks.
     */
    public void updateDevId() {
        if (MyHelper.isEmpty(myApp.getDriverId())) {
            return;
        }
        if (!TextUtils.isEmpty("")) {
            return;
        }

        // 调用接口更新设备Id
        Map params = myApp.getReqParams("api_driver_info", "updateDevice");
        params.put("driver_id", myApp.getDriverId());
        // The JPush id is read from JPush again here rather than from the value checkDevId stored.
        params.put("jpush_dev_id", JPushInterface.getRegistrationID(this));
        params.put("upush_dev_id", PushHelper.getRegistrationId(PushCompany.Umeng));
        params.put("unique_dev_id", CommonUtil.getUniquePsuedoID());
        // Produces e.g. "示例司机V2.1.0-brand-model-Android13", built from the app version and the
        // device brand, model and OS version.
        params.put("dev_info", "示例司机V" + SystemHelper.getAppVersionName(this) + "-" + SystemUtil.getDeviceBrand()
                + "-" + SystemUtil.getSystemModel() + "-Android" + SystemUtil.getSystemVersion());

        DyHpTask task = new DyHpTask();
        task.launchPost(null, params, null, null);
    }

    /**
     * Stops the arrange countdown before teardown, then unregisters receivers, removes all three
     * handler loops so they do not run against a destroyed activity, and resets the launcher
     * badge.
     */
    @Override
    protected void onDestroy() {
        mfmPresenter.getArrangePresenter().removeFlowDriverCountDownTask();

        super.onDestroy();
        // 释放图片框架
        BitmapUtil.clear();

        unregisterReceiver(mMessageReceiver);
        unregisterReceiver(mBroadcastReceiver);
        unregisterReceiver(gPushReceiver);

        gpsHandler.removeCallbacks(gpsRunnable);

        mHandler.removeCallbacks(mRunnable);

        mHandler.removeCallbacks(timer);

        BadgeUtil.resetBadgeCount(this, R.drawable.ic_launcher);

        unregisterReceiver(fenceNoticedReceiver);
    }

    /**
     * Waits 200 ms, presumably for the tab transition, then passes true for every view except home
     * and me, using viewFlag as it stands when the delay ends.
     */
    private void refreshNativeLightStatusBar() {
        mHandler.postDelayed(() -> {
            setAndroidNativeLightStatusBar(viewFlag != VIEW_FLAG_HOME && viewFlag != VIEW_FLAG_ME);
        }, 200);
    }

    /**
     * Clearing the flag makes the GPS loop skip its GPS prompts and the timer skip its count
     * refresh while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * Public and static so it can be read without a reference to this activity; toggled only in
     * onResume and onPause.
     */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "cn.quadavan.maindriver.MESSAGE_RECEIVED_ACTION";
    public static final String MESSAGE_REGISTRATION_ID = "cn.quadavan.maindriver.MESSAGE_REGISTRATION_ID";
    public static final String MESSAGE_RECORD_NUM = "cn.quadavan.maindriver.MESSAGE_RECORD_NUM";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private MessageReceiver mMessageReceiver;

    // for receive customer msg from jpush server
    public class MessageReceiver extends BroadcastReceiver {
        /**
         * Handles three actions: shows extras (or the message when extras are empty) as a toast,
         * updates the device registration id, or refreshes the home message count.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                // Assumes the extras string is present; a null extra would throw here.
                if (!extras.isEmpty()) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                } else {
                    showMsg.append("message : " + message + "\n");
                }
                Toast.makeText(MainFragmentManager.this, showMsg.toString(), Toast.LENGTH_SHORT).show();

            } else if (MESSAGE_REGISTRATION_ID.equals(intent.getAction())) {
                // 更新JpushId归属
                checkDevId(intent.getStringExtra("reg_id"));
            } else if (MESSAGE_RECORD_NUM.equals(intent.getAction())) {
                homeFragment.recordMsgNum(false);
            }
        }
    }

    private void initViews() {

        llBottomBar = findViewById(R.id.llBottomBar);
        llBottomBar.setVisibility(View.VISIBLE);

        vHomeTab = findViewById(R.id.vHomeTab);

        // Programmatic click runs onClick, so it goes through the same double-click guard and
        // creates homeFragment via showHome.
        vHomeTab.callOnClick();
    }

    public void showBottomBar() {
        llBottomBar.setVisibility(View.VISIBLE);
    }

    public void hideBottomBar() {
        llBottomBar.setVisibility(View.GONE);
    }

    /**
     * Records the new view and, except for order details, refreshes the status bar and writes the
     * tab name into the superclass control map before rebinding the bar.
     */
    private void changeTab(int viewFlag, String currentTab) {
        this.viewFlag = viewFlag;
        // Order details are not a tab, so the bar keeps the previous tab highlighted and the
        // status bar is left unchanged.
        if (VIEW_FLAG_ORDERS == viewFlag) {
            return;
        }
        refreshNativeLightStatusBar();

        // 重绑底部控件
        Map controlMap = getControlMap();
        controlMap.put("currentTab", currentTab);
        rebindControl();
    }

    /**
     * Local receiver for push messages, registration-id updates and message-count refreshes,
     * registered as not exported.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority only affects ordered broadcast delivery, putting this receiver ahead of
        // lower-priority ones.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        filter.addAction(MESSAGE_REGISTRATION_ID);
        filter.addAction(MESSAGE_RECORD_NUM);
        ContextCompat.registerReceiver(this, mMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Speaks order-change pushes; its bundle carries the JPush extra JSON parsed in
     * speechWhenOrderChanged.
     */
    private BroadcastReceiver orderChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_ORDER_CHANGED.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                speechWhenOrderChanged(bundle);
            }
        }
    };

    /**
     * Handles geofence arrival and manual-report reminders; estimateTime defaults to 0 when the
     * extra is absent.
     */
    private BroadcastReceiver fenceNoticedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.quadavan.maindriver.ui.order.model.FENCE_NOTICED".equals(intent.getAction())) {// 司机到达围栏
                int estimateTime = intent.getIntExtra("estimateTime", 0);
                String arrangeCode = intent.getStringExtra("arrangeCode");
                String simpleMsg = intent.getStringExtra("simpleMsg");

                // Both fragments are updated only if they have already been created, since either
                // may still be null.
                if (orderFragment != null) {
                    orderFragment.fenceNotice(arrangeCode, estimateTime, simpleMsg);
                }
                if (arrangeFragment != null) {
                    arrangeFragment.fenceNotice(arrangeCode, estimateTime, simpleMsg);
                }
                String speechMsg = intent.getStringExtra("speechMsg");
                // The dialog is shown whatever tab is visible.
                mfmPresenter.getArrangePresenter().showFenceNoticeDlg(speechMsg);
            } else if ("cn.quadavan.maindriver.ui.order.model.REMIND_MANUAL_REPORT".equals(intent.getAction())) {
                int estimateTime = intent.getIntExtra("estimateTime", 0);
                String speechMsg = intent.getStringExtra("speechMsg");
                mfmPresenter.getArrangePresenter().remainManualReport(estimateTime, speechMsg);
            }
        }
    };

    /**
     * Routes navigation broadcasts: "1" home, SHOW_ARRANGE tasks, "3" payment, "4" profile, "5"
     * order details. The back key also reaches the task view through this receiver.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("1".equals(action)) {// 展示主页

                vHomeTab.callOnClick();
                showBottomBar();
            } else if ("cn.quadavan.maindriver.action.SHOW_ARRANGE".equals(action)) {// 展示接单界面
                String tagName = intent.getStringExtra("tagName");
                boolean isNeedRefresh = intent.getBooleanExtra("isNeedRefresh", true);
                boolean isBack = intent.getBooleanExtra("isBack", false);
                String fromInterface = intent.getStringExtra("fromInterface");
                showArrange(tagName, isNeedRefresh, isBack, fromInterface);
                // showArrange has just created arrangeFragment if needed; the bottom bar stays
                // only on the "待完成" tab.
                if ("待完成".equals(arrangeFragment.getCurrentTab())) {
                    showBottomBar();
                } else {
                    hideBottomBar();
                }
            } else if ("3".equals(action)) {// 展示交钱界面

                String tagName = intent.getStringExtra("tagName");
                String fromInterface = intent.getStringExtra("fromInterface");
                boolean isNeedRefresh = intent.getBooleanExtra("isNeedRefresh", true);
                showBills(tagName, isNeedRefresh, fromInterface);
                showBottomBar();
            } else if ("4".equals(action)) {// 展示我的界面
                boolean isBack = intent.getBooleanExtra("isBack", false);
                showSelf(isBack);
                showBottomBar();
            } else if ("5".equals(action)) {// 展示订单详情界面

                // Order details arrive as a serialized ArrangeInfo; showOrder then picks the
                // activity or fragment route.
                ArrangeInfo arrangeObj = (ArrangeInfo) intent.getSerializableExtra("arrange_obj");
                showOrder(arrangeObj);
            }
        }
    };

    /**
     * The bare action names here must match the strings the receiver compares against.
     */
    public void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("1");
        filter.addAction("cn.quadavan.maindriver.action.SHOW_ARRANGE");
        filter.addAction("3");
        filter.addAction("4");
        filter.addAction("5");
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void registerOrderChangedReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ORDER_CHANGED);
        ContextCompat.registerReceiver(this, orderChangedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Hides every fragment created so far, so the caller's show or add leaves exactly one visible.
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (null != homeFragment) {
            transaction.hide(homeFragment);
        }
        if (null != arrangeFragment) {
            transaction.hide(arrangeFragment);
        }
        if (null != orderFragment) {
            transaction.hide(orderFragment);
        }
        if (null != billFragment) {
            transaction.hide(billFragment);
        }
        if (null != meFragment) {
            transaction.hide(meFragment);
        }
    }

    /**
     * 展示主页
     */
    public void showHome() {
        // Right-in animation marks home as a return. First call adds and registers the fragment
        // with the app; later calls show it and refresh driver data and task numbers.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        hideFragments(transaction);
        if (null == homeFragment) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.content, homeFragment);
            myApp.setHome(homeFragment);
        } else {
            transaction.show(homeFragment);
            homeFragment.updateDriver(true);
            homeFragment.refreshArrangeNumbers();
        }
        // Allowing state loss lets a broadcast switch tabs after the activity state has been
        // saved, at the cost of the change being lost on restore.
        transaction.commitAllowingStateLoss();
        changeTab(VIEW_FLAG_HOME, "主页");
    }

    private void showBills(String tagName, boolean isNeedRefresh, String fromInterface) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        hideFragments(transaction);
        // The first creation passes only fromInterface as an argument; tagName and isNeedRefresh
        // apply only to an existing fragment.
        if (null == billFragment) {
            billFragment = new BillFragment();
            Bundle bundle = new Bundle();
            bundle.putString("fromInterface", fromInterface);
            billFragment.setArguments(bundle);
            transaction.add(R.id.content, billFragment);
        } else {
            transaction.show(billFragment);
            billFragment.changeTab(tagName, isNeedRefresh);
            billFragment.setFromInterface(fromInterface);
        }
        transaction.commitAllowingStateLoss();
        changeTab(VIEW_FLAG_BILL, "交钱");
    }

    /**
     * 展示接单界面
     */
    private void showArrange(String tagName, boolean isNeedRefresh, boolean isBack, String fromInterface) {
        // isBack picks a right-in animation for returns and left-in for forward navigation.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isBack) {
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        }
        hideFragments(transaction);
        // The first creation passes tagName, isBack and fromInterface as arguments; isNeedRefresh
        // is used only when the fragment already exists.
        if (null == arrangeFragment) {
            arrangeFragment = new ArrangeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tagName", tagName);
            bundle.putBoolean("isBack", isBack);
            bundle.putString("fromInterface", fromInterface);
            arrangeFragment.setArguments(bundle);
            transaction.add(R.id.content, arrangeFragment);
        } else {
            transaction.show(arrangeFragment);
            arrangeFragment.changeTab(tagName, isNeedRefresh, isBack);
            arrangeFragment.setFromInterface(fromInterface);
        }
        // The only transaction in this class added to the back stack.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        changeTab(VIEW_FLAG_ARRANGE, "任务");
    }

    /**
     * 展示订单详情界面
     */
    public void showOrder(ArrangeInfo arrangeInfo) {
        // Bus arrangements (isBus == 1) open a separate activity with the arrangement as JSON and
        // leave the tabs untouched.
        if (arrangeInfo.getIsBus() == 1) {
            Intent intent = new Intent(this, ArrangeOrdersActivity.class);
            intent.putExtra("arrange_obj", GsonHelper.GSON.toJson(arrangeInfo));
            startActivity(intent);
            return;
        }
        // Order details fill the screen, so the bar is hidden until a tab or the back key restores
        // it.
        hideBottomBar();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        hideFragments(transaction);
        // refresh's first argument is false for a newly created fragment and true for one being
        // shown again.
        if (null == orderFragment) {
            orderFragment = new OrderFragment();
            transaction.add(R.id.content, orderFragment);
            orderFragment.refresh(false, arrangeInfo);
        } else {
            transaction.show(orderFragment);
            orderFragment.refresh(true, arrangeInfo);
        }
        transaction.commitAllowingStateLoss();
        changeTab(VIEW_FLAG_ORDERS, "订单");
    }

    public OrderFragment getOrderFragment() {
        return orderFragment;
    }

    public ArrangeFragment getArrangeFragment() {
        return arrangeFragment;
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    /**
     * 展示我的界面
     */
    public void showSelf(boolean isBack) {
        // Same pattern as showArrange: animation chosen by isBack, fragment created once and shown
        // afterwards.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isBack) {
            transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        }
        hideFragments(transaction);
        if (null == meFragment) {
            meFragment = new MeFragment();
            transaction.add(R.id.content, meFragment);
        } else {
            transaction.show(meFragment);
        }
        transaction.commitAllowingStateLoss();
        changeTab(VIEW_FLAG_ME, "我");
    }

    // 上报当前位置
    private void reportCurLocation() {
        // Nothing is sent while the driver is off duty or before the trace has a current point.
        if (myApp.getDriverStatus() == Constants.DRIVING_STATUS_OFF.intValue()) {
            return;
        }
        LatLng curPoint = DrivingTrace.getInstance().getCurPoint();
        if (curPoint == null) {
            return;
        }
        // Coordinates are sent as decimal strings with no callback.
        Map params = myApp.getReqParams("api_driver_location", "set_driver_location");
        params.put("lng", curPoint == null ? "" : "" + curPoint.longitude);
        params.put("lat", curPoint != null ? "" + curPoint.latitude : "");
        HttpTask.launchPost(params, null);
    }

    public static final String ACTION_ORDER_CHANGED = "cn.quadavan.maindriver.intent.ORDER_CHANGED";
    /**
     * Seconds between timer ticks; the tick counter times this gives the nominal elapsed seconds.
     */
    private static final int TIMER_PERIOD = 5; // 5秒
    /**
     * Counts completed timer ticks since onCreate and is never reset.
     */
    private long TIMER_COUNT = 0;

    /**
     * Created on the thread that builds the activity, so both loops posted to it run on the main
     * thread.
     */
    private Handler mHandler = new Handler();

    /**
     * First run 3 s after onCreate, then every 4 minutes (1000*60*4 = 240000 ms). While driving it
     * re-registers the device id and revives JPush.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            if (isForeground) {//
            }

            // A stopped push service is resumed; a running but disconnected one is initialised
            // again.
            if (myApp.isDriving()) {// 在线状态刷新推送
                checkDevId(null);
                boolean isStop = JPushInterface.isPushStopped(MainFragmentManager.this);
                if (isStop) {
                    JPushInterface.resumePush(MainFragmentManager.this);
                } else {
                    if (!JPushInterface.getConnectionState(MainFragmentManager.this)) {
                        JPushInterface.init(MainFragmentManager.this);
                    }
                }
            }
            mHandler.postDelayed(mRunnable, 1000 * 60 * 4);
        }
    };

    /**
     * Each job runs when the elapsed seconds divide its period. At TIMER_COUNT 0 every modulo
     * check passes, so the first run does all periodic jobs except those guarded by > 0.
     */
    private Runnable timer = new Runnable() {

        @Override
        public void run() {
            // Counted ticks times five, not wall-clock time; e.g. the 13th tick (count 12) gives
            // 60.
            long NOW_COUNT = TIMER_COUNT * TIMER_PERIOD;
            // Every 10 s, which is every other tick.
            if (NOW_COUNT % 10 == 0) {
                RemindReporter.INSTANCE.schedule();
            }
            MFMPresenter mfmPresenter = MainFragmentManager.this.mfmPresenter;
            // Period is in minutes; e.g. 2 gives 120 s, every 24th tick.
            if (NOW_COUNT % (60 * mfmPresenter.getMonitorArrangePeriod()) == 0) {// 检查接单
                mfmPresenter.monitorArrange();
            }

            // 刷新token
            if (TextUtils.isEmpty(RepairRetrofitManager.INSTANCE.getAccessToken())) {
                // 开始5分钟内，每30秒如果没有token再获取一次
                if (NOW_COUNT % 30 == 0 && NOW_COUNT > 0 && NOW_COUNT < 60 * 5) {
                    // Retries at 30, 60 … 270 s while the token is still empty; at 300 s and later
                    // only the 30-minute refresh below applies.
                    RepairRetrofitManager.INSTANCE.refreshToken(MainFragmentManager.this, () -> refreshCount());
                }
            }

            // 检查开启GPS
            if (NOW_COUNT % (60) == 0) {
                // Every 60 s, whether or not the screen is in the foreground.
                homeFragment.checkGPSForApp();
            }

            // Every 5 minutes: update check, plus a count refresh only while this screen is
            // visible.
            if (NOW_COUNT % (60 * 5) == 0) {
                cn.quadavan.maindriver.common.SystemHelper.checkUpdate(MainFragmentManager.this);

                if (isForeground) {
                    refreshCount();
                }
            }

            // Every 30 minutes (1800 s), skipping the first tick.
            if (NOW_COUNT % (60 * 30) == 0 && NOW_COUNT > 0) {
                RepairRetrofitManager.INSTANCE.refreshToken(MainFragmentManager.this, null);
            }

            // 调用token刷新接口
            if (NOW_COUNT % (60 * myApp.getIntercity2TokenRefreshInterval()) == 0) {
                // Interval from the app config in minutes, applied like the arrange period above.
                myApp.refreshIntercity2Token(null);
            }

            // Reposts itself before incrementing, so the next run sees the incremented count.
            mHandler.postDelayed(timer, 1000 * TIMER_PERIOD);
            TIMER_COUNT++;
        }
    };

    /**
     * Dereferences homeFragment without a check, so it must be called only after showHome has run.
     */
    private void refreshCount() {
        HomeFragment homeFragment = this.homeFragment;
        homeFragment.refreshVehicleTasksCount();
        homeFragment.refreshTodoCount();
    }

    /**
     * registerJPushReceiver replaces this instance before registering, and onDestroy unregisters
     * whatever instance the field then holds.
     */
    private MyReceiver gPushReceiver = new MyReceiver();
    /**
     * Receives JPush notification broadcasts and the app's own message action.
     */
    private void registerJPushReceiver() {
        gPushReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        filter.addAction("cn.dycx.p.push.android.intent.MESSAGE_RECEIVED");
        ContextCompat.registerReceiver(this, gPushReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private Handler gpsHandler = new Handler();
    /**
     * Runs every 5 s from onCreate until onDestroy; GPS prompts only in the foreground, location
     * reports always.
     */
    private Runnable gpsRunnable = new Runnable() {

        @Override
        public void run() {
            if (isForeground) {// 当前活跃
                homeFragment.checkGPSForDevice();
                homeFragment.checkGPSForApp();
            }
            // Runs even in the background, with its own off-duty and missing-point checks.
            reportCurLocation();
            gpsHandler.postDelayed(gpsRunnable, 5 * 1000);
        }
    };

    public int getViewFlag() {
        return viewFlag;
    }

    /**
     * Home tab view, kept so the receivers and back key can switch to home by simulating a click.
     */
    private View vHomeTab;

    /**
     * Fast double taps are dropped, and tapping the tab already shown returns early so no new
     * transaction or refresh is started. Unhandled ids go to the superclass.
     */
    @Override
    public void onClick(View v) {
        if (v == null || ButtonUtils.isFastDoubleClick()) {
            return;
        }
        int vid = v.getId();
        if (vid == R.id.vHomeTab) {// 点击主页
            // viewFlag is 4 after order details, so a tab tap from there always switches.
            if (VIEW_FLAG_HOME == viewFlag) {
                return;
            }
            showHome();
        } else if (vid == R.id.vArrangeTab) {// 点击接单

            if (VIEW_FLAG_ARRANGE == viewFlag) {
                return;
            }
            showArrange("待完成", true, false, "");
        } else if (vid == R.id.vBillTab) {// 点击交钱

            if (VIEW_FLAG_BILL == viewFlag) {
                return;
            }
            showBills("待交钱", true, "");
        } else if (vid == R.id.vSelfTab) {// 点击我

            if (VIEW_FLAG_ME == viewFlag) {
                return;
            }
            showSelf(false);
        } else if (vid == R.id.tvFaceExpireRemind) {
            return;
        } else {
            super.onClick(v);
        }
    }

    /**
     * Creates the app directories whenever storage permission is held, whatever the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionHelper.hasStoragePermission(this)) {
            myApp.createDirs();
        }
    }

    /**
     * Only the first back-key event is handled here; repeats and other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // From order details, back goes to the task view through the SHOW_ARRANGE broadcast,
            // with right-in animation and a refresh only when the task fragment is on "待完成".
            if (null != orderFragment && orderFragment.isVisible()) {
                Intent it = new Intent("cn.quadavan.maindriver.action.SHOW_ARRANGE");
                // 返回时仅当当前是待完成模块才刷新页面
                it.putExtra("isNeedRefresh", (arrangeFragment == null || !"待完成".equals(arrangeFragment.getCurrentTab())) ? false : true);
                // 是返回的
                it.putExtra("isBack", true);
                this.sendBroadcast(it);
                return true;
            } else if (viewFlag != VIEW_FLAG_HOME) {
                // Any other non-home view returns to home and restores the bar.
                vHomeTab.callOnClick();
                showBottomBar();
                return true;
            } else {
                // 回到桌面
                Intent home = new Intent(Intent.ACTION_MAIN);
                // On home, back starts the launcher instead of finishing, so this activity and its
                // loops stay alive.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Speaks order changes only when the system config enables isOrderSpeech and the extras are
     * present.
     */
    private void speechWhenOrderChanged(Bundle bundle) {
        if (!((MyApplication) this.getApplicationContext()).getSysConf().getBoolean("isOrderSpeech", false)) {
            return;
        }
        if (bundle == null) {
            return;
        }
        // The JPush extra JSON supplies msg_type, title and content.
        JsonObject jo = GsonHelper.fromObject(bundle.getString("cn.jpush.android.EXTRA"));
        int msgType = GsonHelper.joAsInt(jo, "msg_type");
        String title = GsonHelper.joAsString(jo, "title");
        String content = GsonHelper.joAsString(jo, "content");
        // Only message type 10001 is spoken, and only when title or content is non-blank.
        if (msgType != 10001 || StringUtils.isAllBlank(title, content)) {
            return;
        }
        // E.g. title "改派" and content "3-15 8:05出发" are spoken as "注意：改派。三月十五号八点五分出发".
        SpeechHelper.speechMsg("注意：" + trans2Speech(title + "。" + content));
    }

    /**
     * Replaces each "M-d H:m" time in the text with spoken Chinese, assuming the current year; a
     * match that fails to parse is left as written.
     */
    private String trans2Speech(String content) {
        // Matches one- or two-digit month, day, hour and minute, e.g. "3-15 8:05" or "12-1 18:30".
        Pattern p = Pattern.compile("[0-9]{1,2}[-][0-9]{1,2}[ ][0-9]{1,2}[:][0-9]{1,2}");// 寻找时间串
        Matcher m = p.matcher(content);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d H:m");
        while (m.find()) {
            String transTarget = m.group();
            // "3-15 8:05" becomes "<current year>-3-15 8:05" for the lenient "yyyy-M-d H:m"
            // format.
            String realDis = calendar.get(Calendar.YEAR) + "-" + transTarget;
            try {
                // The same Calendar is reused for every match; its year is read again from the
                // last parsed time.
                calendar.setTime(sdf.parse(realDis));
                String speech = dateTime2Speech(calendar);
                // replace swaps every occurrence of this exact substring, not just the one found.
                content = content.replace(transTarget, speech);
            } catch (Exception e) {
            }
        }
        return content;
    }

    private String dateTime2Speech(Calendar calendar) {
        // Calendar.MONTH is zero-based, hence the +1.
        int month = 1 + calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        return String.format("%s月%s号%s点%s分", int2Speech(month), int2Speech(day), int2Speech(hour), int2Speech(minute));
    }

    /**
     * Spells 0 to 99 in Chinese numerals and returns an empty string outside that range.
     */
    private String int2Speech(int num) {
        if (num < 0 || num >= 100) {
            return "";
        }
        String[] edu = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        // Up to ten maps straight from the table, e.g. 8 -> "八", 10 -> "十".
        if (num <= 10) {
            return edu[num];
        } else {
            // Splits the two decimal digits, e.g. 25 -> tens 2, units 5.
            int tens = NumUtil.getInt(("" + num).substring(0, 1));
            int units = NumUtil.getInt(("" + num).substring(1, 2));
            if (tens < 0 || tens >= 11 || units < 0 || units >= 11) {
                return "" + num;
            }
            // A tens digit of 1 drops its numeral: 15 -> "十五", 25 -> "二十五".
            return (tens == 1 ? "" : edu[tens]) + "十" + edu[units];
        }
    }

    /**
     * Updates three badge counters: unfinished tasks, unpaid tasks, and accounts needing
     * attention.
     */
    public void refreshTabsNum() {
        int[] buttons = new int[]{R.id.tvUnfinishedArrangeNum, R.id.tvUnPayArrangeNum, R.id.tvnNeedAccountNum};
        // The third badge adds the unaccounted and not-passed counts, e.g. 2 + 1 shows 3.
        int[] nums = new int[]{myApp.getUnfinishedNum(), myApp.getUnfinishedPayNum(), myApp.getUnAccountNum() + myApp.getUnPassAccountNum()};
        for (int i = 0; i < 3; i++) {
            TextView textView = (TextView) findViewById(buttons[i]);
            if (textView != null) {
                textView.setText(String.valueOf(nums[i]));
                // A zero count hides its badge instead of showing "0".
                textView.setVisibility(nums[i] == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
