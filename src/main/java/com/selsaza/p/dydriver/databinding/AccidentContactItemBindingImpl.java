/*
 * Shows one contact row: a map held in mItemMap supplies "sortDesc", "contactName" and
 * "contactMobile", which are written into three TextViews under a LinearLayout root. Setting the
 * map through setItemMap or setVariable ORs bit 0x1 into mDirtyFlags and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object
 * lock, and it refreshes the text only when one of those two bits is set. A missing value is shown
 * as empty text instead of null.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsaza.p.dydriver.BR;

import java.util.Map;

@SuppressWarnings("unchecked")
public class AccidentContactItemBindingImpl extends AccidentContactItemBinding  {

    /**
     * Both static tables are null, so mapBindings has no included layouts to expand and no views
     * to look up by id, only the ones it finds by binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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

    public AccidentContactItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array mapBindings fills; the private constructor reads exactly
        // slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccidentContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the three texts are set to "" even if no map is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x2; executeBindings
                // treats 0x2 like the 0x1 set by setItemMap, since both fall under its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.itemMap == variableId) {
            setItemMap((Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemMap(@Nullable Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Taken under the same lock that executeBindings uses to read and reset the flags, so
            // a map set during a binding pass leaves its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.itemMap are told first; the views change only when the scheduled rebind
        // runs executeBindings.
        notifyPropertyChanged(BR.itemMap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear: bits set after this point are kept for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemMapSortDescJavaLangObjectNull = false;
        java.lang.Object itemMapContactName = null;
        boolean itemMapContactNameJavaLangObjectNull = false;
        boolean itemMapContactMobileJavaLangObjectNull = false;
        java.lang.Object itemMapContactMobile = null;
        java.lang.Object itemMapSortDesc = null;
        java.util.Map<String, Object> itemMap = mItemMap;

        // Example: after setItemMap the flags are 0x1, and 0x1 & 0x3 is nonzero, so the map is
        // read; with flags 0 the map is not read and the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null map leaves all three values null, so every TextView ends up showing "".
                if (itemMap != null) {
                    // read itemMap.get("sortDesc")
                    itemMapSortDesc = itemMap.get("sortDesc");
                    // read itemMap.get("contactName")
                    itemMapContactName = itemMap.get("contactName");
                    // read itemMap.get("contactMobile")
                    itemMapContactMobile = itemMap.get("contactMobile");
                }

            // read itemMap.get("sortDesc") == null
            itemMapSortDescJavaLangObjectNull = (itemMapSortDesc) == (null);
            // read itemMap.get("contactName") == null
            itemMapContactNameJavaLangObjectNull = (itemMapContactName) == (null);
            // read itemMap.get("contactMobile") == null
            itemMapContactMobileJavaLangObjectNull = (itemMapContactMobile) == (null);
            // Bits 0x4/0x8, 0x10/0x20 and 0x40/0x80 record which branch each value took; the text
            // itself is picked from the boolean locals below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMapSortDescJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMapContactNameJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMapContactMobileJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // batch finished

        java.lang.Object itemMapSortDescAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = null;
        java.lang.Object itemMapContactNameAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = null;
        java.lang.Object itemMapContactMobileAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = null;

        // A null value becomes "", so setText never receives null; a present value must be a
        // CharSequence such as a String, because any other type, for example a Long, makes the
        // cast below throw ClassCastException.
        if ((dirtyFlags & 0x3L) != 0) {

            // read itemMapSortDescJavaLangObjectNull ? "" : itemMapSortDesc
            itemMapSortDescAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = (itemMapSortDescJavaLangObjectNull) ? ("") : (itemMapSortDesc);
            // read itemMapContactNameJavaLangObjectNull ? "" : itemMapContactName
            itemMapContactNameAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = (itemMapContactNameJavaLangObjectNull) ? ("") : (itemMapContactName);
            // read itemMapContactMobileJavaLangObjectNull ? "" : itemMapContactMobile
            itemMapContactMobileAndroidDatabindingViewNullHANDLINGJavaLangObjectNull = (itemMapContactMobileJavaLangObjectNull) ? ("") : (itemMapContactMobile);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) itemMapSortDescAndroidDatabindingViewNullHANDLINGJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) itemMapContactNameAndroidDatabindingViewNullHANDLINGJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) itemMapContactMobileAndroidDatabindingViewNullHANDLINGJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
