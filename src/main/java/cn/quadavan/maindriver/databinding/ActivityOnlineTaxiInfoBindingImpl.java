/*
 * Fills the text views of a screen from one string-keyed map. setDetailMap stores the map and sets
 * a dirty bit, and executeBindings later reads a fixed set of keys and writes each value into its
 * own TextView. The constructor pulls its views out of a 29-slot array filled by mapBindings, and
 * the two static tables decide which slots hold the included record item and the views that have
 * ids but no bound value. A long of dirty bits, read and cleared under the object's lock, decides
 * whether the map is read again. invalidateAll, setLifecycleOwner and executeBindings also pass on
 * to the included record item binding, and hasPendingBindings asks it when no bit of its own is
 * set.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

/**
 * The superclass holds the views that have ids, while the text views without ids are kept here as
 * mboundView fields; each mboundViewN comes from slot N of the bindings array, except the included
 * item.
 */
public class ActivityOnlineTaxiInfoBindingImpl extends ActivityOnlineTaxiInfoBinding  {

    /**
     * Slot 19, a LinearLayout, hosts one online_taxi_record_item layout, and that layout's binding
     * is placed in slot 21 of the 29-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound value to their fixed slots 20 to 28, so the
     * constructor can hand them to the superclass by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(19, 
            new String[] {"online_taxi_record_item"},
            new int[] {21},
            new int[] {R.layout.online_taxi_record_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incl, 20);
        sViewsWithIds.put(R.id.llAddLicense, 22);
        sViewsWithIds.put(R.id.tvLicenseNo, 23);
        sViewsWithIds.put(R.id.fiv, 24);
        sViewsWithIds.put(R.id.tvAddLicense, 25);
        sViewsWithIds.put(R.id.sv, 26);
        sViewsWithIds.put(R.id.gv, 27);
        sViewsWithIds.put(R.id.tvAddRecord, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Binding of the included record item; despite the number in its name it is read from slot 21,
     * while slot 19 holds the LinearLayout passed to the superclass.
     */
    @NonNull
    private final cn.quadavan.maindriver.databinding.OnlineTaxiRecordItemBinding mboundView19;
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
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view tree once and fills an array of 29 slots, and the private
     * constructor then takes each view from it by index.
     */
    public ActivityOnlineTaxiInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineTaxiInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so no field listener is ever registered and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[24]
            , (android.widget.GridView) bindings[27]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ScrollView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            );
        // Each bound view's tag is cleared after it is taken from the array, because the tag only
        // served to locate the view during mapBindings.
        this.llOnlineTaxiRecords.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (cn.quadavan.maindriver.databinding.OnlineTaxiRecordItemBinding) bindings[21];
        // Registers the record item binding as contained in this one, so it is rebound through
        // this binding and not on its own.
        setContainedBinding(this.mboundView19);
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and requests a rebind, so the first executeBindings writes
        // every text view even before any map is set.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with bit 1 alone rather than OR-ing them; because executeBindings
     * tests the mask 0x3, this still forces a full reread of the map.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included item is invalidated as well, then one rebind is requested that covers both
        // bindings.
        mboundView19.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any bit of this binding is set and otherwise asks the included item, so a
     * pending change in the child alone still counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the generated id of the detailMap variable
        if (6 == variableId) {
            // The cast fails with a ClassCastException if the object is not a Map; null passes the
            // cast and clears the map.
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            // Any other variable id is ignored and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the map and marks bit 0; the map is not read until executeBindings runs, so
     * several calls before a frame lead to a single bind with the last map.
     */
    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that property 6 changed before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included item so both bindings use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setDetailMap that arrives during
        // the bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object contractCompanyGet = null;
        java.lang.String provenceCityText = null;
        java.lang.Object inDriverBlackListGet = null;
        java.lang.Object getLicenseTimeValue = null;
        java.lang.Object cityName = null;
        java.lang.Object reportDateGet = null;
        java.lang.Object commercialTypeValue = null;
        java.lang.Object user_name = null;
        java.lang.Object isTaxiDriver = null;
        java.lang.Object sex = null;
        java.lang.Object validStartDateValue = null;
        java.lang.Object contractDateOff = null;
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object licenseNoGet = null;
        java.lang.Object birthDate = null;
        java.lang.Object contractDateOnGet = null;
        java.lang.Object validEndDateValue = null;
        java.lang.Object issueLicenseDate = null;
        java.lang.Object provenceName = null;
        java.lang.Object fullTimeDriver = null;
        java.lang.Object licenseTypeValue = null;
        java.lang.String validPeriodText = null;
        java.lang.Object licensingAuthority = null;

        // Either bit, 0x1 for a new map or 0x2 for a full invalidate, causes every key to be read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null map every value stays null, and the two joined texts below still get
                // built: Java string concatenation turns null into the text null, so no province
                // and no city give nullnull. With provence_name A and city_name B the combined
                // text is AB.
                if (detailMap != null) {
                    // read report_date
                    reportDateGet = detailMap.get("report_date");
                    // read in_driver_black_list
                    inDriverBlackListGet = detailMap.get("in_driver_black_list");
                    // read contract_company
                    contractCompanyGet = detailMap.get("contract_company");
                    // read get_license_time
                    getLicenseTimeValue = detailMap.get("get_license_time");
                    // read user_name
                    user_name = detailMap.get("user_name");
                    // read commercial_type_value
                    commercialTypeValue = detailMap.get("commercial_type_value");
                    // read contract_date_off
                    contractDateOff = detailMap.get("contract_date_off");
                    // read contract_date_on
                    contractDateOnGet = detailMap.get("contract_date_on");
                    // read valid_start_date
                    validStartDateValue = detailMap.get("valid_start_date");
                    // read valid_end_date
                    validEndDateValue = detailMap.get("valid_end_date");
                    // read provence_name
                    provenceName = detailMap.get("provence_name");
                    // read licensing_authority
                    licensingAuthority = detailMap.get("licensing_authority");
                    // read city_name
                    cityName = detailMap.get("city_name");
                    // read is_taxi_driver
                    isTaxiDriver = detailMap.get("is_taxi_driver");
                    // read birth_date
                    birthDate = detailMap.get("birth_date");
                    // read full_time_driver
                    fullTimeDriver = detailMap.get("full_time_driver");
                    // read sex
                    sex = detailMap.get("sex");
                    // read license_type
                    licenseTypeValue = detailMap.get("license_type");
                    // read license_no
                    licenseNoGet = detailMap.get("license_no");
                    // read issue_license_date
                    issueLicenseDate = detailMap.get("issue_license_date");
                }


                // read "" + provenceName + cityName
                provenceCityText = ""
                    + provenceName
                    + cityName;


                // read validStartDate + " \u81f3 " + validEndDate
                validPeriodText = validStartDateValue + " \u81f3 "
                    + validEndDateValue;
        }
        // Each map value is cast to CharSequence, so every entry must be a CharSequence or null; a
        // value of any other type, such as a Number, throws ClassCastException at its cast.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) user_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, (java.lang.CharSequence) reportDateGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, (java.lang.CharSequence) licensingAuthority);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, (java.lang.CharSequence) commercialTypeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, (java.lang.CharSequence) fullTimeDriver);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, (java.lang.CharSequence) inDriverBlackListGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, (java.lang.CharSequence) isTaxiDriver);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, (java.lang.CharSequence) contractCompanyGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, (java.lang.CharSequence) contractDateOnGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, (java.lang.CharSequence) contractDateOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) sex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) birthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) licenseTypeValue);
            // Only the two joined texts are already Strings; province and city share one view, and
            // the start and end dates share the view in mboundView9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, provenceCityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) licenseNoGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) issueLicenseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) getLicenseTimeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, validPeriodText);
        }
        // The included item is bound on every pass, even when no bit of this binding was set, so
        // changes pending only in the child are applied here.
        executeBindingsOn(mboundView19);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMap
        flag 1 (0x2L): null
    flag mapping end*/
}
