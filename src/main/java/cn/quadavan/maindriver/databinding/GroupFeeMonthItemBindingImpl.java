/*
 * Shows one month of fees in a list row: month text, an amount, text colours, a background and two
 * status icons, all chosen from an item map, with the row highlighted when the map marks it
 * selected. setItemMap and setClick store their values and set dirty bits 0x2 and 0x1, and
 * requestRebind leads to executeBindings, which copies and clears the bits under the instance
 * lock. Only a new map or invalidateAll (0x4) updates views; the listener is read when the row is
 * clicked, through the callback made in the constructor. A positive pay status greys the row and
 * turns off clicking, overriding any selection look.
 */
package cn.quadavan.maindriver.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import cn.quadavan.maindriver.generated.callback.OnClickListener;
import com.selsaza.p.dycom.util.DateUtil;
import com.selsaza.p.dycom.util.NumUtil;

import java.util.Map;

public class GroupFeeMonthItemBindingImpl extends GroupFeeMonthItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id table, all six views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private final View.OnClickListener mItemClickCallback;

    public GroupFeeMonthItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of tagged views, slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GroupFeeMonthItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, replacing the all-ones start value given at
                // the field.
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
        // Ids 1 and 13 map to the click listener and the item map; any other id returns false and
        // sets nothing.
        if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((java.util.Map<String, java.lang.Object>) variable);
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
            // Bit 0x1 alone causes no view write in executeBindings, since the listener is only
            // read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // The map's entries are not observed; changing isSelected inside the same map needs
            // setItemMap or invalidateAll again to redraw the row.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means a change made after this point schedules a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRvItemClickListener click = mClick;
        Map<String, Object> itemMap = mItemMap;
        Object payMoney = null;
        boolean payMoneyIsNull = false;
        boolean statusPositive = false;
        boolean clickable = false;
        String monthText = null;
        int statusNegativeVisibility = 0;
        int statusPositiveVisibility = 0;

        // 0x6 is a new map or a full invalidation; a null map leaves all three read values null.
        if ((dirtyFlags & 0x6L) != 0) {
                Object payStatus = null;
                Object monthTime = null;
                if (itemMap != null) {
                    // read itemMap.get("pay_money")
                    payMoney = itemMap.get("pay_money");
                    // read itemMap.get("pay_status")
                    payStatus = itemMap.get("pay_status");
                    // read itemMap.get("month_time")
                    monthTime = itemMap.get("month_time");
                }

                payMoneyIsNull = payMoney == null;
                int payStatusValue = NumUtil.getInt(payStatus);
                // Concatenation gives a String for any value, including the text "null" when
                // month_time is absent.
                String monthTimeText = "" + monthTime;
        if((dirtyFlags & 0x6L) != 0) {
            if(payMoneyIsNull) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
                // A negative status shows mboundView4, a positive one shows mboundView5, and zero
                // shows neither.
                boolean statusNegative = payStatusValue < 0;
                statusPositive = payStatusValue > 0;
                monthText = DateUtil.secondsS2S(monthTimeText, "yy年M月");
        if((dirtyFlags & 0x6L) != 0) {
                if(statusNegative) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        // The not-positive branch sets 0x800, 0x8000, 0x20000 and 0x200000, which gate the
        // selection colours and background below, so selection is only looked up for rows that are
        // not settled.
        if((dirtyFlags & 0x6L) != 0) {
                if(statusPositive) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
        }

                statusNegativeVisibility = statusNegative ? View.VISIBLE : View.GONE;
                statusPositiveVisibility = statusPositive ? View.VISIBLE : View.GONE;
                // Settled rows are not clickable; every other row is.
                clickable = !statusPositive;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A missing amount is shown as "0".
            if (payMoneyIsNull) {
                payMoney = "0";
            }
        }
        else {
            payMoney = null;
        }

        int amountSelectedColor = 0;
        int monthSelectedColor = 0;
        int thirdSelectedColor = 0;
        Drawable selectedBackground = null;
        // 0x228800 is the four gate bits together; none is set when the status is positive, so
        // this block is skipped and its values stay 0 or null, which the settled branch below
        // never uses.
        if ((dirtyFlags & 0x228800L) != 0) {
                // read "1".equals(itemMap.get("isSelected"))
                boolean isSelected = "1".equals(itemMap != null ? itemMap.get("isSelected") : null);
        // These added bits only record the branch taken and are not read again.
        if((dirtyFlags & 0x200000L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        if((dirtyFlags & 0x800L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        if((dirtyFlags & 0x20000L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        if((dirtyFlags & 0x8000L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
        }

                // Example: an unsettled row whose isSelected is "1" gets white text on the
                // conner5_blue background; any other value gives black text on
                // grey_stroke_conner5.
                if ((dirtyFlags & 0x200000L) != 0) {
                    amountSelectedColor = isSelected ? getColorFromResource(mboundView2, android.R.color.white) : getColorFromResource(mboundView2, R.color.ml_text_black);
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    monthSelectedColor = isSelected ? getColorFromResource(mboundView1, android.R.color.white) : getColorFromResource(mboundView1, R.color.ml_text_black);
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    thirdSelectedColor = isSelected ? getColorFromResource(mboundView3, android.R.color.white) : getColorFromResource(mboundView3, R.color.ml_text_black);
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    Context context;
                    int backgroundRes;
                    if (isSelected) {
                        context = mboundView0.getContext();
                        backgroundRes = R.drawable.conner5_blue;
                    }
                    else {
                        context = mboundView0.getContext();
                        backgroundRes = R.drawable.grey_stroke_conner5;
                    }
                    selectedBackground = AppCompatResources.getDrawable(context, backgroundRes);
                }
        }

        int monthTextColor = 0;
        int amountTextColor = 0;
        int thirdTextColor = 0;
        Drawable rootBackground = null;
        // Each value takes the settled look when the status is positive, else falls back to the
        // selection result computed above.
        if ((dirtyFlags & 0x6L) != 0) {
            // settled items are shown greyed out
            monthTextColor = statusPositive ? getColorFromResource(this.mboundView1, R.color.ml_text_light_grey) : monthSelectedColor;
            rootBackground = statusPositive ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.conner5_light_blue2) : selectedBackground;
            thirdTextColor = statusPositive ? getColorFromResource(mboundView3, R.color.ml_text_light_grey) : thirdSelectedColor;
            amountTextColor = statusPositive ? getColorFromResource(this.mboundView2, R.color.ml_text_light_grey) : amountSelectedColor;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, rootBackground);
            // The callback stays attached, but a false clickable marks the view not clickable, so
            // settled rows ignore taps.
            ViewBindingAdapter.setOnClick(this.mboundView0, mItemClickCallback, clickable);
            TextViewBindingAdapter.setText(this.mboundView1, monthText);
            this.mboundView1.setTextColor(monthTextColor);
            TextViewBindingAdapter.setText(this.mboundView2, (CharSequence) payMoney);
            this.mboundView2.setTextColor(amountTextColor);
            // mboundView3 receives only a colour here, no text.
            this.mboundView3.setTextColor(thirdTextColor);
            this.mboundView4.setVisibility(statusNegativeVisibility);
            this.mboundView5.setVisibility(statusPositiveVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener and map are read at click time, so the latest values set are the ones used.
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        boolean clickNotNull = false;
        java.util.Map<String, java.lang.Object> itemMap = mItemMap;

        clickNotNull = (click) != (null);
        if (clickNotNull) {
            // The clicked view and the current map are passed on, with the position argument
            // always 0.
            click.onItemClick(callbackArg_0, itemMap, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
