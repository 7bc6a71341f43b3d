/*
 * Shows the map entry "lineName" as the text of the layout's root TextView. setItemMap stores the
 * map and sets a dirty bit, and invalidateAll sets another; both then request a rebind.
 * executeBindings later takes and clears the bits under the object lock, reads the map and writes
 * the text. mDirtyFlags is the state that the setters, which may run on any thread, share with the
 * binding pass.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Map;

public class BusLineItemBindingImpl extends BusLineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * Bit 0x1 marks a changed itemMap and 0x2 a full rebind. The initial -1 is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public BusLineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one binding slot is mapped: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BusLineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them. 0x2 alone is enough, because
                // executeBindings rewrites the text for any bit inside 0x3.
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
        // 13 is the property id that setItemMap passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable is not part of this layout.
        if (13 == variableId) {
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
            // Set under the lock so the bit cannot be lost between executeBindings reading the
            // flags and zeroing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means a setter that runs during this
            // pass marks the flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, Object> ItemMap = mItemMap;

        java.lang.Object ItemMapGetCom = null;
        boolean ItemMapGetComEmpty = false;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null map is treated the same as a missing entry.
                if (ItemMap != null) {
                    // read ItemMap.get("lineName")
                    ItemMapGetCom = ItemMap.get("lineName");
                }


                // read ItemMap.get("lineName") == null
                ItemMapGetComEmpty = (ItemMapGetCom) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(ItemMapGetComEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A missing lineName, or a null map, shows an empty string. A value that is present
            // must be a CharSequence, such as a String, or the cast throws.
            TextViewBindingAdapter.setText(this.mboundView0, (CharSequence) ((ItemMapGetComEmpty) ? ("") : (ItemMapGetCom)));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }
}
