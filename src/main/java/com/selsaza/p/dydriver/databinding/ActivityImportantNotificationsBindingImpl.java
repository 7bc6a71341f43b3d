/*
 * Shows a start date and an end date from a detail map in two text views, while four other views
 * of the list screen are reached only by id. setDetailMap or invalidateAll marks dirty bits and
 * requests a rebind. executeBindings then reads both dates once, replaces a missing date with ""
 * and sets the two texts.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsaza.p.dydriver.BR;

import java.util.Map;

public class ActivityImportantNotificationsBindingImpl extends ActivityImportantNotificationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views at slots 3 to 6; no layouts are included, so sIncludes stays null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.llStartTime, 3);
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.llEndTime, 4);
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.xlv, 5);
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.tvNoResult, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * 0x1 marks a new map and 0x2 a full invalidation; -1 sets all bits until invalidateAll runs
     * in the constructor.
     */
    private long mDirtyFlags = -1;
    public ActivityImportantNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 2 are bound views, and slots 3 to 6 are the
        // id-only views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityImportantNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.selsaza.p.core.custom.XListView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
                // Either bit falls within the 0x3 mask in executeBindings, so both a new map and a
                // full invalidation refresh the two dates.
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
        // Only detailMap is recognised; other ids return false, and a non-Map value throws
        // ClassCastException on the cast.
        if (BR.detailMap == variableId) {
            setDetailMap((Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailMap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock lets a concurrent setDetailMap set a new bit and
            // schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object dateStart = null;
        java.lang.Object dateEnd = null;
        boolean dateStartNull = false;
        boolean dateEndNull = false;
        java.lang.Object dateStartText = null;
        java.lang.Object dateEndText = null;



        if ((dirtyFlags & 0x3L) != 0) {



                if (detailMap != null) {
                    // read detailMap.get( "date_start" )
                    dateStart = detailMap.get("date_start");
                    // read detailMap.get( "date_end" )
                    dateEnd = detailMap.get("date_end");
                }


            // read (detailMap.get( "date_start" )) == null
            dateStartNull = (dateStart) == (null);
            // read (detailMap.get( "date_end" )) == null
            dateEndNull = (dateEnd) == (null);
            // Example: a map without date_end shows the start date and an empty end text, and a
            // null map clears both texts.
            dateStartText = dateStartNull ? "" : dateStart;
            dateEndText = dateEndNull ? "" : dateEnd;
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // Values must be a CharSequence or null; anything else throws ClassCastException on
            // the cast.
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) dateStartText);
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) dateEndText);
        }
    }
}
