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
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llRunLicense, 3);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llTransportationLicense, 4);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llRegisterBook, 5);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llInsurance, 6);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llTask, 7);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llCheck, 8);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llMaintain, 9);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llViolation, 10);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llRepair, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityVehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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

        if ((dirtyFlags & 0x3L) != 0) {

                if (detailMap != null) {
                    // read detailMap.get("license_plate_num")
                    detailMapLicensePlateNum = detailMap.get("license_plate_num");
                    // read detailMap.get("owner_user_name")
                    detailMapOwnerUserName = detailMap.get("owner_user_name");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read detailMap.get("license_plate_num") == null ? "" : detailMap.get("license_plate_num")
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (((detailMapLicensePlateNum) == (null)) ? ("") : ("" + detailMapLicensePlateNum)));
            // read detailMap.get("owner_user_name") == null ? "" : detailMap.get("owner_user_name")
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (((detailMapOwnerUserName) == (null)) ? ("") : ("" + detailMapOwnerUserName)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMap
        flag 1 (0x2L): null
    flag mapping end*/
}
