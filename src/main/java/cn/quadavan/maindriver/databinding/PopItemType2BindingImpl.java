/*
 * Binds a map-backed list item. setItemMap and setClick store their variable, set dirty bit 0x2 or
 * 0x1, notify observers and request a rebind. executeBindings then reads "checked" and "text" from
 * the map, updates the icon's visibility and the label's text and colour, and on a full pass
 * attaches the click callback to the inner layout. Clicks arrive through mCallback6 with source id
 * 1 and reach _internalCallbackOnClick, which reads the current listener and map at click time, so
 * later setter calls take effect without a rebind.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

public class PopItemType2BindingImpl extends PopItemType2Binding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider has an id without a binding expression; it takes slot 4, and slots 0 to
        // 3 come from binding tags.
        sViewsWithIds.put(R.id.vSpitLine, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner container that receives the click callback.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Five slots, 0 to 4, cover both container layouts, the label, the icon and the divider.
     */
    public PopItemType2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopItemType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.fiv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        // mCallback6 must exist before this first invalidate, because the pass it schedules with
        // bit 0x4 attaches it to mboundView1.
        invalidateAll();
    }

    /**
     * Bit 0x4 is the only one that attaches the click listener, and it also falls inside mask 0x6,
     * so the text and icon refresh too. setClick's bit 0x1 matches neither mask, so changing the
     * listener alone touches no view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 1 is the click listener and id 13 the item map; both casts are unchecked, and any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((java.util.Map<java.lang.String,java.lang.Object>) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty flags under the lock, then works only on the local copies.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.Boolean itemMapSCheckedItemMapGetS = null;
        java.lang.Object itemMapTextItemMapGetText = null;
        java.lang.String javaLangObjectNullStringEmpty = null;
        int ivComboColorBlueViewColorBlackColor0TextViewColorBlackColor0 = 0;
        int viewVisibility = 0;
        boolean boolItemMapSCheckedItemMapGetS = false;

        if ((dirtyFlags & 0x6L) != 0) {


                // If "checked" holds a value that is not a Boolean, the cast throws
                // ClassCastException.
                if (itemMap != null) {
                    // read itemMap.get("checked")
                    itemMapSCheckedItemMapGetS = (java.lang.Boolean) itemMap.get("checked");
                    // read itemMap.get("text")
                    itemMapTextItemMapGetText = itemMap.get("text");
                }
                // read itemMap.get("checked")
                boolItemMapSCheckedItemMapGetS = androidx.databinding.ViewDataBinding.safeUnbox(itemMapSCheckedItemMapGetS);
                // read "" + itemMap.get("text")
                javaLangObjectNullStringEmpty = "" + itemMapTextItemMapGetText;


                if((dirtyFlags & 0x6L) != 0) {
                    if(boolItemMapSCheckedItemMapGetS) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read boolItemMapSCheckedItemMapGetS ? View.VISIBLE : View.GONE
                viewVisibility = ((boolItemMapSCheckedItemMapGetS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read boolItemMapSCheckedItemMapGetS ? @color/ml_bg_blue : @color/ml_text_black
            ivComboColorBlueViewColorBlackColor0TextViewColorBlackColor0 = ((boolItemMapSCheckedItemMapGetS) ? (getColorFromResource(tv, R.color.ml_bg_blue)) : (getColorFromResource(tv, R.color.ml_text_black)));
        }
        // Runs only after invalidateAll; the listener object never changes, so one attachment is
        // enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.fiv.setVisibility(viewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, javaLangObjectNullStringEmpty);
            this.tv.setTextColor(ivComboColorBlueViewColorBlackColor0TextViewColorBlackColor0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callbacks
    private final cn.quadavan.maindriver.generated.callback.OnClickListener mCallback6;
    /**
     * sourceId is not checked because only one callback exists. A null listener makes the click a
     * no-op, and the position passed is always 0.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.onItemClick(callbackArg_0, itemMap, 0);
        }
    }
}
