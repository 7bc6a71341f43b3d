package cn.quadavan.maindriver;

import android.app.Activity;

import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.SpeechHelper;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.order.presenter.ArrangePresenter;

import com.google.gson.JsonObject;
import com.selsaza.p.core.util.GsonHelperKt;

/**
 * 主界面的周期任务：出车时检查待完成任务，有新任务时语音提醒
 */
public class MFMPresenter {

    private static final int MONITOR_ARRANGE_PERIOD = 1;// 分钟

    private final MyApplication myApp;
    private final ArrangePresenter arrangePresenter;
    private int lastUnfinishedNum = -1;

    public MFMPresenter(Activity activity) {
        myApp = (MyApplication) activity.getApplicationContext();
        arrangePresenter = new ArrangePresenter(activity);
    }

    public ArrangePresenter getArrangePresenter() {
        return arrangePresenter;
    }

    public int getMonitorArrangePeriod() {
        return MONITOR_ARRANGE_PERIOD;
    }

    public void monitorArrange() {
        if (!myApp.isDriving()) {
            lastUnfinishedNum = -1;
            return;
        }
        HttpTask.launchPost(null, myApp.getReqParams("api_driver_order", "getMainDriverArrangeNum"), (res, msg) -> {
            JsonObject data = res.getAsJsonObject("data");
            int unfinishedNum = GsonHelperKt.joAsInt(data, "unfinished_num");
            if (lastUnfinishedNum >= 0 && unfinishedNum > lastUnfinishedNum
                    && myApp.getSysConf().getBoolean("isOrderSpeech", false)) {
                SpeechHelper.speechMsg("您有新的任务，请及时查看");
            }
            lastUnfinishedNum = unfinishedNum;
        });
    }
}
