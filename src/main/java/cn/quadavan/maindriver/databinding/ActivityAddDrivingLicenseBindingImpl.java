/*
 * Fills the add-driving-license screen's views from one string-keyed detail map. The constructor
 * splits the inflated layout into a 17-slot array, hands the views to the superclass, clears their
 * binding tags and marks everything dirty. setDetailMap stores a new map and sets its own dirty
 * bit. executeBindings later takes the pending bits under the lock, reads six keys from the map
 * and writes them into six text views, with fallbacks for a missing sex or start date.
 * mDirtyFlags, guarded by synchronized(this), carries pending changes from the setters to the
 * binding pass.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

public class ActivityAddDrivingLicenseBindingImpl extends ActivityAddDrivingLicenseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 16 are views found by id; slots 0 to 6 hold the views the layout marks for
        // binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incl, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.llGetLicenseDate, 9);
        sViewsWithIds.put(R.id.llSex, 10);
        sViewsWithIds.put(R.id.llLicenseType, 11);
        sViewsWithIds.put(R.id.llValidity, 12);
        sViewsWithIds.put(R.id.gvPositive, 13);
        sViewsWithIds.put(R.id.gvNegative, 14);
        sViewsWithIds.put(R.id.etRemark, 15);
        sViewsWithIds.put(R.id.tvSave, 16);
    }

    public ActivityAddDrivingLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total slot count: the seven marked views plus the ten id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddDrivingLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls a view from its slot, and the argument order must match the superclass
        // constructor's parameters exactly; a mismatch swaps views or fails a cast at runtime.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[15]
            , (android.widget.GridView) bindings[14]
            , (android.widget.GridView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Once the views are collected, their binding tags are cleared.
        this.etAuthority.setTag(null);
        this.etLicenseAddress.setTag(null);
        this.etLicenseNo.setTag(null);
        this.root.setTag(null);
        this.tvGetLicenseDate.setTag(null);
        this.tvSex.setTag(null);
        this.tvValidityDate.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so the all-ones start value of mDirtyFlags is
        // replaced by 0x2 here, and the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; plain assignment rather than OR discards any
                // narrower bits still pending.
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
        // 6 is the variable id for the detail map, the same id passed to notifyPropertyChanged
        // below; any other id returns false to tell the caller it was not applied.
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
        // The map is stored before the dirty bit is set, so the pass that sees 0x1 also sees this
        // map. A null map blanks every bound field except sex, which shows its default.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object sex = null;
        java.lang.Object validStartDate = null;
        java.lang.Object address = null;
        java.lang.Object licensingAuthority = null;
        java.lang.Object getLicenseTime = null;
        boolean sexNull = false;
        java.lang.Object licenseNo = null;
        boolean validStartDateNull = false;
        java.lang.String validityText = null;

        // 0x3 means either the map changed or everything was invalidated; in both cases all six
        // keys are read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detailMap != null) {
                sex = detailMap.get("sex");
                validStartDate = detailMap.get("valid_start_date");
                address = detailMap.get("address");
                licensingAuthority = detailMap.get("licensing_authority");
                getLicenseTime = detailMap.get("get_license_time");
                licenseNo = detailMap.get("license_no");
            }
            sexNull = sex == null;
            validStartDateNull = validStartDate == null;
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 records a null sex and 0x4 a present one; 0x20 and 0x10 do the same for the
                // start date, and only 0x10 enables building the validity text below.
                if (sexNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (validStartDateNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // validity period shown as "start 至 end"
        if ((dirtyFlags & 0x10L) != 0) {
            // Example: start "A" and end "B" give "A 至 B". This runs only when a start date is
            // present, and that start date was read from detailMap, so the map is non-null here.
            validityText = (validStartDate + " 至 ") + java.lang.String.valueOf(detailMap != null ? detailMap.get("valid_end_date") : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (sexNull) {
                // A missing or null sex shows the fixed literal instead of an empty view.
                sex = "男";
            }
            if (validStartDateNull) {
                // Without a start date the validity text is blank, even if an end date exists.
                validityText = "";
            }
            // Each cast requires the map value to be a CharSequence or null; any other type, such
            // as a number, throws ClassCastException here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAuthority, (java.lang.CharSequence)licensingAuthority);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLicenseAddress, (java.lang.CharSequence)address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLicenseNo, (java.lang.CharSequence)licenseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetLicenseDate, (java.lang.CharSequence)getLicenseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, (java.lang.CharSequence)sex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidityDate, validityText);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it before any binding
     * pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
