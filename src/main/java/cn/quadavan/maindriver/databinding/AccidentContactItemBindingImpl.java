/*
 * Binds one contact row by showing the map values under "linker_sort", "user_name" and "mobile" in
 * three text views. A caller passes the map through setItemMap or setVariable, which sets a dirty
 * bit and requests a rebind. Later the library calls executeBindings, which takes and clears the
 * bits under the object's lock and pushes the three values into the views. The constructor calls
 * invalidateAll, so the first pass runs even if no map is ever set.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class AccidentContactItemBindingImpl extends AccidentContactItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id, so mapping finds all four
        // views by their binding tags alone.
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
        // mapBindings fills an array of four slots, indexes 0 to 3, from the inflated tree, and
        // the private constructor reads the views back by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccidentContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing observable is registered, so changing entries inside the
        // same map never marks this binding dirty; setItemMap must be called again to refresh the
        // texts.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2 rather than ORing it in; executeBindings tests
                // this bit together with 0x1 through the mask 0x3.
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
        // Only variable id 12 is accepted. A non-Map value for that id fails the cast with
        // ClassCastException, and any other id returns false with nothing changed.
        if (12 == variableId) {
            setItemMap((Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemMap(@Nullable Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 12 that setVariable routes here, then schedules
        // executeBindings.
        notifyPropertyChanged(12);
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
            // Reading and zeroing the flags in one locked step means a setter on another thread
            // either lands in this pass or leaves a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.util.Map<String, java.lang.Object> itemMap = mItemMap;
        java.lang.Object itemMapLinkerSort = null;
        java.lang.Object itemMapUserName = null;
        java.lang.Object itemMapMobile = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null map all three values stay null, so each view is given null text.
                if (itemMap != null) {
                    // read itemMap.get("linker_sort")
                    itemMapLinkerSort = itemMap.get("linker_sort");
                    // read itemMap.get("user_name")
                    itemMapUserName = itemMap.get("user_name");
                    // read itemMap.get("mobile")
                    itemMapMobile = itemMap.get("mobile");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value must be a CharSequence or null; for example, an Integer stored under
            // "mobile" throws ClassCastException at these casts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence)itemMapLinkerSort);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence)itemMapUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence)itemMapMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMap
        flag 1 (0x2L): null
    flag mapping end*/
}
