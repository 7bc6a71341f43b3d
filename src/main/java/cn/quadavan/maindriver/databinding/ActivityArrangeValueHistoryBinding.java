/*
 * Declares the public view fields and the map variable for one screen, and provides static ways to
 * obtain an instance. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with the layout activity_arrange_value_history. Each one casts the result back to this
 * type, which gives callers typed access to the views. Subclasses set the fields through the
 * protected constructor and supply setDetailMap, which stores the map that getDetailMap returns.
 */
package cn.quadavan.maindriver.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

/**
 * The public view fields are final, so each binding keeps the same view references for its whole
 * life.
 */
public abstract class ActivityArrangeValueHistoryBinding extends ViewDataBinding {
    @NonNull
    public final com.selsaza.p.core.custom.FontIconView fivAngle;
    @NonNull
    public final android.view.View incl;
    @NonNull
    public final android.widget.LinearLayout llMonths;
    @NonNull
    public final android.widget.ListView lvMonths;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;
    @NonNull
    public final android.widget.TextView tvMonthsHolder;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvValueLabel;
    @NonNull
    public final android.widget.TextView tvYear;
    @NonNull
    public final android.view.View v;
    @NonNull
    public final android.view.View v1;
    @NonNull
    public final android.view.View vBg;
    @NonNull
    public final android.view.View vLayer;
    @Bindable
    protected java.util.Map<java.lang.String, java.lang.Object> mDetailMap;

    /**
     * Each view must be passed in this exact parameter order, because callers supply them
     * positionally. The super call receives the local field count that subclasses use for tracked
     * observable fields.
     */
    protected ActivityArrangeValueHistoryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.selsaza.p.core.custom.FontIconView fivAngle
        , android.view.View incl
        , android.widget.LinearLayout llMonths
        , android.widget.ListView lvMonths
        , androidx.recyclerview.widget.RecyclerView rv
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srl
        , android.widget.TextView tvMonthsHolder
        , android.widget.TextView tvNoData
        , android.widget.TextView tvValue
        , android.widget.TextView tvValueLabel
        , android.widget.TextView tvYear
        , android.view.View v
        , android.view.View v1
        , android.view.View vBg
        , android.view.View vLayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fivAngle = fivAngle;
        this.incl = incl;
        this.llMonths = llMonths;
        this.lvMonths = lvMonths;
        this.rv = rv;
        this.srl = srl;
        this.tvMonthsHolder = tvMonthsHolder;
        this.tvNoData = tvNoData;
        this.tvValue = tvValue;
        this.tvValueLabel = tvValueLabel;
        this.tvYear = tvYear;
        this.v = v;
        this.v1 = v1;
        this.vBg = vBg;
        this.vLayer = vLayer;
    }
    /**
     * Subclasses store the map, mark it dirty and schedule a rebind, so callers should set the map
     * through this method rather than writing the field.
     */
    public abstract void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> detailMap);
    @Nullable
    public java.util.Map<java.lang.String, java.lang.Object> getDetailMap() {
        return mDetailMap;
    }
    @NonNull
    public static ActivityArrangeValueHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityArrangeValueHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast succeeds only because inflateInternal is given this class's own layout id.
        return (ActivityArrangeValueHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_arrange_value_history, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityArrangeValueHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityArrangeValueHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityArrangeValueHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_arrange_value_history, null, false, component);
    }
    /**
     * Binds a view that is already inflated instead of inflating a new one, again with the default
     * component.
     */
    public static ActivityArrangeValueHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
public static ActivityArrangeValueHistoryBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
    // The layout id is passed along with the view, so bind can match the view to this layout
    // before the result is cast to this type.
    return (ActivityArrangeValueHistoryBinding)bind(component, view, R.layout.activity_arrange_value_history);
}
}
