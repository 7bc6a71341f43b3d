/*
 * Binds one row of a printer-device list to a string-keyed map. The row shows a name and a
 * connection status, and the status is green or grey depending on whether it matches a fixed
 * string. An integer "searchFlag" in the map picks which of several panels is visible. Setters
 * store a variable, set a dirty bit (0x1 click, 0x2 itemMap, 0x4 everything) and request a rebind;
 * executeBindings later copies and clears those bits and pushes values into the seven views. Two
 * click listeners route through _internalCallbackOnClick, which hands the current map and a source
 * id of 1 or 2 to the row click listener.
 */
package com.selsaza.p.dydriver.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dycom.util.NumUtil;
import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.R;

public class BtPrinterItemBindingImpl extends BtPrinterItemBinding implements com.selsaza.p.dydriver.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps exactly seven views, indexes 0 to 6, from the inflated row; with no includes and no
     * extra id table, every view comes from the layout's bound tags.
     */
    public BtPrinterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BtPrinterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, so onFieldChange has nothing to track and
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with just 0x4, so the first executeBindings attaches
        // the listeners, sets the fixed prompt and fills every data-driven view.
        invalidateAll();
    }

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
            // Pending work is reported while any dirty bit is set; executeBindings resets the
            // flags to 0 when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids make this return false; a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.click == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (BR.itemMap == variableId) {
            setItemMap((java.util.Map<java.lang.String,java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        // The listener is read only at click time in _internalCallbackOnClick, so bit 0x1 on its
        // own changes no view, because executeBindings tests only 0x4 and 0x6.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String,java.lang.Object> ItemMap) {
        // Bit 0x2 falls inside the 0x6 mask, so a new map makes the next pass re-read all three
        // keys and refresh text, color and visibility.
        this.mItemMap = ItemMap;
        synchronized(this) {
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
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.Object itemMapGetByIsConnected = null;
        java.lang.Object itemMapGetByName = null;
        java.lang.Object searchFlag = null;
        boolean isConnectedNull = false;
        boolean isConnected = false;
        boolean isNameNull = false;
        int searchFlagValue = 0;
        int colorText = 0;
        int flagZeroVisibility = 0;
        int flagTwoVisibility = 0;
        int flagNonZeroVisibility = 0;
        int flagOneVisibility = 0;
        java.lang.Object connectedText = null;
        java.lang.Object nameText = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null map all three values stay null: name and status show empty text, the
                // status turns grey, and NumUtil.getInt receives null for the flag.
                if (itemMap != null) {
                    // read itemMap
                    itemMapGetByIsConnected = itemMap.get("isConnected");
                    itemMapGetByName = itemMap.get("name");
                    searchFlag = itemMap.get("searchFlag");
                }

                // read itemMap.get("isConnected") == null
                isConnectedNull = itemMapGetByIsConnected == null;
                // read "连接成功".equals(itemMap.get("isConnected"))
                isConnected = ("连接成功").equals(itemMapGetByIsConnected);
                // read itemMap.get("name") == null
                isNameNull = itemMapGetByName == null;
                // read NumUtil.getInt(itemMap.get("searchFlag"))
                searchFlagValue = NumUtil.getInt(searchFlag);
                if((dirtyFlags & 0x6L) != 0) {
                    if(isConnectedNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isConnected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isNameNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

            // Green only when the status value equals the literal above exactly; any other value,
            // including a missing key, gives grey. The color is resolved through mboundView3.
            colorText = getColorFromResource(mboundView3, isConnected ? R.color.dy_text_green : R.color.dy_text_grey);

            if((dirtyFlags & 0x6L) != 0) {
                if(searchFlagValue == 0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(searchFlagValue == 2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(searchFlagValue != 0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(searchFlagValue == 1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // Worked example: flag 0 shows mboundView1, removes mboundView4 with GONE and leaves 5
            // and 6 INVISIBLE; flag 1 shows 4 and 5; flag 2 shows 4 and 6; another nonzero value
            // such as 3 shows only mboundView4.
            flagZeroVisibility = (searchFlagValue == 0) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            flagTwoVisibility = (searchFlagValue == 2) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            flagNonZeroVisibility = (searchFlagValue != 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            flagOneVisibility = (searchFlagValue == 1) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Missing keys become empty strings so setText never gets null; a present value that
            // is not a CharSequence fails the cast when the text is set.
            connectedText = isConnectedNull ? "" : itemMapGetByIsConnected;
            nameText = isNameNull ? "" : itemMapGetByName;
        }
        // Runs only after a full invalidate, because the listeners and the underlined prompt
        // depend on no variable and need setting just once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
            // Html.fromHtml turns the u tags into an underline span, so the prompt in mboundView6
            // displays underlined.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, Html.fromHtml("<u>没有搜索到设备？重新搜索</u>"));
        }
        // Runs when the map changed or everything was invalidated, applying the values worked out
        // in the first block in one place.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(flagZeroVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) connectedText);
            this.mboundView3.setTextColor(colorText);
            this.mboundView4.setVisibility(flagNonZeroVisibility);
            this.mboundView5.setVisibility(flagOneVisibility);
            this.mboundView6.setVisibility(flagTwoVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick and mItemMap into locals so the null check and the call see the
        // same listener even if a setter runs on another thread; a null listener makes the click
        // do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                // itemMap
                java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // The third argument tells the listener which view was tapped: 1 is the row
                    // container, 2 the re-search prompt.
                    click.onItemClick(callbackArg_0, itemMap, 1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                // itemMap
                java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onItemClick(callbackArg_0, itemMap, 2);
                }
                break;
            }
        }
    }
}
