/*
 * Binds a detail map onto a screen that shows a line name, a run time and two passenger tabs. It
 * also recolors the tabs and shows or hides the row that holds them. setDetailMap stores the map,
 * sets bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x4.
 * executeBindings later takes and clears those bits under the object lock; if either was set, it
 * reads the map and writes text, colors, tints and visibility onto the views. The click listener
 * is only stored, so setting it does not cause a rebind.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

public class ActivityRealNameQrcodeBindingImpl extends ActivityRealNameQrcodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 of the array filled by mapBindings is located through R.id.rv; it is the slot
        // cast to RecyclerView in the private constructor.
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityRealNameQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, indices 0 to 6, which the private constructor
        // casts to concrete view types, so each slot's view type must match its cast or
        // construction fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.llTabs.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The two tab views are tagged with exactly the strings that executeBindings compares
        // passengerTab against, so a tab's tag names the value that selects it.
        this.tvAllPassenger.setTag("arrangePassengers");
        this.tvCurPassenger.setTag("orderPassengers");
        setRootTag(root);
        // Starts with only the invalidate bit set, so the first pass fills every view even if
        // setDetailMap is never called. With a null map, both texts become empty, both tabs are
        // grey and the tab row is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
                // both bits lead to the same full update under mask 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from a setDetailMap or invalidateAll call until executeBindings has
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id that setDetailMap passes to notifyPropertyChanged. Any id other than
        // 6 or 1 changes nothing and returns false, and an object of the wrong type makes the cast
        // throw ClassCastException.
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the listener: no dirty bit is set, no rebind is requested, and no view is
     * updated from it in executeBindings.
     */
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setDetailMap call made
            // during this pass sets 0x1 again and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object lineName = null;
        java.lang.Object runTime = null;
        boolean lineNameIsNull = false;
        boolean runTimeIsNull = false;
        int allPassengerTextColor = 0;
        int allPassengerBackgroundColor = 0;
        int curPassengerTextColor = 0;
        int curPassengerBackgroundColor = 0;
        int llTabsVisibility = 0;
        java.lang.Object lineNameText = null;
        java.lang.Object runTimeText = null;

        // Mask 0x5 is the map bit 0x1 plus the invalidate bit 0x4; either bit recomputes every
        // value below.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.Object passengerTab = null;
            java.lang.Object hasCurOrder = null;
            if (detailMap != null) {
                lineName = detailMap.get("line_name");
                passengerTab = detailMap.get("passengerTab");
                hasCurOrder = detailMap.get("hasCurOrder");
                runTime = detailMap.get("run_time");
            }
            lineNameIsNull = (lineName) == (null);
            boolean isAllPassengerTab = "arrangePassengers".equals(passengerTab);
            boolean isCurPassengerTab = "orderPassengers".equals(passengerTab);
            // Matching uses equals on exact strings, so only the String "1" for hasCurOrder shows
            // the tab row; an Integer 1 or the string "true" hides it.
            boolean hasCurOrderFlag = "1".equals(hasCurOrder);
            runTimeIsNull = (runTime) == (null);

            // These repeated mask tests always pass inside this block. Each one ORs one bit of a
            // pair into the local copy according to the branch taken, and leaves mDirtyFlags
            // untouched.
            if ((dirtyFlags & 0x5L) != 0) {
                if (lineNameIsNull) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isAllPassengerTab) {
                        dirtyFlags |= 0x40L;
                                                dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x20L;
                                                dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isCurPassengerTab) {
                        dirtyFlags |= 0x400L;
                                                dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x200L;
                                                dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasCurOrderFlag) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (runTimeIsNull) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            // the selected tab is highlighted, the other one greyed out
            allPassengerBackgroundColor = isAllPassengerTab ? getColorFromResource(this.tvAllPassenger, R.color.ml_bg_light_yellow)
                    : getColorFromResource(this.tvAllPassenger, R.color.dy_bg_light_grey);
            allPassengerTextColor = isAllPassengerTab ? getColorFromResource(this.tvAllPassenger, R.color.dy_text_orange2)
                    : getColorFromResource(this.tvAllPassenger, R.color.dy_text_grey);
            curPassengerTextColor = isCurPassengerTab ? getColorFromResource(this.tvCurPassenger, R.color.dy_text_orange2)
                    : getColorFromResource(this.tvCurPassenger, R.color.dy_text_grey);
            curPassengerBackgroundColor = isCurPassengerTab ? getColorFromResource(this.tvCurPassenger, R.color.ml_bg_light_yellow)
                    : getColorFromResource(this.tvCurPassenger, R.color.dy_bg_light_grey);
            // Example: passengerTab "orderPassengers" with hasCurOrder "1" gives a visible row,
            // the current-passengers tab orange on light yellow and the all-passengers tab grey on
            // light grey.
            llTabsVisibility = hasCurOrderFlag ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A missing line name or run time shows as empty text. A non-null value must be a
            // CharSequence, or the cast below throws ClassCastException.
            lineNameText = lineNameIsNull ? "" : lineName;
            runTimeText = runTimeIsNull ? "" : runTime;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.llTabs.setVisibility(llTabsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) lineNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) runTimeText);
            this.tvAllPassenger.setTextColor(allPassengerTextColor);
            this.tvCurPassenger.setTextColor(curPassengerTextColor);
            // setBackgroundTintList exists from API 21, so on older devices only the text colors
            // mark the selected tab.
            if (getBuildSdkInt() >= 21) {

                this.tvAllPassenger.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(allPassengerBackgroundColor));
                this.tvCurPassenger.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(curPassengerBackgroundColor));
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable field is watched and
        // there is no change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
