/*
 * Binds one order row, supplied as a String-keyed map, and a row click listener onto a card
 * layout: text views for the order fields, up to six seat names, a seventh seat slot and an
 * included operations layout. Callers hand data in through setItemMap and setClick or setVariable;
 * each setter records a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, reads the map once, works out texts and visibilities, and writes them to the
 * views. Three clickable views route through _internalCallbackOnClick, which forwards the current
 * map and a fixed code to the listener.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.common.MyHelper;

import com.selsaza.p.dycom.util.NumUtil;

/**
 * Implements the callback listener interface so that the three click wrappers built in the
 * constructor can call back into _internalCallbackOnClick with their own source id (1, 2 or 3).
 */
public class ArrangeOrderItem3BindingImpl extends ArrangeOrderItem3Binding  implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout that mapBindings must inflate a binding for; it is shared
     * by every instance because the layout shape never changes.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can still find the four RecyclerViews and put them in slots 26 to 29.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the size of the bindings array: slots 0 to 24 for bound views, 25 for the included
        // binding, 26 to 29 for the id-only views; it must match the count passed to mapBindings
        // in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The include sits inside the view in slot 1, and its binding object lands in slot 25 of
        // the array, which is why the constructor casts bindings[25] to
        // AppointOrderOperationsBinding.
        sIncludes.setIncludes(1, 
            new String[] {"appoint_order_operations"},
            new int[] {25},
            new int[] {cn.quadavan.maindriver.R.layout.appoint_order_operations});
        // Each put pairs a layout id with a slot number; changing a slot here without changing the
        // casts in the private constructor would hand the superclass the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.rv_start_address, 26);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.rv_end_address, 27);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.rv_start_shunt, 28);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.rv_end_shunt, 29);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slot 1 container that also hosts the included operations layout; it gets click callback 1 on
     * a full rebind.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Slot 11 has no text of its own; it shows only when the seat count exceeds 6 and is clickable
     * through callback 2.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Binding of the included operations layout; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all call it without a null check, so they rely on
     * mapBindings having produced it.
     */
    @Nullable
    private final cn.quadavan.maindriver.databinding.AppointOrderOperationsBinding mboundView25;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Contact phone row, hidden when the phone is empty and clickable through callback 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listener
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Click wrappers built once in the constructor and attached only on a full rebind; their
     * number is the source id passed back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflated-root entry point: mapBindings walks the view tree and fills a 30-slot array that
     * the private constructor then unpacks.
     */
    public ArrangeOrderItem3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array by fixed slot numbers; each cast must match the view type declared for
     * that slot in the layout, or a ClassCastException is thrown here.
     */
    private ArrangeOrderItem3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the four RecyclerViews in the order 27, 29, 26, 28, which is the
        // order its constructor declares them, not slot order; the 0 means there are no observable
        // fields to track.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag after the view is picked up removes the marker mapBindings used to
        // locate it, so the view's tag is free for other use; every bound view below gets the same
        // treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView25 = (cn.quadavan.maindriver.databinding.AppointOrderOperationsBinding) bindings[25];
        // Registering the include as a contained binding links its rebind cycle to this one.
        setContainedBinding(this.mboundView25);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        // Starts with a full rebind so the first executeBindings attaches click listeners and
        // fills every view even before any variable is set.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding, cascades to the include, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x4 alone is enough, because every block in
                // executeBindings tests a mask that contains it (0x4, 0x5 or 0x6), so the 0x1 and
                // 0x2 bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately for its
        // views to refresh too.
        mboundView25.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the include still has unapplied changes; the flag check is done
     * under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 1 sets the click listener, 13 sets the item map, and any
     * other id is ignored and returns false so the caller knows it does not apply here; the casts
     * are unchecked, so a wrong type fails in the setter or later when the value is used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x1 and schedules a rebind; it does not change click wiring
     * on the views, since the callbacks read mClick at click time, but the rebind forwards the new
     * listener to the include through the 0x5 block.
     */
    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: a lone setClick leaves flags at 0x1, so executeBindings runs only the 0x5
            // block and skips the map work and listener attachment.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 matches the id that setVariable routes to this setter, so observers of this binding
        // hear about the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the map, marks bit 0x2 and schedules a rebind; with flags 0x2 only the 0x6 blocks
     * run, re-reading every key and refreshing all texts and visibilities, while the 0x4 listener
     * block and 0x5 click block are skipped.
     */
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
     * The include gets the same lifecycle owner so any LiveData it binds follows the same
     * lifecycle as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered (the superclass was given 0), so no field change is ever
     * handled and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Applies pending changes in one pass: take the dirty bits, read the map, derive texts and
     * visibilities, push them to views, then flush the include.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one consistent listener and map
        // even if a setter replaces them meanwhile.
        com.selsaza.p.core.custom.OnRvItemClickListener mClick = this.mClick;
        java.util.Map<java.lang.String, java.lang.Object> mItemMap = this.mItemMap;
        java.lang.Object mItemMapGetSeat0Name = null;
        java.lang.Object mItemMapGetSeat1Name = null;
        java.lang.Object mItemMapGetSeat2Name = null;
        java.lang.Object mItemMapGetSeat3Name = null;
        java.lang.Object mItemMapGetSeat4Name = null;
        java.lang.Object mItemMapGetSeat5Name = null;
        java.lang.Object mItemMapIsShowOperations = null;
        java.lang.Object mItemMapActualPrice = null;
        java.lang.Object mItemMapOrderRemark = null;
        java.lang.Object mItemMapBoundOrders = null;
        java.lang.Object mItemMapOrderNo = null;
        java.lang.Object mItemMapContactPhone = null;
        java.lang.Object mItemMapSeatCount = null;
        java.lang.Object mItemMapCustomerServiceRemark = null;
        java.lang.Object mItemMapOrderPayStatusTxt = null;
        java.lang.Object mItemMapContactName = null;
        java.lang.Object mItemMapArrangeSectionName = null;
        boolean mItemMapGetSeat0NameNull = false;
        boolean mItemMapGetSeat1NameNull = false;
        boolean mItemMapGetSeat2NameNull = false;
        boolean mItemMapGetSeat3NameNull = false;
        boolean mItemMapGetSeat4NameNull = false;
        boolean mItemMapGetSeat5NameNull = false;
        boolean mItemMapOrderRemarkNull = false;
        boolean mItemMapOrderNoNull = false;
        boolean mItemMapCustomerServiceRemarkNull = false;
        boolean mItemMapOrderPayStatusTxtNull = false;
        boolean mItemMapContactNameNull = false;
        boolean mItemMapArrangeSectionNameNull = false;
        java.lang.String ConversionPrice2ItemMapGetActualPrice = null;
        java.lang.String mItemMapSeatCountText = null;
        int operationsVisibility = 0;
        int orderRemarkVisibility = 0;
        int boundOrdersVisibility = 0;
        int contactPhoneVisibility = 0;
        int customerServiceRemarkVisibility = 0;
        int arrangeSectionNameVisibility = 0;
        int seat0Visibility = 0;
        int seat1Visibility = 0;
        int seat2Visibility = 0;
        int seat3Visibility = 0;
        int seat4Visibility = 0;
        int seat5Visibility = 0;
        int seat6Visibility = 0;
        java.lang.Object seat0NameText = null;
        java.lang.Object seat1NameText = null;
        java.lang.Object seat2NameText = null;
        java.lang.Object seat3NameText = null;
        java.lang.Object seat4NameText = null;
        java.lang.Object seat5NameText = null;
        java.lang.Object orderRemarkText = null;
        java.lang.Object orderNoText = null;
        java.lang.Object customerServiceRemarkText = null;
        java.lang.Object orderPayStatusTxtText = null;
        java.lang.Object contactNameText = null;
        java.lang.Object arrangeSectionNameText = null;

        // Bit 0x6 covers a new map (0x2) or a full rebind (0x4); a new click listener alone (0x1)
        // does not need the map re-read.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null map every read value stays null, so each null flag below becomes
                // true and all the plain texts later resolve to the empty string.
                if (mItemMap != null) {
                    // read itemMap.get("_seat1Name")
                    mItemMapGetSeat1Name = mItemMap.get("_seat1Name");
                    // read isShowOperations
                    mItemMapIsShowOperations = mItemMap.get("isShowOperations");
                    // read actualPrice
                    mItemMapActualPrice = mItemMap.get("actualPrice");
                    // read orderRemark
                    mItemMapOrderRemark = mItemMap.get("orderRemark");
                    // read itemMap.get("_seat5Name")
                    mItemMapGetSeat5Name = mItemMap.get("_seat5Name");
                    // read itemMap.get("_seat2Name")
                    mItemMapGetSeat2Name = mItemMap.get("_seat2Name");
                    // read itemMap.get("boundOrders")
                    mItemMapBoundOrders = mItemMap.get("boundOrders");
                    // read orderNo
                    mItemMapOrderNo = mItemMap.get("orderNo");
                    // read contactPhone
                    mItemMapContactPhone = mItemMap.get("contactPhone");
                    // read seatCount
                    mItemMapSeatCount = mItemMap.get("seatCount");
                    // read customerServiceRemark
                    mItemMapCustomerServiceRemark = mItemMap.get("customerServiceRemark");
                    // read orderPayStatusTxt
                    mItemMapOrderPayStatusTxt = mItemMap.get("orderPayStatusTxt");
                    // read itemMap.get("_seat3Name")
                    mItemMapGetSeat3Name = mItemMap.get("_seat3Name");
                    // read itemMap.get("_seat0Name")
                    mItemMapGetSeat0Name = mItemMap.get("_seat0Name");
                    // read itemMap.get("contactName")
                    mItemMapContactName = mItemMap.get("contactName");
                    // read arrangeSectionName
                    mItemMapArrangeSectionName = mItemMap.get("arrangeSectionName");
                    // read itemMap.get("_seat4Name")
                    mItemMapGetSeat4Name = mItemMap.get("_seat4Name");
                }

                // read _seat1Name == null
                mItemMapGetSeat1NameNull = mItemMapGetSeat1Name == null;
                // read "1".equals(isShowOperations)
                boolean mItemMapIsShowOperationsEquals1 = "1".equals(mItemMapIsShowOperations);
                // read conversionPrice2(actualPrice)
                ConversionPrice2ItemMapGetActualPrice = MyHelper.conversionPrice2(mItemMapActualPrice);
                // read orderRemark == null
                mItemMapOrderRemarkNull = mItemMapOrderRemark == null;
                // read isEmpty(orderRemark)
                boolean mIsEmptyItemMapOrderRemark = MyHelper.isEmpty(mItemMapOrderRemark);
                // read _seat5Name == null
                mItemMapGetSeat5NameNull = mItemMapGetSeat5Name == null;
                // read _seat2Name == null
                mItemMapGetSeat2NameNull = mItemMapGetSeat2Name == null;
                // read isEmpty(boundOrders)
                boolean mIsEmptyItemMapBoundOrders = MyHelper.isEmpty(mItemMapBoundOrders);
                // read orderNo == null
                mItemMapOrderNoNull = mItemMapOrderNo == null;
                // read isEmpty(contactPhone)
                boolean mIsEmptyItemMapContactPhone = MyHelper.isEmpty(mItemMapContactPhone);
                // read seatCount + "座"
                mItemMapSeatCountText = mItemMapSeatCount + "座";
                // read getInt(seatCount)
                int seatCount = NumUtil.getInt(mItemMapSeatCount);
                // read customerServiceRemark == null
                mItemMapCustomerServiceRemarkNull = mItemMapCustomerServiceRemark == null;
                // read isEmpty(customerServiceRemark)
                boolean mIsEmptyItemMapCustomerServiceRemark = MyHelper.isEmpty(mItemMapCustomerServiceRemark);
                // read orderPayStatusTxt == null
                mItemMapOrderPayStatusTxtNull = mItemMapOrderPayStatusTxt == null;
                // read _seat3Name == null
                mItemMapGetSeat3NameNull = mItemMapGetSeat3Name == null;
                // read _seat0Name == null
                mItemMapGetSeat0NameNull = mItemMapGetSeat0Name == null;
                // read contactName == null
                mItemMapContactNameNull = mItemMapContactName == null;
                // read arrangeSectionName == null
                mItemMapArrangeSectionNameNull = mItemMapArrangeSectionName == null;
                // read isEmpty(arrangeSectionName)
                boolean mIsEmptyItemMapArrangeSectionName = MyHelper.isEmpty(mItemMapArrangeSectionName);
                // read _seat4Name == null
                mItemMapGetSeat4NameNull = mItemMapGetSeat4Name == null;
            // Each branch ORs a bit into the local copy only, so none of these bits reach
            // mDirtyFlags; later checks in this method test just the low bits 0x4, 0x5 and 0x6.
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapGetSeat1NameNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapIsShowOperationsEquals1) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapOrderRemarkNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mIsEmptyItemMapOrderRemark) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapGetSeat5NameNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapGetSeat2NameNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mIsEmptyItemMapBoundOrders) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapOrderNoNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mIsEmptyItemMapContactPhone) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapCustomerServiceRemarkNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mIsEmptyItemMapCustomerServiceRemark) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapOrderPayStatusTxtNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapGetSeat3NameNull) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapGetSeat0NameNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapContactNameNull) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapArrangeSectionNameNull) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mIsEmptyItemMapArrangeSectionName) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mItemMapGetSeat4NameNull) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
                // read "1".equals(isShowOperations) ? VISIBLE : GONE
                operationsVisibility = ((mItemMapIsShowOperationsEquals1) ? (0) : (8));
                // read isEmpty(orderRemark) ? GONE : VISIBLE
                orderRemarkVisibility = ((mIsEmptyItemMapOrderRemark) ? (8) : (0));
                // read isEmpty(boundOrders) ? GONE : VISIBLE
                boundOrdersVisibility = ((mIsEmptyItemMapBoundOrders) ? (8) : (0));
                // read isEmpty(contactPhone) ? GONE : VISIBLE
                contactPhoneVisibility = ((mIsEmptyItemMapContactPhone) ? (8) : (0));
                // read getInt(seatCount) > n
                boolean seatCountAbove4 = seatCount > 4;
                // Seat count comparisons feed the seven seat slots; slot n is shown when the count
                // is greater than n, so slots 0 to 6 need counts above 0 to above 6 respectively.
                boolean seatCountAbove1 = seatCount > 1;
                boolean seatCountAbove2 = seatCount > 2;
                boolean seatCountAbove0 = seatCount > 0;
                boolean seatCountAbove5 = seatCount > 5;
                boolean seatCountAbove6 = seatCount > 6;
                boolean seatCountAbove3 = seatCount > 3;
                // read isEmpty(customerServiceRemark) ? GONE : VISIBLE
                customerServiceRemarkVisibility = ((mIsEmptyItemMapCustomerServiceRemark) ? (8) : (0));
                // read isEmpty(arrangeSectionName) ? GONE : VISIBLE
                arrangeSectionNameVisibility = ((mIsEmptyItemMapArrangeSectionName) ? (8) : (0));
            // Same pattern as above for the seat comparisons: each picks one of two bits on the
            // local copy, which is not stored back.
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountAbove4) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountAbove1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountAbove2) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountAbove0) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountAbove5) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountAbove6) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountAbove3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // seat views are shown only up to the seat count
                seat1Visibility = ((seatCountAbove1) ? (0) : (8));
                // Traced example: if getInt returns 3, the comparisons for 0, 1 and 2 are true, so
                // slots 0 to 2 are VISIBLE (0) and slots 3 to 6 are GONE (8); a result of 0 or
                // below hides all seven.
                seat0Visibility = ((seatCountAbove0) ? (0) : (8));
                seat5Visibility = ((seatCountAbove5) ? (0) : (8));
                seat6Visibility = ((seatCountAbove6) ? (0) : (8));
                seat2Visibility = ((seatCountAbove2) ? (0) : (8));
                seat4Visibility = ((seatCountAbove4) ? (0) : (8));
                seat3Visibility = ((seatCountAbove3) ? (0) : (8));
        }
        // Replacing null with the empty string keeps a row from showing text left over from an
        // earlier item when the view is reused; non-null values are passed on as they are and
        // later cast to CharSequence.
        if ((dirtyFlags & 0x6L) != 0) {
                // null values are shown as empty text
                orderRemarkText = ((mItemMapOrderRemarkNull) ? ("") : (mItemMapOrderRemark));
                seat5NameText = ((mItemMapGetSeat5NameNull) ? ("") : (mItemMapGetSeat5Name));
                orderPayStatusTxtText = ((mItemMapOrderPayStatusTxtNull) ? ("") : (mItemMapOrderPayStatusTxt));
                seat2NameText = ((mItemMapGetSeat2NameNull) ? ("") : (mItemMapGetSeat2Name));
                seat1NameText = ((mItemMapGetSeat1NameNull) ? ("") : (mItemMapGetSeat1Name));
                orderNoText = ((mItemMapOrderNoNull) ? ("") : (mItemMapOrderNo));
                seat0NameText = ((mItemMapGetSeat0NameNull) ? ("") : (mItemMapGetSeat0Name));
                customerServiceRemarkText = ((mItemMapCustomerServiceRemarkNull) ? ("") : (mItemMapCustomerServiceRemark));
                seat3NameText = ((mItemMapGetSeat3NameNull) ? ("") : (mItemMapGetSeat3Name));
                contactNameText = ((mItemMapContactNameNull) ? ("") : (mItemMapContactName));
                arrangeSectionNameText = ((mItemMapArrangeSectionNameNull) ? ("") : (mItemMapArrangeSectionName));
                seat4NameText = ((mItemMapGetSeat4NameNull) ? ("") : (mItemMapGetSeat4Name));
        }
        // Only a full rebind sets click listeners, since the three wrappers never change after
        // construction; map or listener changes alone need no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback2);
            this.mboundView18.setOnClickListener(mCallback3);
        }
        // Every view fed from the map is written in this single block so a map change refreshes
        // text and visibility together.
        if ((dirtyFlags & 0x6L) != 0) {
            // Seat names come from the keys "_seat0Name" to "_seat5Name"; slot n shows key n, and
            // the seventh slot (view 11) has visibility only.
            TextViewBindingAdapter.setText(this.mboundView10, (java.lang.CharSequence) seat5NameText);
            this.mboundView10.setVisibility(seat5Visibility);
            // View 11 stays hidden unless the seat count is above 6.
            this.mboundView11.setVisibility(seat6Visibility);
            // The include's root and view 24 share one visibility, VISIBLE only when
            // "isShowOperations" equals the String "1"; a non-String value such as Integer 1 does
            // not match, so they stay GONE.
            this.mboundView25.getRoot().setVisibility(operationsVisibility);
            // The include gets the same map so its own bindings can read this row's fields; its
            // views refresh in executeBindingsOn at the end.
            this.mboundView25.setItemMap(mItemMap);
            TextViewBindingAdapter.setText(this.mboundView12, (java.lang.CharSequence) orderNoText);
            // The price text is whatever MyHelper.conversionPrice2 returns for the raw
            // "actualPrice" value.
            TextViewBindingAdapter.setText(this.mboundView13, ConversionPrice2ItemMapGetActualPrice);
            TextViewBindingAdapter.setText(this.mboundView14, (java.lang.CharSequence) orderPayStatusTxtText);
            this.mboundView15.setVisibility(boundOrdersVisibility);
            // The bound orders value is cast directly to CharSequence, so it must be a
            // CharSequence or null, else a ClassCastException is thrown; its row is hidden when
            // MyHelper.isEmpty reports it empty.
            TextViewBindingAdapter.setText(this.mboundView16, (java.lang.CharSequence) mItemMapBoundOrders);
            TextViewBindingAdapter.setText(this.mboundView17, (java.lang.CharSequence) contactNameText);
            this.mboundView18.setVisibility(contactPhoneVisibility);
            // Same direct cast for the phone value, which is shown without the null-to-empty
            // substitution used for the other texts.
            TextViewBindingAdapter.setText(this.mboundView19, (java.lang.CharSequence) mItemMapContactPhone);
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) arrangeSectionNameText);
            this.mboundView2.setVisibility(arrangeSectionNameVisibility);
            this.mboundView20.setVisibility(orderRemarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, (java.lang.CharSequence) orderRemarkText);
            this.mboundView22.setVisibility(customerServiceRemarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView23, (java.lang.CharSequence) customerServiceRemarkText);
            // View 24 follows the operations visibility so it appears and disappears together with
            // the included layout.
            this.mboundView24.setVisibility(operationsVisibility);
            // View 3 shares the section name's visibility, so it shows only when the section name
            // is shown.
            this.mboundView3.setVisibility(arrangeSectionNameVisibility);
            // Plain string concatenation: a seatCount of 5 gives "5座", and a missing value gives
            // "null座" because Java turns a null operand into "null".
            TextViewBindingAdapter.setText(this.mboundView4, mItemMapSeatCountText);
            TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) seat0NameText);
            this.mboundView5.setVisibility(seat0Visibility);
            TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) seat1NameText);
            this.mboundView6.setVisibility(seat1Visibility);
            TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) seat2NameText);
            this.mboundView7.setVisibility(seat2Visibility);
            TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) seat3NameText);
            this.mboundView8.setVisibility(seat3Visibility);
            TextViewBindingAdapter.setText(this.mboundView9, (java.lang.CharSequence) seat4NameText);
            this.mboundView9.setVisibility(seat4Visibility);
        }
        // Bit 0x5 covers a new listener (0x1) or a full rebind (0x4), so the include always holds
        // the current listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView25.setClick(mClick);
        }
        // Runs after the include has received its map, click and visibility above, so its pending
        // bindings are applied with the new values in this same pass.
        executeBindingsOn(mboundView25);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the number given to each wrapper in the constructor: 1 for view 1, 2
        // for view 11, 3 for the contact phone row.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // itemMap
                java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                // click
                com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // With no listener set the click is dropped silently; the map passed on is the one
                // current at click time, not the one current at bind time.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // click
                    click.onItemClick(callbackArg_0, itemMap, 16);
                }
                // Callback 3, the contact phone row, reports code 16 to the listener, unlike
                // callbacks 1 and 2.
                break;
            }
            // Callback 1, view 1, reports code 21 along with the clicked view and the current map.
            case 1: {
                // localize variables for thread safety
                // itemMap
                java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                // click != null
                boolean clickJavaLangObjectNull = (mClick) != (null);
                // click
                com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;

                // Only the null check guards this call; a null map is passed through unchanged.
                if (clickJavaLangObjectNull) {
                    // click
                    click.onItemClick(callbackArg_0, itemMap, 21);
                }
                break;
            }
            // Callback 2, view 11, reports the same code 21 as callback 1, so the listener cannot
            // tell these two sources apart by code, only by the view it receives.
            case 2: {
                // localize variables for thread safety
                // click
                com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                // itemMap
                java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                // click != null
                boolean clickJavaLangObjectNull = (mClick) != (null);
                // As in the other cases, nothing happens when no listener has been set.
                if (clickJavaLangObjectNull) {

                    // click
                    click.onItemClick(callbackArg_0, itemMap, 21);
                }
                break;
            }
        }
    }
}
