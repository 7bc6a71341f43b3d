/*
 * Binds one layout's views to a single String-keyed map. The constructor resolves the layout's
 * views into the base binding's fields and seven views held privately here. setDetailMap stores a
 * map and marks it dirty. executeBindings later reads four keys from the map and writes two
 * formatted times, a count, a line name and two visibilities into the private views. The setters
 * and the binding pass share only mDirtyFlags, guarded by synchronizing on this instance: setters
 * mark and schedule, and executeBindings snapshots and clears the bits before touching any view.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

public class ActivityArrangeOrdersBindingImpl extends ActivityArrangeOrdersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 7 to 28 of the bindings array. Slots 0 to 6 are the seven
        // views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incl, 7);
        sViewsWithIds.put(R.id.clTop, 8);
        sViewsWithIds.put(R.id.tvArrangeTimeLabel, 9);
        sViewsWithIds.put(R.id.tvPlanArrivalTitle, 10);
        sViewsWithIds.put(R.id.tvCarParkName, 11);
        sViewsWithIds.put(R.id.xlvHeader, 12);
        sViewsWithIds.put(R.id.coordinator, 13);
        sViewsWithIds.put(R.id.appBar, 14);
        sViewsWithIds.put(R.id.reportLog, 15);
        sViewsWithIds.put(R.id.llTakeGoods, 16);
        sViewsWithIds.put(R.id.cardViewRv, 17);
        sViewsWithIds.put(R.id.lvOrderList, 18);
        sViewsWithIds.put(R.id.llBottom, 19);
        sViewsWithIds.put(R.id.btnRerender, 20);
        sViewsWithIds.put(R.id.btnRenderAccount, 21);
        sViewsWithIds.put(R.id.btnOp, 22);
        sViewsWithIds.put(R.id.vShadow, 23);
        sViewsWithIds.put(R.id.cvStations, 24);
        sViewsWithIds.put(R.id.fivStation, 25);
        sViewsWithIds.put(R.id.vMeasurer, 26);
        sViewsWithIds.put(R.id.flStations, 27);
        sViewsWithIds.put(R.id.lvStations, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityArrangeOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 29-entry array covering indexes 0 to 28, and each id listed in
        // sViewsWithIds fills the slot given beside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityArrangeOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is tracked, and onFieldChange
        // always returns false. Each view is cast and passed in the base constructor's parameter
        // order, so an index that does not match its type throws ClassCastException while binding.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (com.selsaza.p.core.custom.FontIconView) bindings[25]
            , (android.widget.FrameLayout) bindings[27]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ListView) bindings[28]
            , (cn.quadavan.maindriver.custom.ReportTimeLogView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            , (com.selsaza.p.core.custom.XListViewHeader) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared as soon as it is captured, so the layout's binding tags
        // do not stay on the live views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag ties the root view back to this binding. invalidateAll then schedules a first
        // full pass, so the six views get values even before any map is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll assigns 0x2 rather than OR-ing it in. That bit lies inside the 0x3 mask that
     * executeBindings checks, so the next pass always rewrites every bound view. This assignment
     * also replaces the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until the next executeBindings clears the
     * flags.
     */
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
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        // The map is stored before bit 0x1 is set, so a pass started by that bit reads the new
        // map. A null map is allowed. requestRebind only schedules executeBindings; it does not
        // run it in this call.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setDetailMap that arrives during this
        // pass sets a fresh bit and causes another pass, instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.String detailMapPlanArrivalTime = null;
        int detailMapCarryNumGt0DetailViewVISIBLEDetailViewGONE = 0;
        java.lang.String detailMapCarryNum = null;
        java.lang.Object detailMapLineNameEmptyDetailMapLineName = null;
        java.lang.String detailMapLineStartTime = null;
        java.lang.Object detailMapPlanArrivalTimeJavaLangObjectNull = null;
        java.lang.Object detailMapLineStartTimeJavaLangObjectNull = null;
        java.lang.Object detailMapCarryNumJavaLangObjectNull = null;
        java.lang.Object detailMapLineName = null;
        boolean detailMapLineNameEmpty = false;
        int detailMapCarryNumDd;
        boolean detailMapCarryNum1 = false;

        // Keys are read only when bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null map no key is read and all four raw values stay null. Both times
                // then become the text "null" before formatting, the line name becomes "" and the
                // count text becomes "0". Example: carryNum of Integer 12 gives the text "12", and
                // a lineName of "L3" is shown as is.
                if (detailMap != null) {
                    // read detailMap['planArrivalTime']
                    detailMapPlanArrivalTimeJavaLangObjectNull = detailMap.get("planArrivalTime");
                    // read detailMap['lineStartTime']
                    detailMapLineStartTimeJavaLangObjectNull = detailMap.get("lineStartTime");
                    // read detailMap['lineName']
                    detailMapLineName = detailMap.get("lineName");
                    // read detailMap['carryNum']
                    detailMapCarryNumJavaLangObjectNull = detailMap.get("carryNum");
                }


                // read '' + detailMap['planArrivalTime']
                detailMapPlanArrivalTime = ("" + detailMapPlanArrivalTimeJavaLangObjectNull);
                // read '' + detailMap['lineStartTime']
                detailMapLineStartTime = ("" + detailMapLineStartTimeJavaLangObjectNull);
                // read detailMap['lineName'] == null
                detailMapLineNameEmpty = (detailMapLineName) == (null);
                // read detailMap['carryNum'] as int
                detailMapCarryNumDd = com.selsaza.p.dycom.util.NumUtil.getInt(detailMapCarryNumJavaLangObjectNull);
                // read detailMap['carryNum'] == null
                detailMapCarryNum1 = (detailMapCarryNumJavaLangObjectNull) == (null);
            // record which branch each condition took
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 to 0x80 only record, in the local copy, which branch each condition
                // took. They never reach mDirtyFlags.
                if(detailMapLineNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapCarryNum1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read com.selsaza.p.dycom.util.DateUtil.secondsS2S('' + detailMap['planArrivalTime'], 'MM-dd HH:mm')
                detailMapPlanArrivalTime = com.selsaza.p.dycom.util.DateUtil.secondsS2S(detailMapPlanArrivalTime, "MM-dd HH:mm");
                // read com.selsaza.p.dycom.util.DateUtil.secondsS2S('' + detailMap['lineStartTime'], 'MM-dd HH:mm')
                detailMapLineStartTime = com.selsaza.p.dycom.util.DateUtil.secondsS2S(detailMapLineStartTime, "MM-dd HH:mm");
            // Visibility follows the result of NumUtil.getInt, not the raw value. A result of 0
            // sets mboundView3 and mboundView5 to GONE, and any non-zero result makes both
            // VISIBLE. The count text, by contrast, comes straight from the raw value.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapCarryNumDd == 0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (detailMap['carryNum'] != 0) ? View.VISIBLE : View.GONE
                detailMapCarryNumGt0DetailViewVISIBLEDetailViewGONE = ((detailMapCarryNumDd != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((detailMap['lineName'] == null) ? '' : detailMap['lineName'])
                detailMapLineNameEmptyDetailMapLineName = ((detailMapLineNameEmpty) ? ("") : (detailMapLineName));
                // read '' + ((detailMap['carryNum'] == null) ? '0' : detailMap['carryNum'])
                detailMapCarryNum = ("" + ((detailMapCarryNum1) ? ("0") : (detailMapCarryNumJavaLangObjectNull)));
        }
        // Views are written under the same mask, so a pass with neither bit set leaves every view
        // untouched. Both times go through DateUtil.secondsS2S with the pattern "MM-dd HH:mm".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailMapLineStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailMapPlanArrivalTime);
            this.mboundView3.setVisibility(detailMapCarryNumGt0DetailViewVISIBLEDetailViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailMapCarryNum);
            this.mboundView5.setVisibility(detailMapCarryNumGt0DetailViewVISIBLEDetailViewGONE);
            // The line name is cast to CharSequence. A missing name is replaced by "", and a
            // non-null value of any other type throws ClassCastException here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) detailMapLineNameEmptyDetailMapLineName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
