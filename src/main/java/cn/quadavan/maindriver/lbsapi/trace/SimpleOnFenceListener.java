package cn.quadavan.maindriver.lbsapi.trace;

import com.baidu.trace.api.fence.AddMonitoredPersonResponse;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.DeleteMonitoredPersonResponse;
import com.baidu.trace.api.fence.FenceListResponse;
import com.baidu.trace.api.fence.HistoryAlarmResponse;
import com.baidu.trace.api.fence.ListMonitoredPersonResponse;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.MonitoredStatusResponse;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.fence.UpdateFenceResponse;

/**
 * 围栏回调的空实现，只覆盖需要的回调
 */
public abstract class SimpleOnFenceListener implements OnFenceListener {
    @Override public void onCreateFenceCallback(CreateFenceResponse response) {}
    @Override public void onUpdateFenceCallback(UpdateFenceResponse response) {}
    @Override public void onDeleteFenceCallback(DeleteFenceResponse response) {}
    @Override public void onFenceListCallback(FenceListResponse response) {}
    @Override public void onMonitoredStatusCallback(MonitoredStatusResponse response) {}
    @Override public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {}
    @Override public void onHistoryAlarmCallback(HistoryAlarmResponse response) {}
    @Override public void onAddMonitoredPersonCallback(AddMonitoredPersonResponse response) {}
    @Override public void onDeleteMonitoredPersonCallback(DeleteMonitoredPersonResponse response) {}
    @Override public void onListMonitoredPersonCallback(ListMonitoredPersonResponse response) {}
}
