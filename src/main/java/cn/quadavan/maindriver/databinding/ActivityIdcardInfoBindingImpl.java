package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityIdcardInfoBindingImpl extends ActivityIdcardInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.sv, 8);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.gvPhoto, 9);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvEdit, 10);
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
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityIdcardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityIdcardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[9]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[10]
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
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
        java.lang.Object detailMapUserName = null;
        java.lang.Object detailMapSex = null;
        java.lang.Object detailMapBirthDate = null;
        java.lang.Object detailMapIDcard = null;
        java.lang.Object detailMapAddress = null;
        java.lang.Object detailMapLicensingAuthority = null;
        java.lang.Object detailMapValidStartDate = null;
        java.lang.Object detailMapValidEndDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (detailMap != null) {
                    // read detailMap.get("user_name")
                    detailMapUserName = detailMap.get("user_name");
                    // read detailMap.get("sex")
                    detailMapSex = detailMap.get("sex");
                    // read detailMap.get("birth_date")
                    detailMapBirthDate = detailMap.get("birth_date");
                    // read detailMap.get("IDcard")
                    detailMapIDcard = detailMap.get("IDcard");
                    // read detailMap.get("address")
                    detailMapAddress = detailMap.get("address");
                    // read detailMap.get("licensing_authority")
                    detailMapLicensingAuthority = detailMap.get("licensing_authority");
                    // read detailMap.get("valid_start_date")
                    detailMapValidStartDate = detailMap.get("valid_start_date");
                    // read detailMap.get("valid_end_date")
                    detailMapValidEndDate = detailMap.get("valid_end_date");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read detailMap.get("user_name") == null ? "" : detailMap.get("user_name")
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (((detailMapUserName) == (null)) ? ("") : ("" + detailMapUserName)));
            // read detailMap.get("sex") == null ? "" : detailMap.get("sex")
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (((detailMapSex) == (null)) ? ("") : ("" + detailMapSex)));
            // read detailMap.get("birth_date") == null ? "" : detailMap.get("birth_date")
            TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) (((detailMapBirthDate) == (null)) ? ("") : ("" + detailMapBirthDate)));
            // read detailMap.get("IDcard") == null ? "" : detailMap.get("IDcard")
            TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) (((detailMapIDcard) == (null)) ? ("") : ("" + detailMapIDcard)));
            // read detailMap.get("address") == null ? "" : detailMap.get("address")
            TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) (((detailMapAddress) == (null)) ? ("") : ("" + detailMapAddress)));
            // read detailMap.get("licensing_authority") == null ? "" : detailMap.get("licensing_authority")
            TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) (((detailMapLicensingAuthority) == (null)) ? ("") : ("" + detailMapLicensingAuthority)));
            // read valid_start_date + valid_end_date
            TextViewBindingAdapter.setText(this.mboundView7, "" + (((detailMapValidStartDate) == (null)) ? ("") : (detailMapValidStartDate)) + " 至 " + (((detailMapValidEndDate) == (null)) ? ("") : (detailMapValidEndDate)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMap
        flag 1 (0x2L): null
    flag mapping end*/
}
