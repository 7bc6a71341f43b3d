/*
 * Binds one check-detail row. It shows the map's item_name and status_name texts, colours the
 * status text from the map's statusColor, and forwards clicks on the inner layout to the row
 * listener. Setters record a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views that the set bits affect.
 * Clicks come through the generated OnClickListener with source id 1, so the listener and the map
 * are read at click time rather than at bind time.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.BR;

public class CheckDetailItemBindingImpl extends CheckDetailItemBinding implements com.selsaza.p.dydriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CheckDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views in order into the array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's tag is cleared once it is captured, which removes the layout's binding
        // markers.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the click listener and fills
        // all texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bit rather than ORing it in, because bit 0x4 alone already
                // satisfies both masks used in executeBindings (0x4 and 0x6).
                mDirtyFlags = 0x4L;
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
        if (BR.click == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (BR.itemMap == variableId) {
            setItemMap((java.util.Map<java.lang.String,java.lang.Object>) variable);
        }
        else {
            // Unknown variable ids are reported back as not set, so the caller can tell that the
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x1. A new listener takes effect on the next
            // click, because the callback reads mClick at that point.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String,java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so a new map refreshes both texts and the status
            // colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemMap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with zero local observable fields, so there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a setter running during binding
        // sets fresh bits that schedule another pass, instead of those bits being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object itemMapGetByStatusColor = null;
        java.lang.Object itemMapGetByItemName = null;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        boolean statusJavaLangObjectNull = false;
        boolean ItemJavaLangObjectNull = false;
        java.lang.Object itemMapGetByStatusName = null;
        java.lang.String StatusColorConcatItemMapGetByStatusColor = null;
        int intStatusParseColor = 0;
        java.lang.Object itemNameText = null;
        java.lang.Object statusNameText = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null map all three lookups stay null, so both texts become empty and the
                // colour falls back.
                if (itemMap != null) {
                    // read itemMap.get("status_name")
                    itemMapGetByStatusName = itemMap.get("status_name");
                    // read itemMap.get("statusColor")
                    itemMapGetByStatusColor = itemMap.get("statusColor");
                    // read itemMap.get("item_name")
                    itemMapGetByItemName = itemMap.get("item_name");
                }

                // read itemMap.get("status_name") == null
                statusJavaLangObjectNull = itemMapGetByStatusName == null;
                // read "" + itemMap.get("statusColor")
                StatusColorConcatItemMapGetByStatusColor = "" + itemMapGetByStatusColor;
                // read itemMap.get("item_name") == null
                ItemJavaLangObjectNull = itemMapGetByItemName == null;
                if((dirtyFlags & 0x6L) != 0) {
                    if(statusJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(ItemJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read android.graphics.Color.parseColor("" + (itemMap.get("statusColor")))
                try {
                    // The "" + value concatenation turns a missing colour into the string "null",
                    // for example when the map has no statusColor, and parseColor rejects that
                    // string.
                    intStatusParseColor = android.graphics.Color.parseColor(StatusColorConcatItemMapGetByStatusColor);
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    // Any value that parseColor cannot read, including a missing one, gives this
                    // fixed fallback colour instead of an exception.
                    intStatusParseColor = android.graphics.Color.parseColor("#12161C");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Null entries are shown as empty text rather than leaving the previous text in place.
            itemNameText = ItemJavaLangObjectNull ? "" : itemMapGetByItemName;
            statusNameText = statusJavaLangObjectNull ? "" : itemMapGetByStatusName;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full invalidation, because the listener object is fixed for the
            // life of the binding and need not be reattached when the data changes.
            this.mboundView1.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Map values must be CharSequence instances, because they are cast before setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) itemNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) statusNameText);
            this.mboundView3.setTextColor(intStatusParseColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        // itemMap
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;

        clickJavaLangObjectNull = (click) != (null);
        // A click that arrives before setClick, or after the listener is set to null, is ignored.
        if (clickJavaLangObjectNull) {
            // Passes the clicked view, the map as it is at click time, and the constant 1.
            click.onItemClick(callbackArg_0, itemMap, 1);
        }
    }
}
