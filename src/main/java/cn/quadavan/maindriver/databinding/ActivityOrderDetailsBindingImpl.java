/*
 * Binds the order-details layout to a string-keyed detail map. setDetailMap stores the map and
 * marks it dirty, and the next executeBindings pass reads six keys from it to show or hide rows
 * and to set the expected-receipt-date text. The 67 view slots are resolved once in the
 * constructor. An included passenger-item layout sits inside slot 7, and its binding in slot 10 is
 * invalidated, checked, given the lifecycle owner and executed together with this one. One
 * dirty-flag word links the setters and invalidateAll to executeBindings, and every read or reset
 * of it happens while synchronized on this object.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

import com.selsaza.p.dycom.common.MyHelper;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    /**
     * Describes the single included layout, so mapBindings can inflate it and put its binding into
     * the slots array instead of a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count must match the 67 passed to mapBindings in the public constructor, or the
        // slot indices used below would point past the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(67);
        // The included layout lives inside the view at slot 7, and its binding lands in slot 10,
        // which the private constructor casts to OrderPassengerItemBinding.
        sIncludes.setIncludes(7, 
            new String[] {"order_passenger_item"},
            new int[] {10},
            new int[] {R.layout.order_passenger_item});
        // Maps view ids that have no binding expression to slots 11 to 66, so mapBindings can find
        // them by id and the constructor can hand them to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPutInPrintPool, 11);
        sViewsWithIds.put(R.id.tvScanPrint, 12);
        sViewsWithIds.put(R.id.tvOrderNo, 13);
        sViewsWithIds.put(R.id.tvOrderStatus, 14);
        sViewsWithIds.put(R.id.tl, 15);
        sViewsWithIds.put(R.id.tvOrderName, 16);
        sViewsWithIds.put(R.id.trPark, 17);
        sViewsWithIds.put(R.id.tvPark, 18);
        sViewsWithIds.put(R.id.tvArrange, 19);
        sViewsWithIds.put(R.id.llAddress, 20);
        sViewsWithIds.put(R.id.tvAddress, 21);
        sViewsWithIds.put(R.id.llEndAddress, 22);
        sViewsWithIds.put(R.id.tvEndAddress, 23);
        sViewsWithIds.put(R.id.tvLine, 24);
        sViewsWithIds.put(R.id.llFlightNo, 25);
        sViewsWithIds.put(R.id.tvFlightNo, 26);
        sViewsWithIds.put(R.id.llSeat, 27);
        sViewsWithIds.put(R.id.tvSeatName, 28);
        sViewsWithIds.put(R.id.tvCreateTime, 29);
        sViewsWithIds.put(R.id.ivPrintCode, 30);
        sViewsWithIds.put(R.id.trPayWay, 31);
        sViewsWithIds.put(R.id.tvPayWay, 32);
        sViewsWithIds.put(R.id.tvPayStatus, 33);
        sViewsWithIds.put(R.id.tvPayMoney, 34);
        sViewsWithIds.put(R.id.tvPassengerNameTitle, 35);
        sViewsWithIds.put(R.id.tvPassengerName, 36);
        sViewsWithIds.put(R.id.ivComment, 37);
        sViewsWithIds.put(R.id.tvComment, 38);
        sViewsWithIds.put(R.id.tvPassengerMobileTitle, 39);
        sViewsWithIds.put(R.id.ivPassengerMobile, 40);
        sViewsWithIds.put(R.id.tvPassengerMobile, 41);
        sViewsWithIds.put(R.id.fivContactPassenger, 42);
        sViewsWithIds.put(R.id.llSend0, 43);
        sViewsWithIds.put(R.id.tvSendNameTitle, 44);
        sViewsWithIds.put(R.id.tvSendName, 45);
        sViewsWithIds.put(R.id.llSend1, 46);
        sViewsWithIds.put(R.id.tvSendMobileTitle, 47);
        sViewsWithIds.put(R.id.ivSendMobile, 48);
        sViewsWithIds.put(R.id.tvSendMobile, 49);
        sViewsWithIds.put(R.id.llFlowDriverInfo0, 50);
        sViewsWithIds.put(R.id.llFlowDriverInfo1, 51);
        sViewsWithIds.put(R.id.tvFlowDriverName, 52);
        sViewsWithIds.put(R.id.ivFlowDriverLocation, 53);
        sViewsWithIds.put(R.id.tvFlowDriverLocation, 54);
        sViewsWithIds.put(R.id.llFlowDriverInfo2, 55);
        sViewsWithIds.put(R.id.tvFlowDriverLPN, 56);
        sViewsWithIds.put(R.id.llFlowDriverInfo3, 57);
        sViewsWithIds.put(R.id.ivFlowDriverMobile, 58);
        sViewsWithIds.put(R.id.tvFlowDriverMobile, 59);
        sViewsWithIds.put(R.id.tl_main_driver, 60);
        sViewsWithIds.put(R.id.tvMainDriverName, 61);
        sViewsWithIds.put(R.id.tl_main_driver_LPN, 62);
        sViewsWithIds.put(R.id.tvMainDriverLPN, 63);
        sViewsWithIds.put(R.id.llRemark, 64);
        sViewsWithIds.put(R.id.tvRemark, 65);
        sViewsWithIds.put(R.id.llBottom, 66);
    }
    /**
     * Slots 0 to 6 are the root and the containers or text views whose visibility or text
     * executeBindings sets; they are kept here because the superclass exposes no field for them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Binding of the included passenger layout; this class forwards invalidation, the
     * pending-check, the lifecycle owner and execution to it.
     */
    @Nullable
    private final cn.quadavan.maindriver.databinding.OrderPassengerItemBinding mboundView10;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the slots array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order exactly,
        // because each slot is cast to the type of the field at that position; a wrong index
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[42]
            , (com.selsaza.p.core.custom.FontIconView) bindings[37]
            , (com.selsaza.p.core.custom.FontIconView) bindings[53]
            , (com.selsaza.p.core.custom.FontIconView) bindings[58]
            , (com.selsaza.p.core.custom.FontIconView) bindings[40]
            , (android.widget.ImageView) bindings[30]
            , (com.selsaza.p.core.custom.FontIconView) bindings[48]
            , (android.widget.TableRow) bindings[20]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.TableRow) bindings[22]
            , (android.widget.TableRow) bindings[25]
            , (android.view.View) bindings[50]
            , (android.widget.TableRow) bindings[51]
            , (android.widget.TableRow) bindings[55]
            , (android.widget.TableRow) bindings[57]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TableRow) bindings[27]
            , (android.widget.TableRow) bindings[43]
            , (android.widget.TableRow) bindings[46]
            , (android.widget.TableLayout) bindings[15]
            , (android.widget.TableRow) bindings[60]
            , (android.widget.TableRow) bindings[62]
            , (android.widget.TableLayout) bindings[7]
            , (android.widget.TableRow) bindings[17]
            , (android.widget.TableRow) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mark views for binding, so these views are not mistaken for unbound
        // views later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView10 = (cn.quadavan.maindriver.databinding.OrderPassengerItemBinding) bindings[10];
        // Registers the included binding as a child, so its lifecycle and rebind scheduling follow
        // this binding.
        setContainedBinding(this.mboundView10);
        this.tlPassengers.setTag(null);
        this.tvPrint.setTag(null);
        this.tvRealNameQRCode.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so views get their initial visibility even before any map is
        // set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, overwriting any pending 0x1; executeBindings reacts to either bit through
     * the mask 0x3, so the effect is a full rebind from the current map.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both rebind on the next frame.
        mboundView10.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or the included one still has dirty flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, which sets the detail map; any other id returns false so the
     * caller knows the variable does not belong here. A non-Map value fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the map and marks bit 0x1; views change later, when the scheduled
     * executeBindings runs. Mutating the same map instance afterwards is not noticed until a
     * setter or invalidateAll is called again.
     */
    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 6, the same id that setVariable uses for the detail
        // map.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The included binding gets the same owner, so any lifecycle-aware data in it follows this
     * screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered (the local field count passed to super is 0), so no
     * field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the detail map and applies six visibilities and one text. Views are touched only when
     * bit 0x1 or 0x2 was set; the included binding is executed on every pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapIsShowPrintRow = null;
        java.lang.Object detailMapExpectedReceiptDate = null;
        java.lang.Object detailMapIsShowPrintInDetail = null;
        java.lang.Object detailMapIsShowPassengersInfo = null;
        java.lang.Object detailMapIsShowRealNameQRCodeInDetail = null;
        java.lang.Object detailMapPrintQRCode = null;
        boolean showPrintRow = false;
        boolean expectedReceiptDateNull = false;
        boolean expectedReceiptDateEmpty = false;
        boolean showPrintInDetail = false;
        boolean showPassengersInfo = false;
        boolean showRealNameQRCode = false;
        boolean hasPrintQRCode = false;
        int printRowVisibility = 0;
        int expectedReceiptDateVisibility = 0;
        int printQRCodeVisibility = 0;
        int passengersInfoVisibility = 0;
        int printVisibility = 0;
        int realNameQRCodeVisibility = 0;
        java.lang.Object expectedReceiptDateText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null map every value stays null, so all five "1" checks and the QR-code
                // check are false and those views become GONE, and the receipt-date text becomes
                // an empty string.
                if (detailMap != null) {
                    detailMapIsShowPrintRow = detailMap.get("isShowPrintRow");
                    detailMapExpectedReceiptDate = detailMap.get("expected_receipt_date");
                    detailMapIsShowPrintInDetail = detailMap.get("isShowPrintInDetail");
                    detailMapIsShowPassengersInfo = detailMap.get("isShowPassengersInfo");
                    detailMapIsShowRealNameQRCodeInDetail = detailMap.get("isShowRealNameQRCodeInDetail");
                    detailMapPrintQRCode = detailMap.get("printQRCode");
                }

                // The match is on the String "1" only: a stored Integer 1 or the String "true"
                // both give false, so the row is hidden.
                showPrintRow = ("1").equals(detailMapIsShowPrintRow);
                // A null date and an empty date are tested separately: null picks the empty-string
                // text, while MyHelper.isEmpty alone decides the row's visibility.
                expectedReceiptDateNull = (detailMapExpectedReceiptDate) == (null);
                expectedReceiptDateEmpty = MyHelper.isEmpty(detailMapExpectedReceiptDate);
                showPrintInDetail = ("1").equals(detailMapIsShowPrintInDetail);
                showPassengersInfo = ("1").equals(detailMapIsShowPassengersInfo);
                showRealNameQRCode = ("1").equals(detailMapIsShowRealNameQRCodeInDetail);
                // Only presence matters here: any non-null printQRCode value, even an empty one,
                // makes its row visible.
                hasPrintQRCode = (detailMapPrintQRCode) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(showPrintRow) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(expectedReceiptDateNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(expectedReceiptDateEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(showPrintInDetail) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(showPassengersInfo) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(showRealNameQRCode) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasPrintQRCode) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // GONE removes a view from the layout rather than just hiding it, so the rows
                // around it close up.
                passengersInfoVisibility = ((showPassengersInfo) ? (View.VISIBLE) : (View.GONE));
                realNameQRCodeVisibility = ((showRealNameQRCode) ? (View.VISIBLE) : (View.GONE));
                // Inverse of the others: the receipt-date row shows unless MyHelper.isEmpty
                // reports the value as empty.
                expectedReceiptDateVisibility = ((expectedReceiptDateEmpty) ? (View.GONE) : (View.VISIBLE));
                printRowVisibility = ((showPrintRow) ? (View.VISIBLE) : (View.GONE));
                printQRCodeVisibility = ((hasPrintQRCode) ? (View.VISIBLE) : (View.GONE));
                printVisibility = ((showPrintInDetail) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // a missing receipt date is shown as an empty text
                expectedReceiptDateText = ((expectedReceiptDateNull) ? ("") : (detailMapExpectedReceiptDate));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The stored date must be a CharSequence or null, because the text value is cast to
            // CharSequence before it reaches mboundView3.
            this.mboundView1.setVisibility(printRowVisibility);
            this.mboundView2.setVisibility(expectedReceiptDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) expectedReceiptDateText);
            this.mboundView4.setVisibility(printQRCodeVisibility);
            this.mboundView5.setVisibility(passengersInfoVisibility);
            this.tvPrint.setVisibility(printVisibility);
            this.tvRealNameQRCode.setVisibility(realNameQRCodeVisibility);
        }
        // Runs outside the 0x3 check, so the included binding applies its own pending changes even
        // when this map did not change.
        executeBindingsOn(mboundView10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
