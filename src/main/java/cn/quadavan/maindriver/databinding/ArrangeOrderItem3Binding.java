/*
 * Declares the binding type for layout arrange_order_item3. It exposes the layout's four
 * RecyclerViews and holds a row map and a click listener as bindable variables, whose setters a
 * subclass must implement. The static inflate and bind methods create or attach an instance
 * through the data binding library, using the default component unless one is passed.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

/**
 * Callers use this type, while a concrete subclass supplies the setters and maps the views.
 */
public abstract class ArrangeOrderItem3Binding extends ViewDataBinding {

    // fields
    @NonNull
    public final RecyclerView rvEndAddress;
    @NonNull
    public final RecyclerView rvEndShunt;
    @NonNull
    public final RecyclerView rvStartAddress;
    @NonNull
    public final RecyclerView rvStartShunt;
    // variables
    @Bindable
    protected Map<String, Object> mItemMap;
    /**
     * Subclasses read this field and mItemMap while binding; the getters return whatever was last
     * set, possibly null.
     */
    @Bindable
    protected OnRvItemClickListener mClick;

    // methods
    public abstract void setItemMap(@Nullable Map<String, Object> itemMap);
    @Nullable
    public Map<String, Object> getItemMap() {
        return mItemMap;
    }

    /**
     * Implementations are expected to store the listener and schedule a rebind, as the setters in
     * the Impl above do for their variables.
     */
    public abstract void setClick(@Nullable OnRvItemClickListener click);
    @Nullable
    public OnRvItemClickListener getClick() {
        return mClick;
    }

    /**
     * The subclass constructor passes in the four RecyclerViews it found when mapping the layout,
     * and _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected ArrangeOrderItem3Binding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, RecyclerView rvEndAddress, RecyclerView rvEndShunt, RecyclerView rvStartAddress, RecyclerView rvStartShunt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvEndAddress = rvEndAddress;
        this.rvEndShunt = rvEndShunt;
        this.rvStartAddress = rvStartAddress;
        this.rvStartShunt = rvStartShunt;
    }

    @NonNull
    public static ArrangeOrderItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component is set in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArrangeOrderItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.arrange_order_item3, adding it to root only when attachToRoot is true.
        return (ArrangeOrderItem3Binding)ViewDataBinding.<ArrangeOrderItem3Binding>inflateInternal(inflater, R.layout.arrange_order_item3, root, attachToRoot, component);
    }

    @NonNull
    public static ArrangeOrderItem3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArrangeOrderItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching it anywhere.
        return (ArrangeOrderItem3Binding)ViewDataBinding.<ArrangeOrderItem3Binding>inflateInternal(inflater, R.layout.arrange_order_item3, null, false, component);
    }

    @NonNull
    public static ArrangeOrderItem3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ArrangeOrderItem3Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that was already inflated from arrange_order_item3; the layout id tells
        // the library which layout that view must come from.
        return (ArrangeOrderItem3Binding)bind(component, view, R.layout.arrange_order_item3);
    }
}
