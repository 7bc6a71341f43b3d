/*
 * Fills a maintenance-record row from a map and routes row clicks to a listener. setClick marks
 * bit 0x1, setItemMap marks bit 0x2 and invalidateAll marks bit 0x4, and each requests a rebind.
 * executeBindings takes and clears the bits, and when 0x2 or 0x4 is set it rebuilds the texts and
 * the two alternative visibilities; it attaches the single click callback only on 0x4. A click
 * reaches _internalCallbackOnClick, which reads the listener and map current at that moment.
 */
package com.selsaza.p.dydriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.generated.callback.OnClickListener;

import java.util.Map;

public class UpkeepRecordsItemBindingImpl extends UpkeepRecordsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, all ten slots passed to mapBindings are bound views.
        sViewsWithIds = null;
    }
    /**
     * Every bit stays set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback14;

    public UpkeepRecordsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UpkeepRecordsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits, yet the map pass still runs because
                // its mask 0x6 includes 0x4.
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
        // Unknown ids return false, and both casts are unchecked.
        if (BR.click == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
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
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view write tests bit 0x1. The listener is read at click time instead, so a new
            // listener needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<String, Object> ItemMap) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRvItemClickListener click = mClick;
        Map<String, Object> itemMap = mItemMap;
        // A change to the click listener alone (0x1) skips every view write below.
        long itemMapDirty = dirtyFlags & 0x6L;
        Object isMaintainName;
        Object ownerUserName;
        Object vehicleNo;
        boolean ownerUserNameNull;
        String mileText;
        int maintainedVisibility;
        String mileageText;
        Object actualTimeFormat;
        int notMaintainedVisibility;
        boolean vehicleNoNull;
        boolean isMaintainNameNull;

        if (itemMapDirty != 0) {
            Object isMaintain;
            Object maintainMile;
            if (itemMap != null) {
                isMaintainName = itemMap.get("is_maintain_name");
                isMaintain = itemMap.get("is_maintain");
                ownerUserName = itemMap.get("owner_user_name");
                actualTimeFormat = itemMap.get("actual_time_format");
                vehicleNo = itemMap.get("vehicle_no");
                maintainMile = itemMap.get("maintain_mile");
            } else {
                maintainMile = null;
                actualTimeFormat = null;
                vehicleNo = null;
                isMaintainName = null;
                isMaintain = null;
                ownerUserName = null;
            }
            isMaintainNameNull = isMaintainName == null;
            // Only the exact strings "1" and "0" match. An Integer 1, null or any other value sets
            // both flags false, so both alternative layouts are hidden.
            boolean maintained = "1".equals(isMaintain);
            boolean notMaintained = "0".equals(isMaintain);
            ownerUserNameNull = ownerUserName == null;
            vehicleNoNull = vehicleNo == null;
            // A missing mileage shows as "null". For example, "1200" gives mileText as "1200" plus
            // the fixed suffix, and mileageText as the fixed prefix, then "1200", then the same
            // suffix.
            mileText = maintainMile + "\u516c\u91cc";
            String mileagePrefix = "\u91cc\u7a0b\uff1a" + maintainMile;

            if (itemMapDirty != 0) {
                dirtyFlags |= isMaintainNameNull ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= maintained ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= notMaintained ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // Bit 0x8 (owner name present) gates the construction of driverText below.
                if (ownerUserNameNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= vehicleNoNull ? 0x40L : 0x20L;
            }
            maintainedVisibility = maintained ? View.VISIBLE : View.GONE;
            notMaintainedVisibility = notMaintained ? View.VISIBLE : View.GONE;
            mileageText = mileagePrefix + "\u516c\u91cc";
        } else {
            mileageText = null;
            notMaintainedVisibility = 0;
            ownerUserNameNull = false;
            mileText = null;
            actualTimeFormat = null;
            maintainedVisibility = 0;
            vehicleNoNull = false;
            vehicleNo = null;
            isMaintainName = null;
            ownerUserName = null;
            isMaintainNameNull = false;
        }

        long bindDirty = 0x6L & dirtyFlags;
        if (bindDirty != 0) {
            if (vehicleNoNull) {
                vehicleNo = "";
            }
            if (isMaintainNameNull) {
                isMaintainName = "";
            }
        } else {
            vehicleNo = null;
            isMaintainName = null;
        }
        // driver suffix, only built when an owner name is present
        String driverText;
        // For example, an owner name "X" yields three spaces, then "X", then the fixed suffix.
        if ((0x8L & dirtyFlags) != 0) {
            String ownerPrefix = "   " + ownerUserName;
            driverText = ownerPrefix + "\u7684\u5ea7\u9a7e";
        } else {
            driverText = null;
        }
        String timeText;
        if (bindDirty != 0) {
            // The time text comes first and the driver part is appended only when an owner name
            // exists. A missing actual_time_format starts the text with "null".
            String ownerSuffix = ownerUserNameNull ? "" : driverText;
            timeText = actualTimeFormat + ownerSuffix;
        } else {
            timeText = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Because bit 0x4 comes only from invalidateAll, the listener is attached on a full
            // refresh and not on later map changes.
            this.mboundView1.setOnClickListener(mCallback14);
        }
        if (bindDirty != 0) {
            this.mboundView2.setVisibility(maintainedVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, (CharSequence) vehicleNo);
            // The same maintenance-name text is written to both mboundView4 and mboundView9.
            CharSequence maintainNameText = (CharSequence) isMaintainName;
            TextViewBindingAdapter.setText(this.mboundView4, maintainNameText);
            TextViewBindingAdapter.setText(this.mboundView5, mileageText);
            TextViewBindingAdapter.setText(this.mboundView6, timeText);
            this.mboundView7.setVisibility(notMaintainedVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, mileText);
            TextViewBindingAdapter.setText(this.mboundView9, maintainNameText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<String, Object> itemMap = mItemMap;
        // With no listener, the click is ignored. Otherwise the listener receives the clicked
        // view, the current map and the literal 1, whatever sourceId is.
        if (click != null) {
            click.onItemClick(callbackArg_0, itemMap, 1);
        }
    }
}
