/*
 * Binds one passenger-order card to views, drawing every value from a Map keyed by strings such as
 * "passengerName" and "seatNo". One of its 32 binding slots holds an included operations binding.
 * The setters store the click listener or the item map, set a dirty bit and request a rebind.
 * executeBindings then reads the map once, works out text, visibility and colors, and writes them
 * into the views and the included binding. Six views get click listeners that pass taps to the
 * stored OnRvItemClickListener, together with the current map and an action code from 11 to 16.
 */
package cn.quadavan.maindriver.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsaza.p.dycom.common.MyHelper;

/**
 * Implements the callback Listener so that each of the six OnClickListener instances created in
 * the constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class ArrangePassengerInfoItemBindingImpl extends ArrangePassengerInfoItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 32 slots, indexes 0 to 31: slots 0 to 30 hold this layout's own views, and slot
        // 31 holds the included operations binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The include sits inside slot 1 (mboundView1), and the appoint_order_operations layout's
        // binding is stored at slot 31, which becomes mboundView110.
        sIncludes.setIncludes(1, 
            new String[] {"appoint_order_operations"},
            new int[] {31},
            new int[] {cn.quadavan.maindriver.R.layout.appoint_order_operations});
        // Null means no view is fetched by a separate id table; every view comes from the bindings
        // array by its slot index.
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
    private final android.widget.LinearLayout mboundView11;
    /**
     * The included operations binding; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all pass through to it, so its state follows this card's.
     */
    @NonNull
    private final cn.quadavan.maindriver.databinding.AppointOrderOperationsBinding mboundView110;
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
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView30;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.selsaza.p.core.custom.FontIconView mboundView7;
    @NonNull
    private final com.selsaza.p.core.custom.FontIconView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Public entry point: mapBindings walks the root view and fills a 32-entry array using
     * sIncludes, and the private constructor then takes each slot from that array.
     */
    public ArrangePassengerInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Dirty bits are not touched until invalidateAll at the end of the constructor, so all fields
     * are assigned before the first rebind is requested.
     */
    private ArrangePassengerInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view is cast from its fixed slot index; a layout whose view types differ from these
        // casts fails here with ClassCastException. The tag is cleared once the view has been
        // found.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        // Slot 31 holds a binding object, not a View, so it is registered with setContainedBinding
        // instead of having its tag cleared.
        this.mboundView110 = (cn.quadavan.maindriver.databinding.AppointOrderOperationsBinding) bindings[31];
        setContainedBinding(this.mboundView110);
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
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.selsaza.p.core.custom.FontIconView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.selsaza.p.core.custom.FontIconView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so the root can later be matched back to this
        // binding.
        setRootTag(root);
        // listeners
        mCallback32 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        // The field suffixes 32 to 37 do not match the source ids; the id passed here (1 to 6) is
        // the one _internalCallbackOnClick switches on. For example, mCallback37 carries id 6.
        mCallback37 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 6);
        mCallback35 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 4);
        mCallback36 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 5);
        mCallback33 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        mCallback34 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        // Sets the full-refresh bit so the first pass binds every value and attaches all six click
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with just 0x4, the bit that every check in executeBindings (0x6,
     * 0x5 and 0x4) includes. A full pass therefore rebinds the map values, the click listener and
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full refresh here also rebuilds the
        // operations block.
        mboundView110.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this binding has any dirty bit or when the included operations binding still
     * has work; either one is enough.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Dispatches by variable id: 1 is the click listener and 13 is the item map. Any other id
     * leaves state untouched and returns false. The casts are unchecked, so a wrong object type
     * fails only when it is used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Stores the listener and sets bit 0x1. In executeBindings that bit alone only passes the
     * listener on to the included binding. The six click listeners read mClick when a tap happens,
     * so they need no rebinding.
     */
    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id that setVariable maps to the click
        // listener.
        notifyPropertyChanged(1);
        // Only schedules a rebind; views keep showing old values until executeBindings runs.
        super.requestRebind();
    }
    /**
     * Stores the map and sets bit 0x2. In executeBindings, every map-derived value is recomputed
     * whenever bit 0x2 or 0x4 is set (mask 0x6). A null map is accepted: every key then reads as
     * null, and those nulls fall through to the empty-string and default-color cases.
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
     * Passes the owner on to the included binding so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView110.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are tracked, so no field change ever marks this binding dirty and the
     * method always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * One binding pass: copy and clear the dirty bits, derive values from the current map, then
     * write only the groups whose bits were set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock before reading mClick and mItemMap means a setter
        // called during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass consistent even if a setter swaps the fields meanwhile.
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
        java.util.Map<java.lang.String,java.lang.Object> ItemMap = mItemMap;
        java.lang.Object endFlowDriverName = null;
        java.lang.Object lineName = null;
        java.lang.Object orderRemark = null;
        java.lang.Object backgroundColor = null;
        java.lang.Object circleBackgroundColor = null;
        java.lang.Object boundOrders = null;
        java.lang.Object customerServiceRemark = null;
        java.lang.Object seatNo = null;
        java.lang.Object startFlowDriverName = null;
        java.lang.Object contactName = null;
        java.lang.Object startAddress = null;
        java.lang.Object seatName = null;
        java.lang.Object endAddress = null;
        boolean endFlowDriverNameNull = false;
        boolean lineNameNull = false;
        boolean orderRemarkNull = false;
        boolean backgroundColorNull = false;
        boolean circleBackgroundColorNull = false;
        boolean customerServiceRemarkNull = false;
        boolean seatNoNull = false;
        boolean startFlowDriverNameNull = false;
        boolean contactNameNull = false;
        boolean startAddressNull = false;
        boolean endAddressNull = false;
        int endFlowDriverNameVisibility = 0;
        int operationsVisibility = 0;
        int lineNameVisibility = 0;
        int orderRemarkVisibility = 0;
        int boundOrdersVisibility = 0;
        int contactPhoneVisibility = 0;
        int customerServiceRemarkVisibility = 0;
        int startFlowDriverNameVisibility = 0;
        int passengerTypeTxtVisibility = 0;
        int startFlowDriverPhoneVisibility = 0;
        int endFlowDriverPhoneVisibility = 0;
        java.lang.String passengerNameCertNum = null;
        java.lang.String contactPhoneFuzzed = null;
        java.lang.String passengerTypeTxtText = null;
        java.lang.String startFlowDriverPhoneFuzzed = null;
        java.lang.String passengerMobileFuzzed = null;
        java.lang.String endFlowDriverPhoneFuzzed = null;

        // Runs when the map changed (0x2) or on a full refresh (0x4). All map reads and derived
        // values are computed only in that case.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.Object passengerName = null;
                java.lang.Object isShowOperations = null;
                java.lang.Object certNum = null;
                java.lang.Object contactPhone = null;
                java.lang.Object passengerTypeTxt = null;
                java.lang.Object startFlowDriverPhone = null;
                java.lang.Object passengerMobile = null;
                java.lang.Object endFlowDriverPhone = null;

                // With a null map all locals stay null, so each text gets its "" or default
                // fallback and each visibility depends on what MyHelper.isEmpty returns for null.
                if (ItemMap != null) {
                    // read ItemMap["endFlowDriverName"]
                    endFlowDriverName = ItemMap.get("endFlowDriverName");
                    // read ItemMap["passengerName"]
                    passengerName = ItemMap.get("passengerName");
                    // read ItemMap["isShowOperations"]
                    isShowOperations = ItemMap.get("isShowOperations");
                    // read ItemMap["lineName"]
                    lineName = ItemMap.get("lineName");
                    // read ItemMap["orderRemark"]
                    orderRemark = ItemMap.get("orderRemark");
                    // read ItemMap["backgroundColor"]
                    backgroundColor = ItemMap.get("backgroundColor");
                    // read ItemMap["circleBackgroundColor"]
                    circleBackgroundColor = ItemMap.get("circleBackgroundColor");
                    // read ItemMap["boundOrders"]
                    boundOrders = ItemMap.get("boundOrders");
                    // read ItemMap["certNum"]
                    certNum = ItemMap.get("certNum");
                    // read ItemMap["contactPhone"]
                    contactPhone = ItemMap.get("contactPhone");
                    // read ItemMap["customerServiceRemark"]
                    customerServiceRemark = ItemMap.get("customerServiceRemark");
                    // read ItemMap["seatNo"]
                    seatNo = ItemMap.get("seatNo");
                    // read ItemMap["startFlowDriverName"]
                    startFlowDriverName = ItemMap.get("startFlowDriverName");
                    // read ItemMap["passengerTypeTxt"]
                    passengerTypeTxt = ItemMap.get("passengerTypeTxt");
                    // read ItemMap["startFlowDriverPhone"]
                    startFlowDriverPhone = ItemMap.get("startFlowDriverPhone");
                    // read ItemMap["contactName"]
                    contactName = ItemMap.get("contactName");
                    // read ItemMap["startAddress"]
                    startAddress = ItemMap.get("startAddress");
                    // read ItemMap["passengerMobile"]
                    passengerMobile = ItemMap.get("passengerMobile");
                    // read ItemMap["seatName"]
                    seatName = ItemMap.get("seatName");
                    // read ItemMap["endAddress"]
                    endAddress = ItemMap.get("endAddress");
                    // read ItemMap["endFlowDriverPhone"]
                    endFlowDriverPhone = ItemMap.get("endFlowDriverPhone");
                }
                // The null flags are kept outside this block because the second 0x6 block uses
                // them to substitute empty strings and default colors.
                endFlowDriverNameNull = endFlowDriverName == null;
                boolean endFlowDriverNameEmpty = MyHelper.isEmpty(endFlowDriverName);
                // String concatenation turns a null name into the text "null". For example,
                // passengerName "Li" and certNum "123" give "Li 123".
                java.lang.String passengerNameSpace = passengerName + " ";
                // Only a String equal to "1" shows the operations block. An Integer 1 or the
                // string "true" hides it.
                boolean isShowOperationsEqOne = "1".equals(isShowOperations);
                boolean lineNameEmpty = MyHelper.isEmpty(lineName);
                lineNameNull = lineName == null;
                orderRemarkNull = orderRemark == null;
                boolean orderRemarkEmpty = MyHelper.isEmpty(orderRemark);
                backgroundColorNull = backgroundColor == null;
                circleBackgroundColorNull = circleBackgroundColor == null;
                boolean boundOrdersEmpty = MyHelper.isEmpty(boundOrders);
                boolean contactPhoneEmpty = MyHelper.isEmpty(contactPhone);
                // Prefixing "" turns any value, null included, into a String before it goes to
                // MyHelper.fuzzMobile.
                java.lang.String contactPhoneString = "" + contactPhone;
                customerServiceRemarkNull = customerServiceRemark == null;
                boolean customerServiceRemarkEmpty = MyHelper.isEmpty(customerServiceRemark);
                seatNoNull = seatNo == null;
                boolean startFlowDriverNameEmpty = MyHelper.isEmpty(startFlowDriverName);
                startFlowDriverNameNull = startFlowDriverName == null;
                boolean passengerTypeTxtEmpty = MyHelper.isEmpty(passengerTypeTxt);
                java.lang.String passengerTypeTxtPrefix = "(" + passengerTypeTxt;
                java.lang.String startFlowDriverPhoneString = "" + startFlowDriverPhone;
                boolean startFlowDriverPhoneEmpty = MyHelper.isEmpty(startFlowDriverPhone);
                contactNameNull = contactName == null;
                startAddressNull = startAddress == null;
                java.lang.String passengerMobileString = "" + passengerMobile;
                endAddressNull = endAddress == null;
                java.lang.String endFlowDriverPhoneString = "" + endFlowDriverPhone;
                boolean endFlowDriverPhoneEmpty = MyHelper.isEmpty(endFlowDriverPhone);

                // Each of these lines ORs one of two bits into the local copy only, recording
                // which branch was chosen. Of these bits, only 0x20000 (seatNo present) is read
                // again, in building the seat text.
                dirtyFlags |= endFlowDriverNameNull ? 1073741824L : 536870912L;
                dirtyFlags |= endFlowDriverNameEmpty ? 64L : 32L;
                dirtyFlags |= isShowOperationsEqOne ? 17592186044416L : 8796093022208L;
                dirtyFlags |= lineNameEmpty ? 67108864L : 33554432L;
                dirtyFlags |= lineNameNull ? 65536L : 32768L;
                dirtyFlags |= orderRemarkNull ? 16L : 8L;
                dirtyFlags |= orderRemarkEmpty ? 1099511627776L : 549755813888L;
                dirtyFlags |= backgroundColorNull ? 256L : 128L;
                dirtyFlags |= circleBackgroundColorNull ? 4194304L : 2097152L;
                dirtyFlags |= boundOrdersEmpty ? 70368744177664L : 35184372088832L;
                dirtyFlags |= contactPhoneEmpty ? 4294967296L : 2147483648L;
                dirtyFlags |= customerServiceRemarkNull ? 17179869184L : 8589934592L;
                dirtyFlags |= customerServiceRemarkEmpty ? 68719476736L : 34359738368L;
                // seatNo not null sets 0x20000, and the seat text below reads that bit to decide
                // whether to build the "seatNo " prefix.
                dirtyFlags |= seatNoNull ? 0x40000L : 0x20000L;
                dirtyFlags |= startFlowDriverNameEmpty ? 268435456L : 134217728L;
                dirtyFlags |= startFlowDriverNameNull ? 1024L : 512L;
                dirtyFlags |= passengerTypeTxtEmpty ? 4096L : 2048L;
                dirtyFlags |= startFlowDriverPhoneEmpty ? 274877906944L : 137438953472L;
                dirtyFlags |= contactNameNull ? 4398046511104L : 2199023255552L;
                dirtyFlags |= startAddressNull ? 16777216L : 8388608L;
                dirtyFlags |= endAddressNull ? 1048576L : 524288L;
                dirtyFlags |= endFlowDriverPhoneEmpty ? 16384L : 8192L;

                // Each visibility pairs GONE with an empty value and VISIBLE otherwise, so a row
                // vanishes instead of showing a blank label.
                endFlowDriverNameVisibility = endFlowDriverNameEmpty ? View.GONE : View.VISIBLE;
                passengerNameCertNum = passengerNameSpace + certNum;
                // The same operationsVisibility drives both the included operations root and
                // mboundView30, so the two always show or hide together.
                operationsVisibility = isShowOperationsEqOne ? View.VISIBLE : View.GONE;
                lineNameVisibility = lineNameEmpty ? View.GONE : View.VISIBLE;
                orderRemarkVisibility = orderRemarkEmpty ? View.GONE : View.VISIBLE;
                boundOrdersVisibility = boundOrdersEmpty ? View.GONE : View.VISIBLE;
                contactPhoneVisibility = contactPhoneEmpty ? View.GONE : View.VISIBLE;
                // Every phone value is shown only after MyHelper.fuzzMobile; the raw number never
                // reaches a TextView.
                contactPhoneFuzzed = MyHelper.fuzzMobile(contactPhoneString);
                customerServiceRemarkVisibility = customerServiceRemarkEmpty ? View.GONE : View.VISIBLE;
                startFlowDriverNameVisibility = startFlowDriverNameEmpty ? View.GONE : View.VISIBLE;
                passengerTypeTxtVisibility = passengerTypeTxtEmpty ? View.GONE : View.VISIBLE;
                // Wraps the type text in parentheses. For example, "Child" becomes "(Child)". A
                // null value gives "(null)", but the view is then hidden if MyHelper.isEmpty
                // treats null as empty.
                passengerTypeTxtText = passengerTypeTxtPrefix + ")";
                startFlowDriverPhoneFuzzed = MyHelper.fuzzMobile(startFlowDriverPhoneString);
                startFlowDriverPhoneVisibility = startFlowDriverPhoneEmpty ? View.GONE : View.VISIBLE;
                passengerMobileFuzzed = MyHelper.fuzzMobile(passengerMobileString);
                endFlowDriverPhoneFuzzed = MyHelper.fuzzMobile(endFlowDriverPhoneString);
                endFlowDriverPhoneVisibility = endFlowDriverPhoneEmpty ? View.GONE : View.VISIBLE;
        }
        // Defaults used when the map group is not dirty; the view writes that use them are skipped
        // in that case.
        java.lang.Object orderRemarkText = null;
        int cardBackgroundColor = 0;
        int circleColor = 0;
        // The second pass over the same mask swaps nulls for fallbacks after the null flags were
        // recorded above.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ItemMap["orderRemark"] == null ? "" : ItemMap["orderRemark"]
                orderRemarkText = orderRemarkNull ? "" : orderRemark;
                // read ItemMap["backgroundColor"] == null ? "#FFFFFF" : ItemMap["backgroundColor"]
                java.lang.Object backgroundColorValue = backgroundColorNull ? "#FFFFFF" : backgroundColor;
                // Empty strings replace nulls so that setText receives "" rather than null for
                // these labels.
                if (startFlowDriverNameNull) {
                    startFlowDriverName = "";
                }
                if (lineNameNull) {
                    lineName = "";
                }
                if (endAddressNull) {
                    endAddress = "";
                }
                // read ItemMap["circleBackgroundColor"] == null ? "#F4F3F3" : ItemMap["circleBackgroundColor"]
                java.lang.Object circleBackgroundColorValue = circleBackgroundColorNull ? "#F4F3F3" : circleBackgroundColor;
                if (startAddressNull) {
                    startAddress = "";
                }
                if (endFlowDriverNameNull) {
                    endFlowDriverName = "";
                }
                if (customerServiceRemarkNull) {
                    customerServiceRemark = "";
                }
                if (contactNameNull) {
                    contactName = "";
                }
                // Color.parseColor accepts strings such as "#RRGGBB". A stored value that is not a
                // color string throws IllegalArgumentException during binding, and a non-String
                // value is first converted with its toString form.
                cardBackgroundColor = Color.parseColor("" + backgroundColorValue);
                circleColor = Color.parseColor("" + circleBackgroundColorValue);
        }
        // seatNo followed by a space, only when seatNo is present
        java.lang.String seatNoSpace = (dirtyFlags & 0x20000L) != 0 ? seatNo + " " : null;
        // Worked example: seatNo "12" and seatName "A" set 0x20000, giving "12 " + "A" = "12 A". A
        // null seatNo gives "" + seatName, so "A". A null seatName is appended as "null".
        java.lang.String seatText = (dirtyFlags & 0x6L) != 0 ? (seatNoNull ? "" : seatNoSpace) + seatName : null;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // All writes in this block depend on the map. They run together so that a new map
            // never leaves some views showing the previous item.
            this.mboundView0.setCardBackgroundColor(cardBackgroundColor);
            // The cast needs each map value to be a CharSequence or null; a number stored under
            // these keys throws ClassCastException here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, (java.lang.CharSequence) lineName);
            this.mboundView11.setVisibility(boundOrdersVisibility);
            // Hides or shows the whole included layout by its root view, whatever its own bindings
            // contain.
            this.mboundView110.getRoot().setVisibility(operationsVisibility);
            // Hands the same map to the included binding, so both blocks read from one source.
            this.mboundView110.setItemMap(ItemMap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, (java.lang.CharSequence) boundOrders);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, (java.lang.CharSequence) startAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, (java.lang.CharSequence) endAddress);
            this.mboundView15.setVisibility(startFlowDriverNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, (java.lang.CharSequence) startFlowDriverName);
            this.mboundView17.setVisibility(startFlowDriverPhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, startFlowDriverPhoneFuzzed);
            this.mboundView19.setVisibility(endFlowDriverNameVisibility);
            // The seat text is built only under the 0x6 mask, so it is non-null whenever this line
            // runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, seatText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, (java.lang.CharSequence) endFlowDriverName);
            this.mboundView21.setVisibility(endFlowDriverPhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, endFlowDriverPhoneFuzzed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, (java.lang.CharSequence) contactName);
            this.mboundView24.setVisibility(contactPhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, contactPhoneFuzzed);
            this.mboundView26.setVisibility(orderRemarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, (java.lang.CharSequence) orderRemarkText);
            this.mboundView28.setVisibility(customerServiceRemarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, (java.lang.CharSequence) customerServiceRemark);
            // Name and certificate number share one TextView, separated by a single space.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, passengerNameCertNum);
            this.mboundView30.setVisibility(operationsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, passengerTypeTxtText);
            this.mboundView4.setVisibility(passengerTypeTxtVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, passengerMobileFuzzed);
            // Both FontIconViews take the same circle color, by default "#F4F3F3" when the map has
            // no value for it.
            this.mboundView7.setTextColor(circleColor);
            this.mboundView8.setTextColor(circleColor);
            this.mboundView9.setVisibility(lineNameVisibility);
        }
        // Runs on a click change (0x1) or a full refresh (0x4), so the included binding always
        // gets the current listener.
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView110.setClick(Click);
        }
        // Listeners are attached only on a full refresh. They read mClick and mItemMap when
        // clicked, so setting either one later needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            // Source ids, in order: mboundView5 is 1, mboundView13 is 2, mboundView14 is 3,
            // mboundView17 is 4, mboundView21 is 5 and mboundView24 is 6. Each maps to an action
            // code of 10 plus its id.
            this.mboundView13.setOnClickListener(mCallback33);
            this.mboundView14.setOnClickListener(mCallback34);
            this.mboundView17.setOnClickListener(mCallback35);
            this.mboundView21.setOnClickListener(mCallback36);
            this.mboundView24.setOnClickListener(mCallback37);
            this.mboundView5.setOnClickListener(mCallback32);
        }
        // Makes the included binding apply what was just pushed to it in this same pass, instead
        // of waiting for its own scheduled rebind.
        executeBindingsOn(mboundView110);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
        // itemMap
        java.util.Map<java.lang.String,java.lang.Object> ItemMap = mItemMap;


        // Each case checks mClick for null and, if set, forwards the clicked view, the current map
        // and a code. Clicks are ignored until setClick has given a listener.
        switch(sourceId) {
            // Source id 1, the mboundView5 row, maps to code 11. The codes rise in step with the
            // id: id 6 (mboundView24) maps to 16.
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {



                    // The map passed on is the one stored when the tap happens, which may be newer
                    // than the one last bound to the views.
                    Click.onItemClick(callbackArg_0, ItemMap, 11);
                }
                break;
            }
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {



                    Click.onItemClick(callbackArg_0, ItemMap, 12);
                }
                break;
            }
            case 3: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {



                    Click.onItemClick(callbackArg_0, ItemMap, 13);
                }
                break;
            }
            case 4: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {



                    Click.onItemClick(callbackArg_0, ItemMap, 14);
                }
                break;
            }
            case 5: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {



                    Click.onItemClick(callbackArg_0, ItemMap, 15);
                }
                break;
            }
            case 6: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {



                    Click.onItemClick(callbackArg_0, ItemMap, 16);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll resets it to 0x4. Bit 0x1
     * marks the click listener, 0x2 the item map, and 0x4 a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): itemMap
        flag 2 (0x3L): null
    flag mapping end*/
}
