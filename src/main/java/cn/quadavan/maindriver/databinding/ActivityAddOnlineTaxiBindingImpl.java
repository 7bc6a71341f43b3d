/*
 * Binds the add-online-taxi screen to a String-keyed detail map. The constructor resolves the
 * layout's views into slots using the static include and id tables. setDetailMap stores the map,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later reads thirteen keys and writes
 * them as text into the edit and text views, puts a fixed literal in place of a missing "sex"
 * value, and makes the license number field focusable and black only when "license_no" is absent.
 * The included record layout is a nested binding, and invalidation, pending checks, lifecycle
 * owner and execution are all passed on to it. Dirty flags are guarded by synchronizing on this.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

public class ActivityAddOnlineTaxiBindingImpl extends ActivityAddOnlineTaxiBinding{

    /**
     * Describes the one include: container slot 14 hosts the edit_online_taxi_record layout, whose
     * binding is placed in slot 16 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 44 is the size of the bindings array, and it must equal the count passed to mapBindings
        // in the public constructor, or slot indices up to 43 would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(14, 
            new String[] {"edit_online_taxi_record"},
            new int[] {16},
            new int[] {cn.quadavan.maindriver.R.layout.edit_online_taxi_record});
        // Maps the ids of views that have no binding expressions to their slots 15 to 43, so
        // mapBindings can find them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.incl, 15);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.sv, 17);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llSex, 18);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llPCD, 19);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvPCD, 20);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llLicenseType, 21);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llGetLicenseDate, 22);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llFirstLicenseDate, 23);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llValidityStart, 24);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llValidityEnd, 25);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llReportDate, 26);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llServiceType, 27);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llIsFullTime, 28);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llIsFullTimeY, 29);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvIsFullTime, 30);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llIsFullTimeN, 31);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llIsInBlackList, 32);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llIsInBlackListY, 33);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llIsInBlackListN, 34);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llIsCruiseDriver, 35);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llIsCruiseDriverY, 36);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llIsCruiseDriverN, 37);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llCompany, 38);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llValidityHTStart, 39);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llValidityHTEnd, 40);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.gvPositive, 41);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.gvNegative, 42);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvSave, 43);
    }
    /**
     * Nested binding for the included record layout, taken from slot 16; its name follows host
     * slot 14.
     */
    @Nullable
    private final cn.quadavan.maindriver.databinding.EditOnlineTaxiRecordBinding mboundView14;

    /**
     * Resolves every view of the inflated root into the 44-slot array before the private
     * constructor sorts the slots into the typed fields.
     */
    public ActivityAddOnlineTaxiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed to the superclass in its parameter order, not in index order, so the casts
     * must stay matched to that list. The zero local field count means no observable fields are
     * watched.
     */
    private ActivityAddOnlineTaxiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.GridView) bindings[42]
            , (android.widget.GridView) bindings[41]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the lookup tags on views that carry bindings once they have been resolved, so
        // those tags do not remain on the views.
        this.etAuthority.setTag(null);
        this.etLicenseNo.setTag(null);
        this.etName.setTag(null);
        this.llOnlineTaxiRecords.setTag(null);
        this.mboundView14 = (cn.quadavan.maindriver.databinding.EditOnlineTaxiRecordBinding) bindings[16];
        // Registers the included binding as a child of this one, so it follows this binding's
        // rebinding.
        setContainedBinding(this.mboundView14);
        this.root.setTag(null);
        this.tvCompany.setTag(null);
        this.tvFirstLicenseDate.setTag(null);
        this.tvGetLicenseDate.setTag(null);
        this.tvReportDate.setTag(null);
        this.tvServiceType.setTag(null);
        this.tvSex.setTag(null);
        this.tvValidityEnd.setTag(null);
        this.tvValidityHTEnd.setTag(null);
        this.tvValidityHTStart.setTag(null);
        this.tvValidityStart.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even before
        // setDetailMap is called.
        invalidateAll();
    }

    /**
     * Sets the full-rebind bit 0x2. executeBindings tests the mask 0x3, so either this bit or the
     * map-changed bit 0x1 refreshes every view. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView14.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or if the included binding
     * still has work to do. The flags start as all ones, so this is true before the first
     * execution.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 6 is detailMap. Any other id returns false, telling the caller this layout has
     * no such variable. A non-Map value fails the cast with ClassCastException.
     */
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

    /**
     * Stores the reference as given, marks bit 0x1, notifies property 6 to listeners, then asks
     * for a rebind. A null map is accepted and leaves every value read in executeBindings null.
     */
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the flags under the lock, so a setDetailMap that arrives during this pass
     * sets them again and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object detailMapContractCompany = null;
        java.lang.Object detailMapIssueLicenseDate = null;
        java.lang.Object detailMapContractDateOff = null;
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapValidEndDate = null;
        java.lang.Object detailMapSex = null;
        java.lang.Object detailMapUserName = null;
        java.lang.Object detailMapContractDateOn = null;
        java.lang.Object detailMapValidStartDate = null;
        java.lang.Object detailMapReportDate = null;
        java.lang.Object detailMapCommercialTypeValue = null;
        java.lang.Object detailMapLicensingAuthority = null;
        java.lang.Object detailMapGetLicenseTime = null;
        java.lang.Object detailMapLicenseNo = null;
        boolean detailMapUserNameJavaLangObjectNull = false;
        boolean detailMapUserNameJavaLangObjectNull1 = false;
        int etLicenseNoTextColor = 0;

        // Runs when the map changed (0x1) or everything was invalidated (0x2); with neither bit
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null map, all thirteen values stay null. Text views then get null text, sex
            // falls back to the literal, and the license field stays focusable and black.
            if (detailMap != null) {
                // read detailMap.get("contract_company")
                detailMapContractCompany = detailMap.get("contract_company");
                // read detailMap.get("issue_license_date")
                detailMapIssueLicenseDate = detailMap.get("issue_license_date");
                // read detailMap.get("contract_date_off")
                detailMapContractDateOff = detailMap.get("contract_date_off");
                // read detailMap.get("valid_end_date")
                detailMapValidEndDate = detailMap.get("valid_end_date");
                // read detailMap.get("sex")
                detailMapSex = detailMap.get("sex");
                // read detailMap.get("user_name")
                detailMapUserName = detailMap.get("user_name");
                // read detailMap.get("contract_date_on")
                detailMapContractDateOn = detailMap.get("contract_date_on");
                // read detailMap.get("valid_start_date")
                detailMapValidStartDate = detailMap.get("valid_start_date");
                // read detailMap.get("report_date")
                detailMapReportDate = detailMap.get("report_date");
                // read detailMap.get("commercial_type_value")
                detailMapCommercialTypeValue = detailMap.get("commercial_type_value");
                // read detailMap.get("licensing_authority")
                detailMapLicensingAuthority = detailMap.get("licensing_authority");
                // read detailMap.get("get_license_time")
                detailMapGetLicenseTime = detailMap.get("get_license_time");
                // read detailMap.get("license_no")
                detailMapLicenseNo = detailMap.get("license_no");
            }

            // Despite its name, this flag holds whether the "sex" value is null; the next flag
            // holds whether "license_no" is null.
            detailMapUserNameJavaLangObjectNull = (detailMapSex) == (null);


            detailMapUserNameJavaLangObjectNull1 = (detailMapLicenseNo) == (null);


            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapUserNameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapUserNameJavaLangObjectNull1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read detailMap.get("license_no") == null ? @color/ml_text_black : @color/ml_text_grey
            etLicenseNoTextColor = ((detailMapUserNameJavaLangObjectNull1) ? (getColorFromResource(etLicenseNo, R.color.ml_text_black)) : (getColorFromResource(etLicenseNo, R.color.ml_text_grey)));
        }
        // Example: with no "sex" entry, the text view shows the fixed literal; with a "sex" entry,
        // that object itself is shown.
        java.lang.Object detailMapSexEmployeeSexMan = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // read detailMap.get("sex") == null ? "男" : detailMap.get("sex")
                detailMapSexEmployeeSexMan = ((detailMapUserNameJavaLangObjectNull) ? ("男") : (detailMapSex));
        }
        // Each value is cast to CharSequence, so a map entry of another type, for example an
        // Integer, throws ClassCastException here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAuthority, (java.lang.CharSequence) detailMapLicensingAuthority);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLicenseNo, (java.lang.CharSequence) detailMapLicenseNo);
            // A license number already in the map is shown in grey and cannot take focus. An
            // absent number leaves the field focusable with black text.
            this.etLicenseNo.setFocusable(detailMapUserNameJavaLangObjectNull1);
            this.etLicenseNo.setTextColor(etLicenseNoTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, (java.lang.CharSequence) detailMapUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, (java.lang.CharSequence) detailMapContractCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstLicenseDate, (java.lang.CharSequence) detailMapGetLicenseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetLicenseDate, (java.lang.CharSequence) detailMapIssueLicenseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportDate, (java.lang.CharSequence) detailMapReportDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceType, (java.lang.CharSequence) detailMapCommercialTypeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, (java.lang.CharSequence) detailMapSexEmployeeSexMan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidityEnd, (java.lang.CharSequence) detailMapValidEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidityHTEnd, (java.lang.CharSequence) detailMapContractDateOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidityHTStart, (java.lang.CharSequence) detailMapContractDateOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidityStart, (java.lang.CharSequence) detailMapValidStartDate);
        }
        // Runs the included binding's pending work in the same pass, after this binding's views
        // are set.
        executeBindingsOn(mboundView14);
    }

    /**
     * Returns false because this binding watches no observable fields; its only variable reports
     * changes through setDetailMap.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
