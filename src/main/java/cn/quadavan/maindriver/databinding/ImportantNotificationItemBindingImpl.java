/*
 * Binds a notification list item's map to one card: four text views show the title, send time,
 * confirm time and status text, and a table layout acts as the single click target. setItemMap and
 * setClick store their value, set a dirty bit and request a rebind. executeBindings then re-reads
 * the four keys and writes them to the texts. A tap on the table reaches _internalCallbackOnClick
 * through the listener with source id 1, which forwards the view and the current map with code 0.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.generated.callback.OnClickListener;

/**
 * Dirty bits are 0x1 for click, 0x2 for the item map and 0x4 for full invalidation; bits above
 * these appear only in the local copy inside executeBindings.
 */
public class ImportantNotificationItemBindingImpl extends ImportantNotificationItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id-only slot, so mapBindings fills just the six indices of the bound
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TableLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Created once with source id 1 and attached to mboundView1 only on full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImportantNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per tagged view, which the private
        // constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImportantNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each setTag(null) clears the layout tag that was used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending 0x1 or 0x2 bits, since 0x4 alone makes
                // executeBindings rewrite every text and attach the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending 0x1 alone counts as pending, although binding writes nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 12 match click and itemMap, and any other id returns false; an object of the
        // wrong class throws ClassCastException at the cast.
        if (2 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (12 == variableId) {
            setItemMap((java.util.Map<String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click listener is read at tap time, so bit 0x1 drives no view writes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemMap(@Nullable java.util.Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter called during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<String, java.lang.Object> itemMap = mItemMap;
        java.lang.Object statusText = null;
        java.lang.Object whenSendText = null;
        java.lang.Object confirmTimeText = null;
        java.lang.Object title = null;
        boolean statusTextNull = false;
        boolean whenSendTextNull = false;
        boolean confirmTimeTextNull = false;
        boolean titleNull = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null map leaves all four values null, so every text ends up empty.
                if (itemMap != null) {
                    // read itemMap.get("status_text")
                    statusText = itemMap.get("status_text");
                    // read itemMap.get("when_send_text")
                    whenSendText = itemMap.get("when_send_text");
                    // read itemMap.get("confirm_time_text")
                    confirmTimeText = itemMap.get("confirm_time_text");
                    // read itemMap.get("title")
                    title = itemMap.get("title");
                }


                // Only null counts as missing; an empty string or any other value is passed on
                // unchanged.
                statusTextNull = statusText == null;
                whenSendTextNull = whenSendText == null;
                confirmTimeTextNull = confirmTimeText == null;
                titleNull = title == null;
            // These bits only record which branch was taken in the local copy, and nothing later
            // tests them.
            if((dirtyFlags & 0x6L) != 0) {
                if(statusTextNull) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(whenSendTextNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(confirmTimeTextNull) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(titleNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // missing values are shown as empty text
                confirmTimeText = confirmTimeTextNull ? "" : confirmTimeText;
                whenSendText = whenSendTextNull ? "" : whenSendText;
                title = titleNull ? "" : title;
                statusText = statusTextNull ? "" : statusText;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached once per full invalidation.
            this.mboundView1.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each value must be a CharSequence; a non-text value such as a Number throws
            // ClassCastException at the cast.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) whenSendText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) confirmTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) statusText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // itemMap
        java.util.Map<String, java.lang.Object> itemMap = null;
        // click
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        // itemMap
        itemMap = mItemMap;



        // Reads mClick and mItemMap at tap time and does nothing without a listener; source id 1
        // is the table layout's listener and is passed on as code 0.
        switch(sourceId) {
            case 1: {
                // event binding null-safety (click) target not at root
                // clickJavaLangObjectNull
                if (clickJavaLangObjectNull) {


                    click.onItemClick(callbackArg_0, itemMap, 0);
                }
                break;
            }
        }
    }
}
