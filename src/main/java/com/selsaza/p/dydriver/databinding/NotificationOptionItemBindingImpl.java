/*
 * Binds one selectable option row, a table row holding an icon view and a text view, to a
 * string-keyed map. executeBindings reads optionN, isSelected and isClickable from the map.
 * optionN becomes the row text, isSelected picks the icon glyph and its color, and isClickable
 * decides whether the row accepts taps. Setters and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. A tap goes through the single click callback, which reads the current listener
 * and map when it fires.
 */
package com.selsaza.p.dydriver.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.R;
import com.selsaza.p.dydriver.generated.callback.OnClickListener;

public class NotificationOptionItemBindingImpl extends NotificationOptionItemBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts or id-located views, so all three views come from binding
     * tags.
     */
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
    private final android.widget.TableRow mboundView0;
    @NonNull
    private final com.selsaza.p.core.custom.FontIconView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback17;

    public NotificationOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 3 yields slots 0 to 2: the row, the icon view and the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsaza.p.core.custom.FontIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Runs after the click callback is created, because the first pass hands that callback to
        // the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every 0x6 check in executeBindings, so the first pass or any
                // forced pass sets all three views. It replaces the initial all-ones value.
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
            setClick((OnRvItemClickListener) variable);
        }
        else if (BR.itemMap == variableId) {
            setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is outside the 0x6 mask, so only the tap callback sees a new listener, when
            // it next reads mClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread all three map entries.
            mDirtyFlags |= 0x2L;
        }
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
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that races with this pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        int isSelectedTextColor = 0;
        Spanned isSelectedIcon = null;
        boolean optionNStringNull = false;
        java.lang.Object optionN = null;
        boolean IsSelected1 = false;
        boolean IsClickableEquals = false;
        java.lang.Object isClickable = null;
        java.lang.Object isSelected = null;
        java.lang.CharSequence optionNullString = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null map leaves all three values null. The text is then empty, the option
                // shows as unselected, and the row is not clickable.
                if (itemMap != null) {
                    // read itemMap.get("optionN")
                    optionN = itemMap.get("optionN");
                    // read itemMap.get("isSelected")
                    isSelected = itemMap.get("isSelected");
                    // read itemMap.get("isClickable")
                    isClickable = itemMap.get("isClickable");
                }


                // read itemMap.get("optionN") == null
                optionNStringNull = (optionN) == (null);
                // read ("1").equals(itemMap.get("isSelected"))
                IsSelected1 = ("1").equals(isSelected);
                // read ("1").equals(itemMap.get("isClickable"))
                IsClickableEquals = ("1").equals(isClickable);
        if((dirtyFlags & 0x6L) != 0) {
            if(optionNStringNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Both flags are compared with the string "1" using equals, so a Boolean true, an Integer
        // 1 or a missing entry all count as false. A selected option gets the dy_text_blue2 color
        // and the first glyph; any other gets dy_text_grey5 and the second glyph.
        if((dirtyFlags & 0x6L) != 0) {
            if(IsSelected1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


                // read ("1").equals(itemMap.get("isSelected")) ? @color/dy_text_blue2 : @color/dy_text_grey5
                isSelectedTextColor = ((IsSelected1) ? (getColorFromResource(mboundView1, R.color.dy_text_blue2)) : (getColorFromResource(mboundView1, R.color.dy_text_grey5)));
                // icon font glyph for the selected or unselected state
                isSelectedIcon = ((IsSelected1) ? (Html.fromHtml("&#xe637;")) : (Html.fromHtml("&#xe623;")));
        }

        // A non-null optionN must be a CharSequence, or the cast throws ClassCastException.
        if ((dirtyFlags & 0x6L) != 0) {

                // read itemMap.get("optionN") == null ? "" : itemMap.get("optionN")
                optionNullString = (optionNStringNull) ? ( "") : ((java.lang.CharSequence) optionN);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Sets the tap callback and then the clickable state, so when isClickable is not "1"
            // the row does not respond even though the callback is set. This runs on every map
            // change, not only on a full rebind.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback17, IsClickableEquals);
            // Html.fromHtml turns the character reference into a Spanned that becomes the icon
            // view's text.
            TextViewBindingAdapter.setText(this.mboundView1, isSelectedIcon);
            this.mboundView1.setTextColor(isSelectedTextColor);
            TextViewBindingAdapter.setText(this.mboundView2, optionNullString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        OnRvItemClickListener click = mClick;
        // itemMap
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        // A null listener makes the tap do nothing.
        if (clickJavaLangObjectNull) {


            // Passes the tapped view, the map at tap time, and a fixed 2 as the last argument.
            click.<java.lang.Object>onItemClick(callbackArg_0, itemMap, 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): itemMap
        flag 2 (0x4L): null
    flag mapping end*/
}
