/*
 * Turns one list row's Map<String, Object> and an OnRvItemClickListener into text, colours and
 * visibilities on a CardView-rooted layout that also includes an operations layout. The two
 * setters store their variable, set a dirty bit under a lock on this and request a rebind.
 * executeBindings later takes and clears those bits, rereads the map keys and updates only the
 * views whose inputs changed. It also passes the map and the listener on to the included binding.
 * Three views send clicks through numbered callbacks to _internalCallbackOnClick, which hands the
 * clicked view and the current map to the listener.
 */
package cn.quadavan.maindriver.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.generated.callback.OnClickListener;

import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.util.NumUtil;

/**
 * Implements the abstract row binding and also receives its own click callbacks through
 * OnClickListener.Listener, so a single method can route all three clickable views by source id.
 */
public class ArrangeOrderItem2BindingImpl extends ArrangeOrderItem2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 25 slots: indices 0 to 23 hold views of this layout, and index 24 holds
        // the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include lives inside the view at index 1, and its binding is created from
        // R.layout.appoint_order_operations into slot 24.
        sIncludes.setIncludes(1, 
            new String[] {"appoint_order_operations"},
            new int[] {24},
            new int[] {R.layout.appoint_order_operations});
        // With no id table, every field below is read from the mapped array by its index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * This field holds a child binding, not a View. Its root visibility and its two variables are
     * driven from executeBindings.
     */
    @NonNull
    private final AppointOrderOperationsBinding mboundView110;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * A plain View that is shown or hidden together with the operations block.
     */
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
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
    // listeners
    private final android.view.View.OnClickListener mCallback94;
    /**
     * Built once in the constructor with source ids 1, 2 and 3. They are attached to mboundView1,
     * mboundView10 and mboundView17 only on a full pass.
     */
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback96;

    /**
     * mapBindings walks root and fills the 25-slot array described by sIncludes, then the private
     * constructor casts each slot.
     */
    public ArrangeOrderItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ArrangeOrderItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag the layout used so this view could be found during mapping; the same is
        // done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView110 = (AppointOrderOperationsBinding) bindings[24];
        // Registers the included binding as a child of this one, so the library treats it as part
        // of this binding.
        setContainedBinding(this.mboundView110);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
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
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 1);
        mCallback95 = new OnClickListener(this, 2);
        mCallback96 = new OnClickListener(this, 3);
        // Must run after the callbacks exist. It leaves only bit 0x4 set, so the first pass also
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. Bit 0x4 alone passes the 0x6, 0x4 and 0x5 checks in
        // executeBindings, so everything is rebound.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its own views are refreshed on the same
        // pass.
        mboundView110.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are non-zero or the included binding still
        // has changes to apply.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView110.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is routed to setClick and id 13 to setItemMap. Any other id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            // An unchecked cast, so the passed value must be a Map or null.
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
            // Bit 0x1 alone makes the next pass run only the 0x5 branch, which hands the listener
            // to the included binding. Map-derived texts are not recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 triggers the 0x6 branch: every map key is reread and every text, colour and
            // visibility below is reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        mboundView110.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs while views are being
        // updated sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one listener and one map for the whole pass, even if a setter replaces
        // the fields meanwhile.
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.Object itemMapSeat0Name = null;
        java.lang.Object itemMapSeat1Name = null;
        java.lang.Object itemMapSeat2Name = null;
        java.lang.Object itemMapSeat3Name = null;
        java.lang.Object itemMapSeat4Name = null;
        java.lang.Object itemMapSeat5Name = null;
        java.lang.Object itemMapIsShowOperations = null;
        java.lang.Object itemMapActualPrice = null;
        java.lang.Object itemMapLineName = null;
        java.lang.Object itemMapOrderRemark = null;
        java.lang.Object itemMapBoundOrders = null;
        java.lang.Object itemMapOrderNo = null;
        java.lang.Object itemMapContactPhone = null;
        java.lang.Object itemMapSeatCount = null;
        java.lang.Object itemMapCustomerServiceRemark = null;
        java.lang.Object itemMapOrderPayStatusTxt = null;
        java.lang.Object itemMapContactName = null;
        java.lang.Object itemMapPayStatusColor = null;
        java.lang.String actualPriceText = null;
        java.lang.String seatCountText = null;
        java.lang.String fuzzContactPhone = null;
        int operationsVisibility = 0;
        int orderRemarkVisibility = 0;
        int boundOrdersVisibility = 0;
        int contactPhoneVisibility = 0;
        int customerServiceRemarkVisibility = 0;
        int seatCountGt0Visibility = 0;
        int seatCountGt1Visibility = 0;
        int seatCountGt2Visibility = 0;
        int seatCountGt3Visibility = 0;
        int seatCountGt4Visibility = 0;
        int seatCountGt5Visibility = 0;
        int seatCountGt6Visibility = 0;
        int payStatusColorInt = 0;

        // Runs when the map changed or on a full pass. If itemMap is null, every read below stays
        // null and the null fallbacks apply.
        if ((dirtyFlags & 0x6L) != 0) {


            if (itemMap != null) {
                // read itemMap._seat1Name
                itemMapSeat1Name = itemMap.get("_seat1Name");
                // read itemMap.isShowOperations
                itemMapIsShowOperations = itemMap.get("isShowOperations");
                // read itemMap.actualPrice
                itemMapActualPrice = itemMap.get("actualPrice");
                // read itemMap.lineName
                itemMapLineName = itemMap.get("lineName");
                // read itemMap.orderRemark
                itemMapOrderRemark = itemMap.get("orderRemark");
                // read itemMap._seat5Name
                itemMapSeat5Name = itemMap.get("_seat5Name");
                // read itemMap._seat2Name
                itemMapSeat2Name = itemMap.get("_seat2Name");
                // read itemMap.boundOrders
                itemMapBoundOrders = itemMap.get("boundOrders");
                // read itemMap.orderNo
                itemMapOrderNo = itemMap.get("orderNo");
                // read itemMap.contactPhone
                itemMapContactPhone = itemMap.get("contactPhone");
                // read itemMap.seatCount
                itemMapSeatCount = itemMap.get("seatCount");
                // read itemMap.customerServiceRemark
                itemMapCustomerServiceRemark = itemMap.get("customerServiceRemark");
                // read itemMap.orderPayStatusTxt
                itemMapOrderPayStatusTxt = itemMap.get("orderPayStatusTxt");
                // read itemMap._seat3Name
                itemMapSeat3Name = itemMap.get("_seat3Name");
                // read itemMap._seat0Name
                itemMapSeat0Name = itemMap.get("_seat0Name");
                // read itemMap.contactName
                itemMapContactName = itemMap.get("contactName");
                // read itemMap._seat4Name
                itemMapSeat4Name = itemMap.get("_seat4Name");
                // read itemMap.payStatusColor
                itemMapPayStatusColor = itemMap.get("payStatusColor");
            }


            // Plain null tests decide the empty-text fallbacks, while MyHelper.isEmpty decides
            // visibility. A remark that is non-null but empty by MyHelper's test keeps its own
            // value as text while its row is hidden.
            boolean seat1NameNull = itemMapSeat1Name == null;
            // Only the String "1" shows the operations block. An Integer 1, "0" or a missing key
            // gives GONE, because String.equals matches only another String.
            boolean isShowOperations = ("1").equals(itemMapIsShowOperations);
            // String concatenation accepts any object, so for example an actualPrice of 35 becomes
            // "¥35".
            actualPriceText = "¥" + itemMapActualPrice;
            boolean lineNameNull = itemMapLineName == null;
            boolean orderRemarkNull = itemMapOrderRemark == null;
            boolean orderRemarkEmpty = MyHelper.isEmpty(itemMapOrderRemark);
            boolean seat5NameNull = itemMapSeat5Name == null;
            boolean seat2NameNull = itemMapSeat2Name == null;
            boolean boundOrdersEmpty = MyHelper.isEmpty(itemMapBoundOrders);
            boolean orderNoNull = itemMapOrderNo == null;
            boolean contactPhoneEmpty = MyHelper.isEmpty(itemMapContactPhone);
            java.lang.String contactPhoneText = "" + itemMapContactPhone;
            // read itemMap.seatCount+"座"
            seatCountText = itemMapSeatCount + "座";
            // The raw seatCount feeds the label (4 gives "4座"), while the int from NumUtil.getInt
            // drives the seat-slot thresholds below.
            int seatCount = NumUtil.getInt(itemMapSeatCount);
            boolean customerServiceRemarkNull = itemMapCustomerServiceRemark == null;
            boolean customerServiceRemarkEmpty = MyHelper.isEmpty(itemMapCustomerServiceRemark);
            boolean orderPayStatusTxtNull = itemMapOrderPayStatusTxt == null;
            boolean seat3NameNull = itemMapSeat3Name == null;
            boolean seat0NameNull = itemMapSeat0Name == null;
            boolean contactNameNull = itemMapContactName == null;
            boolean seat4NameNull = itemMapSeat4Name == null;
            boolean payStatusColorNull = itemMapPayStatusColor == null;
            // Each of these branches records its outcome as a bit in the local copy only. Every
            // later test masks with 0x4, 0x5 or 0x6, which none of these bits (0x8 and up)
            // overlap, so they do not change which views are updated.
            if((dirtyFlags & 0x6L) != 0) {
                if(seat1NameNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isShowOperations) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(lineNameNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderRemarkNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderRemarkEmpty) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seat5NameNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seat2NameNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(boundOrdersEmpty) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderNoNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(contactPhoneEmpty) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(customerServiceRemarkNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(customerServiceRemarkEmpty) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderPayStatusTxtNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seat3NameNull) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seat0NameNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(contactNameNull) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seat4NameNull) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(payStatusColorNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // For example, isShowOperations "1" gives VISIBLE. An orderRemark that
            // MyHelper.isEmpty reports as empty gives GONE for its row.
            operationsVisibility = isShowOperations ? android.view.View.VISIBLE : android.view.View.GONE;
            orderRemarkVisibility = orderRemarkEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            boundOrdersVisibility = boundOrdersEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            contactPhoneVisibility = contactPhoneEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read MyHelper.fuzzMobile(""+itemMap.contactPhone)
            fuzzContactPhone = MyHelper.fuzzMobile(contactPhoneText);
            // Seat slot i (mboundView4 to mboundView9 for i = 0 to 5) shows when seatCount > i,
            // and mboundView10 shows when seatCount > 6. With seatCount 6, all six slots are
            // visible and mboundView10 is GONE; with 7, mboundView10 appears too.
            boolean seatCountGt4 = (seatCount) > (4);
            boolean seatCountGt1 = (seatCount) > (1);
            boolean seatCountGt2 = (seatCount) > (2);
            boolean seatCountGt0 = (seatCount) > (0);
            boolean seatCountGt5 = (seatCount) > (5);
            boolean seatCountGt6 = (seatCount) > (6);
            boolean seatCountGt3 = (seatCount) > (3);
            customerServiceRemarkVisibility = customerServiceRemarkEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // Same branch recording as above, now for the seat thresholds; it has no effect on the
            // masks tested later.
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountGt4) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountGt1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountGt2) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountGt0) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountGt5) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountGt6) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(seatCountGt3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // With seatCount 0 or less, every seat slot and mboundView10 are GONE.
            seatCountGt4Visibility = seatCountGt4 ? android.view.View.VISIBLE : android.view.View.GONE;
            seatCountGt1Visibility = seatCountGt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            seatCountGt0Visibility = seatCountGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            seatCountGt5Visibility = seatCountGt5 ? android.view.View.VISIBLE : android.view.View.GONE;
            seatCountGt3Visibility = seatCountGt3 ? android.view.View.VISIBLE : android.view.View.GONE;
            seatCountGt2Visibility = seatCountGt2 ? android.view.View.VISIBLE : android.view.View.GONE;
            seatCountGt6Visibility = seatCountGt6 ? android.view.View.VISIBLE : android.view.View.GONE;

            // null values are shown as empty text, a missing pay status colour falls back to green
            itemMapOrderRemark = orderRemarkNull ? "" : itemMapOrderRemark;
            if (payStatusColorNull) {
                itemMapPayStatusColor = "#02C969";
            }
            itemMapSeat5Name = seat5NameNull ? "" : itemMapSeat5Name;
            itemMapLineName = lineNameNull ? "" : itemMapLineName;
            itemMapOrderPayStatusTxt = orderPayStatusTxtNull ? "" : itemMapOrderPayStatusTxt;
            itemMapSeat2Name = seat2NameNull ? "" : itemMapSeat2Name;
            if (seat1NameNull) {
                itemMapSeat1Name = "";
            }
            if (orderNoNull) {
                itemMapOrderNo = "";
            }
            itemMapSeat0Name = seat0NameNull ? "" : itemMapSeat0Name;
            if (customerServiceRemarkNull) {
                itemMapCustomerServiceRemark = "";
            }
            if (seat3NameNull) {
                itemMapSeat3Name = "";
            }
            if (contactNameNull) {
                itemMapContactName = "";
            }
            if (seat4NameNull) {
                itemMapSeat4Name = "";
            }
            // Prefixing "" turns any stored value into a String before parsing. The fallback
            // "#02C969" parses to the opaque colour 0xFF02C969.
            payStatusColorInt = Color.parseColor("" + itemMapPayStatusColor);
        }
        // Only on a full pass. The listeners are fixed objects that read mClick when clicked, so a
        // new listener never needs them reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            mboundView1.setOnClickListener(mCallback94);
            mboundView10.setOnClickListener(mCallback95);
            mboundView17.setOnClickListener(mCallback96);
        }
        // Values for orderNo, lineName, boundOrders, contactName, the remarks, the status text and
        // the seat names are cast to CharSequence. Each must therefore be a CharSequence or null.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView10.setVisibility(seatCountGt6Visibility);
            TextViewBindingAdapter.setText(mboundView11, (java.lang.CharSequence) itemMapOrderNo);
            // One visibility value hides or shows both the included layout's root and
            // mboundView23.
            mboundView110.getRoot().setVisibility(operationsVisibility);
            // The included binding receives the whole row map, not selected keys.
            mboundView110.setItemMap(itemMap);
            TextViewBindingAdapter.setText(mboundView12, actualPriceText);
            TextViewBindingAdapter.setText(mboundView13, (java.lang.CharSequence) itemMapOrderPayStatusTxt);
            // Colours the pay status text with the parsed map colour, or with the green fallback
            // when the key is absent.
            mboundView13.setTextColor(payStatusColorInt);
            mboundView14.setVisibility(boundOrdersVisibility);
            TextViewBindingAdapter.setText(mboundView15, (java.lang.CharSequence) itemMapBoundOrders);
            TextViewBindingAdapter.setText(mboundView16, (java.lang.CharSequence) itemMapContactName);
            mboundView17.setVisibility(contactPhoneVisibility);
            // Shows the result of MyHelper.fuzzMobile rather than the raw phone value. The
            // surrounding mboundView17 is hidden when the phone is empty.
            TextViewBindingAdapter.setText(mboundView18, fuzzContactPhone);
            mboundView19.setVisibility(orderRemarkVisibility);
            TextViewBindingAdapter.setText(mboundView2, (java.lang.CharSequence) itemMapLineName);
            TextViewBindingAdapter.setText(mboundView20, (java.lang.CharSequence) itemMapOrderRemark);
            mboundView21.setVisibility(customerServiceRemarkVisibility);
            TextViewBindingAdapter.setText(mboundView22, (java.lang.CharSequence) itemMapCustomerServiceRemark);
            mboundView23.setVisibility(operationsVisibility);
            TextViewBindingAdapter.setText(mboundView3, seatCountText);
            TextViewBindingAdapter.setText(mboundView4, (java.lang.CharSequence) itemMapSeat0Name);
            mboundView4.setVisibility(seatCountGt0Visibility);
            TextViewBindingAdapter.setText(mboundView5, (java.lang.CharSequence) itemMapSeat1Name);
            mboundView5.setVisibility(seatCountGt1Visibility);
            TextViewBindingAdapter.setText(mboundView6, (java.lang.CharSequence) itemMapSeat2Name);
            mboundView6.setVisibility(seatCountGt2Visibility);
            TextViewBindingAdapter.setText(mboundView7, (java.lang.CharSequence) itemMapSeat3Name);
            mboundView7.setVisibility(seatCountGt3Visibility);
            TextViewBindingAdapter.setText(mboundView8, (java.lang.CharSequence) itemMapSeat4Name);
            mboundView8.setVisibility(seatCountGt4Visibility);
            TextViewBindingAdapter.setText(mboundView9, (java.lang.CharSequence) itemMapSeat5Name);
            mboundView9.setVisibility(seatCountGt5Visibility);
        }
        // Runs when the listener changed (0x1) or on a full pass (0x4), handing the listener to
        // the included binding.
        if ((dirtyFlags & 0x5L) != 0) {
            // read click
            mboundView110.setClick(click);
        }
        // Applies the included binding's pending changes now, so it is updated in the same pass as
        // this row.
        executeBindingsOn(mboundView110);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        // Fields are read at click time, so the listener and map in use are whatever was last set,
        // even before a rebind.
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Source 1 is mboundView1, 2 is mboundView10 and 3 is mboundView17. Each calls onItemClick
        // with the clicked view, the current map and the same value 21. A null listener makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onItemClick(callbackArg_0, itemMap, 21);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onItemClick(callbackArg_0, itemMap, 21);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onItemClick(callbackArg_0, itemMap, 21);
                }
                break;
            }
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
