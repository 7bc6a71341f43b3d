/*
 * Abstract binding for the address_distribution_desc layout: it holds the layout's icon view and
 * two linear layouts as fields, plus two bindable variables, an item map and a click listener. The
 * abstract setters leave change tracking and rebinding to the subclass, and the getters return
 * whatever that subclass last stored. The static inflate methods create an instance from the
 * layout resource, and the bind methods attach one to a view already inflated from it.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.FontIconView;
import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public abstract class AddressDistributionDescBinding extends ViewDataBinding {
    /**
     * fiv, ll and ll0 are the layout's id-bearing views, resolved by the subclass and passed in
     * through the constructor.
     */
    @NonNull
    public final FontIconView fiv;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout ll0;
    /**
     * Both variables stay null until their setters run, so getItemMap and getClick may return
     * null.
     */
    @Bindable
    protected Map<String, Object> mItemMap;
    @Bindable
    protected OnRvItemClickListener mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the three views are
     * stored as given in the public final fields.
     */
    protected AddressDistributionDescBinding(Object _bindingComponent, View _root, int _localFieldCount, FontIconView fiv, LinearLayout ll, LinearLayout ll0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fiv = fiv;
        this.ll = ll;
        this.ll0 = ll0;
    }

    public abstract void setItemMap(@Nullable Map<String, Object> itemMap);

    @Nullable
    public Map<String, Object> getItemMap() {
        return mItemMap;
    }

    public abstract void setClick(@Nullable OnRvItemClickListener click);

    @Nullable
    public OnRvItemClickListener getClick() {
        return mClick;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated root is added to
     * root, as with LayoutInflater.
     */
    @NonNull
    public static AddressDistributionDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddressDistributionDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddressDistributionDescBinding>inflateInternal(inflater, R.layout.address_distribution_desc, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
     * parent layout params.
     */
    @NonNull
    public static AddressDistributionDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddressDistributionDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddressDistributionDescBinding>inflateInternal(inflater, R.layout.address_distribution_desc, null, false, component);
    }
    /**
     * Wraps a view already inflated from address_distribution_desc; the cast expects the view to
     * come from that layout.
     */
    @NonNull
    public static AddressDistributionDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddressDistributionDescBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddressDistributionDescBinding)bind(component, view, R.layout.address_distribution_desc);
    }
}
