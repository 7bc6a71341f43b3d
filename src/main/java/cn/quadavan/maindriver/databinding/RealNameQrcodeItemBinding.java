/*
 * Declares the binding for the real_name_qrcode_item layout. It exposes a user-info container and
 * a QR-code text view, and holds a click listener and an item map that a subclass applies through
 * the abstract setters. Overloads without a component use DataBindingUtil's default component and
 * delegate to overloads that pass the layout id to ViewDataBinding and cast the result.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameQrcodeItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout llUserInfo;
    /**
     * Both view fields are final and set once from the constructor arguments.
     */
    @NonNull
    public final TextView tvRealNameQRCode;
    // variables
    @Bindable
    protected com.selsaza.p.core.custom.OnRvItemClickListener mClick;
    @Bindable
    protected java.util.Map<String,Object> mItemMap;

    /**
     * Receives the views ready-made so the fields can be final; the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected RealNameQrcodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llUserInfo
        , TextView tvRealNameQRCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llUserInfo = llUserInfo;
        this.tvRealNameQRCode = tvRealNameQRCode;
    }
    @Nullable
    public java.util.Map<String,Object> getItemMap() {
        return mItemMap;
    }
    @Nullable
    public com.selsaza.p.core.custom.OnRvItemClickListener getClick() {
        return mClick;
    }
    /**
     * Left to the subclass, which decides how each value reaches the views.
     */
    public abstract void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click);
    public abstract void setItemMap(@Nullable java.util.Map<String,Object> ItemMap);
    @Nullable
    public static RealNameQrcodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Nullable
    @Deprecated
    public static RealNameQrcodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes the real_name_qrcode_item layout id; the cast relies on that layout producing
        // this binding type.
        return (RealNameQrcodeItemBinding) ViewDataBinding.<RealNameQrcodeItemBinding>inflateInternal(inflater, cn.quadavan.maindriver.R.layout.real_name_qrcode_item, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static RealNameQrcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
     */
    @Nullable
    @Deprecated
    public static RealNameQrcodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (RealNameQrcodeItemBinding) ViewDataBinding.<RealNameQrcodeItemBinding>inflateInternal(inflater, cn.quadavan.maindriver.R.layout.real_name_qrcode_item, null, false, bindingComponent);
    }
    @Nullable
    public static RealNameQrcodeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}.
     */
    @Nullable
    @Deprecated
    public static RealNameQrcodeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RealNameQrcodeItemBinding)bind(bindingComponent, view, cn.quadavan.maindriver.R.layout.real_name_qrcode_item);
    }
}
