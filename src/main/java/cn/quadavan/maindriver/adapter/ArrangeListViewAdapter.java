/*
 * Shows a list of driver arrangements. Each row is inflated with data binding, fed a map built
 * from the arrangement's source object, and wired to handlers for reporting time, advancing
 * service status, filing an account, viewing account records and opening the order list.
 * updateViews and controlRenderBtns decide which action buttons are visible from service, pay and
 * bill status, and the bottom bar hides when none of them is visible. Each click handler records
 * the tapped row in curHolder and curArrange. updateServiceStatusByFace and the presenter
 * callbacks later read that shared state, so a face-verified status change acts on the row touched
 * last.
 */
package cn.quadavan.maindriver.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.MainFragmentManager;
import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.ArrangeInfo;
import com.selsaza.p.core.util.GsonHelper;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.enums.ArrangeBillStatus;
import cn.quadavan.maindriver.enums.ArrangePayStatus;
import cn.quadavan.maindriver.enums.ArrangeServiceStatus;
import cn.quadavan.maindriver.ui.home.HomeFragment;
import cn.quadavan.maindriver.ui.order.ArrangeFragment;
import cn.quadavan.maindriver.ui.order.presenter.ArrangePresenter;
import com.selsaza.p.core.util.ButtonUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dydriver.util.FaceEnable;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts both as the list adapter and as the click object bound into every row layout through the
 * click variable.
 */
public class ArrangeListViewAdapter extends BaseAdapter implements OnRvItemClickListener {
    private LayoutInflater inflater;
    private Activity activity;
    private MyApplication myApp;
    private ArrayList<ArrangeInfo> list;
    private ArrangePresenter arrangePresenter;
    private FaceEnable faceEnable;
    /**
     * Last arrangement whose action button or body was tapped; every tap overwrites it.
     */
    private ArrangeInfo curArrange;
    /**
     * Holder of the row tapped last, paired with curArrange for callbacks that run after the tap.
     */
    private ArrangeListViewAdapter.ViewHolder curHolder;

    /**
     * The application context is cast to MyApplication, and each adapter creates its own presenter
     * bound to the activity.
     */
    public ArrangeListViewAdapter(Activity activity) {
        this.activity = activity;
        myApp = (MyApplication) activity.getApplicationContext();
        inflater = LayoutInflater.from(activity);
        arrangePresenter = new ArrangePresenter(activity);
    }

    public void setFaceEnable(FaceEnable f) {
        faceEnable = f;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only stores the reference and does not notify, so the new data appears after
     * notifyDataSetChanged.
     */
    public void setList(ArrayList<ArrangeInfo> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ArrangeListViewAdapter.ViewHolder holder;
        View view;
        ViewDataBinding binding;

        // A new row is inflated, gets this adapter as its click variable, looks up its views once
        // and keeps them in the tag.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.arrange_item2, parent, false);
            binding.setVariable(BR.click, this);
            view = binding.getRoot();
            holder = new ArrangeListViewAdapter.ViewHolder();
            holder.btnReportTime = view.findViewById(R.id.btnReportTime);
            holder.btnOp = view.findViewById(R.id.btnOp);
            holder.btnRenderAccount = view.findViewById(R.id.btnRenderAccount);
            holder.btnRenderAccountRecords = view.findViewById(R.id.btnRenderAccountRecords);
            holder.llBody = view.findViewById(R.id.llBody);
            holder.vSpitLine = view.findViewById(R.id.vSpitLine);
            holder.llBottom = view.findViewById(R.id.llBottom);
            view.setTag(holder);
        } else {
            // A recycled row reuses the binding and holder stored when it was first inflated.
            binding = DataBindingUtil.getBinding(convertView);
            holder = (ArrangeListViewAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }

        final ArrangeInfo arrangeInfo = list.get(position);
        // The map lets the layout read the source object's fields, and _position exposes the row
        // index to binding expressions.
        Map<String, Object> mapItem = GsonHelper.toMap(arrangeInfo.getSrcObject());
        mapItem.put("_position", position);
        binding.setVariable(BR.itemMap, mapItem);
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's values.
        binding.executePendingBindings();

        // The direction type string is parsed as an integer, and only type 2 gets a report-time
        // listener.
        if (2 == Integer.parseInt(arrangeInfo.getDirectionType())) {
            holder.btnReportTime.setOnClickListener(v -> {
                curHolder = holder;
                curArrange = arrangeInfo;
                arrangePresenter.reportTime(arrangeInfo.getSrcObject());
            });
        }
        // A blank report name falls back to the default button label.
        holder.btnReportTime.setText(StringUtils.isBlank(arrangeInfo.getReportName()) ? "一键发送单" : arrangeInfo.getReportName());
        holder.btnOp.setOnClickListener(v -> {
            // The button's label, set by updateViews to the start or finish text, is sent as the
            // requested status, so labels and statuses must stay in step.
            String serviceStatus = ((TextView) v).getText().toString().trim();
            curHolder = holder;
            curArrange = arrangeInfo;
            // Stays disabled until the presenter runs the final callback, which blocks a second
            // submission while the request is in flight.
            v.setEnabled(false);
            arrangePresenter.updateServiceStatus(arrangeInfo, serviceStatus, (v1, msg) -> {
                // On success the row is redrawn from the recorded arrangement, and when the host
                // is MainFragmentManager the home counters and the arrange list and counters are
                // refreshed.
                updateViews(curHolder, curArrange);
                if (activity instanceof MainFragmentManager) {
                    HomeFragment homeFragment = ((MainFragmentManager) activity).getHomeFragment();
                    if (homeFragment != null) {
                        homeFragment.refreshArrangeNumbers();
                    }
                    ArrangeFragment arrangeFragment = ((MainFragmentManager) activity).getArrangeFragment();
                    if (arrangeFragment != null) {
                        arrangeFragment.refresh(true);
                        arrangeFragment.refreshArrangeNumbers();
                    }
                }
            }, () -> v.setEnabled(true));
        });

        holder.btnRenderAccountRecords.setOnClickListener(v -> arrangePresenter.goToAccountRecords(arrangeInfo));
        // May be overwritten by controlRenderBtns for the default and rejected bill states.
        holder.btnRenderAccount.setText(arrangeInfo.getAccountStatus());
        holder.btnRenderAccount.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick()) return;
            v.setEnabled(false);
            curHolder = holder;
            curArrange = arrangeInfo;
            // The button is re-enabled only through the callback passed to the presenter.
            arrangePresenter.goToRenderAccount(arrangeInfo, null, () -> v.setEnabled(true), 0);
        });
        holder.llBody.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick()) return;
            // Rows whose order count is blank, non-numeric or zero do not open the order list.
            if (getOrderNum(arrangeInfo) == 0) return;
            curHolder = holder;
            curArrange = arrangeInfo;
            arrangePresenter.openOrderList(arrangeInfo);
        });

        updateViews(holder, arrangeInfo);
        // The split line copies the bottom bar's visibility, so it must run after updateViews has
        // set that bar.
        holder.vSpitLine.setVisibility(holder.llBottom.getVisibility());
        return view;
    }

    /**
     * Completes a status change after face capture, using the row recorded by the last tap. If no
     * row is recorded it only re-enables the button when a holder exists. On success it redraws
     * the row and refreshes the home counters only.
     */
    public void updateServiceStatusByFace(String pictureBase64) {
        if (curHolder == null || curArrange == null) {
            if (curHolder != null) {
                curHolder.btnOp.setEnabled(true);
            }
            return;
        }
        String serviceStatus = curHolder.btnOp.getText().toString();
        arrangePresenter.updateServiceStatusByFace(curArrange, serviceStatus, pictureBase64, (v, msg) -> {
            updateViews(curHolder, curArrange);
            if (activity instanceof MainFragmentManager) {
                HomeFragment homeFragment = ((MainFragmentManager) activity).getHomeFragment();
                if (homeFragment != null) {
                    homeFragment.refreshArrangeNumbers();
                }
            }
        }, () -> curHolder.btnOp.setEnabled(true));
    }

    /**
     * Parses the order count, treating blank or unparseable text as zero; for example "3" gives 3
     * and "abc" gives 0.
     */
    private int getOrderNum(ArrangeInfo arrangeInfo) {
        int orderNum;
        try {
            orderNum = StringUtils.isBlank(arrangeInfo.getOrderNum())
                    ? 0 : Integer.parseInt(arrangeInfo.getOrderNum());
        } catch (Exception ex) {
            orderNum = 0;
        }
        return orderNum;
    }

    /**
     * Later rules override earlier ones. The op button first follows service status: below
     * SERVICING it shows the start label, at SERVICING the finish label, and at SERVICE_FINISHED
     * it is hidden. Other values leave it as it was. A pay status of ACCOUNT_CHECKING or later
     * then hides the op button regardless.
     */
    private void updateViews(ArrangeListViewAdapter.ViewHolder holder, ArrangeInfo arrangeInfo) {
        int payStatus = arrangeInfo.getDriverPayStatus();
        int serviceStatus = arrangeInfo.getMainDriverServiceStatus();
        if (serviceStatus < ArrangeServiceStatus.SERVICING.getStatus()) {
            holder.btnOp.setText("开始服务");
            holder.btnOp.setVisibility(View.VISIBLE);
        } else if (serviceStatus == ArrangeServiceStatus.SERVICING.getStatus()) {
            holder.btnOp.setText("完成服务");
            holder.btnOp.setVisibility(View.VISIBLE);
        } else if (serviceStatus == ArrangeServiceStatus.SERVICE_FINISHED.getStatus()) {
            holder.btnOp.setVisibility(View.GONE);
        }
        controlRenderBtns(holder, arrangeInfo);
        // A final fence notice hides the report button, and nothing in this method shows it again.
        if (arrangeInfo.getFenceFinallyNotice() == 1) {
            holder.btnReportTime.setVisibility(View.GONE);
        }
        if (payStatus >= ArrangePayStatus.ACCOUNT_CHECKING.getStatus()) {
            holder.btnOp.setVisibility(View.GONE);
        }
        // 报到按钮、完成服务、报账、报账记录都不显示时，底部view隐藏
        boolean isShow = Observable.fromArray(holder.btnReportTime, holder.btnRenderAccount, holder.btnRenderAccountRecords, holder.btnOp)
                .any(b -> b.getVisibility() == View.VISIBLE).blockingGet();
        // The any operator stops at the first visible button, and blockingGet returns at once
        // because fromArray emits synchronously.
        holder.llBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Bill status sets a baseline for the account and records buttons, then pay status overrides
     * it. The bill value is read as a BigDecimal, with DEFAULT's code passed as the fallback.
     */
    private void controlRenderBtns(ArrangeListViewAdapter.ViewHolder holder, ArrangeInfo arrangeInfo) {
        int serviceStatus = arrangeInfo.getMainDriverServiceStatus();
        int payStatus = arrangeInfo.getDriverPayStatus();
        BigDecimal billStatus = MyHelper.getBigDecimal(arrangeInfo.getBillStatus(), BigDecimal.valueOf(ArrangeBillStatus.DEFAULT.getStatus()));
        // intValue drops any fractional part before the code is mapped to an enum constant.
        switch (ArrangeBillStatus.trans(billStatus.intValue())) {
            case DEFAULT:
                // The HTML entities render as en and ideographic spaces, which pad the short
                // label.
                holder.btnRenderAccount.setText(Html.fromHtml("&#8194;报&#12288;账&#8194;"));
                holder.btnRenderAccount.setVisibility(View.VISIBLE);
                holder.btnRenderAccountRecords.setVisibility(View.GONE);
                break;
            case AUDIT_NOT_PASS:
            case CREATED_PAY_ORDER:
            case PAYED:
            case AUDIT_PASSED:
                holder.btnRenderAccount.setVisibility(View.GONE);
                holder.btnRenderAccountRecords.setVisibility(View.VISIBLE);
                break;
            case RESET_REJECTED:
            case REJECTED:
                holder.btnRenderAccount.setText("重新报账");
                holder.btnRenderAccount.setVisibility(View.VISIBLE);
                holder.btnRenderAccountRecords.setVisibility(View.VISIBLE);
                break;
            // Unlisted states leave both buttons' visibility unchanged.
            default:
        }

        // With no payment yet, the account button shows only after service has finished, whatever
        // the bill status chose. For example, a finished service in the DEFAULT pay state shows
        // the account button and hides the records button.
        if (payStatus <= ArrangePayStatus.DEFAULT.getStatus()) {
            int visible = serviceStatus == ArrangeServiceStatus.SERVICE_FINISHED.getStatus() ? View.VISIBLE : View.GONE;
            holder.btnRenderAccount.setVisibility(visible);
            holder.btnRenderAccountRecords.setVisibility(View.GONE);
        }

        // Past ACCOUNT_CHECKING only the records button is shown; at exactly ACCOUNT_CHECKING the
        // bill-status result stands.
        if (payStatus > ArrangePayStatus.ACCOUNT_CHECKING.getStatus()) {
            holder.btnRenderAccount.setVisibility(View.GONE);
            holder.btnRenderAccountRecords.setVisibility(View.VISIBLE);
        }
    }

    // 收到围栏通知时更新对应排班的报到名称并刷新列表
    public void fenceNotice(String arrangeCode, int fenceNotice, String reportName) {
        if (list == null) return;
        // The first arrangement with a matching code is updated, and an unknown code changes
        // nothing.
        Optional<ArrangeInfo> arrangeInfo = Stream.of(list).filter(info -> info.getArrangeCode().equals(arrangeCode))
                .findFirst();
        if (!arrangeInfo.isPresent()) return;
        arrangeInfo.get().setReportName(reportName);
        if (arrangeInfo.get().getFenceFinallyNotice() == 0) {
            boolean isCanAccount = "已到车场".equals(reportName);
        }
        // Redrawing reruns getView, which puts the new report name on the report button.
        notifyDataSetChanged();
    }

    /**
     * Caches each row's views so findViewById runs once per inflated row.
     */
    private class ViewHolder {
        TextView btnReportTime, btnOp, btnRenderAccount, btnRenderAccountRecords;
        View llBody, vSpitLine, llBottom;
    }

    @Override
    public void onItemClick(View v, Object item, int position) {

    }
}
