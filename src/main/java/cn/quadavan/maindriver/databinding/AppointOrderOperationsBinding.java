/*
 * Abstract binding for the appoint_order_operations layout: it holds the print text view and a
 * bindable item map and click listener, which a subclass sets through the abstract setters. The
 * static inflate methods create an instance from the layout resource, and the bind methods attach
 * one to a view already inflated from it. Both use the default binding component unless one is
 * passed.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public abstract class AppointOrderOperationsBinding extends ViewDataBinding {
    /**
     * tvPrint is the layout's id-bearing view, resolved by the subclass and passed in through the
     * constructor.
     */
    @NonNull
    public final TextView tvPrint;
    /**
     * Both variables stay null until their setters run, so either getter may return null.
     */
    @Bindable
    protected Map<String, Object> mItemMap;
    @Bindable
    protected OnRvItemClickListener mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected AppointOrderOperationsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPrint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrint = tvPrint;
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
     * With attachToRoot true the inflated root is added to root, as with LayoutInflater.
     */
    @NonNull
    public static AppointOrderOperationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppointOrderOperationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppointOrderOperationsBinding>inflateInternal(inflater, R.layout.appoint_order_operations, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
     * parent layout params.
     */
    @NonNull
    public static AppointOrderOperationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppointOrderOperationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppointOrderOperationsBinding>inflateInternal(inflater, R.layout.appoint_order_operations, null, false, component);
    }
    /**
     * Wraps a view already inflated from appoint_order_operations; the cast expects the view to
     * come from that layout.
     */
    @NonNull
    public static AppointOrderOperationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppointOrderOperationsBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppointOrderOperationsBinding)bind(component, view, R.layout.appoint_order_operations);
    }
}
