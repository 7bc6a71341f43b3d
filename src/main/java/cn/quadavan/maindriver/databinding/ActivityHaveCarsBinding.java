/*
 * Typed handle for the activity_have_cars layout. Its public fields expose a horizontal scroll
 * view, the LinearLayout inside it, a first tab text and indicator view, and a header include. One
 * bindable detail map is stored here, and the subclass implements its setter and fills the texts.
 * Every static inflate and bind overload resolves to this layout and casts the library's result to
 * this type.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityHaveCarsBinding extends ViewDataBinding {

    @NonNull
    public final HorizontalScrollView hsv;
    @NonNull
    public final View incl;
    @NonNull
    public final LinearLayout llHSV;
    @NonNull
    public final TextView tvTab0;
    @NonNull
    public final View vTab0;
    /**
     * Last map given to setDetailMap, returned unchanged by getDetailMap.
     */
    @Nullable
    @Bindable
    protected Map<String, Object> mDetailMap;

    /**
     * Receives views already looked up by the subclass; the local field count sizes the library's
     * observer table.
     */
    protected ActivityHaveCarsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HorizontalScrollView hsv, View incl
        , LinearLayout llHSV, TextView tvTab0
        , View vTab0
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hsv = hsv;
        this.incl = incl;
        this.llHSV = llHSV;
        this.tvTab0 = tvTab0;
        this.vTab0 = vTab0;
    }
    public abstract void setDetailMap(@Nullable Map<String, Object> DetailMap);
    @Nullable
    public Map<String, Object> getDetailMap() {
        return mDetailMap;
    }
    /**
     * Uses the default binding component and inflates into the given parent, attaching the result
     * only if attachToRoot is true.
     */
    @NonNull
    public static ActivityHaveCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHaveCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHaveCarsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_have_cars, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHaveCarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHaveCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHaveCarsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_have_cars, null, false, component);
    }
    /**
     * Binds an existing view tree, which must have been inflated from activity_have_cars.
     */
    public static ActivityHaveCarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHaveCarsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHaveCarsBinding)bind(component, view, R.layout.activity_have_cars);
    }
}
