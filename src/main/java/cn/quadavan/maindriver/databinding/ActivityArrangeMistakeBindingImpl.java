/*
 * Binds a detail map to the arrange-mistake screen. setDetailMap stores the map and sets a dirty
 * bit, and requestRebind later runs executeBindings. That pass reads seven keys, formats them, and
 * writes text into etReason and five text views. In the other direction, the inverse listener
 * copies edits from etReason back into the map under "reason". The setter, invalidateAll and
 * executeBindings share a long of dirty bits guarded by synchronized(this). Keys in the map are
 * not observed, so later changes to the map show only after another setDetailMap or invalidateAll.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;
import com.selsaza.p.dycom.util.DateUtil;

public class ActivityArrangeMistakeBindingImpl extends ActivityArrangeMistakeBinding  {

    /**
     * The layout has no included bindings, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with ids but no binding expression; they take slots 7 to 9 of the
        // bindings array, after the expression-bound views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wll, 7);
        sViewsWithIds.put(R.id.tvWordCount, 8);
        sViewsWithIds.put(R.id.tvSubmit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * As filled by executeBindings, views 1 to 5 show vehicle_no, the driver and owner pair,
     * vehicle_coefficient, line_group_name and the formatted arrange_runtime.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener etReasonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into detailMap.reason
            java.lang.String etReasonText = TextViewBindingAdapter.getTextString(etReason);
            // Writing straight into the shared map lets getDetailMap see the user's edit without
            // any rebind.
            setTo(mDetailMap, "reason", etReasonText);
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 10-slot array that the private
     * constructor then unpacks.
     */
    public ActivityArrangeMistakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityArrangeMistakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (cn.quadavan.maindriver.custom.WarpLinearLayout) bindings[7]
            );
        // Clearing the tags that the layout used to locate bound views leaves those tags free for
        // other code.
        this.etReason.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Associates this binding with the root so that a later bind on that view can find it.
        setRootTag(root);
        // Without this the views would stay empty until setDetailMap is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value. 0x2 alone still passes the
                // 0x3 checks in executeBindings, so every text is set, and it also attaches the
                // text watcher.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means some update is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the detailMap variable
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then shows empty vehicle and line group, the literal text
     * "null" in the joined fields, and passes the string "null" to DateUtil.secondsS2S.
     */
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own detailMap property, separately from refreshing
        // the views.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock means a setter call that lands during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object detailMapReason = null;
        java.lang.Object detailMapVehicleOwnerUserName = null;
        java.lang.Object detailMapVehicleCoefficient = null;
        java.lang.Object detailMapLineGroupName = null;
        java.lang.String driverAndOwnerText = null;
        java.lang.String arrangeRuntimeText = null;
        java.lang.Object detailMapDriverUserName = null;
        java.lang.String driverUserNameOpenParen = null;
        java.lang.Object detailMapVehicleNo = null;
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapArrangeRuntime = null;
        boolean detailMapVehicleNoJavaLangObjectNull = false;
        boolean detailMapLineGroupNameJavaLangObjectNull = false;

        // Worked example: driver_user_name "A" and vehicle_owner_user_name "B" give "A(B)"; a
        // missing owner gives "A(null)". vehicle_coefficient 1.5 gives the label followed by
        // "1.5". A null arrange_runtime becomes the string "null" before it reaches
        // DateUtil.secondsS2S with the pattern "HH:mm (MM-dd)".
        if ((dirtyFlags & 0x3L) != 0) {



                // With no map, every read value stays null and the concatenations further down
                // turn those nulls into the text "null".
                if (detailMap != null) {
                    // read detailMap.reason
                    detailMapReason = detailMap.get("reason");
                    // read detailMap.vehicle_no
                    detailMapVehicleNo = detailMap.get("vehicle_no");
                    // read detailMap.arrange_runtime
                    detailMapArrangeRuntime = detailMap.get("arrange_runtime");
                    // read detailMap.line_group_name
                    detailMapLineGroupName = detailMap.get("line_group_name");
                    // read detailMap.vehicle_owner_user_name
                    detailMapVehicleOwnerUserName = detailMap.get("vehicle_owner_user_name");
                    // read detailMap.driver_user_name
                    detailMapDriverUserName = detailMap.get("driver_user_name");
                    // read detailMap.vehicle_coefficient
                    detailMapVehicleCoefficient = detailMap.get("vehicle_coefficient");
                }


                // read detailMap.vehicle_no == null
                detailMapVehicleNoJavaLangObjectNull = (detailMapVehicleNo) == (null);
                // read detailMap.arrange_runtime + ""
                detailMapArrangeRuntime = detailMapArrangeRuntime + "";
                // read detailMap.line_group_name == null
                detailMapLineGroupNameJavaLangObjectNull = (detailMapLineGroupName) == (null);
                // read detailMap.driver_user_name + "("
                driverUserNameOpenParen = detailMapDriverUserName + "(";
                // read "排班值："+detailMap.vehicle_coefficient
                detailMapVehicleCoefficient = ("排班值："+detailMapVehicleCoefficient);
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapVehicleNoJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapLineGroupNameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read DateUtil.secondsS2S(detailMap.arrange_runtime + "", "HH:mm (MM-dd)")
                arrangeRuntimeText = DateUtil.secondsS2S((java.lang.String) detailMapArrangeRuntime,"HH:mm (MM-dd)");
                // read (detailMap.driver_user_name + "(")+(detailMap.vehicle_owner_user_name)
                driverAndOwnerText = (driverUserNameOpenParen) + (detailMapVehicleOwnerUserName);
                // read ((detailMap.driver_user_name + "(")+(detailMap.vehicle_owner_user_name)) + ")"
                driverAndOwnerText = (driverAndOwnerText) + ")";
        }

        // Only vehicle_no and line_group_name are swapped for "" when null; the other fields keep
        // their null-derived text.
        if ((dirtyFlags & 0x3L) != 0) {


                // read detailMap.vehicle_no == null ? "" : detailMap.vehicle_no
                detailMapVehicleNo = ((detailMapVehicleNoJavaLangObjectNull) ? ("") : (detailMapVehicleNo));
                // read detailMap.line_group_name == null ? "" : detailMap.line_group_name
                detailMapLineGroupName = ((detailMapLineGroupNameJavaLangObjectNull) ? ("") : (detailMapLineGroupName));
        }
        // The values for reason, vehicle_no and line_group_name are cast directly, so they must be
        // CharSequence or null; any other type fails with ClassCastException.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReason, (java.lang.CharSequence)detailMapReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence)detailMapVehicleNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence)driverAndOwnerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence)detailMapVehicleCoefficient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence)detailMapLineGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence)arrangeRuntimeText);
        }
        // Runs only when 0x2 is set, that is after invalidateAll, so the inverse listener is
        // attached on the first pass. It is attached after that pass's setText on etReason.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReasonandroidTextAttrChanged);
        }
    }
    // dirty flag: 0x1L detailMap changed, 0x2L initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
