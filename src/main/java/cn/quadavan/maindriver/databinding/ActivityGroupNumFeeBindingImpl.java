/*
 * Turns the detail map and the click listener into view state for the fee screen. Each setter
 * stores its variable, sets a dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the bits. The map is read only when the map bit (0x8) or the full-refresh bit (0x20) is
 * set, and it drives the name, mobile and sale-money texts plus each column's visibility and
 * record map. The listener is pushed to the columns on bit 0x10 or 0x20. Child changes reported
 * through onFieldChange set bits 0x1, 0x2 and 0x4. All three child bindings are executed at the
 * end of every pass.
 */
package cn.quadavan.maindriver.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dycom.util.NumUtil;

import java.util.List;
import java.util.Map;

public class ActivityGroupNumFeeBindingImpl extends ActivityGroupNumFeeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots. Slot 3, the LinearLayout kept as mboundView3, hosts three
        // group_fee_month_item includes. Their bindings land in slots 8, 9 and 10, which the
        // constructor hands to llColumn0, llColumn1 and llColumn2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3,
            new String[] {"group_fee_month_item", "group_fee_month_item", "group_fee_month_item"},
            new int[] {8, 9, 10},
            new int[] {R.layout.group_fee_month_item, R.layout.group_fee_month_item, R.layout.group_fee_month_item});
        // These views are found by resource id rather than by binding tag: incl goes to slot 7 and
        // tvConfirm to slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incl, 7);
        sViewsWithIds.put(R.id.tvConfirm, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ActivityGroupNumFeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-entry array indexed by the slot
        // numbers declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGroupNumFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observed fields, matching the three child bindings
        // dispatched in onFieldChange; slots 2 and 1 become tvMobile and tvName.
        super(bindingComponent, root, 3
            , (View) bindings[7]
            , (GroupFeeMonthItemBinding) bindings[8]
            , (GroupFeeMonthItemBinding) bindings[9]
            , (GroupFeeMonthItemBinding) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Makes this binding the container of each column, so a child's own rebind request is
        // forwarded here and the child is executed from executeBindings.
        setContainedBinding(this.llColumn0);
        setContainedBinding(this.llColumn1);
        setContainedBinding(this.llColumn2);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings located this view by its binding tag; the tag is cleared once the view is
        // stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvMobile.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything, replacing the all-ones start value of
        // mDirtyFlags with only the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already satisfies every mask tested
                // in executeBindings (0x28, 0x30 and 0x20).
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, since the 0x20 bit covers only what this binding
        // writes itself.
        llColumn0.invalidateAll();
        llColumn1.invalidateAll();
        llColumn2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or if any column still has
        // unexecuted bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llColumn0.hasPendingBindings()) {
            return true;
        }
        if (llColumn1.hasPendingBindings()) {
            return true;
        }
        if (llColumn2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 6 and 1 are accepted; any other id returns false and leaves both variables
        // unchanged.
        if (6 == variableId) {
            setDetailMap((Map<String, Object>) variable);
        }
        else if (1 == variableId) {
            setClick((OnRvItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable Map<String, Object> DetailMap) {
        // The field is stored before the bit is set, so the pass scheduled below reads the new
        // map. Null is accepted and makes every map lookup yield null.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property 6, then schedules executeBindings, where bit 0x8 makes
        // every map-driven view be recomputed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 runs only the listener step of executeBindings; it triggers none of the map
            // reads.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each column binding gets the same owner, so its observation follows this screen's
        // lifecycle.
        llColumn0.setLifecycleOwner(lifecycleOwner);
        llColumn1.setLifecycleOwner(lifecycleOwner);
        llColumn2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are not in column order: 0 is llColumn0, 1 is llColumn2 and 2 is
        // llColumn1. Each handler sets its own bit: 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeLlColumn0((GroupFeeMonthItemBinding) object, fieldId);
            case 1 :
                return onChangeLlColumn2((GroupFeeMonthItemBinding) object, fieldId);
            case 2 :
                return onChangeLlColumn1((GroupFeeMonthItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlColumn0(GroupFeeMonthItemBinding LlColumn0, int fieldId) {
        // Only fieldId 0, the whole-object change, is handled; any other field id returns false
        // and sets no bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLlColumn2(GroupFeeMonthItemBinding LlColumn2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLlColumn1(GroupFeeMonthItemBinding LlColumn1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and reset under the lock, so a setter called during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, Object> detailMap = mDetailMap;
        OnRvItemClickListener click = mClick;
        boolean saleMoneyEmpty = false;
        boolean ckInfoMobileEmpty = false;
        int llColumn0Visibility = 0;
        int llColumn1Visibility = 0;
        int llColumn2Visibility = 0;
        String tvNameUse = null;
        Object detailMapSaleMoney = null;
        Object ckInfoMobile = null;
        Map recordInfoItem0 = null;
        Map recordInfoItem1 = null;
        Map recordInfoItem2 = null;
        Object saleMoneyText = null;
        Object tvMobileText = null;

        // Example: after only setDetailMap, dirtyFlags is 0x8, and 0x8 & 0x28 is non-zero, so the
        // map is read. After only setClick, 0x10 & 0x28 is zero, so this block and the text
        // updates are skipped.
        if ((dirtyFlags & 0x28L) != 0) {
                Object detailMapCkInfo = null;
                Object detailMapRecordInfo = null;
                Object detailMapRecordInfoSize = null;

                // With a null map all four lookups stay null, so the texts below take their
                // fallbacks and the column record maps become null.
                if (detailMap != null) {
                    // read detailMap.get("ck_info")
                    detailMapCkInfo = detailMap.get("ck_info");
                    // read detailMap.get("saleMoney")
                    detailMapSaleMoney = detailMap.get("saleMoney");
                    // read detailMap.get("record_info")
                    detailMapRecordInfo = detailMap.get("record_info");
                    // read detailMap.get("recordInfoSize")
                    detailMapRecordInfoSize = detailMap.get("recordInfoSize");
                }

                Map ckInfo = (Map) detailMapCkInfo;
                saleMoneyEmpty = detailMapSaleMoney == null;
                // The column count comes from the separate recordInfoSize entry, not from the
                // length of the record_info list, so the two are not tied together.
                int recordInfoSize = NumUtil.getInt(detailMapRecordInfoSize);
            if((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= saleMoneyEmpty ? 0x2000L : 0x1000L;
            }
                List recordInfo = (List) detailMapRecordInfo;

                Object ckInfoUserName = null;
                if (ckInfo != null) {
                    // read ck_info.get("user_name") and ck_info.get("mobile")
                    ckInfoUserName = ckInfo.get("user_name");
                    ckInfoMobile = ckInfo.get("mobile");
                }

                // Example: a size of 2 makes conditions 0 and 1 true and condition 2 false, so
                // columns 0 and 1 are visible and column 2 is invisible.
                boolean recordInfoSizeCondition2 = recordInfoSize > 2;
                boolean recordInfoSizeCondition0 = recordInfoSize > 0;
                boolean recordInfoSizeCondition1 = recordInfoSize > 1;
            if((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= recordInfoSizeCondition2 ? 0x800L : 0x400L;
            }
            if((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= recordInfoSizeCondition0 ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= recordInfoSizeCondition1 ? 0x8000L : 0x4000L;
            }

                Object recordInfoObj0 = null;
                Object recordInfoObj1 = null;
                Object recordInfoObj2 = null;
                // getFromList returns null for an index past the end of the list, so a list
                // shorter than three yields null maps for the remaining columns instead of
                // throwing.
                if (recordInfo != null) {
                    recordInfoObj0 = getFromList(recordInfo, 0);
                    recordInfoObj1 = getFromList(recordInfo, 1);
                    recordInfoObj2 = getFromList(recordInfo, 2);
                }

                // read ("姓名：") + (user_name)
                tvNameUse = ("姓名：") + (ckInfoUserName);
                ckInfoMobileEmpty = ckInfoMobile == null;
                // the item columns stay invisible (not gone) when there are fewer records
                llColumn2Visibility = recordInfoSizeCondition2 ? View.VISIBLE : View.INVISIBLE;
                llColumn0Visibility = recordInfoSizeCondition0 ? View.VISIBLE : View.INVISIBLE;
                llColumn1Visibility = recordInfoSizeCondition1 ? View.VISIBLE : View.INVISIBLE;
                recordInfoItem0 = (Map) recordInfoObj0;
                recordInfoItem1 = (Map) recordInfoObj1;
                recordInfoItem2 = (Map) recordInfoObj2;
            if((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= ckInfoMobileEmpty ? 0x200L : 0x100L;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Fallbacks: a missing mobile shows an empty string and a missing sale amount shows
            // "0". Any other value is passed on as is and cast to CharSequence when it is set.
            tvMobileText = ckInfoMobileEmpty ? "" : ckInfoMobile;
            saleMoneyText = saleMoneyEmpty ? "0" : detailMapSaleMoney;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Visibility and record map are set independently. Example: with a size of 1 and a
            // three-element list, column 1 is invisible but still receives the second record.
            llColumn0.getRoot().setVisibility(llColumn0Visibility);
            this.llColumn0.setItemMap(recordInfoItem0);
            llColumn1.getRoot().setVisibility(llColumn1Visibility);
            this.llColumn1.setItemMap(recordInfoItem1);
            llColumn2.getRoot().setVisibility(llColumn2Visibility);
            this.llColumn2.setItemMap(recordInfoItem2);
            TextViewBindingAdapter.setText(this.mboundView4, (CharSequence) saleMoneyText);
            TextViewBindingAdapter.setText(this.tvMobile, (CharSequence) tvMobileText);
            TextViewBindingAdapter.setText(this.tvName, tvNameUse);
        }
        // Runs when the listener changed (0x10) or on a full refresh (0x20); all three columns
        // share the same listener.
        if ((dirtyFlags & 0x30L) != 0) {
            this.llColumn0.setClick(click);
            this.llColumn1.setClick(click);
            this.llColumn2.setClick(click);
        }
        // These fixed HTML texts depend on no variable, so they are parsed and set only on a full
        // refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, Html.fromHtml("<strong>\u9000\u6b3e\u8bf4\u660e\uff1a</strong><font color='#666666'>\u6839\u636e\u516c\u53f8\u76f8\u5173\u89c4\u5b9a\uff0c\u8be5\u8d39\u7528\u4e0d\u652f\u6301\u9000\u6b3e\u3002</font>"));
            TextViewBindingAdapter.setText(this.mboundView6, Html.fromHtml("<strong>\u5176\u4ed6\u8bf4\u660e\uff1a</strong><font color='#666666'>\u6b64\u529f\u80fd\u6240\u7f34\u8d39\u7528\u4ec5\u7528\u4e8e\u96c6\u56e2\u53f7\u5957\u9910\u8d39\u4f7f\u7528\uff0c\u5176\u4ed6\u8d39\u7528\u8bf7\u9009\u62e9\u5176\u4ed6\u65b9\u5f0f\u8fdb\u884c\u5145\u503c\u3002</font>"));
        }
        // These run after this pass has pushed new values into the columns, so each child binds
        // with the current record map and listener.
        executeBindingsOn(llColumn0);
        executeBindingsOn(llColumn1);
        executeBindingsOn(llColumn2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
