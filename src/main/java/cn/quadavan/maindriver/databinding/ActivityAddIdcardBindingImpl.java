/*
 * Binds a Map of ID-card details to the views of the add-ID-card screen in both directions.
 * setDetailMap stores the map and sets dirty bit 0x1, while invalidateAll sets bit 0x2; both
 * schedule a rebind. executeBindings later takes and clears the bits under the instance lock,
 * copies map values into the text views, and on bit 0x2 attaches six text watchers. Each watcher
 * writes its view's edited text back into whichever map is current, under a fixed key. The map
 * itself is not observed, so changing its entries from code leaves the views stale until
 * setDetailMap or invalidateAll runs again.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

public class ActivityAddIdcardBindingImpl extends ActivityAddIdcardBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no binding expression. Each id is mapped to its slot in the
        // bindings array, filling indices 9 to 16 after the slots 0 to 8 taken by the root and the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incl, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.llSex, 11);
        sViewsWithIds.put(R.id.llGetLicenseDate, 12);
        sViewsWithIds.put(R.id.llValidity, 13);
        sViewsWithIds.put(R.id.gvPositive, 14);
        sViewsWithIds.put(R.id.gvNegative, 15);
        sViewsWithIds.put(R.id.tvSave, 16);
    }
    // views
    @NonNull
    private final android.widget.EditText etIdcard;
    @NonNull
    private final android.widget.EditText etLicensingAuthority;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLicenseAddressTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mDetailMap.get("address")
            //         is mDetailMap.put("address", (java.lang.Object) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLicenseAddress);
            // localize variables for thread safety
            // mDetailMap
            java.util.Map<String, java.lang.Object> mDetailMap = ActivityAddIdcardBindingImpl.this.mDetailMap;
            // mDetailMap != null
            boolean mDetailMapJavaLangObjectNull = false;

            mDetailMapJavaLangObjectNull = (mDetailMap) != (null);
            if (mDetailMapJavaLangObjectNull) {
                mDetailMap.put("address", ((java.lang.Object) (callbackArg_0)));
            }
        }
    };
    /**
     * This follows the same pattern as the address watcher, but writes etRemark's text under
     * "proposer_cause", the key executeBindings reads for that view.
     */
    private androidx.databinding.InverseBindingListener etRemarkTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mDetailMap.get("proposer_cause")
            //         is mDetailMap.put("proposer_cause", (java.lang.Object) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // mDetailMap
            java.util.Map<String, java.lang.Object> mDetailMap = ActivityAddIdcardBindingImpl.this.mDetailMap;
            // mDetailMap != null
            boolean mDetailMapJavaLangObjectNull = false;

            mDetailMapJavaLangObjectNull = (mDetailMap) != (null);
            if (mDetailMapJavaLangObjectNull) {
                mDetailMap.put("proposer_cause", ((java.lang.Object) (callbackArg_0)));
            }
        }
    };
    /**
     * This writes etIdcard's text under "IDcard". etIdcard is held in this class rather than the
     * superclass, so this listener refers to the private field.
     */
    private androidx.databinding.InverseBindingListener etIdcardTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mDetailMap.get("IDcard")
            //         is mDetailMap.put("IDcard", (java.lang.Object) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdcard);
            // localize variables for thread safety
            // mDetailMap
            java.util.Map<String, java.lang.Object> mDetailMap = ActivityAddIdcardBindingImpl.this.mDetailMap;
            // mDetailMap != null
            boolean mDetailMapJavaLangObjectNull = false;

            mDetailMapJavaLangObjectNull = (mDetailMap) != (null);
            if (mDetailMapJavaLangObjectNull) {
                mDetailMap.put("IDcard", ((java.lang.Object) (callbackArg_0)));
            }
        }
    };
    /**
     * This writes etLicensingAuthority's text under "licensing_authority", matching the key read
     * in executeBindings.
     */
    private androidx.databinding.InverseBindingListener etLicensingAuthorityTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mDetailMap.get("licensing_authority")
            //         is mDetailMap.put("licensing_authority", (java.lang.Object) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLicensingAuthority);
            // localize variables for thread safety
            // mDetailMap
            java.util.Map<String, java.lang.Object> mDetailMap = ActivityAddIdcardBindingImpl.this.mDetailMap;
            // mDetailMap != null
            boolean mDetailMapJavaLangObjectNull = false;

            mDetailMapJavaLangObjectNull = (mDetailMap) != (null);
            if (mDetailMapJavaLangObjectNull) {
                mDetailMap.put("licensing_authority", ((java.lang.Object) (callbackArg_0)));
            }
        }
    };
    /**
     * This writes tvGetLicenseDate's text under "birth_date", the same key executeBindings uses to
     * fill that view.
     */
    private androidx.databinding.InverseBindingListener tvGetLicenseDateTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mDetailMap.get("birth_date")
            //         is mDetailMap.put("birth_date", (java.lang.Object) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvGetLicenseDate);
            // localize variables for thread safety
            // mDetailMap
            java.util.Map<String, java.lang.Object> mDetailMap = ActivityAddIdcardBindingImpl.this.mDetailMap;
            // mDetailMap != null
            boolean mDetailMapJavaLangObjectNull = false;

            mDetailMapJavaLangObjectNull = (mDetailMap) != (null);
            if (mDetailMapJavaLangObjectNull) {
                mDetailMap.put("birth_date", ((java.lang.Object) (callbackArg_0)));
            }
        }
    };
    /**
     * This writes tvSex's text under "sex". A TextView only changes when code sets its text, so
     * this records programmatic changes too.
     */
    private androidx.databinding.InverseBindingListener tvSexTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mDetailMap.get("sex")
            //         is mDetailMap.put("sex", (java.lang.Object) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSex);
            // localize variables for thread safety
            // mDetailMap
            java.util.Map<String, java.lang.Object> mDetailMap = ActivityAddIdcardBindingImpl.this.mDetailMap;
            // mDetailMap != null
            boolean mDetailMapJavaLangObjectNull = false;

            mDetailMapJavaLangObjectNull = (mDetailMap) != (null);
            if (mDetailMapJavaLangObjectNull) {
                mDetailMap.put("sex", ((java.lang.Object) (callbackArg_0)));
            }
        }
    };

    /**
     * Bit 0x1 means the map was replaced, and bit 0x2 means a full rebind that includes watcher
     * setup. Bits 0x4 to 0x20 are set only on executeBindings' local copy. The starting value of
     * -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddIdcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, covering indices 0 to 16, which reaches the
        // highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAddIdcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are pulled from the bindings array by index, with the root LinearLayout in
        // slot 0. The 0 passed here is the number of observed local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.GridView) bindings[15]
            , (android.widget.GridView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings has already located these views through their layout tags, so the tags are
        // cleared and the views can be tagged freely afterwards.
        this.etLicenseAddress.setTag(null);
        this.etLicenseNo.setTag(null);
        this.etRemark.setTag(null);
        this.etIdcard = (android.widget.EditText) bindings[2];
        this.etIdcard.setTag(null);
        this.etLicensingAuthority = (android.widget.EditText) bindings[6];
        this.etLicensingAuthority.setTag(null);
        this.root.setTag(null);
        this.tvGetLicenseDate.setTag(null);
        this.tvSex.setTag(null);
        this.tvValidityDate.setTag(null);
        // This stores the binding on the root view so it can be looked up from that view later.
        // invalidateAll then schedules the first full bind, which also installs the watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That does no harm,
                // because 0x2 alone still passes every 0x3 check in executeBindings, so the map is
                // read anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true while any dirty bit is set, which holds from construction until
            // executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the id setDetailMap notifies, is accepted. Any other id returns
        // false, telling the caller the variable is not part of this layout. The cast is
        // unchecked, so a value that is not a Map fails here.
        if (6 == variableId) {
            setDetailMap((java.util.Map<String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<String, java.lang.Object> DetailMap) {
        // The map reference is kept as given. The views are not touched synchronously;
        // requestRebind only schedules executeBindings, which then reads this field.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, because no observable fields are registered and so no field
        // change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setDetailMap or invalidateAll arriving
        // during the bind sets fresh bits and schedules another pass, so the request is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mDetailMap.get("proposer_cause")
        java.lang.Object mDetailMapProposerCause = null;
        // mDetailMap.get("sex")
        java.lang.Object mDetailMapSex = null;
        // mDetailMap.get("user_name")
        java.lang.Object mDetailMapUserName = null;
        // valid_start_date + " 至 "
        java.lang.String validStartDateJavaLangObjectAt = null;
        // mDetailMap.get("IDcard")
        java.lang.Object mDetailMapIDcard = null;
        // "".equals(user_name)
        boolean userNameJavaLangStringEmpty = false;
        // mDetailMap.get("valid_end_date")
        java.lang.Object mDetailMapValidEndDate = null;
        // mDetailMap.get("address")
        java.lang.Object mDetailMapAddress = null;
        // mDetailMap.get("valid_start_date")
        java.lang.Object mDetailMapValidStartDate = null;
        // mDetailMap.get("birth_date")
        java.lang.Object mDetailMapBirthDate = null;
        // mDetailMap.get("licensing_authority")
        java.lang.Object mDetailMapLicensingAuthority = null;
        // mDetailMap
        java.util.Map<String, java.lang.Object> mDetailMap = this.mDetailMap;
        // user_name == null
        boolean userNameJavaLangObjectNull = false;
        // (valid_start_date + " 至 ") + valid_end_date
        java.lang.String validStartDateJavaLangObjectAtInValidEndDate = null;
        // valid_start_date == null
        boolean validStartDateJavaLangObjectNull = false;

        // When bit 0x1 or 0x2 is set, every displayed value is read from the map. With a null map
        // they all stay null, so the views are cleared and the validity text becomes "".
        if ((dirtyFlags & 0x3L) != 0) {

                if (mDetailMap != null) {
                    // read mDetailMap.get("address")
                    mDetailMapAddress = mDetailMap.get("address");
                    // read mDetailMap.get("proposer_cause")
                    mDetailMapProposerCause = mDetailMap.get("proposer_cause");
                    // read mDetailMap.get("sex")
                    mDetailMapSex = mDetailMap.get("sex");
                    // read mDetailMap.get("user_name")
                    mDetailMapUserName = mDetailMap.get("user_name");
                    // read mDetailMap.get("IDcard")
                    mDetailMapIDcard = mDetailMap.get("IDcard");
                    // read mDetailMap.get("valid_start_date")
                    mDetailMapValidStartDate = mDetailMap.get("valid_start_date");
                    // read mDetailMap.get("birth_date")
                    mDetailMapBirthDate = mDetailMap.get("birth_date");
                    // read mDetailMap.get("licensing_authority")
                    mDetailMapLicensingAuthority = mDetailMap.get("licensing_authority");
                }


            // read user_name == null
            userNameJavaLangObjectNull = (mDetailMapUserName) == (null);
            // read valid_start_date == null
            validStartDateJavaLangObjectNull = (mDetailMapValidStartDate) == (null);
            // Each null test's outcome is recorded as a local bit: 0x8 or 0x4 for user_name null
            // or not, and 0x20 or 0x10 for valid_start_date null or not. The blocks below compute
            // only the branch that will be used.
            if ((dirtyFlags & 0x3L) != 0) {
                if (userNameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (validStartDateJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // When a start date is present, the text is built by string concatenation. A start of "A"
        // and end of "B" give "A 至 B", while a missing end gives "A 至 null", because Java turns a
        // null operand into "null".
        if ((dirtyFlags & 0x10L) != 0) {


                // read valid_start_date + " 至 "
                validStartDateJavaLangObjectAt = (mDetailMapValidStartDate) + (" 至 ");

                // read mDetailMap.get("valid_end_date")
                mDetailMapValidEndDate = (mDetailMap != null) ? (mDetailMap.get("valid_end_date")) : (null);

                // read (valid_start_date + " 至 ") + valid_end_date
                validStartDateJavaLangObjectAtInValidEndDate = (validStartDateJavaLangObjectAt) + (((mDetailMapValidEndDate) != null ? (mDetailMapValidEndDate) : (null)));
        }
        // When user_name is not null, it counts as empty only if it equals the empty string; a
        // string of spaces counts as filled.
        if ((dirtyFlags & 0x4L) != 0) {

                // read "".equals(user_name)
                userNameJavaLangStringEmpty = ("").equals((mDetailMapUserName));
        }
        // This merges the branches: a null user_name counts as empty, and a null start date shows
        // "" rather than the concatenation, whatever valid_end_date holds.
        if ((dirtyFlags & 0x3L) != 0) {

                // read user_name == null ? true : "".equals(user_name)
                userNameJavaLangStringEmpty = (userNameJavaLangObjectNull) ? (true) : (userNameJavaLangStringEmpty);
                // read valid_start_date == null ? "" : (valid_start_date + " 至 ") + valid_end_date
                validStartDateJavaLangObjectAtInValidEndDate = (validStartDateJavaLangObjectNull) ? ("") : (validStartDateJavaLangObjectAtInValidEndDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each map value is cast to CharSequence, so any non-null entry of another type, such
            // as a Number, throws ClassCastException at this point.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLicenseAddress, (java.lang.CharSequence)mDetailMapAddress);
            // etLicenseNo accepts focus only while user_name is null or "". Once a name is present
            // it becomes non-focusable. It gets no write-back watcher, and neither does
            // tvValidityDate, so edits to either never reach the map.
            this.etLicenseNo.setFocusable(userNameJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLicenseNo, (java.lang.CharSequence)mDetailMapUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, (java.lang.CharSequence)mDetailMapProposerCause);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdcard, (java.lang.CharSequence)mDetailMapIDcard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLicensingAuthority, (java.lang.CharSequence)mDetailMapLicensingAuthority);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetLicenseDate, (java.lang.CharSequence)mDetailMapBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, (java.lang.CharSequence)mDetailMapSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidityDate, validStartDateJavaLangObjectAtInValidEndDate);
        }
        // Watchers are attached only on a full rebind with bit 0x2, which the constructor
        // triggers, so replacing the map does not add them again. Because they read the map field
        // at change time, they follow whichever map was set last.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLicenseAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLicenseAddressTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdcard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdcardTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLicensingAuthority, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLicensingAuthorityTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvGetLicenseDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvGetLicenseDateTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSex, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSexTextChanged);
        }
    }
}
