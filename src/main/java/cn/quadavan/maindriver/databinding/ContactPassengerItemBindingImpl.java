/*
 * Fills one passenger row from a map: a name line and a mobile line, each passed through
 * StringUtil before display, with the views hidden when their entry is missing. A click on the
 * inner layout goes through mCallback7 into _internalCallbackOnClick, which forwards the view and
 * the current map to the OnRvItemClickListener. The setters and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings takes the bits under the lock and updates only
 * what they cover. The click handler reads mClick and mItemMap at click time, so the listener is
 * attached once and never re-attached.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsaza.p.core.custom.FontIconView;
import cn.quadavan.maindriver.util.StringUtil;

import java.util.Map;

public class ContactPassengerItemBindingImpl extends ContactPassengerItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final FontIconView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Created once in the constructor with source id 1; it calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bit 0x1 is click, 0x2 is itemMap and 0x4 is a full rebind. The initial -1 is overwritten by
     * invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;
    public ContactPassengerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, hold the two layouts, the two texts and the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactPassengerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FontIconView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 attaches the click listener. 0x4 also falls inside the 0x6 mask, so the
                // texts and visibilities are written too.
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
        // Ids 1 and 13 match the values that setClick and setItemMap pass to
        // notifyPropertyChanged. Other ids are not part of this layout and return false.
        if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 lies outside both the 0x6 and 0x4 masks, so changing only the listener redraws
            // nothing; the click handler reads mClick when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Set under the lock so the bit survives a binding pass that is running at the same
            // moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter that runs during this pass
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
        Map<String, Object> ItemMap = mItemMap;
        java.lang.Object ItemMapGetName = null;
        java.lang.String ItemMapGetNameDims = null;
        java.lang.Object ItemMapGetMobile = null;
        java.lang.String ItemMapGetMobileDims = null;
        boolean ItemMapGetNameEmpty = false;
        boolean ItemMapGetMobileEmpty = false;
        int vType1VISIBLEVType2INVISIBLE = 0;
        int vType2VISIBLEVType1INVISIBLE = 0;

        // Runs for a new map (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map both entries count as missing.
                if (ItemMap != null) {
                    // read ItemMap.get("user_name")
                    ItemMapGetName = ItemMap.get("user_name");
                    // read ItemMap.get("mobile")
                    ItemMapGetMobile = ItemMap.get("mobile");
                }


                // read ItemMap.get("user_name") == null
                ItemMapGetNameEmpty = (ItemMapGetName) == (null);
                // read ItemMap.get("mobile") == null
                ItemMapGetMobileEmpty = (ItemMapGetMobile) == (null);


                if((dirtyFlags & 0x6L) != 0) {
                    if(ItemMapGetNameEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(ItemMapGetMobileEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read (ItemMap.get("user_name") == null) ? 4 : 0
                vType1VISIBLEVType2INVISIBLE = ((ItemMapGetNameEmpty) ? (4) : (0));
                // read StringUtil.dimPersonName("" + ItemMap.get("user_name"))
                ItemMapGetNameDims = StringUtil.dimPersonName("" + ItemMapGetName);
                // read (ItemMap.get("mobile") == null) ? 4 : 0
                vType2VISIBLEVType1INVISIBLE = ((ItemMapGetMobileEmpty) ? (4) : (0));
                // read StringUtil.dimMobile("" + ItemMap.get("mobile"))
                ItemMapGetMobileDims = StringUtil.dimMobile("" + ItemMapGetMobile);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, because the listener object never changes.
            this.mboundView1.setOnClickListener(mCallback7);
        }
        // Example: a map with user_name present and no mobile makes the name view visible (0). The
        // icon and mobile views become 4, which is View.INVISIBLE, so they keep their space. The
        // mobile text is then built from the string "null" but stays hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, (ItemMapGetNameDims));
            this.mboundView2.setVisibility(vType1VISIBLEVType2INVISIBLE);
            this.mboundView3.setVisibility(vType2VISIBLEVType1INVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, (ItemMapGetMobileDims));
            this.mboundView4.setVisibility(vType2VISIBLEVType1INVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
        // ItemMap
        Map<String, Object> ItemMap = mItemMap;
        // Click != null
        boolean ClickJavaLangObjectNull = false;


        // With no listener set, a click does nothing.
        ClickJavaLangObjectNull = ((Click) != (null));
        if (ClickJavaLangObjectNull) {

            // The position argument is always 0 and sourceId is not checked, since mCallback7 is
            // the only callback. The map passed is whatever mItemMap holds at click time, which
            // may be null.
            Click.onItemClick(callbackArg_0, ItemMap, 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
