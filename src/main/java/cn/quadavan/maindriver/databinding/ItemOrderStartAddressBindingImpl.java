/*
 * Binds one list row that shows an index and an address, taken from a map of row values, in two
 * text views, and makes the address view clickable. Setting the map or the click listener records
 * a dirty bit and asks for a rebind. executeBindings takes and clears the bits under the object
 * lock, rereads the map on a new map or a full refresh, and attaches the shared click callback
 * only on a full refresh. A click on the address hands the view, the current map and the fixed
 * value 12 to the stored row listener.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.core.custom.OnRvItemClickListener;

public class ItemOrderStartAddressBindingImpl extends ItemOrderStartAddressBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no id-only views, so the three bound
        // views come from tags alone.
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
    /**
     * Created once in the constructor; because it is final, one attachment to mboundView2 lasts
     * for the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderStartAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are expected: the root LinearLayout at slot 0 and TextViews at slots 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderStartAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        // Runs after every view and the callback are assigned, so the first pass can use them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x4, replacing the all-ones start value: the next pass sets
                // both texts and attaches the click callback.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has consumed every pending bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 13 are handled as in the setters below; any other id returns false. A value of the
     * wrong class throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((java.util.Map<java.lang.String,java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 alone updates no view, because the click handler looks up mClick at click time.
     */
    @Override
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 causes both keys to be reread on the next pass; a null map gives two empty texts.
     */
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String,java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * With no tracked observable fields, edits made inside the current map do not trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a concurrent setter's bit for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRvItemClickListener click = mClick;
        java.lang.CharSequence startIndex = null;
        boolean startIndexJavaLangObjectNull = false;
        java.lang.CharSequence startAddress = null;
        boolean startIndexJavaLangObjectNull1 = false;
        java.util.Map<java.lang.String,java.lang.Object> itemMap = mItemMap;
        java.lang.Object itemMapGetAddress = null;
        java.lang.Object itemMapGetIndex = null;

        // Reads happen only for a new map (0x2) or a full refresh (0x4), never for a click-only
        // change.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null map leaves both values null, so both views end up showing "".
                if (itemMap != null) {
                    // read itemMap.get("address")
                    itemMapGetAddress = itemMap.get("address");
                    // read itemMap.get("index")
                    itemMapGetIndex = itemMap.get("index");
                }


                // read itemMap.get("address") == null
                startIndexJavaLangObjectNull = (itemMapGetAddress) == (null);
                // read itemMap.get("index") == null
                startIndexJavaLangObjectNull1 = (itemMapGetIndex) == (null);
            // These bits only note, in the local copy, which branch each null test took; the
            // strings below come from the booleans directly.
            if((dirtyFlags & 0x6L) != 0) {
                if(startIndexJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(startIndexJavaLangObjectNull1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (itemMap.get("address")) == (null) ? "" : (itemMap.get("address"))
                startAddress = ((startIndexJavaLangObjectNull) ? ("") : ((java.lang.CharSequence) itemMapGetAddress));
                // read itemMap.get("index") == null ? "" : itemMap.get("index")
                startIndex = ((startIndexJavaLangObjectNull1) ? ("") : ((java.lang.CharSequence) itemMapGetIndex));
        }
        // Example: for index "1" and no address key, mboundView1 shows "1" and mboundView2 shows
        // "". Non-null values under "index" and "address" must be CharSequence, or the casts above
        // throw.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, startIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, startAddress);
        }
        // Attached only on a full refresh; the target is the address text view, not the row
        // container.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback12);
        }
    }
    /**
     * The map and the listener are snapshotted into locals so the null check and the call agree.
     * sourceId is ignored, so every click routed here behaves alike.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // itemMap
        java.util.Map<java.lang.String,java.lang.Object> itemMap = mItemMap;
        // click
        OnRvItemClickListener click = mClick;
        // click.onItemClick(v, itemMap, 12)
        boolean ClickOnItemClickViItemMap12 = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            ClickOnItemClickViItemMap12 = true;
        }
        if (ClickOnItemClickViItemMap12) {
            // Sends the clicked view, the current map (possibly null) and the fixed value 12.
            click.onItemClick(callbackArg_0, itemMap, 12);
        }
    }
}
