/*
 * Binds three entries of a String-keyed map to three text views on one screen. The constructor
 * resolves seventeen views: the named ones go to the base binding's fields, and the root and one
 * text view are held privately here. setDetailMap stores the map, sets a dirty bit and schedules a
 * pass. executeBindings then reads "vehicle_no", "current_value" and "monthText", replaces each
 * missing value with "", and writes the results into mboundView1, tvValue and tvYear. Access to
 * mDirtyFlags is synchronized on this instance.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

public class ActivityArrangeValueHistoryBindingImpl extends ActivityArrangeValueHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 4 to 16 of the bindings array. Slots 0 to 3 are the root
        // and the three views that receive text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incl, 4);
        sViewsWithIds.put(R.id.vBg, 5);
        sViewsWithIds.put(R.id.tvMonthsHolder, 6);
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.tvValueLabel, 8);
        sViewsWithIds.put(R.id.v, 9);
        sViewsWithIds.put(R.id.srl, 10);
        sViewsWithIds.put(R.id.tvNoData, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.vLayer, 13);
        sViewsWithIds.put(R.id.llMonths, 14);
        sViewsWithIds.put(R.id.fivAngle, 15);
        sViewsWithIds.put(R.id.lvMonths, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityArrangeValueHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 17-entry array covering indexes 0 to 16, and the id-mapped views
        // land at the slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityArrangeValueHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views tvValue and tvYear come from slots 2 and 3, not from the id table,
        // because they are among the bound views.
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[15]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ListView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared on tvValue and tvYear as well as the two private views, since all three
        // text views receive bound values.
        this.tvValue.setTag(null);
        this.tvYear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value and any earlier bit 0x1. The 0x3
                // mask in executeBindings still sees it, so the next pass rewrites all three
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag bit is set, that is, from a setter or invalidateAll
        // until the next executeBindings.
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
        // The map is stored before the dirty bit is set, so the scheduled pass reads it. A null
        // map is accepted and leads to empty text in all three views.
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a map set during this pass marks
        // fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapCurrentValue = null;
        java.lang.Object detailMapVehicleNoJavaLangObjectNull = null;
        boolean detailMapVehicleNoEmpty = false;
        boolean detailMapMonthTextJavaLangObjectNullEmpty = false;
        boolean detailMapCurrentValueEmpty = false;
        java.lang.Object detailMapMonthTextJavaLangObjectNull1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null map no key is read, each raw value stays null, and each view ends
                // with "". Example: {"vehicle_no": "A1", "monthText": null} shows "A1", then "",
                // then "" because current_value is absent.
                if (detailMap != null) {
                    // read detailMap['vehicle_no']
                    detailMapVehicleNoJavaLangObjectNull = detailMap.get("vehicle_no");
                    // read detailMap['monthText']
                    detailMapMonthTextJavaLangObjectNull1 = detailMap.get("monthText");
                    // read detailMap['current_value']
                    detailMapCurrentValue = detailMap.get("current_value");
                }


                // read detailMap['vehicle_no'] == null
                detailMapVehicleNoEmpty = (detailMapVehicleNoJavaLangObjectNull) == (null);
                // read detailMap['monthText'] == null
                detailMapMonthTextJavaLangObjectNullEmpty = (detailMapMonthTextJavaLangObjectNull1) == (null);
                // read detailMap['current_value'] == null
                detailMapCurrentValueEmpty = (detailMapCurrentValue) == (null);
            // record which branch each condition took
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 to 0x80 only record the branch each null check took. They are set in
                // the local copy and never reach mDirtyFlags.
                if(detailMapVehicleNoEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapMonthTextJavaLangObjectNullEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapCurrentValueEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        java.lang.Object tvValueDetailCurrentValueEmptyDetailMapCurrentValue = null;
        java.lang.Object detailMapVehicleNoEmptyDetailMapVehicleNo = null;
        java.lang.Object detailMapMonthTextJavaLangObjectNullEmptyDetailMapMonthTextJavaLangObjectNull = null;

        // Each missing value is replaced by "" rather than left null, so the text views are
        // cleared instead of keeping their previous text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (detailMap['vehicle_no'] == null) ? '' : detailMap['vehicle_no']
                detailMapVehicleNoEmptyDetailMapVehicleNo = ((detailMapVehicleNoEmpty) ? ("") : (detailMapVehicleNoJavaLangObjectNull));
                // read (detailMap['current_value'] == null) ? '' : detailMap['current_value']
                tvValueDetailCurrentValueEmptyDetailMapCurrentValue = ((detailMapCurrentValueEmpty) ? ("") : (detailMapCurrentValue));
                // read (detailMap['monthText'] == null) ? '' : detailMap['monthText']
                detailMapMonthTextJavaLangObjectNullEmptyDetailMapMonthTextJavaLangObjectNull = ((detailMapMonthTextJavaLangObjectNullEmpty) ? ("") : (detailMapMonthTextJavaLangObjectNull1));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Non-null values are cast to CharSequence. A String works, but a number or other
            // object stored under any of the three keys throws ClassCastException here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) detailMapVehicleNoEmptyDetailMapVehicleNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, (java.lang.CharSequence) tvValueDetailCurrentValueEmptyDetailMapCurrentValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYear, (java.lang.CharSequence) detailMapMonthTextJavaLangObjectNullEmptyDetailMapMonthTextJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
