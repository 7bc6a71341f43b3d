/*
 * Implements the notifications binding. It locates seven views in the inflated tree, hands four of
 * them to the parent class's public fields, and fills two text views from the map's "date_start"
 * and "date_end" entries. Setting the map through setDetailMap or setVariable sets bit 0x1 and
 * requests a rebind, while invalidateAll, called from the constructor, sets bit 0x2 so the first
 * pass runs. executeBindings takes and clears these bits under the lock, reads both entries, and
 * puts an empty string in place of any missing one before setting the texts.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

import java.util.Map;

public class ActivityImportantNotificationsBindingImpl extends ActivityImportantNotificationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four views referenced by id get fixed slots 3 to 6 in the mapped array. Slots 0 to 2
        // hold the tagged root and the two text views, seven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llStartTime, 3);
        sViewsWithIds.put(R.id.llEndTime, 4);
        sViewsWithIds.put(R.id.xlv, 5);
        sViewsWithIds.put(R.id.tvNoResult, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityImportantNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityImportantNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the parent constructor in its parameter order, so slot 4 becomes
        // llEndTime and slot 3 becomes llStartTime; swapping these would mix up the two rows.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.selsaza.p.core.custom.XListView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, which executeBindings tests together with 0x1 through the
                // mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted, and setDetailMap notifies with that same id. Any other id returns
        // false, and a non-Map value throws ClassCastException.
        if (5 == variableId) {
            setDetailMap((Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailMap(@Nullable Map<String, Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock keeps a concurrent setter's
            // bit from being lost between the read and the reset.
            mDirtyFlags = 0;
        }
        // field variables
        java.util.Map<String, java.lang.Object> detailMap = mDetailMap;
        boolean detailMapDateStartNull = false;
        java.lang.Object detailMapDateStartNullDetailMapDateStartEmpty = null;
        boolean detailMapDateEndNull = false;
        java.lang.Object detailMapDateDateStart = null;
        java.lang.Object detailMapDateEnd = null;
        java.lang.Object detailMapDateEndNullDetailMapDateEndEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null map leaves both entries null, so both null tests pass and both text views
                // are set to the empty string rather than null.
                if (detailMap != null) {
                    // read detailMap.get("date_start")
                    detailMapDateDateStart = detailMap.get("date_start");
                    // read detailMap.get("date_end")
                    detailMapDateEnd = detailMap.get("date_end");
                }


                // read (detailMap.get("date_start")) == (null)
                detailMapDateStartNull = (detailMapDateDateStart) == (null);
            // Records which side of the start-date null test applies in the local copy of the
            // flags, following the flag mapping below; mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapDateStartNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (detailMap.get("date_end")) == (null)
                detailMapDateEndNull = (detailMapDateEnd) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapDateEndNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read ((detailMap.get("date_start")) == (null)) ? ("") : (detailMap.get("date_start"))
            detailMapDateStartNullDetailMapDateStartEmpty = ((detailMapDateStartNull) ? ("") : (detailMapDateDateStart));
            // read ((detailMap.get("date_end")) == (null)) ? ("") : (detailMap.get("date_end"))
            detailMapDateEndNullDetailMapDateEndEmpty = ((detailMapDateEndNull) ? ("") : (detailMapDateEnd));

            // A non-null entry must be a CharSequence, otherwise the cast throws
            // ClassCastException.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence)detailMapDateStartNullDetailMapDateStartEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence)detailMapDateEndNullDetailMapDateEndEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMap
        flag 1 (0x2L): null
        flag 2 (0x4L): detailMap.get("date_end") != null
        flag 3 (0x8L): detailMap.get("date_end") == null
        flag 4 (0x10L): detailMap.get("date_start") != null
        flag 5 (0x20L): detailMap.get("date_start") == null
    flag mapping end*/
}
