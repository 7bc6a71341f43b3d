/*
 * Binds an activity layout that includes one health_code_item layout. A detail map fills two text
 * views and is passed on, with the click listener, to the included binding. Setters and the
 * included binding's change callback set bits in mDirtyFlags under a lock. executeBindings reads
 * and clears those bits, writes this layout's views, pushes both variables into the included
 * binding and then runs that binding's own pending pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the included binding, which keeps the two bindings in step.
 */
package com.selsaza.p.dydriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.R;

public class ActivityUploadHealthCodeBindingImpl extends ActivityUploadHealthCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3 of the 8-slot bindings array is the container that includes health_code_item, and
        // its binding lands in slot 4. app_bar, toolbar_layout and rv are id-only views in slots 5
        // to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"health_code_item"},
            new int[] {4},
            new int[] {R.layout.health_code_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityUploadHealthCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUploadHealthCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0 for the included binding in slot 4,
        // whose changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.selsaza.p.dydriver.databinding.HealthCodeItemBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks executeBindings uses (0xa and 0xc), so a full pass
                // rewrites both texts and both included variables. The included binding is
                // invalidated as well because its views are bound by its own pass.
                mDirtyFlags = 0x8L;
        }
        incl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because this binding's pass is what
        // runs it.
        if (incl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (BR.detailMap == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 feeds mask 0xa, which only pushes the listener into the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            // Bit 0x4 feeds mask 0xc, which rewrites both text views and the included item map.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detailMap);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so both bindings observe under one lifecycle.
        incl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncl((com.selsaza.p.dydriver.databinding.HealthCodeItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncl(com.selsaza.p.dydriver.databinding.HealthCodeItemBinding Incl, int fieldId) {
        // Only an all-properties change of the included binding sets bit 0x1. No mask in
        // executeBindings checks that bit, but it keeps hasPendingBindings true, and every pass
        // ends by running the included binding anyway.
        if (fieldId == com.selsaza.p.dydriver.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so setter calls made during the pass schedule a
        // new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapRunTime = null;
        java.lang.Object detailMapLineFragmentName = null;
        java.lang.Object detailMapRunTimeOrEmpty = null;
        java.lang.Object detailMapLineFragmentNameOrEmpty = null;
        boolean detailMapRunTimeNull = false;
        boolean detailMapLineFragmentNameNull = false;

        // Mask 0xc combines detailMap (0x4) and invalidate (0x8). A null map or a missing key
        // yields the empty string, so the text views are cleared rather than keeping old text.
        if ((dirtyFlags & 0xcL) != 0) {



                if (detailMap != null) {
                    // read detailMap.get("run_time")
                    detailMapRunTime = detailMap.get("run_time");
                    // read detailMap.get("line_fragment_name")
                    detailMapLineFragmentName = detailMap.get("line_fragment_name");
                }


                // read (detailMap.get("run_time")) == (null)
                detailMapRunTimeNull = (detailMapRunTime) == (null);
                // read (detailMap.get("line_fragment_name")) == (null)
                detailMapLineFragmentNameNull = (detailMapLineFragmentName) == (null);
            // Each branch bit records which null case was taken, following the flag mapping below.
            // The values themselves are chosen from the booleans.
            if((dirtyFlags & 0xcL) != 0) {
                if(detailMapRunTimeNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(detailMapLineFragmentNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ((detailMap.get("run_time")) == (null)) ? ("") : (detailMap.get("run_time"))
                detailMapRunTimeOrEmpty = (detailMapRunTimeNull) ? ("") : (detailMapRunTime);
                // read ((detailMap.get("line_fragment_name")) == (null)) ? ("") : (detailMap.get("line_fragment_name"))
                detailMapLineFragmentNameOrEmpty = (detailMapLineFragmentNameNull) ? ("") : (detailMapLineFragmentName);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The listener is forwarded even when it is null.
            this.incl.setClick(Click);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.incl.setItemMap(detailMap);
            // The casts require the values under line_fragment_name and run_time to be
            // CharSequence; a value of any other type throws ClassCastException here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) detailMapLineFragmentNameOrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) detailMapRunTimeOrEmpty);
        }
        // Runs last, so the included binding binds the click listener and item map set earlier in
        // this same pass. It runs on every pass, even when none of this binding's blocks were
        // selected.
        executeBindingsOn(incl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incl
        flag 1 (0x2L): Click
        flag 2 (0x4L): detailMap
        flag 3 (0x8L): null
        flag 4 (0x10L): (detailMap.get("line_fragment_name")) == (null) is false
        flag 5 (0x20L): (detailMap.get("line_fragment_name")) == (null) is true
        flag 6 (0x40L): (detailMap.get("run_time")) == (null) is false
        flag 7 (0x80L): (detailMap.get("run_time")) == (null) is true
    flag mapping end*/
}
