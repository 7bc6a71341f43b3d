/*
 * Concrete binding for the arrange_item2 row: the constructor locates every view once, then
 * executeBindings copies values out of the item map into texts and visibilities. A long bit mask,
 * mDirtyFlags, is shared between the setters and executeBindings under this object's lock.
 * invalidateAll sets 0x4 and setItemMap sets 0x2; executeBindings snapshots and clears the mask
 * and does work only when one of those bits is present. setVariable routes generic variable ids to
 * the typed setters. The needed order is setItemMap (or invalidateAll), then the rebind scheduled
 * through requestRebind, which ends in executeBindings.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dycom.util.NumUtil;

import java.util.Map;

public class ArrangeItem2BindingImpl extends ArrangeItem2Binding {

    /**
     * No included layouts are declared, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to slots 23–32 of the bindings
     * array. Slots 0–22 are found through the binding tags that data binding puts on bound views,
     * which is why the constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBody, 23);
        sViewsWithIds.put(R.id.fl, 24);
        sViewsWithIds.put(R.id.tvTimeLabel, 25);
        sViewsWithIds.put(R.id.llPickTime, 26);
        sViewsWithIds.put(R.id.vDashLine, 27);
        sViewsWithIds.put(R.id.vSpitLine, 28);
        sViewsWithIds.put(R.id.llBottom, 29);
        sViewsWithIds.put(R.id.btnRenderAccountRecords, 30);
        sViewsWithIds.put(R.id.btnRenderAccount, 31);
        sViewsWithIds.put(R.id.btnOp, 32);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Each mboundViewN holds a view that has a bound expression but no id; N is its slot in the
     * bindings array, and executeBindings sets its text or visibility directly.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * 33 is the length of the bindings array that mapBindings fills, one slot for each index 0
     * through 32 used in the private constructor.
     */
    public ArrangeItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed as local field count means no observable objects are registered. btnReportTime
     * comes from slot 21, and tvLineName and tvOrderStatus from slots 1 and 3, because they are
     * bound views; the other superclass views come from the id table.
     */
    private ArrangeItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.flexbox.FlexboxLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.flexbox.FlexboxLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            );
        // Views located by their binding tag have it cleared once mapped; views from the id table
        // (slots 23–32) never had one and are left alone.
        this.btnReportTime.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvLineName.setTag(null);
        this.tvOrderStatus.setTag(null);
        // Stores this binding on the root view so that a later static bind on the same view can
        // find it instead of mapping again.
        setRootTag(root);
        // Starts with bit 0x4 set, so the first executeBindings pass updates every view even if
        // setItemMap is never called; with a null map, the defaults apply.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
    }
    @Override
    public void setItemMap(@Nullable Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setItemMap that arrives while views are
        // being updated sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once; every value below comes from this snapshot even if the field
        // changes during the pass.
        Map<String, Object> itemMap = mItemMap;
        java.lang.Object itemMapDepartureTime = null;
        java.lang.Object itemMapRemainSeatNum = null;
        java.lang.Object itemMapLockNum = null;
        java.lang.Object itemMapIsShowReportTimeBtn = null;
        java.lang.Object itemMapLineName = null;
        java.lang.Object itemMapIsShowHelpMakeOrderBtn = null;
        java.lang.Object itemMapArrangeCode = null;
        java.lang.Object itemMapItemNum = null;
        java.lang.Object itemMapCarSeatNum = null;
        java.lang.Object itemMapPickUpTime = null;
        java.lang.Object itemMapSupplementNum = null;
        java.lang.Object itemMapSeatTicketNum = null;
        java.lang.Object itemMapIsShowPickUpTime = null;
        java.lang.Object itemMapCarryNum = null;
        java.lang.Object itemMapArrangeType = null;
        java.lang.Object itemMapDepartureDate = null;
        java.lang.Object itemMapMainDriverServiceStatus = null;
        boolean itemMapDepartureTimeNull = false;
        boolean itemMapLockNumNull = false;
        boolean itemMapLineNameNull = false;
        boolean itemMapItemNumNull = false;
        boolean itemMapPickUpTimeNull = false;
        boolean itemMapSupplementNumNull = false;
        boolean itemMapSeatTicketNumNull = false;
        boolean itemMapCarryNumNull = false;
        boolean itemMapMainDriverServiceStatusNull = false;
        boolean arrangeCodeTextNull = false;
        boolean departureDateTextNull = false;
        java.lang.String remainSeatNumText = null;
        java.lang.String arrangeCodeText = null;
        java.lang.String carSeatNumText = null;
        java.lang.String departureDateText = null;
        int reportTimeBtnVisibility = 0;
        int helpMakeOrderBtnVisibility = 0;
        int isShowPickUpTimeZeroVisibility = 0;
        int notShowPickUpTimeZeroVisibility = 0;
        int arrangeTypeThreeVisibility = 0;
        int lockNumVisibility = 0;
        int supplementNumVisibility = 0;
        int carryNumVisibility = 0;
        java.lang.Object itemNumOrZero = null;
        java.lang.Object pickUpTimeOrEmpty = null;
        java.lang.Object departureTimeOrEmpty = null;
        java.lang.String arrangeCodeTextOrEmpty = null;
        java.lang.Object seatTicketNumOrZero = null;

        // 0x6 covers both bit 0x2 (setItemMap) and bit 0x4 (invalidateAll); with neither bit set,
        // the pass does nothing.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null map leaves every read value null, so the missing-value defaults below
                // take over for all views. Map values are used as stored, with no conversion
                // except through NumUtil.getInt.
                if (itemMap != null) {
                    // read itemMap.departure_time
                    itemMapDepartureTime = itemMap.get("departure_time");
                    // read itemMap.remainSeatNum
                    itemMapRemainSeatNum = itemMap.get("remainSeatNum");
                    // read itemMap.lock_num
                    itemMapLockNum = itemMap.get("lock_num");
                    // read itemMap.isShowReportTimeBtn
                    itemMapIsShowReportTimeBtn = itemMap.get("isShowReportTimeBtn");
                    // read itemMap.line_name
                    itemMapLineName = itemMap.get("line_name");
                    // read itemMap.isShowHelpMakeOrderBtn
                    itemMapIsShowHelpMakeOrderBtn = itemMap.get("isShowHelpMakeOrderBtn");
                    // read itemMap.arrange_code
                    itemMapArrangeCode = itemMap.get("arrange_code");
                    // read itemMap.item_num
                    itemMapItemNum = itemMap.get("item_num");
                    // read itemMap.car_seat_num
                    itemMapCarSeatNum = itemMap.get("car_seat_num");
                    // read itemMap.pick_up_time
                    itemMapPickUpTime = itemMap.get("pick_up_time");
                    // read itemMap.supplement_num
                    itemMapSupplementNum = itemMap.get("supplement_num");
                    // read itemMap.seatTicketNum
                    itemMapSeatTicketNum = itemMap.get("seatTicketNum");
                    // read itemMap.isShowPickUpTime
                    itemMapIsShowPickUpTime = itemMap.get("isShowPickUpTime");
                    // read itemMap.carry_num
                    itemMapCarryNum = itemMap.get("carry_num");
                    // read itemMap.arrange_type
                    itemMapArrangeType = itemMap.get("arrange_type");
                    // read itemMap.departure_date
                    itemMapDepartureDate = itemMap.get("departure_date");
                    // read itemMap.mainDriverServiceStatus
                    itemMapMainDriverServiceStatus = itemMap.get("mainDriverServiceStatus");
                }

                itemMapDepartureTimeNull = itemMapDepartureTime == null;
                // String concatenation turns a missing remainSeatNum into the text "null" followed
                // by the fixed suffix; car_seat_num, arrange_code and departure_date are combined
                // the same way.
                remainSeatNumText = itemMapRemainSeatNum + "\u5ea7";
                int lockNumInt = NumUtil.getInt(itemMapLockNum);
                itemMapLockNumNull = itemMapLockNum == null;
                // Only the String "1" turns the button on; an Integer 1, "true" or a missing key
                // all give false and View.GONE.
                boolean showReportTimeBtn = "1".equals(itemMapIsShowReportTimeBtn);
                itemMapLineNameNull = itemMapLineName == null;
                boolean showHelpMakeOrderBtn = "1".equals(itemMapIsShowHelpMakeOrderBtn);
                arrangeCodeText = "\u7f16\u7801\uff1a" + itemMapArrangeCode;
                itemMapItemNumNull = itemMapItemNum == null;
                java.lang.String slashCarSeatNum = "/" + itemMapCarSeatNum;
                itemMapPickUpTimeNull = itemMapPickUpTime == null;
                itemMapSupplementNumNull = itemMapSupplementNum == null;
                int supplementNumInt = NumUtil.getInt(itemMapSupplementNum);
                itemMapSeatTicketNumNull = itemMapSeatTicketNum == null;
                // Chooses between two time containers: "0" shows mboundView11 and hides
                // mboundView8, while any other value or a missing key does the reverse.
                boolean isShowPickUpTimeZero = "0".equals(itemMapIsShowPickUpTime);
                int carryNumInt = NumUtil.getInt(itemMapCarryNum);
                itemMapCarryNumNull = itemMapCarryNum == null;
                // Only the String "3" makes mboundView2 visible.
                boolean arrangeTypeThree = "3".equals(itemMapArrangeType);
                departureDateText = "\u65f6\u95f4\uff1a" + itemMapDepartureDate;
                itemMapMainDriverServiceStatusNull = itemMapMainDriverServiceStatus == null;

                // Each of these steps records which side of a null, zero or show test was taken,
                // as one of a pair of high bits in the local copy only; they never reach
                // mDirtyFlags, and the pass reads the booleans themselves.
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemMapDepartureTimeNull ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemMapLockNumNull ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= showReportTimeBtn ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemMapLineNameNull ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= showHelpMakeOrderBtn ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemMapItemNumNull ? 64L : 32L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemMapPickUpTimeNull ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemMapSupplementNumNull ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemMapSeatTicketNumNull ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isShowPickUpTimeZero ? 256L : 128L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemMapCarryNumNull ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= arrangeTypeThree ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemMapMainDriverServiceStatusNull ? 4096L : 2048L;
                }

                // Counts decide visibility through the int from NumUtil.getInt, while the text
                // shown later is the raw map value.
                boolean lockNumZero = lockNumInt == 0;
                reportTimeBtnVisibility = showReportTimeBtn ? View.VISIBLE : View.GONE;
                helpMakeOrderBtnVisibility = showHelpMakeOrderBtn ? View.VISIBLE : View.GONE;
                // Concatenation never yields null, so this is false and the defaulting step keeps
                // arrangeCodeText; departureDateTextNull below works the same way.
                arrangeCodeTextNull = arrangeCodeText == null;
                carSeatNumText = slashCarSeatNum + "\u5ea7";
                boolean supplementNumZero = supplementNumInt == 0;
                isShowPickUpTimeZeroVisibility = isShowPickUpTimeZero ? View.VISIBLE : View.GONE;
                boolean notShowPickUpTimeZero = !isShowPickUpTimeZero;
                boolean carryNumZero = carryNumInt == 0;
                arrangeTypeThreeVisibility = arrangeTypeThree ? View.VISIBLE : View.GONE;
                departureDateTextNull = departureDateText == null;

                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= lockNumZero ? 16L : 8L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= arrangeCodeTextNull ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= supplementNumZero ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= notShowPickUpTimeZero ? 274877906944L : 137438953472L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= carryNumZero ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= departureDateTextNull ? 16384L : 8192L;
                }

                // Each zero count hides a pair of views: carry_num hides 15 and 16, supplement_num
                // hides 17 and 18, and lock_num hides 19 and 20; any non-zero int shows both views
                // of the pair.
                lockNumVisibility = lockNumZero ? View.GONE : View.VISIBLE;
                supplementNumVisibility = supplementNumZero ? View.GONE : View.VISIBLE;
                notShowPickUpTimeZeroVisibility = notShowPickUpTimeZero ? View.VISIBLE : View.GONE;
                carryNumVisibility = carryNumZero ? View.GONE : View.VISIBLE;
        }
        // Null values get defaults before binding: counts become "0" (item_num, seatTicketNum,
        // lock_num, supplement_num), and text fields become "" (status, pick-up and departure
        // time, line name, carry_num). Example: a missing lock_num gives the text "0" in
        // mboundView20, with its visibility decided by the NumUtil.getInt result above.
        if ((dirtyFlags & 0x6L) != 0) {
            // apply the defaults for missing values
            itemNumOrZero = itemMapItemNumNull ? "0" : itemMapItemNum;
            if (itemMapMainDriverServiceStatusNull) {
                itemMapMainDriverServiceStatus = "";
            }
            if (departureDateTextNull) {
                departureDateText = "";
            }
            pickUpTimeOrEmpty = itemMapPickUpTimeNull ? "" : itemMapPickUpTime;
            if (itemMapCarryNumNull) {
                itemMapCarryNum = "";
            }
            if (itemMapLineNameNull) {
                itemMapLineName = "";
            }
            departureTimeOrEmpty = itemMapDepartureTimeNull ? "" : itemMapDepartureTime;
            if (itemMapLockNumNull) {
                itemMapLockNum = "0";
            }
            if (itemMapSupplementNumNull) {
                itemMapSupplementNum = "0";
            }
            arrangeCodeTextOrEmpty = arrangeCodeTextNull ? "" : arrangeCodeText;
            seatTicketNumOrZero = itemMapSeatTicketNumNull ? "0" : itemMapSeatTicketNum;
        }
        // The (CharSequence) casts require map values to be Strings or other CharSequences; a
        // number stored in the map, such as Integer 5 for carry_num, throws ClassCastException
        // here.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnReportTime.setVisibility(reportTimeBtnVisibility);
            // The departure time is written to both mboundView10 and mboundView12 on every pass,
            // regardless of the container visibility chosen above.
            TextViewBindingAdapter.setText(this.mboundView10, (CharSequence) departureTimeOrEmpty);
            this.mboundView11.setVisibility(isShowPickUpTimeZeroVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, (CharSequence) departureTimeOrEmpty);
            TextViewBindingAdapter.setText(this.mboundView13, (CharSequence) seatTicketNumOrZero);
            TextViewBindingAdapter.setText(this.mboundView14, (CharSequence) itemNumOrZero);
            // View 15 gets only visibility, while view 16 gets both the carry_num text and the
            // same visibility; the pairs 17/18 and 19/20 follow this pattern.
            this.mboundView15.setVisibility(carryNumVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, (CharSequence) itemMapCarryNum);
            this.mboundView16.setVisibility(carryNumVisibility);
            this.mboundView17.setVisibility(supplementNumVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, (CharSequence) itemMapSupplementNum);
            this.mboundView18.setVisibility(supplementNumVisibility);
            this.mboundView19.setVisibility(lockNumVisibility);
            this.mboundView2.setVisibility(arrangeTypeThreeVisibility);
            TextViewBindingAdapter.setText(this.mboundView20, (CharSequence) itemMapLockNum);
            this.mboundView20.setVisibility(lockNumVisibility);
            // mboundView22 follows isShowHelpMakeOrderBtn just as btnReportTime follows
            // isShowReportTimeBtn.
            this.mboundView22.setVisibility(helpMakeOrderBtnVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, arrangeCodeTextOrEmpty);
            TextViewBindingAdapter.setText(this.mboundView5, remainSeatNumText);
            // carSeatNumText is "/" plus car_seat_num plus the suffix; for example, "45" gives
            // "/45" followed by the suffix.
            TextViewBindingAdapter.setText(this.mboundView6, carSeatNumText);
            TextViewBindingAdapter.setText(this.mboundView7, departureDateText);
            this.mboundView8.setVisibility(notShowPickUpTimeZeroVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, (CharSequence) pickUpTimeOrEmpty);
            // These are the superclass views bound here; a missing line_name or
            // mainDriverServiceStatus sets them to an empty string.
            TextViewBindingAdapter.setText(this.tvLineName, (CharSequence) itemMapLineName);
            TextViewBindingAdapter.setText(this.tvOrderStatus, (CharSequence) itemMapMainDriverServiceStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
