/*
 * Fills a license detail screen from a string-keyed map. setDetailMap stores the map, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later reads seven keys, turns missing values into
 * empty text and writes them into seven TextViews. The constructor takes its views from
 * mapBindings, clears their binding tags and calls invalidateAll, which sets bit 0x2 so the first
 * pass runs even before any map is set. mDirtyFlags is the state the setters and the binding pass
 * share, always read or written under synchronized(this). Only bits 0x1 and 0x2 decide whether the
 * views are rewritten.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public class ActivityRunLicenseBindingImpl extends ActivityRunLicenseBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the GridView's resource id to slot 8 of the bindings array, so mapBindings places
        // it by id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gvPhoto, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView7 show, in order, license_plate_num, work_number, address,
     * unladen_mass with a kg suffix, registory_date, release_date and verify_vaild_date.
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
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks the root into a 9-slot array: slot 0 is the root LinearLayout, slots 1 to
     * 7 are the text views and slot 8 is the GridView.
     */
    public ActivityRunLicenseBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRunLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; the GridView goes up to
        // the parent's gvPhoto field.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker the layout left on the view once the view
        // has been captured.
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
        // Records this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Comes last because the pass it schedules writes into the fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough to pass the 0x3 test in
                // executeBindings, so a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 6 (detailMap) is accepted. The cast is unchecked, so a non-Map argument throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the detailMap variable
        if (6 == variableId) {
            setDetailMap((Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The map is stored before the dirty bit is set, so a pass that sees bit 0x1 also sees the new
     * map. A null map is accepted and shows empty texts. notifyPropertyChanged(6) tells listeners
     * on the bindable property.
     */
    public void setDetailMap(@Nullable Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setDetailMap that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView4AndroidStringMDetailMapUnladenMassUnit = null;
        java.lang.Object mboundView1DetailMapLicensePlateNum1 = null;
        java.lang.Object mboundView2DetailMapWorkNumberJavaLangObjectNull1 = null;
        java.lang.Object mboundView3DetailMapAddress = null;
        java.lang.Object mboundView5DetailMapRegistoryDateJavaLangObjectNull1 = null;
        java.lang.Object mboundView6DetailMapReleaseDateJavaLangObjectNull1 = null;
        java.lang.Object mboundView7DetailMapVerifyVaildDateJavaLangObjectNull1 = null;
        java.lang.Object DetailMapLicensePlateNum = null;
        java.lang.Object DetailMapReleaseDate = null;
        java.lang.Object DetailMapRegistoryDate = null;
        java.lang.Object DetailMapUnladenMass = null;
        java.lang.Object DetailMapAddress = null;
        java.lang.Object DetailMapWorkNumber = null;
        java.lang.Object DetailMapVerifyVaildDate = null;
        boolean DetailMapLicensePlateNumJavaLangStringNull = false;
        boolean DetailMapReleaseDateJavaLangStringNull = false;
        boolean DetailMapRegistoryDateJavaLangStringNull = false;
        boolean DetailMapAddressJavaLangStringNull = false;
        boolean DetailMapWorkNumberJavaLangStringNull = false;
        boolean DetailMapVerifyVaildDateJavaLangStringNull = false;
        java.util.Map<java.lang.String, java.lang.Object> DetailMap = mDetailMap;

        // Either bit 0x1 or 0x2 recomputes every value. With a null map every lookup stays null,
        // so every value is treated as missing.
        if ((dirtyFlags & 0x3L) != 0) {


                if (DetailMap != null) {
                    // read detailMap.get("license_plate_num")
                    DetailMapLicensePlateNum = DetailMap.get("license_plate_num");
                    // read detailMap.get("release_date")
                    DetailMapReleaseDate = DetailMap.get("release_date");
                    // read detailMap.get("registory_date")
                    DetailMapRegistoryDate = DetailMap.get("registory_date");
                    // read detailMap.get("unladen_mass")
                    DetailMapUnladenMass = DetailMap.get("unladen_mass");
                    // read detailMap.get("address")
                    DetailMapAddress = DetailMap.get("address");
                    // read detailMap.get("work_number")
                    DetailMapWorkNumber = DetailMap.get("work_number");
                    // read detailMap.get("verify_vaild_date")
                    DetailMapVerifyVaildDate = DetailMap.get("verify_vaild_date");
                }


                // read detailMap.get("license_plate_num") == null
                DetailMapLicensePlateNumJavaLangStringNull = (DetailMapLicensePlateNum) == (null);
                // read detailMap.get("release_date") == null
                DetailMapReleaseDateJavaLangStringNull = (DetailMapReleaseDate) == (null);
                // read detailMap.get("registory_date") == null
                DetailMapRegistoryDateJavaLangStringNull = (DetailMapRegistoryDate) == (null);
                // read (detailMap.get("unladen_mass")) + ("（kg）")
                mboundView4AndroidStringMDetailMapUnladenMassUnit = (DetailMapUnladenMass) + ("（kg）");
                // read detailMap.get("address") == null
                DetailMapAddressJavaLangStringNull = (DetailMapAddress) == (null);
                // read detailMap.get("work_number") == null
                DetailMapWorkNumberJavaLangStringNull = (DetailMapWorkNumber) == (null);
                // read detailMap.get("verify_vaild_date") == null
                DetailMapVerifyVaildDateJavaLangStringNull = (DetailMapVerifyVaildDate) == (null);
            // Bits 0x4 to 0x2000 record, per key, whether the value was null. For example, 0x800
            // marks a null plate number and 0x400 a present one. They are set only on the local
            // copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(DetailMapLicensePlateNumJavaLangStringNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(DetailMapReleaseDateJavaLangStringNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(DetailMapRegistoryDateJavaLangStringNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(DetailMapAddressJavaLangStringNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(DetailMapWorkNumberJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(DetailMapVerifyVaildDateJavaLangStringNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Each null value becomes "", so a map without "address" leaves mboundView3 showing empty
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (detailMap.get("work_number") == null) ? "" : detailMap.get("work_number")
                mboundView2DetailMapWorkNumberJavaLangObjectNull1 = ((DetailMapWorkNumberJavaLangStringNull) ? ("") : (DetailMapWorkNumber));
                // read (detailMap.get("address") == null) ? "" : detailMap.get("address")
                mboundView3DetailMapAddress = ((DetailMapAddressJavaLangStringNull) ? ("") : (DetailMapAddress));
                // read (detailMap.get("release_date") == null) ? "" : detailMap.get("release_date")
                mboundView6DetailMapReleaseDateJavaLangObjectNull1 = ((DetailMapReleaseDateJavaLangStringNull) ? ("") : (DetailMapReleaseDate));
                // read (detailMap.get("verify_vaild_date") == null) ? "" : detailMap.get("verify_vaild_date")
                mboundView7DetailMapVerifyVaildDateJavaLangObjectNull1 = ((DetailMapVerifyVaildDateJavaLangStringNull) ? ("") : (DetailMapVerifyVaildDate));
                // read (detailMap.get("registory_date") == null) ? "" : detailMap.get("registory_date")
                mboundView5DetailMapRegistoryDateJavaLangObjectNull1 = ((DetailMapRegistoryDateJavaLangStringNull) ? ("") : (DetailMapRegistoryDate));
                // read (detailMap.get("license_plate_num") == null) ? "" : detailMap.get("license_plate_num")
                mboundView1DetailMapLicensePlateNum1 = ((DetailMapLicensePlateNumJavaLangStringNull) ? ("") : (DetailMapLicensePlateNum));
        }
        // Views are touched only when 0x1 or 0x2 was set. Non-null values are cast to
        // CharSequence, so a number stored under one of these keys would throw ClassCastException.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence)mboundView1DetailMapLicensePlateNum1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence)mboundView2DetailMapWorkNumberJavaLangObjectNull1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence)mboundView3DetailMapAddress);
            // Unladen mass has no null guard and is joined with the unit suffix. A value of 1500
            // becomes "1500（kg）", and a missing key gives "null（kg）".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringMDetailMapUnladenMassUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence)mboundView5DetailMapRegistoryDateJavaLangObjectNull1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence)mboundView6DetailMapReleaseDateJavaLangObjectNull1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence)mboundView7DetailMapVerifyVaildDateJavaLangObjectNull1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
