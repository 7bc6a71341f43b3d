package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityVehicleInfoBindingImpl extends ActivityVehicleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llRunLicense, 7);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llTransportationLicense, 8);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llRegisterBook, 9);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llInsurance, 10);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llTask, 11);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llCheck, 12);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llMaintain, 13);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llViolation, 14);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llRepair, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityVehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            );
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapLicensePlateNum = null;
        java.lang.Object detailMapOwnerUserName = null;
        java.lang.Object detailMapVehicleBrandName = null;
        java.lang.Object detailMapVehicleModel = null;
        java.lang.Object detailMapVehicleVin = null;
        java.lang.Object detailMapVehicleEngineNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (detailMap != null) {
                    // read detailMap.get("license_plate_num")
                    detailMapLicensePlateNum = detailMap.get("license_plate_num");
                    // read detailMap.get("owner_user_name")
                    detailMapOwnerUserName = detailMap.get("owner_user_name");
                    // read detailMap.get("vehicle_brand_name")
                    detailMapVehicleBrandName = detailMap.get("vehicle_brand_name");
                    // read detailMap.get("vehicle_model")
                    detailMapVehicleModel = detailMap.get("vehicle_model");
                    // read detailMap.get("vehicle_vin")
                    detailMapVehicleVin = detailMap.get("vehicle_vin");
                    // read detailMap.get("vehicle_engine_number")
                    detailMapVehicleEngineNumber = detailMap.get("vehicle_engine_number");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read detailMap.get("license_plate_num") == null ? "" : detailMap.get("license_plate_num")
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (((detailMapLicensePlateNum) == (null)) ? ("") : ("" + detailMapLicensePlateNum)));
            // read detailMap.get("owner_user_name") == null ? "" : detailMap.get("owner_user_name")
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (((detailMapOwnerUserName) == (null)) ? ("") : ("" + detailMapOwnerUserName)));
            // read detailMap.get("vehicle_brand_name") == null ? "" : detailMap.get("vehicle_brand_name")
            TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) (((detailMapVehicleBrandName) == (null)) ? ("") : ("" + detailMapVehicleBrandName)));
            // read detailMap.get("vehicle_model") == null ? "" : detailMap.get("vehicle_model")
            TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) (((detailMapVehicleModel) == (null)) ? ("") : ("" + detailMapVehicleModel)));
            // read detailMap.get("vehicle_vin") == null ? "" : detailMap.get("vehicle_vin")
            TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) (((detailMapVehicleVin) == (null)) ? ("") : ("" + detailMapVehicleVin)));
            // read detailMap.get("vehicle_engine_number") == null ? "" : detailMap.get("vehicle_engine_number")
            TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) (((detailMapVehicleEngineNumber) == (null)) ? ("") : ("" + detailMapVehicleEngineNumber)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMap
        flag 1 (0x2L): null
    flag mapping end*/
}
