/*
 * Fills the add-driving-permit screen's views from a string-keyed detail map. The constructor
 * splits the layout into a 19-slot array, passes the views to ActivityAddDrivingPermitBinding in
 * its parameter order, clears their binding tags and marks everything dirty. setDetailMap stores a
 * map and sets its own dirty bit. executeBindings then copies six map values into six text views
 * and shows a fixed default when sex is missing. The dirty flags, guarded by synchronized(this),
 * are the hand-off between the setters and the binding pass.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

public class ActivityAddDrivingPermitBindingImpl extends ActivityAddDrivingPermitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 18 are views found by id; slots 0 to 6 are the views the layout marks for
        // binding, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incl, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.llSex, 9);
        sViewsWithIds.put(R.id.llGroupLines, 10);
        sViewsWithIds.put(R.id.etGroupLine, 11);
        sViewsWithIds.put(R.id.fivClear, 12);
        sViewsWithIds.put(R.id.llLicenseType, 13);
        sViewsWithIds.put(R.id.llChecker, 14);
        sViewsWithIds.put(R.id.llValidity, 15);
        sViewsWithIds.put(R.id.gvPositive, 16);
        sViewsWithIds.put(R.id.gvNegative, 17);
        sViewsWithIds.put(R.id.tvSave, 18);
    }

    public ActivityAddDrivingPermitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the seven marked views plus the twelve id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddDrivingPermitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: etGroupLine comes from slot 11, etName from
        // 1, etPlatNo from 3, and so on through tvValidityDate from 5. Reordering either side
        // swaps views or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (com.selsaza.p.core.custom.FontIconView) bindings[12]
            , (android.widget.GridView) bindings[17]
            , (android.widget.GridView) bindings[16]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Only the views in slots 0 to 6 are cleared: the root and the six text views that
        // executeBindings writes.
        this.etName.setTag(null);
        this.etPlatNo.setTag(null);
        this.etRemark.setTag(null);
        this.root.setTag(null);
        this.tvChecker.setTag(null);
        this.tvSex.setTag(null);
        this.tvValidityDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so 0x2 alone stands for a full rebind.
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
        // Id 6 is the detail map, matching notifyPropertyChanged(6) below; other ids are reported
        // as not set.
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
        // The map is assigned before the dirty bit, so the pass that sees 0x1 also sees this map.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together, so changes made during this pass trigger a new
        // pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object userName = null;
        java.lang.Object licenseNo = null;
        java.lang.Object proposerCause = null;
        java.lang.Object checkerUserName = null;
        java.lang.Object sex = null;
        boolean sexNull = false;
        java.lang.Object validEndDate = null;

        // All six keys are read again when the map changed (0x1) or a full rebind was requested
        // (0x2); a null map leaves every value null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detailMap != null) {
                checkerUserName = detailMap.get("checker_user_name");
                sex = detailMap.get("sex");
                userName = detailMap.get("user_name");
                proposerCause = detailMap.get("proposer_cause");
                licenseNo = detailMap.get("license_no");
                validEndDate = detailMap.get("valid_end_date");
            }
            sexNull = sex == null;
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks a null sex and 0x4 a present one; the code below tests only the local
                // sexNull value.
                if (sexNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (sexNull) {
                // A missing sex shows the fixed literal default rather than a blank view.
                sex = "男";
            }
            // Keys map to views as follows: user_name to etName, license_no to etPlatNo,
            // proposer_cause to etRemark, checker_user_name to tvChecker and valid_end_date to
            // tvValidityDate. Each value must be a CharSequence or null, or the cast throws
            // ClassCastException.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, (java.lang.CharSequence)userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPlatNo, (java.lang.CharSequence)licenseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, (java.lang.CharSequence)proposerCause);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChecker, (java.lang.CharSequence)checkerUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, (java.lang.CharSequence)sex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidityDate, (java.lang.CharSequence)validEndDate);
        }
    }
    /**
     * The all-ones start value never reaches executeBindings, because the constructor's
     * invalidateAll sets 0x2 first.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
