/*
 * Binds one order row to a string-keyed map of order fields and to a click listener that the row
 * shares. setItemMap and setClick store their value, mark a dirty bit and ask for a rebind.
 * executeBindings later takes those bits, reads the map once, and turns "1" flags and empty checks
 * into texts, visibilities, a drawable and a text colour that it pushes into the views. Each of
 * nine click listeners carries a source number, which _internalCallbackOnClick maps to an action
 * code; that code goes to the listener with the clicked view and the current map. The dirty-bit
 * word is guarded by synchronized(this) and is the only state the setters and the binding pass
 * share.
 */
package cn.quadavan.maindriver.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dycom.util.NumUtil;

import java.util.Map;

/**
 * Implements the callback Listener so that every click listener built in the constructor reports
 * back into _internalCallbackOnClick with its own source number.
 */
public class OrderItemBindingImpl extends OrderItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, covering slots 23 to 53. The private
     * constructor reads each view back at the same index, so changing a number here means changing
     * the matching cast there.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.inclSpitLine, 23);
        sViewsWithIds.put(R.id.tvOrderName, 24);
        sViewsWithIds.put(R.id.tvOrderStatus, 25);
        sViewsWithIds.put(R.id.llSeat, 26);
        sViewsWithIds.put(R.id.tvPayMoney, 27);
        sViewsWithIds.put(R.id.ivWeChat, 28);
        sViewsWithIds.put(R.id.tvPayWay, 29);
        sViewsWithIds.put(R.id.tvPayStatus, 30);
        sViewsWithIds.put(R.id.llFlowDriver, 31);
        sViewsWithIds.put(R.id.ivFlowDriverMobile, 32);
        sViewsWithIds.put(R.id.tvFlowDriverName, 33);
        sViewsWithIds.put(R.id.tvFlowDriverLPN, 34);
        sViewsWithIds.put(R.id.ivFlowDriverLocation, 35);
        sViewsWithIds.put(R.id.tvFlowDriverLocation, 36);
        sViewsWithIds.put(R.id.llFlightNo, 37);
        sViewsWithIds.put(R.id.tvFlightNo, 38);
        sViewsWithIds.put(R.id.llAddress, 39);
        sViewsWithIds.put(R.id.vFrom, 40);
        sViewsWithIds.put(R.id.tvAddress, 41);
        sViewsWithIds.put(R.id.llEndAddress, 42);
        sViewsWithIds.put(R.id.vTo, 43);
        sViewsWithIds.put(R.id.tvEndAddress, 44);
        sViewsWithIds.put(R.id.tvPassengerTitle, 45);
        sViewsWithIds.put(R.id.tvPassengerName0, 46);
        sViewsWithIds.put(R.id.tvPassengerName, 47);
        sViewsWithIds.put(R.id.ivPassengerMobile, 48);
        sViewsWithIds.put(R.id.tvPassengerMobile, 49);
        sViewsWithIds.put(R.id.llSend, 50);
        sViewsWithIds.put(R.id.tvSendName, 51);
        sViewsWithIds.put(R.id.tvSendMobile, 52);
        sViewsWithIds.put(R.id.llBottom, 53);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array. For example, slot 22 is the button
     * whose look and clickability follow the countdown flag, and slot 1 is the area whose click
     * reports code 9.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TableRow mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TableRow mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TableRow mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TableRow mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TableRow mboundView9;
    // variables
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each listener wraps one source number from 1 to 9, and the field suffix is not that number.
     * For example, mCallback55 carries 9 and mCallback47 carries 1.
     */
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 54-slot array, slots 0 to 53, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views found by id to the base class in its parameter order. The 0 is the
        // number of observable fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[48]
            , (com.selsaza.p.core.custom.FontIconView) bindings[28]
            , (android.widget.TableRow) bindings[39]
            , (com.google.android.flexbox.FlexboxLayout) bindings[53]
            , (android.widget.TableRow) bindings[42]
            , (android.widget.TableRow) bindings[37]
            , (android.widget.TableRow) bindings[31]
            , (android.widget.TableRow) bindings[26]
            , (android.widget.TableRow) bindings[50]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[43]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view, so the tag is
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TableRow) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TableRow) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TableRow) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TableRow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TableRow) bindings[9];
        this.mboundView9.setTag(null);
        this.tvFerry.setTag(null);
        this.tvRealNameQRCode.setTag(null);
        this.tvTransfer.setTag(null);
        // Links the root view to this binding object so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback55 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 9);
        mCallback49 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        mCallback52 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 6);
        mCallback54 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 8);
        mCallback53 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 7);
        mCallback47 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        mCallback50 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 4);
        mCallback48 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        mCallback51 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 5);
        // Schedules the first binding pass. Until a pass runs, the views keep whatever the layout
        // gave them.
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
        // Any set bit counts as pending, including the all-ones start value if it were ever still
        // present.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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

    @Override
    public void setClick(com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        // Bit 0x2 falls inside the 0x6 mask, so a new map recomputes every text and visibility. A
        // null map is accepted; executeBindings then skips all lookups and treats every field as
        // null.
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRvItemClickListener Click = mClick;
        // Reads the map field once so the whole pass works on one map, even if setItemMap runs
        // meanwhile.
        Map<java.lang.String, java.lang.Object> ItemMap = mItemMap;
        // These defaults matter when only 0x1 is set: no view-writing block runs then, so none of
        // them reach a view.
        int kmDriverBtnVisibility = 0;
        java.lang.Object fullComment = null;
        java.lang.Object expectedReceiptDate = null;
        java.lang.Object orderReturnStatusStr = null;
        java.lang.Object remark = null;
        java.lang.Object flowDriverName = null;
        java.lang.Object carParkName = null;
        java.lang.Object flowCarLicensePlateNum = null;
        java.lang.String seatAndItemName = null;
        boolean fullCommentNull = false;
        boolean expectedReceiptDateNull = false;
        boolean remarkNull = false;
        boolean orderReturnStatusStrNull = false;
        boolean flowDriverNameNull = false;
        boolean carParkNameNull = false;
        boolean countDownFinish = false;
        boolean licensePlateEmpty = false;
        boolean countDownFinishStrNotEmpty = false;
        Drawable countDownBackground = null;
        int countDownTextColor = 0;
        int realNameQRCodeVisibility = 0;
        int fullCommentVisibility = 0;
        int canTransferVisibility = 0;
        int expectedReceiptDateVisibility = 0;
        int remarkVisibility = 0;
        int orderReturnStatusVisibility = 0;
        int orderReturnBtnVisibility = 0;
        int canFerryVisibility = 0;
        int carParkNameVisibility = 0;
        int payForAnotherVisibility = 0;
        int flowDriverRowVisibility = 0;

        // The 0x6 mask means a new map or a full invalidate. Every map-derived value is computed
        // only inside this block.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.Object showRealNameQrCodeStr = null;
                java.lang.Object isFlowDriverCountDownFinish = null;
                java.lang.Object flowDriverId = null;
                java.lang.Object canTransferStr = null;
                java.lang.Object itemNum = null;
                java.lang.Object orderItemName = null;
                java.lang.Object showOrderReturnBtnStr = null;
                java.lang.Object canFerryStr = null;
                java.lang.Object canPayForAnotherStr = null;

                // With a null map every lookup is skipped and each field stays null, so all "1"
                // flags below read as off.
                if (ItemMap != null) {
                    showRealNameQrCodeStr = ItemMap.get("isShowRealNameQRCodeInList");
                    isFlowDriverCountDownFinish = ItemMap.get("isFlowDriverCountDownFinish");
                    flowDriverId = ItemMap.get("flow_driver_id");
                    fullComment = ItemMap.get("fullComment");
                    canTransferStr = ItemMap.get("canTransfer");
                    expectedReceiptDate = ItemMap.get("expected_receipt_date");
                    remark = ItemMap.get("remark");
                    itemNum = ItemMap.get("item_num");
                    orderItemName = ItemMap.get("order_item_name");
                    orderReturnStatusStr = ItemMap.get("order_return_status_str");
                    showOrderReturnBtnStr = ItemMap.get("is_show_order_return_btn");
                    canFerryStr = ItemMap.get("canFerry");
                    flowDriverName = ItemMap.get("flow_driver_name");
                    carParkName = ItemMap.get("car_park_name");
                    canPayForAnotherStr = ItemMap.get("can_pay_for_another");
                    flowCarLicensePlateNum = ItemMap.get("flow_car_license_plate_num");
                }

                // A flag counts as on only when the stored value equals the String "1". An Integer
                // 1 or "true" is off. Null is also off without an exception, because equals is
                // called on the literal.
                boolean isShowRealNameQrCode = ("1").equals(showRealNameQrCodeStr);
                countDownFinish = ("1").equals(isFlowDriverCountDownFinish);
                // Concatenation turns null into the text "null". This string is therefore empty
                // only when the stored value's own text is empty.
                java.lang.String countDownFinishStr = "" + (isFlowDriverCountDownFinish);
                // When NumUtil.getInt returns 0 here, the row at slot 5 is hidden further down.
                int flowDriverIdInt = NumUtil.getInt(flowDriverId);
                boolean fullCommentEmpty = MyHelper.isEmpty(fullComment);
                // Null checks are kept apart from the MyHelper.isEmpty checks. The empty result
                // drives visibility, while the null result only swaps in "" before the text is
                // set.
                fullCommentNull = ((fullComment) == (null));
                boolean canTransfer = ("1").equals(canTransferStr);
                boolean expectedReceiptDateEmpty = MyHelper.isEmpty(expectedReceiptDate);
                expectedReceiptDateNull = ((expectedReceiptDate) == (null));
                remarkNull = ((remark) == (null));
                boolean remarkEmpty = MyHelper.isEmpty(remark);
                // Joins item_num with a fixed suffix, and a missing item_num becomes the text
                // "null". For item_num 2 and order_item_name X, the title at slot 2 reads 2, then
                // the suffix, then X.
                java.lang.String seatStr = (itemNum) + ("\u5ea7  ");
                orderReturnStatusStrNull = ((orderReturnStatusStr) == (null));
                boolean orderReturnStatusStrEmpty = MyHelper.isEmpty(orderReturnStatusStr);
                boolean isShowOrderReturnBtn = ("1").equals(showOrderReturnBtnStr);
                boolean canFerry = ("1").equals(canFerryStr);
                flowDriverNameNull = ((flowDriverName) == (null));
                boolean carParkNameEmpty = MyHelper.isEmpty(carParkName);
                carParkNameNull = ((carParkName) == (null));
                boolean canPayForAnother = ("1").equals(canPayForAnotherStr);
                licensePlateEmpty = MyHelper.isEmpty(flowCarLicensePlateNum);

            // Each block like this sets one of two high bits in the local copy to record which
            // side of a condition was taken. Later tests read 0x8000000 (plate present),
            // 0x400000000000 (countdown text present) and 0x1000 (driver state shown) to decide
            // whether to do extra map reads. None of these bits are written back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(isShowRealNameQrCode) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(countDownFinish) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(fullCommentEmpty) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(fullCommentNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(canTransfer) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(expectedReceiptDateEmpty) {
                        dirtyFlags |= 0x100000000000L;
                } else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(expectedReceiptDateNull) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(remarkNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(remarkEmpty) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderReturnStatusStrNull) {
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderReturnStatusStrEmpty) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isShowOrderReturnBtn) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(canFerry) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(flowDriverNameNull) {
                        dirtyFlags |= 0x1000000000000L;
                } else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(carParkNameEmpty) {
                        dirtyFlags |= 0x40000000000L;
                } else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(carParkNameNull) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(canPayForAnother) {
                        dirtyFlags |= 0x10000000000L;
                } else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(licensePlateEmpty) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // Flags map to VISIBLE when "1" and to GONE otherwise. Text fields use the reverse
                // test: GONE when MyHelper.isEmpty reports the value empty.
                realNameQRCodeVisibility = ((isShowRealNameQrCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The button at slot 22 gets one of two drawables and one of two text colours,
                // chosen by whether the countdown flag is "1". Both are loaded through that
                // button's own context.
                countDownBackground = ((countDownFinish) ? (AppCompatResources.getDrawable(mboundView22.getContext(), R.drawable.press_conner25_blue)) : (AppCompatResources.getDrawable(mboundView22.getContext(), R.drawable.grey_stroke_conner25_white)));
                countDownTextColor = ((countDownFinish) ? (getColorFromResource(mboundView22, android.R.color.white)) : (getColorFromResource(mboundView22, R.color.ml_border_grey)));
                boolean countDownFinishStrEmpty = TextUtils.isEmpty(countDownFinishStr);
                // noFlowDriver is true when NumUtil gives 0. It hides the row at slot 5 and
                // records its branch bit just below.
                boolean noFlowDriver = (flowDriverIdInt) == (0);
                fullCommentVisibility = ((fullCommentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                canTransferVisibility = ((canTransfer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                expectedReceiptDateVisibility = ((expectedReceiptDateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                remarkVisibility = ((remarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                seatAndItemName = (seatStr) + (orderItemName);
                orderReturnStatusVisibility = ((orderReturnStatusStrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                orderReturnBtnVisibility = ((isShowOrderReturnBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                canFerryVisibility = ((canFerry) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                carParkNameVisibility = ((carParkNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                payForAnotherVisibility = ((canPayForAnother) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                if(noFlowDriver) {
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x2000000000L;
                }
            }

                // Computed after the countdown string exists, because showFlowDriverState and the
                // flowDriverNotCome read both depend on it.
                countDownFinishStrNotEmpty = !countDownFinishStrEmpty;
                flowDriverRowVisibility = ((noFlowDriver) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x6L) != 0) {
                if(countDownFinishStrNotEmpty) {
                        dirtyFlags |= 0x400000000000L;
                } else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
        }
        // missing map values are shown as empty text
        if ((dirtyFlags & 0x6L) != 0) {
                // Only null is replaced. A non-null empty value keeps its own text, and the
                // visibilities computed above are unaffected by this swap.
                if (fullCommentNull) {
                    fullComment = "";
                }
                if (carParkNameNull) {
                    carParkName = "";
                }
                if (remarkNull) {
                    remark = "";
                }
                if (expectedReceiptDateNull) {
                    expectedReceiptDate = "";
                }
                if (orderReturnStatusStrNull) {
                    orderReturnStatusStr = "";
                }
                if (flowDriverNameNull) {
                    flowDriverName = "";
                }
        }
        // The bracketed text is built only when the plate-present bit was set. For plate AB123 it
        // reads (AB123). For an empty plate the block below sets "", so no bare brackets appear.
        java.lang.String licensePlateText = null;
        if ((dirtyFlags & 0x8000000L) != 0) {
                licensePlateText = "(" + (flowCarLicensePlateNum);
                licensePlateText = licensePlateText + ")";
        }
        boolean flowDriverCame = false;
        // flowDriverNotCome is read only when the countdown text was non-empty. Any value other
        // than "1", including null or a missing map, counts as the driver having come.
        if ((dirtyFlags & 0x400000000000L) != 0) {
                flowDriverCame = !("1").equals((ItemMap != null) ? ItemMap.get("flowDriverNotCome") : null);
        }
        boolean showFlowDriverState = false;
        if ((dirtyFlags & 0x6L) != 0) {
                if (licensePlateEmpty) {
                    licensePlateText = "";
                }
                // The driver state is shown only when the countdown text is non-empty and
                // flowDriverNotCome is not "1". Otherwise it is false without reading
                // flowDriverCame.
                showFlowDriverState = ((countDownFinishStrNotEmpty) ? (flowDriverCame) : (false));
            if((dirtyFlags & 0x6L) != 0) {
                if(showFlowDriverState) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        boolean hasKmDriverName = false;
        // km_driver_name is looked up only when bit 0x1000 shows the driver state is on. With the
        // state off, no lookup happens.
        if ((dirtyFlags & 0x1000L) != 0) {
                hasKmDriverName = !MyHelper.isEmpty((ItemMap != null) ? ItemMap.get("km_driver_name") : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The button at slot 22 shows only when the driver state is on and km_driver_name
                // is non-empty. For example, countdown text "1", flowDriverNotCome "0" and a name
                // present gives VISIBLE; flowDriverNotCome "1" gives GONE.
                hasKmDriverName = ((showFlowDriverState) ? (hasKmDriverName) : (false));
            if((dirtyFlags & 0x6L) != 0) {
                if(hasKmDriverName) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
                kmDriverBtnVisibility = ((hasKmDriverName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes every map-derived value into its view. The CharSequence casts require text-like
        // map values for these keys, so a non-null value of another type throws ClassCastException
        // here.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, (java.lang.CharSequence) carParkName);
            this.mboundView11.setVisibility(expectedReceiptDateVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, (java.lang.CharSequence) expectedReceiptDate);
            this.mboundView13.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, (java.lang.CharSequence) remark);
            this.mboundView15.setVisibility(fullCommentVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, (java.lang.CharSequence) fullComment);
            TextViewBindingAdapter.setText(this.mboundView2, seatAndItemName);
            this.mboundView20.setVisibility(payForAnotherVisibility);
            this.mboundView21.setVisibility(orderReturnBtnVisibility);
            ViewBindingAdapter.setBackground(this.mboundView22, countDownBackground);
            this.mboundView22.setTextColor(countDownTextColor);
            this.mboundView22.setVisibility(kmDriverBtnVisibility);
            // Attaches the source-9 listener and makes the button clickable only when the
            // countdown flag is "1". Before that, taps on the visible button are not handled.
            ViewBindingAdapter.setOnClick(this.mboundView22, mCallback55, countDownFinish);
            // The container at slot 3 and its text at slot 4 follow order_return_status_str:
            // hidden when it is empty, and showing "" in place of null.
            this.mboundView3.setVisibility(orderReturnStatusVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) orderReturnStatusStr);
            this.mboundView5.setVisibility(flowDriverRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) flowDriverName);
            TextViewBindingAdapter.setText(this.mboundView8, licensePlateText);
            this.mboundView9.setVisibility(carParkNameVisibility);
            this.tvFerry.setVisibility(canFerryVisibility);
            this.tvRealNameQRCode.setVisibility(realNameQRCodeVisibility);
            this.tvTransfer.setVisibility(canTransferVisibility);
        }
        // Bit 0x4 comes only from invalidateAll, so these listeners are attached on the first pass
        // and on any full invalidate, not on every map change. They need no refresh, because each
        // handler reads mClick and mItemMap when it runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback47);
            this.mboundView20.setOnClickListener(mCallback53);
            this.mboundView21.setOnClickListener(mCallback54);
            this.mboundView6.setOnClickListener(mCallback48);
            this.mboundView7.setOnClickListener(mCallback49);
            this.tvFerry.setOnClickListener(mCallback52);
            this.tvRealNameQRCode.setOnClickListener(mCallback50);
            this.tvTransfer.setOnClickListener(mCallback51);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Turns the listener's source number into the action code for onItemClick: 1 to 9, 2 and 3
        // to 6, 4 to 3, 5 to 5, 6 to 4, 7 to 7, 8 to 8, 9 to 1. Without a click listener set,
        // every click is dropped.
        switch(sourceId) {
            // Source 1 is the area at slot 1, attached once on a full rebind.
            case 1: {
                // localize variables for thread safety
                OnRvItemClickListener Click = mClick;
                // The map may be null here, and it is passed on unchanged to the listener.
                Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                boolean clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.onItemClick(callbackArg_0, itemMap, 9);
                }
                break;
            }
            // Sources 2 and 3, the views at slots 6 and 7, both report code 6, so the listener
            // cannot tell them apart by code alone.
            case 2: {
                OnRvItemClickListener Click = mClick;
                Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                boolean clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.onItemClick(callbackArg_0, itemMap, 6);
                }
                break;
            }
            case 3: {
                OnRvItemClickListener Click = mClick;
                Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                boolean clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.onItemClick(callbackArg_0, itemMap, 6);
                }
                break;
            }
            // Source 4 is tvRealNameQRCode, which is visible only when isShowRealNameQRCodeInList
            // is "1".
            case 4: {
                OnRvItemClickListener Click = mClick;
                Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                boolean clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.onItemClick(callbackArg_0, itemMap, 3);
                }
                break;
            }
            // Source 5 is tvTransfer, which is visible only when canTransfer is "1".
            case 5: {
                OnRvItemClickListener Click = mClick;
                Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                boolean clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.onItemClick(callbackArg_0, itemMap, 5);
                }
                break;
            }
            // Source 6 is tvFerry, which is visible only when canFerry is "1".
            case 6: {
                OnRvItemClickListener Click = mClick;
                Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                boolean clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.onItemClick(callbackArg_0, itemMap, 4);
                }
                break;
            }
            // Source 7 is the view at slot 20, which is visible only when can_pay_for_another is
            // "1".
            case 7: {
                OnRvItemClickListener Click = mClick;
                Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                boolean clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.onItemClick(callbackArg_0, itemMap, 7);
                }
                break;
            }
            // Source 8 is the view at slot 21, which is visible only when is_show_order_return_btn
            // is "1".
            case 8: {
                OnRvItemClickListener Click = mClick;
                Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                boolean clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.onItemClick(callbackArg_0, itemMap, 8);
                }
                break;
            }
            // Source 9 is the button at slot 22. It receives clicks only while the countdown flag
            // is "1" and is shown only under the driver-state rule.
            case 9: {
                OnRvItemClickListener Click = mClick;
                Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                boolean clickNotNull = (Click) != (null);
                if (clickNotNull) {
                    Click.onItemClick(callbackArg_0, itemMap, 1);
                }
                break;
            }
            // A source number outside 1 to 9 does nothing.
            default:
                break;
        }
    }
}
