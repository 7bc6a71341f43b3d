/*
 * Binds one list item's data, a String-keyed map plus an item click listener, onto a card of text
 * rows and rows that can be shown or hidden, and passes both on to an included operations layout.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits, reads 21 keys from the map, puts empty text or default
 * colour strings in place of missing values, and pushes text, visibility and colours onto the
 * views. Seven clickable rows each hold a listener whose id routes through
 * _internalCallbackOnClick to the click listener, along with the current map and a fixed per-row
 * code. The included binding shares the lifecycle owner, the pending-state check and invalidation,
 * and it is executed at the end of every pass.
 */
package cn.quadavan.maindriver.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsaza.p.dycom.common.MyHelper;

/**
 * Implements the callback Listener interface so the seven per-row click listeners built in the
 * constructor can call back into _internalCallbackOnClick with their own id.
 */
public class ArrangeExpressItemBindingImpl extends ArrangeExpressItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout; it is built once for the class and shared by every
     * instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because no view is looked up by id; every view is reached by its slot index in
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 31 matches the binding slots 0 to 30. setIncludes states that the view in
        // slot 1 contains the appoint_order_operations layout, and that its binding is stored in
        // slot 30.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"appoint_order_operations"},
            new int[] {30},
            new int[] {cn.quadavan.maindriver.R.layout.appoint_order_operations});
        // Passed to mapBindings as null, so only tagged views and the include fill the array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slot 1 is both the container of the included operations layout and a clickable row with
     * source id 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Holds the included operations binding from slot 30, not a view. It is read without null
     * checks in invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings, so
     * construction relies on slot 30 being filled.
     */
    @Nullable
    private final cn.quadavan.maindriver.databinding.AppointOrderOperationsBinding mboundView110;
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
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * A plain View whose visibility follows isShowOperations together with the included layout's
     * root.
     */
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The numbers in these field names do not match their click ids: mCallback39 through
     * mCallback45 carry ids 1 through 7 in that order, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback45;

    /**
     * mapBindings walks the inflated root and returns a 31-element array indexed by slot; the
     * private constructor then casts each slot. If the layout does not have the expected view type
     * at a slot, that cast throws ClassCastException.
     */
    public ArrangeExpressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts every slot to its field, clears each view's tag, links the included binding, creates
     * the click listeners, and finally invalidates so that the first pass binds everything.
     */
    private ArrangeExpressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, so onFieldChange never
        // receives a field to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that each bound view carried when mapBindings found it; every other
        // non-included view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Slot 30 is filled from the include declared in the static block. setContainedBinding
        // registers it as a child of this binding rather than as a view.
        this.mboundView110 = (cn.quadavan.maindriver.databinding.AppointOrderOperationsBinding) bindings[30];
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
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback39 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        // Each listener is built with its click id (1 to 7); _internalCallbackOnClick switches on
        // that id to pick the row code. Creating them once here is enough because they read mClick
        // and mItemMap only when a click happens.
        mCallback43 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 5);
        mCallback42 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 4);
        mCallback44 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 6);
        mCallback40 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        mCallback41 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        mCallback45 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 7);
        // The field starts with all bits set, and this call replaces that with exactly 0x4. The
        // first executeBindings still runs every block, because the masks 0x6, 0x4 and 0x5 all
        // include 0x4.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in. Dropping any pending 0x1 or 0x2 bit loses nothing,
     * because 0x4 alone makes the next pass reapply the map values, the listeners and the click.
     * The included binding is invalidated before the rebind request so both are refreshed in the
     * same pass.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and executeBindings running at the same
        // time.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately;
        // otherwise its views could keep stale values.
        mboundView110.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included binding has pending
     * work. Its own flags are checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a child with pending work counts as pending even when this
        // binding is clean.
        if (mboundView110.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 1 goes to setClick and 13 to setItemMap. Any other
     * id stores nothing and returns false. A value of the wrong type for a known id fails the cast
     * with ClassCastException, and a null value is stored as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 1 = click, 13 = itemMap
        if (1 == variableId) {
            // The cast is unchecked at run time only for the generic Map below; for the listener a
            // wrong type throws at this call.
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            // Only the raw Map type is checked at run time; the key and value types are not
            // verified, and a non-String key would simply never match the lookups in
            // executeBindings.
            setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            // Leaves both fields unchanged, so the caller can tell the id belongs to another
            // binding.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x1, announces property 1 and asks for a rebind. Because
     * _internalCallbackOnClick reads mClick directly, a new listener takes effect for clicks right
     * away, before any rebind has run.
     */
    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 alone triggers only the 0x5 block in executeBindings, which passes the
            // listener on to the included binding; no map work is redone.
            mDirtyFlags |= 0x1L;
        }
        // The id here matches the one setVariable routes to setClick.
        notifyPropertyChanged(1);
        // Only schedules executeBindings; the views change later, not during this call.
        super.requestRebind();
    }
    /**
     * Stores the map by reference and marks bit 0x2, which triggers the 0x6 blocks that reread
     * every key. Later changes made inside the same map set no flag (onFieldChange always returns
     * false), so the views show them only after another setItemMap or invalidateAll. Clicks, on
     * the other hand, always pass the live map.
     */
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6 but not 0x5, so a new map leaves the click listener
            // forwarding untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is passed on so the included binding observes the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView110.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered (0 was passed to super), so there is never a change to
     * react to and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes in one pass. Map reads and derived values happen only under mask
     * 0x6, listener attachment only under 0x4, and click forwarding under 0x5; the pass ends by
     * executing the included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setter called while this pass runs sets fresh bits
        // and requests its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one listener and one map even if a setter replaces a
        // field midway.
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        // These locals keep their null, false or 0 defaults when the 0x6 blocks are skipped; in
        // that case no view-setting block reads them, because only the 0x4 and 0x5 blocks can run.
        java.lang.Object itemMapEndFlowDriverName = null;
        java.lang.Object itemMapIsShowOperations = null;
        java.lang.Object itemMapPassengerName = null;
        java.lang.Object itemMapLineName = null;
        java.lang.Object itemMapOrderNo = null;
        java.lang.Object itemMapStartAddress = null;
        java.lang.Object itemMapOrderRemark = null;
        java.lang.Object itemMapSendUserName = null;
        java.lang.Object itemMapIsPayStr = null;
        java.lang.Object itemMapBackgroundColor = null;
        java.lang.Object itemMapRemark = null;
        java.lang.Object itemMapEndAddress = null;
        java.lang.Object itemMapShouldPayMoney = null;
        java.lang.Object itemMapOrderReturnStatusStr = null;
        java.lang.Object itemMapPassengerMobile = null;
        java.lang.Object itemMapStartFlowDriverName = null;
        java.lang.Object itemMapOrderName = null;
        java.lang.Object itemMapStartFlowDriverPhone = null;
        java.lang.Object itemMapEndFlowDriverPhone = null;
        java.lang.Object itemMapPayStatusColor = null;
        java.lang.Object itemMapSendUserMobile = null;
        // Null and emptiness results are computed once each and reused for both visibility and
        // text choices below.
        boolean itemMapEndFlowDriverNameIsNull = false;
        boolean itemMapEndFlowDriverNameIsEmpty = false;
        boolean itemMapIsShowOperationsIsOne = false;
        boolean itemMapPassengerNameIsNull = false;
        boolean itemMapLineNameIsNull = false;
        boolean itemMapOrderNoIsNull = false;
        boolean itemMapStartAddressIsNull = false;
        boolean itemMapOrderRemarkIsNull = false;
        boolean itemMapSendUserNameIsNull = false;
        boolean itemMapIsPayStrIsNull = false;
        boolean itemMapBackgroundColorIsNull = false;
        boolean itemMapRemarkIsNull = false;
        boolean itemMapEndAddressIsNull = false;
        boolean itemMapOrderReturnStatusStrIsNull = false;
        boolean itemMapOrderReturnStatusStrIsEmpty = false;
        boolean itemMapStartFlowDriverNameIsEmpty = false;
        boolean itemMapStartFlowDriverNameIsNull = false;
        boolean itemMapOrderNameIsNull = false;
        boolean itemMapStartFlowDriverPhoneIsEmpty = false;
        boolean itemMapEndFlowDriverPhoneIsEmpty = false;
        boolean itemMapPayStatusColorIsNull = false;
        // Text values are built by string concatenation, which turns a null map value into the
        // four-character text "null" rather than failing.
        java.lang.String itemMapShouldPayMoneyText = null;
        java.lang.String itemMapPassengerMobileText = null;
        java.lang.String itemMapStartFlowDriverPhoneText = null;
        java.lang.String itemMapEndFlowDriverPhoneText = null;
        java.lang.String itemMapSendUserMobileText = null;
        java.lang.String itemMapPassengerMobileFuzzed = null;
        java.lang.String itemMapStartFlowDriverPhoneFuzzed = null;
        java.lang.String itemMapEndFlowDriverPhoneFuzzed = null;
        java.lang.String itemMapSendUserMobileFuzzed = null;
        // Visibility locals hold View.VISIBLE or View.GONE once computed; 0 is only their initial
        // value.
        int itemMapEndFlowDriverNameVisibility = 0;
        int itemMapIsShowOperationsVisibility = 0;
        int itemMapOrderRemarkVisibility = 0;
        int itemMapRemarkVisibility = 0;
        int itemMapOrderReturnStatusStrVisibility = 0;
        int itemMapStartFlowDriverNameVisibility = 0;
        int itemMapStartFlowDriverPhoneVisibility = 0;
        int itemMapEndFlowDriverPhoneVisibility = 0;
        // These hold display-ready values: the raw value, or "" (or a default colour string) when
        // the raw value is null.
        java.lang.Object itemMapOrderRemark1 = null;
        java.lang.Object itemMapBackgroundColor1 = null;
        java.lang.Object itemMapStartFlowDriverName1 = null;
        java.lang.Object itemMapPayStatusColor1 = null;
        java.lang.Object itemMapOrderNo1 = null;
        java.lang.Object itemMapStartAddress1 = null;
        java.lang.Object itemMapRemark1 = null;
        java.lang.Object itemMapSendUserName1 = null;
        java.lang.Object itemMapLineName1 = null;
        java.lang.Object itemMapIsPayStr1 = null;
        java.lang.Object itemMapEndFlowDriverName1 = null;
        java.lang.Object itemMapPassengerName1 = null;
        java.lang.Object itemMapOrderReturnStatusStr1 = null;
        java.lang.Object itemMapEndAddress1 = null;
        java.lang.Object itemMapOrderName1 = null;
        // Colour ints produced by Color.parseColor for the card background and the payment-status
        // text.
        int backgroundColorToInt = 0;
        int payStatusColorToInt = 0;

        // Mask 0x6 means the map changed (0x2) or everything was invalidated (0x4). A click-only
        // change (0x1) skips all map reading and view updates.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map every lookup stays null, so the text rows become "", orderRemark
                // and remark rows are hidden, and both colours fall back to their default strings.
                // Keys are matched exactly, so mixed styles such as "order_no" and "orderRemark"
                // must be supplied as written.
                if (itemMap != null) {
                    // read itemMap.get("endFlowDriverName")
                    itemMapEndFlowDriverName = itemMap.get("endFlowDriverName");
                    // read itemMap.get("isShowOperations")
                    itemMapIsShowOperations = itemMap.get("isShowOperations");
                    // read itemMap.get("passenger_name")
                    itemMapPassengerName = itemMap.get("passenger_name");
                    // read itemMap.get("line_name")
                    itemMapLineName = itemMap.get("line_name");
                    // read itemMap.get("order_no")
                    itemMapOrderNo = itemMap.get("order_no");
                    // read itemMap.get("start_address")
                    itemMapStartAddress = itemMap.get("start_address");
                    // read itemMap.get("orderRemark")
                    itemMapOrderRemark = itemMap.get("orderRemark");
                    // read itemMap.get("send_user_name")
                    itemMapSendUserName = itemMap.get("send_user_name");
                    // read itemMap.get("is_pay_str")
                    itemMapIsPayStr = itemMap.get("is_pay_str");
                    // read itemMap.get("backgroundColor")
                    itemMapBackgroundColor = itemMap.get("backgroundColor");
                    // read itemMap.get("remark")
                    itemMapRemark = itemMap.get("remark");
                    // read itemMap.get("end_address")
                    itemMapEndAddress = itemMap.get("end_address");
                    // read itemMap.get("should_pay_money")
                    itemMapShouldPayMoney = itemMap.get("should_pay_money");
                    // read itemMap.get("order_return_status_str")
                    itemMapOrderReturnStatusStr = itemMap.get("order_return_status_str");
                    // read itemMap.get("passenger_mobile")
                    itemMapPassengerMobile = itemMap.get("passenger_mobile");
                    // read itemMap.get("startFlowDriverName")
                    itemMapStartFlowDriverName = itemMap.get("startFlowDriverName");
                    // read itemMap.get("order_name")
                    itemMapOrderName = itemMap.get("order_name");
                    // read itemMap.get("startFlowDriverPhone")
                    itemMapStartFlowDriverPhone = itemMap.get("startFlowDriverPhone");
                    // read itemMap.get("endFlowDriverPhone")
                    itemMapEndFlowDriverPhone = itemMap.get("endFlowDriverPhone");
                    // read itemMap.get("payStatusColor")
                    itemMapPayStatusColor = itemMap.get("payStatusColor");
                    // read itemMap.get("send_user_mobile")
                    itemMapSendUserMobile = itemMap.get("send_user_mobile");
                }


                // read itemMap.get("endFlowDriverName") == null
                itemMapEndFlowDriverNameIsNull = (itemMapEndFlowDriverName) == (null);
                // read MyHelper.isEmpty(itemMap.get("endFlowDriverName"))
                itemMapEndFlowDriverNameIsEmpty = MyHelper.isEmpty(itemMapEndFlowDriverName);
                // read "1".equals(itemMap.get("isShowOperations"))
                itemMapIsShowOperationsIsOne = "1".equals(itemMapIsShowOperations);
                // read itemMap.get("passenger_name") == null
                itemMapPassengerNameIsNull = (itemMapPassengerName) == (null);
                // read itemMap.get("line_name") == null
                itemMapLineNameIsNull = (itemMapLineName) == (null);
                // read itemMap.get("order_no") == null
                itemMapOrderNoIsNull = (itemMapOrderNo) == (null);
                // read itemMap.get("start_address") == null
                itemMapStartAddressIsNull = (itemMapStartAddress) == (null);
                // read itemMap.get("orderRemark") == null
                itemMapOrderRemarkIsNull = (itemMapOrderRemark) == (null);
                // read itemMap.get("send_user_name") == null
                itemMapSendUserNameIsNull = (itemMapSendUserName) == (null);
                // read itemMap.get("is_pay_str") == null
                itemMapIsPayStrIsNull = (itemMapIsPayStr) == (null);
                // read itemMap.get("backgroundColor") == null
                itemMapBackgroundColorIsNull = (itemMapBackgroundColor) == (null);
                // read itemMap.get("remark") == null
                itemMapRemarkIsNull = (itemMapRemark) == (null);
                // read itemMap.get("end_address") == null
                itemMapEndAddressIsNull = (itemMapEndAddress) == (null);
                // read ("\u00A5") + (itemMap.get("should_pay_money"))
                itemMapShouldPayMoneyText = ("\u00A5") + (itemMapShouldPayMoney);
                // read itemMap.get("order_return_status_str") == null
                itemMapOrderReturnStatusStrIsNull = (itemMapOrderReturnStatusStr) == (null);
                // read MyHelper.isEmpty(itemMap.get("order_return_status_str"))
                itemMapOrderReturnStatusStrIsEmpty = MyHelper.isEmpty(itemMapOrderReturnStatusStr);
                // read ("") + (itemMap.get("passenger_mobile"))
                itemMapPassengerMobileText = ("") + (itemMapPassengerMobile);
                // read MyHelper.isEmpty(itemMap.get("startFlowDriverName"))
                itemMapStartFlowDriverNameIsEmpty = MyHelper.isEmpty(itemMapStartFlowDriverName);
                // read itemMap.get("startFlowDriverName") == null
                itemMapStartFlowDriverNameIsNull = (itemMapStartFlowDriverName) == (null);
                // read itemMap.get("order_name") == null
                itemMapOrderNameIsNull = (itemMapOrderName) == (null);
                // read ("") + (itemMap.get("startFlowDriverPhone"))
                itemMapStartFlowDriverPhoneText = ("") + (itemMapStartFlowDriverPhone);
                // read MyHelper.isEmpty(itemMap.get("startFlowDriverPhone"))
                itemMapStartFlowDriverPhoneIsEmpty = MyHelper.isEmpty(itemMapStartFlowDriverPhone);
                // read ("") + (itemMap.get("endFlowDriverPhone"))
                itemMapEndFlowDriverPhoneText = ("") + (itemMapEndFlowDriverPhone);
                // read MyHelper.isEmpty(itemMap.get("endFlowDriverPhone"))
                itemMapEndFlowDriverPhoneIsEmpty = MyHelper.isEmpty(itemMapEndFlowDriverPhone);
                // read itemMap.get("payStatusColor") == null
                itemMapPayStatusColorIsNull = (itemMapPayStatusColor) == (null);
                // read ("") + (itemMap.get("send_user_mobile"))
                itemMapSendUserMobileText = ("") + (itemMapSendUserMobile);
                // This block and the ones after it record, in the local dirtyFlags only, which
                // side of each null or empty test was taken; mDirtyFlags is not affected.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapEndFlowDriverNameIsNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // The empty test uses MyHelper.isEmpty, while the test above is a plain null
                // check, so the two can disagree for the same value.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapEndFlowDriverNameIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The test uses "1".equals(value), so only a String "1" counts; an Integer 1 or
                // the text "true" takes the else branch.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapIsShowOperationsIsOne) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapPassengerNameIsNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapLineNameIsNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapOrderNoIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapStartAddressIsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // orderRemark sets two bits because its null test drives both a visibility and a
                // text value; remark below does the same.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapOrderRemarkIsNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapSendUserNameIsNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapIsPayStrIsNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapBackgroundColorIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Two bits again, one for the remark row's visibility and one for its text.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapRemarkIsNull) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapEndAddressIsNull) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapOrderReturnStatusStrIsNull) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapOrderReturnStatusStrIsEmpty) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapStartFlowDriverNameIsEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapStartFlowDriverNameIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapOrderNameIsNull) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapStartFlowDriverPhoneIsEmpty) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapEndFlowDriverPhoneIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // This is the last of the branch records; the visibility and phone-masking values
                // are derived right after it.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapPayStatusColorIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read MyHelper.isEmpty(itemMap.get("endFlowDriverName")) ? View.GONE : View.VISIBLE
                itemMapEndFlowDriverNameVisibility = ((itemMapEndFlowDriverNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read "1".equals(itemMap.get("isShowOperations")) ? View.VISIBLE : View.GONE
                itemMapIsShowOperationsVisibility = ((itemMapIsShowOperationsIsOne) ? (View.VISIBLE) : (View.GONE));
                // read itemMap.get("orderRemark") == null ? View.GONE : View.VISIBLE
                itemMapOrderRemarkVisibility = ((itemMapOrderRemarkIsNull) ? (View.GONE) : (View.VISIBLE));
                // read itemMap.get("remark") == null ? View.GONE : View.VISIBLE
                itemMapRemarkVisibility = ((itemMapRemarkIsNull) ? (View.GONE) : (View.VISIBLE));
                // read MyHelper.isEmpty(itemMap.get("order_return_status_str")) ? View.GONE : View.VISIBLE
                itemMapOrderReturnStatusStrVisibility = ((itemMapOrderReturnStatusStrIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read MyHelper.fuzzMobile(("") + (itemMap.get("passenger_mobile")))
                itemMapPassengerMobileFuzzed = MyHelper.fuzzMobile(itemMapPassengerMobileText);
                // read MyHelper.isEmpty(itemMap.get("startFlowDriverName")) ? View.GONE : View.VISIBLE
                itemMapStartFlowDriverNameVisibility = ((itemMapStartFlowDriverNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read MyHelper.fuzzMobile(("") + (itemMap.get("startFlowDriverPhone")))
                itemMapStartFlowDriverPhoneFuzzed = MyHelper.fuzzMobile(itemMapStartFlowDriverPhoneText);
                // read MyHelper.isEmpty(itemMap.get("startFlowDriverPhone")) ? View.GONE : View.VISIBLE
                itemMapStartFlowDriverPhoneVisibility = ((itemMapStartFlowDriverPhoneIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read MyHelper.fuzzMobile(("") + (itemMap.get("endFlowDriverPhone")))
                itemMapEndFlowDriverPhoneFuzzed = MyHelper.fuzzMobile(itemMapEndFlowDriverPhoneText);
                // read MyHelper.isEmpty(itemMap.get("endFlowDriverPhone")) ? View.GONE : View.VISIBLE
                itemMapEndFlowDriverPhoneVisibility = ((itemMapEndFlowDriverPhoneIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read MyHelper.fuzzMobile(("") + (itemMap.get("send_user_mobile")))
                itemMapSendUserMobileFuzzed = MyHelper.fuzzMobile(itemMapSendUserMobileText);
        }
        // Replaces null with "" for each text field, "#FFFFFF" for backgroundColor and "#02C969"
        // for payStatusColor. An empty string is not null, so it passes through unchanged. Each
        // colour value is turned into text and parsed with Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse, such as "#GGGGGG", and that aborts
        // the pass.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (itemMap.get("orderRemark") == null) ? ("") : (itemMap.get("orderRemark"))
                itemMapOrderRemark1 = ((itemMapOrderRemarkIsNull) ? ("") : (itemMapOrderRemark));
                // read (itemMap.get("backgroundColor") == null) ? ("#FFFFFF") : (itemMap.get("backgroundColor"))
                itemMapBackgroundColor1 = ((itemMapBackgroundColorIsNull) ? ("#FFFFFF") : (itemMapBackgroundColor));
                // read (itemMap.get("startFlowDriverName") == null) ? ("") : (itemMap.get("startFlowDriverName"))
                itemMapStartFlowDriverName1 = ((itemMapStartFlowDriverNameIsNull) ? ("") : (itemMapStartFlowDriverName));
                // read (itemMap.get("payStatusColor") == null) ? ("#02C969") : (itemMap.get("payStatusColor"))
                itemMapPayStatusColor1 = ((itemMapPayStatusColorIsNull) ? ("#02C969") : (itemMapPayStatusColor));
                // read (itemMap.get("order_no") == null) ? ("") : (itemMap.get("order_no"))
                itemMapOrderNo1 = ((itemMapOrderNoIsNull) ? ("") : (itemMapOrderNo));
                // read (itemMap.get("start_address") == null) ? ("") : (itemMap.get("start_address"))
                itemMapStartAddress1 = ((itemMapStartAddressIsNull) ? ("") : (itemMapStartAddress));
                // read (itemMap.get("remark") == null) ? ("") : (itemMap.get("remark"))
                itemMapRemark1 = ((itemMapRemarkIsNull) ? ("") : (itemMapRemark));
                // read (itemMap.get("send_user_name") == null) ? ("") : (itemMap.get("send_user_name"))
                itemMapSendUserName1 = ((itemMapSendUserNameIsNull) ? ("") : (itemMapSendUserName));
                // read (itemMap.get("line_name") == null) ? ("") : (itemMap.get("line_name"))
                itemMapLineName1 = ((itemMapLineNameIsNull) ? ("") : (itemMapLineName));
                // read (itemMap.get("is_pay_str") == null) ? ("") : (itemMap.get("is_pay_str"))
                itemMapIsPayStr1 = ((itemMapIsPayStrIsNull) ? ("") : (itemMapIsPayStr));
                // read (itemMap.get("endFlowDriverName") == null) ? ("") : (itemMap.get("endFlowDriverName"))
                itemMapEndFlowDriverName1 = ((itemMapEndFlowDriverNameIsNull) ? ("") : (itemMapEndFlowDriverName));
                // read (itemMap.get("passenger_name") == null) ? ("") : (itemMap.get("passenger_name"))
                itemMapPassengerName1 = ((itemMapPassengerNameIsNull) ? ("") : (itemMapPassengerName));
                // read (itemMap.get("order_return_status_str") == null) ? ("") : (itemMap.get("order_return_status_str"))
                itemMapOrderReturnStatusStr1 = ((itemMapOrderReturnStatusStrIsNull) ? ("") : (itemMapOrderReturnStatusStr));
                // read (itemMap.get("end_address") == null) ? ("") : (itemMap.get("end_address"))
                itemMapEndAddress1 = ((itemMapEndAddressIsNull) ? ("") : (itemMapEndAddress));
                // read (itemMap.get("order_name") == null) ? ("") : (itemMap.get("order_name"))
                itemMapOrderName1 = ((itemMapOrderNameIsNull) ? ("") : (itemMapOrderName));
                // read Color.parseColor(("") + ((itemMap.get("backgroundColor") == null) ? ("#FFFFFF") : (itemMap.get("backgroundColor"))))
                backgroundColorToInt = Color.parseColor(("") + (itemMapBackgroundColor1));
                // read Color.parseColor(("") + ((itemMap.get("payStatusColor") == null) ? ("#02C969") : (itemMap.get("payStatusColor"))))
                payStatusColorToInt = Color.parseColor(("") + (itemMapPayStatusColor1));
        }

        // Writes every map-derived value to its view. This runs under the same 0x6 mask as the
        // reads, so values computed above are always the ones written.
        if ((dirtyFlags & 0x6L) != 0) {

            // The card background uses the parsed colour; for example a missing backgroundColor
            // gives the parsed "#FFFFFF".
            this.mboundView0.setCardBackgroundColor(backgroundColorToInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemMapSendUserMobileFuzzed);
            // The included layout's root and mboundView29 share one visibility. isShowOperations
            // "1" shows both; any other value, or a missing one, sets both to GONE.
            this.mboundView110.getRoot().setVisibility(itemMapIsShowOperationsVisibility);
            // The included binding gets the same map and rebinds through its own dirty flags; it
            // is executed at the end of this method.
            this.mboundView110.setItemMap(itemMap);
            // Start address text. This view is also a click target with source id 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, (java.lang.CharSequence) itemMapStartAddress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, (java.lang.CharSequence) itemMapPassengerName1);
            // Phone numbers are converted to text and passed through MyHelper.fuzzMobile before
            // display; a missing number reaches it as the text "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, itemMapPassengerMobileFuzzed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, (java.lang.CharSequence) itemMapEndAddress1);
            // Each driver block hides its name row based on MyHelper.isEmpty of the name and its
            // phone row based on MyHelper.isEmpty of the phone, so a name can show while its phone
            // row stays hidden.
            this.mboundView17.setVisibility(itemMapStartFlowDriverNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, (java.lang.CharSequence) itemMapStartFlowDriverName1);
            // mboundView19 is both hidden by an empty startFlowDriverPhone and clickable with
            // source id 6, so a hidden row cannot be clicked.
            this.mboundView19.setVisibility(itemMapStartFlowDriverPhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) itemMapLineName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, itemMapStartFlowDriverPhoneFuzzed);
            this.mboundView21.setVisibility(itemMapEndFlowDriverNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, (java.lang.CharSequence) itemMapEndFlowDriverName1);
            this.mboundView23.setVisibility(itemMapEndFlowDriverPhoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, itemMapEndFlowDriverPhoneFuzzed);
            // Remark rows use a null test, not MyHelper.isEmpty, so a remark of "" keeps its row
            // visible with empty text.
            this.mboundView25.setVisibility(itemMapOrderRemarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, (java.lang.CharSequence) itemMapOrderRemark1);
            // Same null rule for the remark row shown by mboundView27.
            this.mboundView27.setVisibility(itemMapRemarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, (java.lang.CharSequence) itemMapRemark1);
            // Follows the same visibility as the included operations root set above.
            this.mboundView29.setVisibility(itemMapIsShowOperationsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) itemMapOrderName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) itemMapOrderNo1);
            // The return-status row is hidden when MyHelper.isEmpty says the value is empty; its
            // text falls back to "" only for null.
            this.mboundView5.setVisibility(itemMapOrderReturnStatusStrVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) itemMapOrderReturnStatusStr1);
            // The amount is the sign U+00A5 followed by the value's text: 12.5 gives "¥12.5", and
            // a missing amount gives "¥null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemMapShouldPayMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) itemMapIsPayStr1);
            // Payment-status text and its colour are set together on each pass, so a row reused
            // for another item never keeps the previous item's colour.
            this.mboundView8.setTextColor(payStatusColorToInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, (java.lang.CharSequence) itemMapSendUserName1);
        }
        // Listeners are attached only when 0x4 is set (construction or invalidateAll), not on each
        // data change. That is enough because each listener reads mClick and mItemMap when it
        // fires.
        if ((dirtyFlags & 0x4L) != 0) {

            // Rows map to click ids as follows: view 1 to id 1, view 10 to id 2, view 12 to id 3,
            // view 14 to id 4, view 16 to id 5, view 19 to id 6, and view 23 to id 7.
            this.mboundView1.setOnClickListener(mCallback39);
            this.mboundView10.setOnClickListener(mCallback40);
            this.mboundView12.setOnClickListener(mCallback41);
            this.mboundView14.setOnClickListener(mCallback42);
            this.mboundView16.setOnClickListener(mCallback43);
            this.mboundView19.setOnClickListener(mCallback44);
            this.mboundView23.setOnClickListener(mCallback45);
        }
        // Mask 0x5 means the click listener changed (0x1) or everything was invalidated (0x4); a
        // map-only change does not re-send the listener.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener is passed through as null; what the included layout does with it is
            // decided in its own binding.
            this.mboundView110.setClick(Click);
        }
        // Runs the included binding's pending work now, so its views update in the same pass as
        // this card instead of in a later frame.
        executeBindingsOn(mboundView110);
    }

    /**
     * Called by the per-row listeners with their id and the clicked view. The fields are copied
     * into locals, so a single click sees one consistent listener and map.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean Clickmethod = false;
        // Click
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
        // itemMap
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;



        // Each source id maps to a fixed code passed as the third argument: 1 gives 30, 2 gives
        // 55, 3 gives 31, 4 gives 56, 5 gives 32, 6 gives 14 and 7 gives 15. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // With no listener set, the click is silently ignored; every case below repeats
                // this null check.
                Clickmethod = (Click) != (null);



                if (Clickmethod) {


                    // Passes the clicked view, the current map (possibly null) and code 30.
                    Click.onItemClick(callbackArg_0, itemMap, 30);
                }
                break;
            }
            // Source id 2 belongs to mboundView10.
            case 2: {
                Clickmethod = (Click) != (null);



                if (Clickmethod) {


                    // Code 55 is reported for mboundView10.
                    Click.onItemClick(callbackArg_0, itemMap, 55);
                }
                break;
            }
            // Source id 3 belongs to the start-address text, mboundView12.
            case 3: {
                Clickmethod = (Click) != (null);



                if (Clickmethod) {


                    // Code 31 is reported for the start-address text.
                    Click.onItemClick(callbackArg_0, itemMap, 31);
                }
                break;
            }
            // Source id 4 belongs to mboundView14.
            case 4: {
                Clickmethod = (Click) != (null);



                if (Clickmethod) {


                    // Code 56 is reported for mboundView14.
                    Click.onItemClick(callbackArg_0, itemMap, 56);
                }
                break;
            }
            // Source id 5 belongs to the end-address text, mboundView16.
            case 5: {
                Clickmethod = (Click) != (null);



                if (Clickmethod) {


                    // Code 32 is reported for the end-address text.
                    Click.onItemClick(callbackArg_0, itemMap, 32);
                }
                break;
            }
            // Source id 6 belongs to the start driver phone row, mboundView19, which is only
            // clickable while that row is visible.
            case 6: {
                Clickmethod = (Click) != (null);



                if (Clickmethod) {


                    // Code 14 is reported for the start driver phone row.
                    Click.onItemClick(callbackArg_0, itemMap, 14);
                }
                break;
            }
            // Source id 7 belongs to the end driver phone row, mboundView23, which is hidden when
            // MyHelper.isEmpty reports the phone as empty.
            case 7: {
                Clickmethod = (Click) != (null);



                if (Clickmethod) {


                    // Code 15 is reported for the end driver phone row.
                    Click.onItemClick(callbackArg_0, itemMap, 15);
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
