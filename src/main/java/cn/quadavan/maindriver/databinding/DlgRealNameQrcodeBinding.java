/*
 * Gives typed handles to the views of the dlg_real_name_qrcode layout and holds one bindable
 * detail map. It also supplies static factories that inflate or bind that layout. Each factory
 * passes this layout id and a binding component to the data binding library, then casts the result
 * to this abstract type. The concrete subclass implements setDetailMap and copies the map's values
 * into the views.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.FontIconView;

import java.util.Map;

public abstract class DlgRealNameQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final FontIconView fivClose;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout llUserInfo;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vSpitLine0;
    @Bindable
    protected Map<String, Object> mDetailMap;

    protected DlgRealNameQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FontIconView fivClose, ImageView iv, LinearLayout llUserInfo, RelativeLayout rlTop,
        TextView tvTitle, View vSpitLine0) {
        // The local field count sizes the library's table of observable fields; the subclass
        // passes 0, so nothing is observed for change.
        super(_bindingComponent, _root, _localFieldCount);
        this.fivClose = fivClose;
        this.iv = iv;
        this.llUserInfo = llUserInfo;
        this.rlTop = rlTop;
        this.tvTitle = tvTitle;
        this.vSpitLine0 = vSpitLine0;
    }

    public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

    @Nullable
    public Map<String, Object> getDetailMap() {
        // Returns the stored reference itself. Changes the caller makes to the map are read by the
        // next binding pass but do not schedule one.
        return mDetailMap;
    }

    @NonNull
    public static DlgRealNameQrcodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the process-wide one from DataBindingUtil, which is null unless
        // the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgRealNameQrcodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<DlgRealNameQrcodeBinding>inflateInternal(inflater, R.layout.dlg_real_name_qrcode, root, attachToRoot, component);
    }

    @NonNull
    public static DlgRealNameQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgRealNameQrcodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<DlgRealNameQrcodeBinding>inflateInternal(inflater, R.layout.dlg_real_name_qrcode, null, false, component);
    }

    @NonNull
    public static DlgRealNameQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgRealNameQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from dlg_real_name_qrcode and casts the result to
        // this type.
        return (DlgRealNameQrcodeBinding)bind(component, view, R.layout.dlg_real_name_qrcode);
    }
}
