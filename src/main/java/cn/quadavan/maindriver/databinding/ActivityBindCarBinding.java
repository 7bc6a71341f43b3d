/*
 * Holds typed references to the views of the car-binding layout: a card, an edit field, a search
 * row and four text views. It also holds a bindable map variable. Static inflate and bind
 * overloads route to ViewDataBinding with the layout activity_bind_car and cast the result to this
 * type. Subclasses fill the view fields through the protected constructor and implement
 * setDetailMap to store the map and schedule the view updates.
 */
package cn.quadavan.maindriver.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

public abstract class ActivityBindCarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cvCarInfo;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tvBindCar;
    @NonNull
    public final android.widget.TextView tvResend;
    @Bindable
    protected java.util.Map<java.lang.String, java.lang.Object> mDetailMap;

    /**
     * Views are assigned positionally, so callers must pass them in exactly this order. The super
     * call receives the local field count.
     */
    protected ActivityBindCarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvCarInfo
        , android.widget.EditText etContent
        , android.widget.LinearLayout llSearch
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tvBindCar
        , android.widget.TextView tvResend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCarInfo = cvCarInfo;
        this.etContent = etContent;
        this.llSearch = llSearch;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvBindCar = tvBindCar;
        this.tvResend = tvResend;
    }
    public abstract void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> detailMap);
    @Nullable
    public java.util.Map<java.lang.String, java.lang.Object> getDetailMap() {
        return mDetailMap;
    }
    /**
     * This overload uses the default component. With attachToRoot false, the parent only provides
     * layout parameters and the view comes back unattached.
     */
    @NonNull
    public static ActivityBindCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The cast holds because inflateInternal receives this class's own layout id.
        return (ActivityBindCarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_car, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBindCarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent and false mean the inflated view has no container layout parameters.
        return (ActivityBindCarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_car, null, false, component);
    }
    /**
     * Wraps an already inflated view instead of creating one, using the default component.
     */
    public static ActivityBindCarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
public static ActivityBindCarBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
    // The layout id is passed with the view so bind can match it to this layout before the result
    // is cast to this type.
    return (ActivityBindCarBinding)bind(component, view, R.layout.activity_bind_car);
}
}
