package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityAppointmentOrders3BindingImpl extends ActivityAppointmentOrders3Binding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.incl, 19);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.vSpitLine, 20);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llAddressDistribution, 21);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.srl, 22);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.rvOrders, 23);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvNoResult, 24);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llBottom, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityAppointmentOrders3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAppointmentOrders3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (cn.quadavan.maindriver.custom.ReportTimeLogView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.reportLogs.setTag(null);
        this.rlTab0.setTag(null);
        this.rlTab1.setTag(null);
        this.rlTab2.setTag(null);
        this.tvAccount.setTag(null);
        this.tvArrangeCode.setTag(null);
        this.tvDepartureDateTime.setTag(null);
        this.tvEndPark.setTag(null);
        this.tvReport.setTag(null);
        this.tvService.setTag(null);
        this.tvStartPark.setTag(null);
        this.tvTab0.setTag(null);
        this.tvTab1.setTag(null);
        this.tvTab2.setTag(null);
        this.vTab1.setTag(null);
        this.vTab2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else if (3 == variableId) {
            setControlMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setControlMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ControlMap) {
        this.mControlMap = ControlMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.util.Map<java.lang.String, java.lang.Object> controlMap = mControlMap;
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.lang.Object detailMapArrangeCode = null;
        java.lang.Object detailMapPickUpDateTime = null;
        java.lang.Object detailMapStartParkName = null;
        java.lang.Object detailMapEndParkName = null;
        java.lang.Object detailMapIsShowReportLogs = null;
        java.lang.Object detailMapIsShowReportTimeBtn = null;
        java.lang.Object detailMapServiceBtnText = null;
        java.lang.Object detailMapIsShowServiceBtn = null;
        java.lang.Object detailMapAccountBtnText = null;
        java.lang.Object detailMapIsShowAccountBtn = null;
        java.lang.Object controlMapIsShowSearch = null;

        if ((dirtyFlags & 0x9L) != 0) {

                if (detailMap != null) {
                    // read detailMap.get("arrange_code")
                    detailMapArrangeCode = detailMap.get("arrange_code");
                    // read detailMap.get("pick_up_date_time")
                    detailMapPickUpDateTime = detailMap.get("pick_up_date_time");
                    // read detailMap.get("start_park_name")
                    detailMapStartParkName = detailMap.get("start_park_name");
                    // read detailMap.get("end_park_name")
                    detailMapEndParkName = detailMap.get("end_park_name");
                    // read detailMap.get("isShowReportLogs")
                    detailMapIsShowReportLogs = detailMap.get("isShowReportLogs");
                    // read detailMap.get("isShowReportTimeBtn")
                    detailMapIsShowReportTimeBtn = detailMap.get("isShowReportTimeBtn");
                    // read detailMap.get("serviceBtnText")
                    detailMapServiceBtnText = detailMap.get("serviceBtnText");
                    // read detailMap.get("isShowServiceBtn")
                    detailMapIsShowServiceBtn = detailMap.get("isShowServiceBtn");
                    // read detailMap.get("accountBtnText")
                    detailMapAccountBtnText = detailMap.get("accountBtnText");
                    // read detailMap.get("isShowAccountBtn")
                    detailMapIsShowAccountBtn = detailMap.get("isShowAccountBtn");
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

                if (controlMap != null) {
                    // read controlMap.get("isShowSearch")
                    controlMapIsShowSearch = controlMap.get("isShowSearch");
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read detailMap.get("arrange_code") == null ? "" : detailMap.get("arrange_code")
            TextViewBindingAdapter.setText(this.tvArrangeCode, (java.lang.CharSequence) (((detailMapArrangeCode) == (null)) ? ("") : ("" + detailMapArrangeCode)));
            // read detailMap.get("pick_up_date_time") == null ? "" : detailMap.get("pick_up_date_time")
            TextViewBindingAdapter.setText(this.tvDepartureDateTime, (java.lang.CharSequence) (((detailMapPickUpDateTime) == (null)) ? ("") : ("" + detailMapPickUpDateTime)));
            // read detailMap.get("start_park_name") == null ? "" : detailMap.get("start_park_name")
            TextViewBindingAdapter.setText(this.tvStartPark, (java.lang.CharSequence) (((detailMapStartParkName) == (null)) ? ("") : ("" + detailMapStartParkName)));
            // read detailMap.get("end_park_name") == null ? "" : detailMap.get("end_park_name")
            TextViewBindingAdapter.setText(this.tvEndPark, (java.lang.CharSequence) (((detailMapEndParkName) == (null)) ? ("") : ("" + detailMapEndParkName)));
            this.reportLogs.setVisibility((com.selsaza.p.dycom.util.NumUtil.getInt(detailMapIsShowReportLogs) != 1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            this.tvReport.setVisibility((com.selsaza.p.dycom.util.NumUtil.getInt(detailMapIsShowReportTimeBtn) != 1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read detailMap.get("serviceBtnText") == null ? "" : detailMap.get("serviceBtnText")
            TextViewBindingAdapter.setText(this.tvService, (java.lang.CharSequence) (((detailMapServiceBtnText) == (null)) ? ("") : ("" + detailMapServiceBtnText)));
            this.tvService.setVisibility((com.selsaza.p.dycom.util.NumUtil.getInt(detailMapIsShowServiceBtn) != 1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read detailMap.get("accountBtnText") == null ? "" : detailMap.get("accountBtnText")
            TextViewBindingAdapter.setText(this.tvAccount, (java.lang.CharSequence) (((detailMapAccountBtnText) == (null)) ? ("") : ("" + detailMapAccountBtnText)));
            this.tvAccount.setVisibility((com.selsaza.p.dycom.util.NumUtil.getInt(detailMapIsShowAccountBtn) != 1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.etSearch.setVisibility((com.selsaza.p.dycom.util.NumUtil.getInt(controlMapIsShowSearch) != 1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.Object controlMapTabList = (controlMap != null) ? (controlMap.get("tabList")) : (null);
            java.lang.Object controlMapCurrentTabId = (controlMap != null) ? (controlMap.get("currentTabId")) : (null);
            // read controlMap.tabList[0]
            java.util.Map controlMapTab0 = ((controlMapTabList instanceof java.util.List) && (((java.util.List) controlMapTabList).size() > 0)) ? ((java.util.Map) ((java.util.List) controlMapTabList).get(0)) : (null);
            this.rlTab0.setVisibility(((controlMapTab0) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            TextViewBindingAdapter.setText(this.tvTab0, (java.lang.CharSequence) (((controlMapTab0) == (null)) ? ("") : ("" + controlMapTab0.get("tabName"))));
            this.mboundView8.setVisibility((((controlMapTab0) != (null)) && (("" + controlMapTab0.get("tabId")).equals("" + controlMapCurrentTabId))) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read controlMap.tabList[1]
            java.util.Map controlMapTab1 = ((controlMapTabList instanceof java.util.List) && (((java.util.List) controlMapTabList).size() > 1)) ? ((java.util.Map) ((java.util.List) controlMapTabList).get(1)) : (null);
            this.rlTab1.setVisibility(((controlMapTab1) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            TextViewBindingAdapter.setText(this.tvTab1, (java.lang.CharSequence) (((controlMapTab1) == (null)) ? ("") : ("" + controlMapTab1.get("tabName"))));
            this.vTab1.setVisibility((((controlMapTab1) != (null)) && (("" + controlMapTab1.get("tabId")).equals("" + controlMapCurrentTabId))) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read controlMap.tabList[2]
            java.util.Map controlMapTab2 = ((controlMapTabList instanceof java.util.List) && (((java.util.List) controlMapTabList).size() > 2)) ? ((java.util.Map) ((java.util.List) controlMapTabList).get(2)) : (null);
            this.rlTab2.setVisibility(((controlMapTab2) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            TextViewBindingAdapter.setText(this.tvTab2, (java.lang.CharSequence) (((controlMapTab2) == (null)) ? ("") : ("" + controlMapTab2.get("tabName"))));
            this.vTab2.setVisibility((((controlMapTab2) != (null)) && (("" + controlMapTab2.get("tabId")).equals("" + controlMapCurrentTabId))) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rlTab0.setOnClickListener(mCallback1);
            this.rlTab1.setOnClickListener(mCallback2);
            this.rlTab2.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.util.Map<java.lang.String, java.lang.Object> controlMap = mControlMap;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    click.onItemClick(callbackArg_0, (controlMap != null && controlMap.get("tabList") instanceof java.util.List && ((java.util.List) controlMap.get("tabList")).size() > 0) ? ((java.util.List) controlMap.get("tabList")).get(0) : null, 1);
                    break;
                }
                case 2: {
                    click.onItemClick(callbackArg_0, (controlMap != null && controlMap.get("tabList") instanceof java.util.List && ((java.util.List) controlMap.get("tabList")).size() > 1) ? ((java.util.List) controlMap.get("tabList")).get(1) : null, 1);
                    break;
                }
                case 3: {
                    click.onItemClick(callbackArg_0, (controlMap != null && controlMap.get("tabList") instanceof java.util.List && ((java.util.List) controlMap.get("tabList")).size() > 2) ? ((java.util.List) controlMap.get("tabList")).get(2) : null, 1);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMap
        flag 1 (0x2L): controlMap
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
