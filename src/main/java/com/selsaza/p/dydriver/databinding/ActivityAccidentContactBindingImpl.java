/*
 * Fills the accident-contact screen from a detail map: the insurance company name, order number
 * and contact number go to three TextViews, and the LinearLayout that holds the order number is
 * hidden when that value is absent. Two accident_contact_item rows are included inside llContacts
 * and kept as child bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both rows, so the rows move in step with this binding.
 * setDetailMap sets dirty bit 0x1 and invalidateAll sets 0x2. This class sets no variable on the
 * two rows.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsaza.p.dydriver.BR;

import java.util.Map;

@SuppressWarnings("unchecked")
public class ActivityAccidentContactBindingImpl extends ActivityAccidentContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; setIncludes says the view in slot 1 (llContacts) contains two
        // accident_contact_item includes, which land in slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"accident_contact_item", "accident_contact_item"},
            new int[] {6, 7},
            new int[] {com.selsaza.p.dydriver.R.layout.accident_contact_item,
                com.selsaza.p.dydriver.R.layout.accident_contact_item});
        // llTabs and tvCopy are found by their ids and placed in slots 8 and 9, not by binding
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.llTabs, 8);
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.tvCopy, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selsaza.p.dydriver.databinding.AccidentContactItemBinding mboundView1;
    @NonNull
    private final com.selsaza.p.dydriver.databinding.AccidentContactItemBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityAccidentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 to 5 are tagged views, 6 and 7 are the included rows, and 8 and 9 are the
        // id-only views, which gives the count 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAccidentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes llContacts, slot 8 llTabs and slot 9 tvCopy in the superclass fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.llContacts.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsaza.p.dydriver.databinding.AccidentContactItemBinding) bindings[6];
        // Registers each row as contained in this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.selsaza.p.dydriver.databinding.AccidentContactItemBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The rows are invalidated too, so a full refresh covers them as well as this binding's
        // own views.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in either row counts; the rows are checked only when
            // this binding's own flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.detailMap is accepted; any other id returns false.
        if (BR.detailMap == variableId) {
            setDetailMap((Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable Map<String, Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            // Same lock as executeBindings, which reads and zeroes the flags, so a map set during
            // a binding pass is bound on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailMap);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both rows get the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so flags set during this pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean detailMapInsuranceOrderNoJavaLangObjectNull = false;
        java.lang.Object detailMapInsuranceCompanyContactNumber = null;
        java.util.Map<String, Object> detailMap = mDetailMap;
        java.lang.Object detailMapInsuranceCompanyName = null;
        java.lang.Object detailMapInsuranceOrderNo = null;
        int detailMapInsuranceOrderNoJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean detailMapInsuranceCompanyContactNumberJavaLangObjectNull = false;
        boolean detailMapInsuranceCompanyNameJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null map leaves all three values null, which hides the order-number row and
                // blanks every text.
                if (detailMap != null) {
                    // read detailMap.get("insuranceOrderNo")
                    detailMapInsuranceOrderNo = detailMap.get("insuranceOrderNo");
                    // read detailMap.get("insuranceCompanyContactNumber")
                    detailMapInsuranceCompanyContactNumber = detailMap.get("insuranceCompanyContactNumber");
                    // read detailMap.get("insuranceCompanyName")
                    detailMapInsuranceCompanyName = detailMap.get("insuranceCompanyName");
                }

            // read detailMap.get("insuranceOrderNo") == null
            detailMapInsuranceOrderNoJavaLangObjectNull = (detailMapInsuranceOrderNo) == (null);
            // read detailMap.get("insuranceCompanyContactNumber") == null
            detailMapInsuranceCompanyContactNumberJavaLangObjectNull = (detailMapInsuranceCompanyContactNumber) == (null);
            // read detailMap.get("insuranceCompanyName") == null
            detailMapInsuranceCompanyNameJavaLangObjectNull = (detailMapInsuranceCompanyName) == (null);
            // The order number sets two bits in each branch because it feeds both a text and a
            // visibility; the other two values feed only text.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapInsuranceOrderNoJavaLangObjectNull) {
                        dirtyFlags |= 0x8L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapInsuranceCompanyContactNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapInsuranceCompanyNameJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read detailMapInsuranceOrderNoJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE
                detailMapInsuranceOrderNoJavaLangObjectNullViewGONEViewVISIBLE = (detailMapInsuranceOrderNoJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished

        java.lang.Object detailMapInsuranceOrderNoAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = null;
        java.lang.Object detailMapInsuranceCompanyContactNumberAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = null;
        java.lang.Object detailMapInsuranceCompanyNameAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = null;

        // Nulls become ""; a present value must be a CharSequence, or the casts below throw
        // ClassCastException.
        if ((dirtyFlags & 0x3L) != 0) {

            // read detailMapInsuranceOrderNoJavaLangObjectNull ? "" : detailMapInsuranceOrderNo
            detailMapInsuranceOrderNoAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = (detailMapInsuranceOrderNoJavaLangObjectNull) ? ("") : (detailMapInsuranceOrderNo);
            // read detailMapInsuranceCompanyNameJavaLangObjectNull ? "" : detailMapInsuranceCompanyName
            detailMapInsuranceCompanyNameAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = (detailMapInsuranceCompanyNameJavaLangObjectNull) ? ("") : (detailMapInsuranceCompanyName);
            // read detailMapInsuranceCompanyContactNumberJavaLangObjectNull ? "" : detailMapInsuranceCompanyContactNumber
            detailMapInsuranceCompanyContactNumberAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = (detailMapInsuranceCompanyContactNumberJavaLangObjectNull) ? ("") : (detailMapInsuranceCompanyContactNumber);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and the three texts change together, only when bit 0x1 or 0x2 was set.
            this.mboundView2.setVisibility(detailMapInsuranceOrderNoJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) detailMapInsuranceCompanyNameAndroidDatabindingViewNullHANDLINGJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) detailMapInsuranceOrderNoAndroidDatabindingViewNullHANDLINGJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) detailMapInsuranceCompanyContactNumberAndroidDatabindingViewNullHANDLINGJavaLangObjectNull);
        }
        // Both rows are called into on every pass, after this binding's own views, even when
        // dirtyFlags was 0.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
