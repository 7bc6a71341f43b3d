/*
 * Turns the item map into header view state: the map's "name" entry becomes the group-name text,
 * and its "_isFirst" entry hides mboundView1. setItemMap and invalidateAll set bits in mDirtyFlags
 * under the object lock and then request a rebind. executeBindings later takes and clears those
 * bits, reads the map once and pushes the results into the views. The binding tracks no observable
 * fields, so only a new map or a full invalidation causes a redraw.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Map;

public class ArrangeSheetHeaderBindingImpl extends ArrangeSheetHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ArrangeSheetHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three tagged views into an array indexed by binding
        // position; slot 2 is the group-name TextView handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArrangeSheetHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGroupName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just the invalidate-all bit, so the first pass of
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 13 is the same id that setItemMap passes to notifyPropertyChanged; any other id is
        // reported as not set by returning false, and a non-Map value makes the cast throw.
        if (13 == variableId) {
            setItemMap((java.util.Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemMap(@Nullable java.util.Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x1 marks the map dirty; the lock keeps this OR from interleaving with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called while binding is
            // in progress sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        Map<String, Object> itemMap = mItemMap;
        java.lang.CharSequence itemMapNameJavaLangObjectNullF = null;
        boolean itemMapIsFirstJavaLangBooleanTrueItemMapIsFirstJavaLangBooleanFalse = false;
        java.lang.Object itemMapIsFirstJavaLangObject = null;
        boolean itemMapNameJavaLangObjectNull = false;
        int itemMapIsFirstViewGONEViewVISIBLE = 0;
        java.lang.Object itemMapName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (itemMap != null) {
                    // read itemMap._isFirst
                    itemMapIsFirstJavaLangObject = itemMap.get("_isFirst");
                    // read itemMap.name
                    itemMapName = itemMap.get("name");
                }

                // read (Boolean) itemMap._isFirst, false when missing
                itemMapIsFirstJavaLangBooleanTrueItemMapIsFirstJavaLangBooleanFalse = (itemMapIsFirstJavaLangObject != null) ? (Boolean) itemMapIsFirstJavaLangObject : false;
            // A missing "_isFirst" counts as false, and a present non-Boolean value makes the cast
            // above throw. The 0x20 and 0x10 bits set here change only the local copy and are
            // never tested again.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMapIsFirstJavaLangBooleanTrueItemMapIsFirstJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read (itemMap.name == null)
            itemMapNameJavaLangObjectNull = ((itemMapName)==null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMapNameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read itemMap._isFirst ? View.GONE : View.VISIBLE
            itemMapIsFirstViewGONEViewVISIBLE = ((itemMapIsFirstJavaLangBooleanTrueItemMapIsFirstJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (itemMap.name == null) ? "" : itemMap.name
            itemMapNameJavaLangObjectNullF = (itemMapNameJavaLangObjectNull) ? ("") : ((java.lang.CharSequence) itemMapName);
        }

        // Worked case: the map {name: "A", _isFirst: true} gives mboundView1 GONE and text "A". A
        // null map or a missing name gives VISIBLE and empty text. A name that is not a
        // CharSequence makes the cast above throw.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(itemMapIsFirstViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvGroupName, itemMapNameJavaLangObjectNullF);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMap
        flag 1 (0x2L): null
        flag 2 (0x4L): itemMap.name != null
        flag 3 (0x8L): itemMap.name == null
        flag 4 (0x10L): !itemMap._isFirst
        flag 5 (0x20L): itemMap._isFirst
    flag mapping end*/
}
