/*
 * Abstract binding for the arrange-mistake layout. It holds the four id'd views as final fields,
 * together with the map that feeds the layout's expressions. All four static inflate and bind
 * factories resolve to R.layout.activity_arrange_mistake. A subclass must supply setDetailMap, so
 * the map only reaches the views through that subclass.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.custom.WarpLinearLayout;

import java.util.Map;

public abstract class ActivityArrangeMistakeBinding extends ViewDataBinding {
    @NonNull
    public final EditText etReason;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvWordCount;
    @NonNull
    public final WarpLinearLayout wll;
    /**
     * Assigned by the subclass setter and returned as-is by getDetailMap, so the caller and the
     * binding share the same map instance.
     */
    @Bindable
    protected Map<String, Object> mDetailMap;

    /**
     * The subclass passes in views it has already located; each argument must be the view with the
     * matching id, because the fields are final and set only here.
     */
    protected ActivityArrangeMistakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etReason, TextView tvSubmit, TextView tvWordCount, WarpLinearLayout wll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReason = etReason;
        this.tvSubmit = tvSubmit;
        this.tvWordCount = tvWordCount;
        this.wll = wll;
    }

    /**
     * Implementations store the map and schedule a rebind, so the views refresh on the next
     * binding pass rather than during this call.
     */
    public abstract void setDetailMap(Map<String, Object> DetailMap);

    public Map<String, Object> getDetailMap() {
        return mDetailMap;
    }

    /**
     * Uses the default binding component, and honours both root and attachToRoot.
     */
    @NonNull
    public static ActivityArrangeMistakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArrangeMistakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityArrangeMistakeBinding>inflateInternal(inflater, R.layout.activity_arrange_mistake, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArrangeMistakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArrangeMistakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated view has no parent and the caller must add
        // it to a hierarchy.
        return ViewDataBinding.<ActivityArrangeMistakeBinding>inflateInternal(inflater, R.layout.activity_arrange_mistake, null, false, component);
    }

    /**
     * For a view already inflated from this layout; any other layout does not map to this binding
     * type.
     */
    public static ActivityArrangeMistakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArrangeMistakeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityArrangeMistakeBinding)bind(component, view, R.layout.activity_arrange_mistake);
    }
}
