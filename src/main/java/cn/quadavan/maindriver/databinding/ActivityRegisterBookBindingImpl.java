/*
 * Shows fourteen vehicle registration fields from a detail map as text, next to a photo grid that
 * is only handed to the superclass. setDetailMap stores the map, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the
 * lock. If either was set, it reads fourteen keys, replaces each null with an empty string ("0"
 * for busload) and writes every text view. The map is the only variable this binding accepts, and
 * no observable fields are watched.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

public class ActivityRegisterBookBindingImpl extends ActivityRegisterBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The photo grid is located through R.id.gvPhoto into slot 15, the one slot cast to
        // GridView for the superclass; slots 0 to 14 hold the root layout and the text views.
        sViewsWithIds.put(R.id.gvPhoto, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 14 are text views that each receive exactly one map value in executeBindings; for
     * example, slot 1 shows vehicle_no and slot 13 shows vehicle_busload.
     */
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

    public ActivityRegisterBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 16 slots, covering indices 0 to 15 used by the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[15]
            );
        // Each cast assumes the view type at that slot; a layout that puts another view type there
        // fails with ClassCastException during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Sets only the invalidate bit, so the first pass runs even without a map. With a null
        // map, every text is empty except the busload view, which shows "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, dropping a pending 0x1; nothing is lost, since 0x1 and
                // 0x2 both lead to the same full update under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from a setDetailMap or invalidateAll call until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 matches the id that setDetailMap notifies. Any other id, including 1, which the
        // real-name binding accepts, returns false and changes nothing. A non-Map object makes the
        // cast throw ClassCastException.
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        // The map is stored before the bit is set and the rebind requested, so the pass that sees
        // bit 0x1 reads this map. Null is allowed and empties the texts on the next pass.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a setDetailMap call made
            // during this pass sets 0x1 again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all fourteen lookups in this pass use the same
        // map reference.
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object vehicleTypeName = null;
        java.lang.Object ownerUser = null;
        java.lang.Object vehicleModel = null;
        java.lang.Object vehicleBusload = null;
        java.lang.Object serialNumber = null;
        java.lang.Object vehicleEngineNumber = null;
        java.lang.Object useNature = null;
        java.lang.Object vehicleColor = null;
        java.lang.Object vehicleBrandName = null;
        java.lang.Object vehicleNo = null;
        java.lang.Object vehicleVin = null;
        java.lang.Object registryDate = null;
        java.lang.Object registryOrg = null;
        java.lang.Object vehicleEngineType = null;
        boolean vehicleTypeNameIsNull = false;
        boolean ownerUserIsNull = false;
        boolean vehicleModelIsNull = false;
        boolean vehicleBusloadIsNull = false;
        boolean serialNumberIsNull = false;
        boolean vehicleEngineNumberIsNull = false;
        boolean useNatureIsNull = false;
        boolean vehicleColorIsNull = false;
        boolean vehicleBrandNameIsNull = false;
        boolean vehicleNoIsNull = false;
        boolean vehicleVinIsNull = false;
        boolean registryDateIsNull = false;
        boolean registryOrgIsNull = false;
        boolean vehicleEngineTypeIsNull = false;

        // Mask 0x3 is the map bit 0x1 plus the invalidate bit 0x2; a pass started by either bit
        // reads and writes all fourteen fields.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null map, every value stays null. Keys are looked up exactly as written
                // here, including "rigstry_date" and "rigstry_org", and a key the map lacks gives
                // null, which is handled like a stored null.
                if (detailMap != null) {
                    vehicleTypeName = detailMap.get("vehicle_type_name");
                    ownerUser = detailMap.get("owner_user");
                    vehicleModel = detailMap.get("vehicle_model");
                    vehicleBusload = detailMap.get("vehicle_busload");
                    serialNumber = detailMap.get("serial_number");
                    vehicleEngineNumber = detailMap.get("vehicle_engine_number");
                    useNature = detailMap.get("use_nature");
                    vehicleColor = detailMap.get("vehicle_color");
                    vehicleBrandName = detailMap.get("vehicle_brand_name");
                    vehicleNo = detailMap.get("vehicle_no");
                    vehicleVin = detailMap.get("vehicle_vin");
                    registryDate = detailMap.get("rigstry_date");
                    registryOrg = detailMap.get("rigstry_org");
                    vehicleEngineType = detailMap.get("vehicle_engine_type");
                }
            // Each null test is computed once here and reused both for the branch bits below and
            // for the defaults applied before the views are written.
            vehicleTypeNameIsNull = (vehicleTypeName) == (null);
            ownerUserIsNull = (ownerUser) == (null);
            vehicleModelIsNull = (vehicleModel) == (null);
            vehicleBusloadIsNull = (vehicleBusload) == (null);
            serialNumberIsNull = (serialNumber) == (null);
            vehicleEngineNumberIsNull = (vehicleEngineNumber) == (null);
            useNatureIsNull = (useNature) == (null);
            vehicleColorIsNull = (vehicleColor) == (null);
            vehicleBrandNameIsNull = (vehicleBrandName) == (null);
            vehicleNoIsNull = (vehicleNo) == (null);
            vehicleVinIsNull = (vehicleVin) == (null);
            registryDateIsNull = (registryDate) == (null);
            registryOrgIsNull = (registryOrg) == (null);
            vehicleEngineTypeIsNull = (vehicleEngineType) == (null);

            // These checks repeat the outer mask, so they always pass. Each ORs one bit of a pair
            // into the local copy only, chosen by whether the field was null, and mDirtyFlags is
            // unchanged.
            if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleTypeNameIsNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // Example: a missing owner_user adds 0x20, while a present one adds 0x10. No pair in
            // this block overlaps 0x1 or 0x2, so these additions never change the outcome of the
            // later 0x3 test.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ownerUserIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleModelIsNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleBusloadIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (serialNumberIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleEngineNumberIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (useNatureIsNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleColorIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleBrandNameIsNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleNoIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleVinIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (registryDateIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (registryOrgIsNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (vehicleEngineTypeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Same mask as the block above, so the null flags read here were always computed there
        // rather than left at their false defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            // missing values are shown as empty text, a missing busload as "0"
            vehicleEngineType = vehicleEngineTypeIsNull ? "" : vehicleEngineType;
            ownerUser = ownerUserIsNull ? "" : ownerUser;
            vehicleEngineNumber = vehicleEngineNumberIsNull ? "" : vehicleEngineNumber;
            registryDate = registryDateIsNull ? "" : registryDate;
            vehicleColor = vehicleColorIsNull ? "" : vehicleColor;
            // Busload is the only field with a non-empty default: a null or missing
            // vehicle_busload shows "0", while every other missing field shows "".
            vehicleBusload = vehicleBusloadIsNull ? "0" : vehicleBusload;
            vehicleNo = vehicleNoIsNull ? "" : vehicleNo;
            vehicleVin = vehicleVinIsNull ? "" : vehicleVin;
            serialNumber = serialNumberIsNull ? "" : serialNumber;
            registryOrg = registryOrgIsNull ? "" : registryOrg;
            useNature = useNatureIsNull ? "" : useNature;
            vehicleModel = vehicleModelIsNull ? "" : vehicleModel;
            vehicleBrandName = vehicleBrandNameIsNull ? "" : vehicleBrandName;
            vehicleTypeName = vehicleTypeNameIsNull ? "" : vehicleTypeName;

            // Slots 1 to 14 take vehicle_no, owner_user, rigstry_org, rigstry_date, serial_number,
            // vehicle_type_name, vehicle_brand_name, vehicle_model, vehicle_color, vehicle_vin,
            // vehicle_engine_number, vehicle_engine_type, vehicle_busload and use_nature, in that
            // order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) vehicleNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, (java.lang.CharSequence) vehicleVin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, (java.lang.CharSequence) vehicleEngineNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, (java.lang.CharSequence) vehicleEngineType);
            // Each CharSequence cast throws ClassCastException if the map holds a non-text value,
            // such as a Long for vehicle_busload, so numbers have to be stored as strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, (java.lang.CharSequence) vehicleBusload);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, (java.lang.CharSequence) useNature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) ownerUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) registryOrg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) registryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) serialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) vehicleTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) vehicleBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) vehicleModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, (java.lang.CharSequence) vehicleColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there is no field change to handle
        // and false is returned.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
