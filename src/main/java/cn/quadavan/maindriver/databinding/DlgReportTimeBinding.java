/*
 * Declares the binding contract for the dlg_report_time layout. It has three view handles and
 * three bindable variables: a list of maps, a single detail map and an OnRvItemClickListener. The
 * setters are abstract and left to a concrete subclass, while the getters read the protected
 * fields directly. Static factories inflate or bind the layout with the default or a given binding
 * component and cast the result to this type.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.List;
import java.util.Map;

public abstract class DlgReportTimeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llHSV;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected List<Map<String, Object>> mReportTimes;
    @Bindable
    protected Map<String, Object> mDetailMap;
    @Bindable
    protected OnRvItemClickListener mClick;

    protected DlgReportTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llHSV, RelativeLayout rlTitleBar, TextView tvTitle) {
        // The local field count sizes the library's table of observable fields that a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.llHSV = llHSV;
        this.rlTitleBar = rlTitleBar;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the subclass; the getter below returns whatever that setter stored in
     * mReportTimes.
     */
    public abstract void setReportTimes(@Nullable List<Map<String, Object>> reportTimes);

    @Nullable
    public List<Map<String, Object>> getReportTimes() {
        return mReportTimes;
    }

    public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

    @Nullable
    public Map<String, Object> getDetailMap() {
        return mDetailMap;
    }

    public abstract void setClick(@Nullable OnRvItemClickListener click);

    @Nullable
    public OnRvItemClickListener getClick() {
        // Returns the listener as stored; it is null until setClick has stored one.
        return mClick;
    }

    @NonNull
    public static DlgReportTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, using the process-wide default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgReportTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<DlgReportTimeBinding>inflateInternal(inflater, R.layout.dlg_report_time, root, attachToRoot, component);
    }

    @NonNull
    public static DlgReportTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgReportTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return ViewDataBinding.<DlgReportTimeBinding>inflateInternal(inflater, R.layout.dlg_report_time, null, false, component);
    }

    @NonNull
    public static DlgReportTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgReportTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from dlg_report_time and casts the result to this
        // type.
        return (DlgReportTimeBinding)bind(component, view, R.layout.dlg_report_time);
    }
}
