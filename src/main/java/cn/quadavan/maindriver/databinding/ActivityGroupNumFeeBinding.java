/*
 * Declares the typed handle for the group-number fee screen layout. Its public final fields expose
 * a header include, three column child bindings, the confirm button and the name and mobile texts.
 * Two bindable variables, a detail map and a click listener, carry the data. The subclass
 * implements the setters and does all view updates. Every static inflate and bind entry point
 * resolves to activity_group_num_fee and casts the library's result to this type.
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

public abstract class ActivityGroupNumFeeBinding extends ViewDataBinding {

    @NonNull
    public final View incl;
    /**
     * Child bindings for the three columns; the subclass pushes one record map and the shared
     * click listener into each of them.
     */
    @NonNull
    public final GroupFeeMonthItemBinding llColumn0;
    @NonNull
    public final GroupFeeMonthItemBinding llColumn1;
    @NonNull
    public final GroupFeeMonthItemBinding llColumn2;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvName;
    /**
     * Holds the last map passed to setDetailMap; getDetailMap reads it back, and the subclass
     * reads it when it rebinds.
     */
    @Nullable
    @Bindable
    protected Map<String, Object> mDetailMap;
    @Nullable
    @Bindable
    protected OnRvItemClickListener mClick;

    /**
     * Only the subclass calls this, passing each view already looked up from the inflated tree;
     * _localFieldCount sizes the library's table of observed fields.
     */
    protected ActivityGroupNumFeeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View incl, GroupFeeMonthItemBinding llColumn0
        , GroupFeeMonthItemBinding llColumn1, GroupFeeMonthItemBinding llColumn2
        , TextView tvConfirm, TextView tvMobile, TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.incl = incl;
        this.llColumn0 = llColumn0;
        this.llColumn1 = llColumn1;
        this.llColumn2 = llColumn2;
        this.tvConfirm = tvConfirm;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
    }
    /**
     * The subclass stores the map and schedules a rebind; the getter below only returns the stored
     * field.
     */
    public abstract void setDetailMap(@Nullable Map<String, Object> DetailMap);
    @Nullable
    public Map<String, Object> getDetailMap() {
        return mDetailMap;
    }
    public abstract void setClick(@Nullable OnRvItemClickListener Click);
    @Nullable
    public OnRvItemClickListener getClick() {
        return mClick;
    }
    /**
     * Delegates with the default component; the cast in the four-argument overload relies on the
     * layout id below producing this binding type.
     */
    @NonNull
    public static ActivityGroupNumFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupNumFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGroupNumFeeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_num_fee, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupNumFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupNumFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGroupNumFeeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_num_fee, null, false, component);
    }
    /**
     * Wraps a view tree that is already inflated instead of inflating one; that view must come
     * from activity_group_num_fee.
     */
    public static ActivityGroupNumFeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupNumFeeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGroupNumFeeBinding)bind(component, view, R.layout.activity_group_num_fee);
    }
}
