/*
 * Fills a notification card from a string-keyed map and forwards taps to a row click listener.
 * Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, reads the title, when_send_text, confirm_time_text and status_text
 * entries, writes them into four text views and colors the status view by its value. The table
 * layout's click listener is attached only on a full rebind. Each tap reads the current listener
 * and map at that moment, so both may change after binding.
 */
package com.selsaza.p.dydriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.R;
import com.selsaza.p.dydriver.generated.callback.OnClickListener;

public class ImportantNotificationItemBindingImpl extends ImportantNotificationItemBinding implements OnClickListener.Listener {

    /**
     * Both lookups are null because the layout has no included layouts and no views located by id,
     * so every bound view is found through its binding tag.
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
    // listeners
    private final android.view.View.OnClickListener mCallback18;

    public ImportantNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 6 returns an array whose slots 0 to 5 hold the card, the
        // table layout and the four text views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImportantNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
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
        // setRootTag stores this binding on the root so that a later bind call on the same view
        // can return it.
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        // Called last, after the click callback exists, because the first binding pass attaches
        // that callback to the table layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it replaces the initial all-ones value and marks
                // a full rebind. Both the 0x6 checks and the 0x4 check in executeBindings then
                // pass, so every view and the click listener get set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone, even though that bit alone
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves the state unchanged and returns false, so the caller knows
        // the id does not belong to this layout.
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
            // Bit 0x1 is not among the bits executeBindings tests, so a new listener triggers a
            // pass that changes no view. The tap callback still picks the new listener up, because
            // it reads mClick when the tap occurs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 is part of the 0x6 mask, so a new map rewrites all four texts and the status
            // color.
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits that trigger the next pass, so those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        boolean statusTextStringEquals = false;
        java.lang.CharSequence confirmTimeTextandroidStringEmpty = null;
        java.lang.CharSequence titleandroidStringEmpty = null;
        int mboundView5AndroidColorDyTextOrangeRedMboundView5AndroidColorDyTextDarkGreen = 0;
        boolean whenSendTextNull = false;
        java.lang.CharSequence whenSendTextandroidStringEmpty = null;
        boolean titleNull = false;
        java.lang.Object when_send_text = null;
        java.lang.Object status_text = null;
        boolean confirmTimeTextNull = false;
        java.lang.Object title = null;
        java.lang.CharSequence statusTextandroidStringEmpty = null;
        boolean statusTextNull = false;
        int statusTextStringEqualsMboundView5AndroidColorDyTextDarkGreenMboundView5AndroidColorDyTextOrangeRed = 0;
        java.lang.Object confirm_time_text = null;

        // The 0x6 mask covers both a new item map (0x2) and a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map all four values stay null. Each text becomes an empty string,
                // and the status, which does not match the fixed string, is colored orange red.
                if (itemMap != null) {
                    // read itemMap.get("status_text")
                    status_text = itemMap.get("status_text");
                    // read itemMap.get("when_send_text")
                    when_send_text = itemMap.get("when_send_text");
                    // read itemMap.get("confirm_time_text")
                    confirm_time_text = itemMap.get("confirm_time_text");
                    // read itemMap.get("title")
                    title = itemMap.get("title");
                }


                // read "已确认".equals(itemMap.get("status_text"))
                statusTextStringEquals = ("已确认").equals(status_text);
            // read status_text == null
            statusTextNull = (status_text) == (null);
            // read when_send_text == null
            whenSendTextNull = (when_send_text) == (null);
            // read confirm_time_text == null
            confirmTimeTextNull = (confirm_time_text) == (null);
            // read title == null
            titleNull = (title) == (null);
        // These extra bits are ORed only into the local copy and record which branch each test
        // took; mDirtyFlags is not touched.
        if((dirtyFlags & 0x6L) != 0) {
            if(statusTextStringEquals) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(statusTextNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(whenSendTextNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(confirmTimeTextNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(titleNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read "已确认".equals(itemMap.get("status_text")) ? @color/dy_text_dark_green : @color/dy_text_orange_red
                statusTextStringEqualsMboundView5AndroidColorDyTextDarkGreenMboundView5AndroidColorDyTextOrangeRed = ((statusTextStringEquals) ? (getColorFromResource(mboundView5, R.color.dy_text_dark_green)) : (getColorFromResource(mboundView5, R.color.dy_text_orange_red)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // read "已确认".equals(itemMap.get("status_text")) ? @color/dy_text_dark_green : @color/dy_text_orange_red
                mboundView5AndroidColorDyTextOrangeRedMboundView5AndroidColorDyTextDarkGreen = statusTextStringEqualsMboundView5AndroidColorDyTextDarkGreenMboundView5AndroidColorDyTextOrangeRed;
        }

        // A null entry becomes an empty string. A non-null entry is cast to CharSequence, so a map
        // value of another type, such as an Integer, throws ClassCastException here.
        if ((dirtyFlags & 0x6L) != 0) {

                // read title == null ? "" : itemMap.get("title")
                titleandroidStringEmpty = ((titleNull) ? ("") : ((java.lang.CharSequence) title));
            // read status_text == null ? "" : itemMap.get("status_text")
            statusTextandroidStringEmpty = ((statusTextNull) ? ("") : ((java.lang.CharSequence) status_text));


                // read when_send_text == null ? "" : itemMap.get("when_send_text")
                whenSendTextandroidStringEmpty = ((whenSendTextNull) ? ("") : ((java.lang.CharSequence) when_send_text));


                // read confirm_time_text == null ? "" : itemMap.get("confirm_time_text")
                confirmTimeTextandroidStringEmpty = ((confirmTimeTextNull) ? ("") : ((java.lang.CharSequence) confirm_time_text));
        }
        // Only a full invalidate sets 0x4, so the listener is attached once rather than on every
        // map change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleandroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, whenSendTextandroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, confirmTimeTextandroidStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, statusTextandroidStringEmpty);
            // Example: a status_text equal to the fixed string shows in dark green. Any other
            // value, including a missing one shown as empty text, shows in orange red.
            this.mboundView5.setTextColor(mboundView5AndroidColorDyTextOrangeRedMboundView5AndroidColorDyTextDarkGreen);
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


            // Passes the tapped view, the map current at tap time, and a fixed 0 as the last
            // argument.
            click.<java.lang.Object>onItemClick(callbackArg_0, itemMap, 0);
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
