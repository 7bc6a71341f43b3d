/*
 * Abstract binding for the arrange-orders layout. It exposes twenty-two id'd views as final fields
 * and keeps a bindable map for the layout's expressions. The view types range from buttons, cards
 * and lists to the custom ReportTimeLogView and XListViewHeader. Every inflate and bind path
 * resolves to R.layout.activity_arrange_orders. A subclass must implement setDetailMap, which is
 * the only way the map gets into the layout.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.custom.ReportTimeLogView;
import com.selsaza.p.core.custom.XListViewHeader;

import com.selsaza.p.core.custom.FontIconView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;

public abstract class ActivityArrangeOrdersBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button btnOp;
    @NonNull
    public final Button btnRenderAccount;
    @NonNull
    public final Button btnRerender;
    @NonNull
    public final CardView cardViewRv;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final CardView cvStations;
    @NonNull
    public final FontIconView fivStation;
    @NonNull
    public final FrameLayout flStations;
    /**
     * Typed as plain View, so callers can use only View methods here unless they cast.
     */
    @NonNull
    public final View incl;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llTakeGoods;
    /**
     * The order list is a RecyclerView and the stations list is a ListView, so each needs its own
     * kind of adapter.
     */
    @NonNull
    public final RecyclerView lvOrderList;
    @NonNull
    public final ListView lvStations;
    @NonNull
    public final ReportTimeLogView reportLog;
    @NonNull
    public final TextView tvArrangeTimeLabel;
    @NonNull
    public final TextView tvCarParkName;
    @NonNull
    public final TextView tvPlanArrivalTitle;
    @NonNull
    public final View vMeasurer;
    @NonNull
    public final View vShadow;
    @NonNull
    public final XListViewHeader xlvHeader;
    /**
     * The subclass setter writes this field, and the getter returns the same instance without
     * copying it.
     */
    @Bindable
    protected Map<String, Object> mDetailMap;

    /**
     * The subclass must pass each view in exactly this parameter order. Many parameters share a
     * type, such as the three Buttons, the two CardViews and the three Views, so a swapped pair
     * would still compile but wire the wrong view to a field.
     */
    protected ActivityArrangeOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, Button btnOp, Button btnRenderAccount, Button btnRerender, CardView cardViewRv,
            ConstraintLayout clTop, CoordinatorLayout coordinator, CardView cvStations, FontIconView fivStation,
            FrameLayout flStations, View incl, LinearLayout llBottom, LinearLayout llTakeGoods,
            RecyclerView lvOrderList, ListView lvStations, ReportTimeLogView reportLog,
            TextView tvArrangeTimeLabel, TextView tvCarParkName, TextView tvPlanArrivalTitle, View vMeasurer,
            View vShadow, XListViewHeader xlvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnOp = btnOp;
        this.btnRenderAccount = btnRenderAccount;
        this.btnRerender = btnRerender;
        this.cardViewRv = cardViewRv;
        this.clTop = clTop;
        this.coordinator = coordinator;
        this.cvStations = cvStations;
        this.fivStation = fivStation;
        this.flStations = flStations;
        this.incl = incl;
        this.llBottom = llBottom;
        this.llTakeGoods = llTakeGoods;
        this.lvOrderList = lvOrderList;
        this.lvStations = lvStations;
        this.reportLog = reportLog;
        this.tvArrangeTimeLabel = tvArrangeTimeLabel;
        this.tvCarParkName = tvCarParkName;
        this.tvPlanArrivalTitle = tvPlanArrivalTitle;
        this.vMeasurer = vMeasurer;
        this.vShadow = vShadow;
        this.xlvHeader = xlvHeader;
    }

    /**
     * The abstract setter is where a subclass stores the map and marks the views for refresh.
     */
    public abstract void setDetailMap(Map<String, Object> DetailMap);

    /**
     * Returns whatever was last stored, which is null until a map is set.
     */
    public Map<String, Object> getDetailMap() {
        return mDetailMap;
    }

    /**
     * Delegates to the four-argument form with the default component, honouring root and
     * attachToRoot.
     */
    @NonNull
    public static ActivityArrangeOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArrangeOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityArrangeOrdersBinding>inflateInternal(inflater, R.layout.activity_arrange_orders, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArrangeOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArrangeOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view into a hierarchy.
        return ViewDataBinding.<ActivityArrangeOrdersBinding>inflateInternal(inflater, R.layout.activity_arrange_orders, null, false, component);
    }

    /**
     * For a view that was already inflated from this layout, using the default component.
     */
    public static ActivityArrangeOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArrangeOrdersBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_arrange_orders; a view from any other
        // layout cannot map to this type.
        return (ActivityArrangeOrdersBinding)bind(component, view, R.layout.activity_arrange_orders);
    }
}
