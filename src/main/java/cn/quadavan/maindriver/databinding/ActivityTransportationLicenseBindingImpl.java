/*
 * Shows a transportation-license record from a string-keyed map in nine TextViews inside a
 * LinearLayout that also holds a GridView. A caller hands the map to setDetailMap, which stores
 * it, sets bit 0x1 in a long dirty mask and asks for a rebind. invalidateAll sets bit 0x2 instead
 * and also asks for a rebind. executeBindings later takes and clears the mask under the object's
 * lock. If either bit is set, it reads nine keys from the map and writes each value, or an empty
 * string when the value is absent, into its TextView. No observable fields are watched, so only
 * these two calls lead to view updates.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityTransportationLicenseBindingImpl extends ActivityTransportationLicenseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so nothing is mapped for them.
        sIncludes = null;
        // Only the photo grid is found by its resource id, and it goes into slot 10. That is the
        // slot the constructor reads to pass the grid to the parent class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.gvPhoto, 10);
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
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root's view tree into an array of 11 slots: indices 0 to 9 hold the
     * tagged views and index 10 holds the grid. The array is then handed to the private
     * constructor.
     */
    public ActivityTransportationLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTransportationLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which matches onFieldChange never handling
        // one.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view is cast from its fixed slot and then has its tag cleared; the same happens for
        // every view below. A slot holding another view type would throw ClassCastException at the
        // cast.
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The root tag links the root view to this binding. invalidateAll runs last, so the first
        // rebind is requested only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the mask with 0x2 rather than OR-ing, which also
                // replaces the all-ones starting value. Because 0x2 passes the 0x3 test in
                // executeBindings, every TextView is refreshed even while the map is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads under the same lock that setDetailMap and executeBindings use. It therefore
        // returns true from any set call until the next executeBindings clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and changes nothing. With id 6, an object that is not a Map
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // 6 is the binding id of the detailMap variable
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
        // The map is kept by reference. Edits made to it later reach the views only after another
        // setDetailMap or invalidateAll marks the mask.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            // Bit 0x1 marks the map as changed, and OR-ing keeps any pending 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of binding id 6 are notified first. The views themselves change only when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is tracked, so this always returns
        // false and no field change causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a setDetailMap that lands during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The map is read once into a local, so all nine lookups in this pass come from the same
        // map.
        java.util.Map<java.lang.String, java.lang.Object> DetailMap = mDetailMap;

        java.lang.Object detailMapGetGradeValidDateJavaLangString = null;
        java.lang.Object detailMapGetLicensePlateNumJavaLangString = null;
        java.lang.Object detailMapGetBusinessTypeJavaLangString = null;
        java.lang.Object detailMapGetBusinessScopeJavaLangString = null;
        java.lang.Object detailMapGetAddress = null;
        java.lang.Object detailMapGetValidDateJavaLangString = null;
        java.lang.Object detailMapGetGrantDateJavaLangString = null;
        java.lang.Object detailMapGetPermissionWordJavaLangString = null;
        java.lang.Object detailMapGetPermissionMarkJavaLangString = null;
        boolean detailMapGradeValidDateJavaLangStringNull = false;
        boolean detailMapLicensePlateNumJavaLangStringNull = false;
        boolean detailMapBusinessTypeJavaLangStringNull = false;
        boolean detailMapBusinessScopeJavaLangStringNull = false;
        boolean detailMapAddressNull = false;
        boolean detailMapValidDateJavaLangStringNull = false;
        boolean detailMapGrantDateJavaLangStringNull = false;
        boolean detailMapPermissionWordJavaLangStringNull = false;
        boolean detailMapPermissionMarkJavaLangStringNull = false;

        // Bits 0x1 and 0x2 are the only triggers. With neither set, every lookup is skipped and no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null map leaves all nine values null. Every null test below is then true, so
                // every TextView ends up showing an empty string.
                if (DetailMap != null) {
                    // read DetailMap.get("grade_valid_date")
                    detailMapGetGradeValidDateJavaLangString = DetailMap.get("grade_valid_date");
                    // read DetailMap.get("license_plate_num")
                    detailMapGetLicensePlateNumJavaLangString = DetailMap.get("license_plate_num");
                    // read DetailMap.get("business_type")
                    detailMapGetBusinessTypeJavaLangString = DetailMap.get("business_type");
                    // read DetailMap.get("business_scope")
                    detailMapGetBusinessScopeJavaLangString = DetailMap.get("business_scope");
                    // read DetailMap.get("address")
                    detailMapGetAddress = DetailMap.get("address");
                    // read DetailMap.get("valid_date")
                    detailMapGetValidDateJavaLangString = DetailMap.get("valid_date");
                    // read DetailMap.get("grant_date")
                    detailMapGetGrantDateJavaLangString = DetailMap.get("grant_date");
                    // read DetailMap.get("permission_word")
                    detailMapGetPermissionWordJavaLangString = DetailMap.get("permission_word");
                    // read DetailMap.get("permission_mark")
                    detailMapGetPermissionMarkJavaLangString = DetailMap.get("permission_mark");
                }


                // read DetailMap.get("grade_valid_date") == null
                detailMapGradeValidDateJavaLangStringNull = (detailMapGetGradeValidDateJavaLangString) == (null);
                // read DetailMap.get("license_plate_num") == null
                detailMapLicensePlateNumJavaLangStringNull = (detailMapGetLicensePlateNumJavaLangString) == (null);
                // read DetailMap.get("business_type") == null
                detailMapBusinessTypeJavaLangStringNull = (detailMapGetBusinessTypeJavaLangString) == (null);
                // read DetailMap.get("business_scope") == null
                detailMapBusinessScopeJavaLangStringNull = (detailMapGetBusinessScopeJavaLangString) == (null);
                // read DetailMap.get("address") == null
                detailMapAddressNull = (detailMapGetAddress) == (null);
                // read DetailMap.get("valid_date") == null
                detailMapValidDateJavaLangStringNull = (detailMapGetValidDateJavaLangString) == (null);
                // read DetailMap.get("grant_date") == null
                detailMapGrantDateJavaLangStringNull = (detailMapGetGrantDateJavaLangString) == (null);
                // read DetailMap.get("permission_word") == null
                detailMapPermissionWordJavaLangStringNull = (detailMapGetPermissionWordJavaLangString) == (null);
                // read DetailMap.get("permission_mark") == null
                detailMapPermissionMarkJavaLangStringNull = (detailMapGetPermissionMarkJavaLangString) == (null);
            // Each key's outcome is recorded in its own pair of bits in the local copy. For
            // example, grade_valid_date sets 0x80000 when null and 0x40000 otherwise. The repeated
            // 0x3 test keeps holding here, since bits are only ever added to the copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapGradeValidDateJavaLangStringNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapLicensePlateNumJavaLangStringNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapBusinessTypeJavaLangStringNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapBusinessScopeJavaLangStringNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapAddressNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapValidDateJavaLangStringNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapGrantDateJavaLangStringNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapPermissionWordJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapPermissionMarkJavaLangStringNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }


        // These values stay null when the mask test fails, but in that case the view updates below
        // are skipped as well.
        java.lang.Object ifDetailMapPermissionWordJavaLangStringNullBlankDetailMapGetPermissionWordJavaLangString = null;
        java.lang.Object ifDetailMapValidDateJavaLangStringNullBlankDetailMapGetValidDateJavaLangString = null;
        java.lang.Object ifDetailMapAddressNullBlankDetailMapGetAddress = null;
        java.lang.Object ifDetailMapBusinessScopeJavaLangStringNullBlankDetailMapGetBusinessScopeJavaLangString = null;
        java.lang.Object ifDetailMapBusinessTypeJavaLangStringNullBlankDetailMapGetBusinessTypeJavaLangString = null;
        java.lang.Object ifDetailMapPermissionMarkJavaLangStringNullBlankDetailMapGetPermissionMarkJavaLangString = null;
        java.lang.Object ifDetailMapLicensePlateNumJavaLangStringNullBlankDetailMapGetLicensePlateNumJavaLangString = null;
        java.lang.Object ifDetailMapGrantDateJavaLangStringNullBlankDetailMapGetGrantDateJavaLangString = null;
        java.lang.Object ifDetailMapGradeValidDateJavaLangStringNullBlankDetailMapGetGradeValidDateJavaLangString = null;

        // Substituting "" for a missing key makes a removed value blank its TextView instead of
        // leaving the previous text. For example, a map without address gives "" to the address
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // read detailMapPermissionWordJavaLangStringNull ? "" : DetailMap.get("permission_word")
                ifDetailMapPermissionWordJavaLangStringNullBlankDetailMapGetPermissionWordJavaLangString = ((detailMapPermissionWordJavaLangStringNull) ? ("") : (detailMapGetPermissionWordJavaLangString));
                // read detailMapValidDateJavaLangStringNull ? "" : DetailMap.get("valid_date")
                ifDetailMapValidDateJavaLangStringNullBlankDetailMapGetValidDateJavaLangString = ((detailMapValidDateJavaLangStringNull) ? ("") : (detailMapGetValidDateJavaLangString));
                // read detailMapAddressNull ? "" : DetailMap.get("address")
                ifDetailMapAddressNullBlankDetailMapGetAddress = ((detailMapAddressNull) ? ("") : (detailMapGetAddress));
                // read detailMapBusinessScopeJavaLangStringNull ? "" : DetailMap.get("business_scope")
                ifDetailMapBusinessScopeJavaLangStringNullBlankDetailMapGetBusinessScopeJavaLangString = ((detailMapBusinessScopeJavaLangStringNull) ? ("") : (detailMapGetBusinessScopeJavaLangString));
                // read detailMapBusinessTypeJavaLangStringNull ? "" : DetailMap.get("business_type")
                ifDetailMapBusinessTypeJavaLangStringNullBlankDetailMapGetBusinessTypeJavaLangString = ((detailMapBusinessTypeJavaLangStringNull) ? ("") : (detailMapGetBusinessTypeJavaLangString));
                // read detailMapPermissionMarkJavaLangStringNull ? "" : DetailMap.get("permission_mark")
                ifDetailMapPermissionMarkJavaLangStringNullBlankDetailMapGetPermissionMarkJavaLangString = ((detailMapPermissionMarkJavaLangStringNull) ? ("") : (detailMapGetPermissionMarkJavaLangString));
                // read detailMapLicensePlateNumJavaLangStringNull ? "" : DetailMap.get("license_plate_num")
                ifDetailMapLicensePlateNumJavaLangStringNullBlankDetailMapGetLicensePlateNumJavaLangString = ((detailMapLicensePlateNumJavaLangStringNull) ? ("") : (detailMapGetLicensePlateNumJavaLangString));
                // read detailMapGrantDateJavaLangStringNull ? "" : DetailMap.get("grant_date")
                ifDetailMapGrantDateJavaLangStringNullBlankDetailMapGetGrantDateJavaLangString = ((detailMapGrantDateJavaLangStringNull) ? ("") : (detailMapGetGrantDateJavaLangString));
                // read detailMapGradeValidDateJavaLangStringNull ? "" : DetailMap.get("grade_valid_date")
                ifDetailMapGradeValidDateJavaLangStringNullBlankDetailMapGetGradeValidDateJavaLangString = ((detailMapGradeValidDateJavaLangStringNull) ? ("") : (detailMapGetGradeValidDateJavaLangString));
        }
        // Each value is cast to CharSequence. A map value of another type, such as a Long stored
        // under grant_date, throws ClassCastException here rather than being converted with
        // toString.
        if ((dirtyFlags & 0x3L) != 0) {

            // The views follow layout slots 1 to 9 in this order: plate number, permission word,
            // permission mark, address, business type, business scope, grant date, valid date and
            // grade valid date.
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) ifDetailMapLicensePlateNumJavaLangStringNullBlankDetailMapGetLicensePlateNumJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) ifDetailMapPermissionWordJavaLangStringNullBlankDetailMapGetPermissionWordJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) ifDetailMapPermissionMarkJavaLangStringNullBlankDetailMapGetPermissionMarkJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) ifDetailMapAddressNullBlankDetailMapGetAddress);
            TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) ifDetailMapBusinessTypeJavaLangStringNullBlankDetailMapGetBusinessTypeJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) ifDetailMapBusinessScopeJavaLangStringNullBlankDetailMapGetBusinessScopeJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) ifDetailMapGrantDateJavaLangStringNullBlankDetailMapGetGrantDateJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) ifDetailMapValidDateJavaLangStringNullBlankDetailMapGetValidDateJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView9, (java.lang.CharSequence) ifDetailMapGradeValidDateJavaLangStringNullBlankDetailMapGetGradeValidDateJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
