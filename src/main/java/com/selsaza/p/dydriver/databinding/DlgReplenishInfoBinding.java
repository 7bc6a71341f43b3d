/*
 * Declares the binding contract for the dlg_replenish_info layout. It has eight view handles,
 * among them a TableLayout and two TextViews named tvCancel and tvConfirm, plus one bindable
 * detail map. Its factories pass this layout id and the default or a given component to the data
 * binding library and cast the result to this type. The concrete subclass implements setDetailMap,
 * fills the form from the map and writes edits from the editable fields back into the same map.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.R;

import com.selsaza.p.core.custom.FontIconView;

import java.util.Map;

public abstract class DlgReplenishInfoBinding extends ViewDataBinding {
    @NonNull
    public final FontIconView fivClose;
    @NonNull
    public final TableLayout llUserInfo;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vSpitLine0;
    @NonNull
    public final TextView vSpitLine2;
    @Bindable
    protected Map<String, Object> mDetailMap;

    protected DlgReplenishInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FontIconView fivClose, TableLayout llUserInfo, RelativeLayout rlTop, TextView tvCancel,
        TextView tvConfirm, TextView tvTitle, View vSpitLine0, TextView vSpitLine2) {
        // The local field count sizes the library's table of observable fields; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.fivClose = fivClose;
        this.llUserInfo = llUserInfo;
        this.rlTop = rlTop;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.vSpitLine0 = vSpitLine0;
        this.vSpitLine2 = vSpitLine2;
    }

    public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

    @Nullable
    public Map<String, Object> getDetailMap() {
        // Returns the live map. The subclass's text listeners modify it in place as the user
        // types, so callers see the typed values without any extra step.
        return mDetailMap;
    }

    @NonNull
    public static DlgReplenishInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgReplenishInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<DlgReplenishInfoBinding>inflateInternal(inflater, R.layout.dlg_replenish_info, root, attachToRoot, component);
    }

    @NonNull
    public static DlgReplenishInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgReplenishInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the returned view
        // itself.
        return ViewDataBinding.<DlgReplenishInfoBinding>inflateInternal(inflater, R.layout.dlg_replenish_info, null, false, component);
    }

    @NonNull
    public static DlgReplenishInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgReplenishInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from dlg_replenish_info and casts the result to
        // this type.
        return (DlgReplenishInfoBinding)bind(component, view, R.layout.dlg_replenish_info);
    }
}
