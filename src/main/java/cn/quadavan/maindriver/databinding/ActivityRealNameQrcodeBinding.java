/*
 * Declares the fields and factories for the real-name QR-code layout: a detail map and a click
 * listener as bindable variables, plus a tab row, a list view and two passenger text views handed
 * in by a subclass. All inflate and bind overloads resolve to activity_real_name_qrcode, either
 * inflating it through the default or a given binding component or binding an already inflated
 * view. Applying the variables to views is left to the abstract setters' implementations.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.OnRvItemClickListener;

public abstract class ActivityRealNameQrcodeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Bindable, so the setters can raise property-change events when a new map or listener is set.
     */
    @androidx.databinding.Bindable
    protected java.util.Map<java.lang.String, java.lang.Object> mDetailMap;
    @androidx.databinding.Bindable
    protected OnRvItemClickListener mClick;

    /**
     * The views a caller works with directly, such as the RecyclerView, which needs its adapter
     * set from code.
     */
    public final android.widget.LinearLayout llTabs;
    public final androidx.recyclerview.widget.RecyclerView rv;
    public final android.widget.TextView tvAllPassenger;
    public final android.widget.TextView tvCurPassenger;

    /**
     * The subclass passes the views in this order, and each one is stored unchanged in its field.
     */
    protected ActivityRealNameQrcodeBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llTabs
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvAllPassenger
        , android.widget.TextView tvCurPassenger
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTabs = llTabs;
        this.rv = rv;
        this.tvAllPassenger = tvAllPassenger;
        this.tvCurPassenger = tvCurPassenger;
    }
    /**
     * Implementations store the value and schedule a rebind; views change on the next bind pass.
     */
    public abstract void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap);

    public abstract void setClick(@Nullable OnRvItemClickListener Click);

    @Nullable
    public java.util.Map<java.lang.String, java.lang.Object> getDetailMap() {
        return mDetailMap;
    }

    @Nullable
    public OnRvItemClickListener getClick() {
        return mClick;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the view is added to root.
     */
    @NonNull
    public static ActivityRealNameQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRealNameQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityRealNameQrcodeBinding>inflateInternal(inflater, R.layout.activity_real_name_qrcode, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRealNameQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRealNameQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view comes back unattached.
        return androidx.databinding.ViewDataBinding.<ActivityRealNameQrcodeBinding>inflateInternal(inflater, R.layout.activity_real_name_qrcode, null, false, component);
    }
    @NonNull
    public static ActivityRealNameQrcodeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRealNameQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_real_name_qrcode.
        return (ActivityRealNameQrcodeBinding)bind(component, view, R.layout.activity_real_name_qrcode);
    }
}
