/*
 * Connects the check-record detail layout to its binding. A static table maps nineteen view IDs to
 * slots 1 to 19. The constructor unpacks those slots into the parent's public fields and keeps the
 * root LinearLayout from slot 0. The detail map is stored but writes nothing to the views, so a
 * bind pass only clears the dirty flags that invalidateAll set.
 */
package com.selsaza.p.dydriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.R;

public class ActivityCheckRecordDetailBindingImpl extends ActivityCheckRecordDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every exposed view is found by ID. Slots run from 1 to 19 and must agree with the
        // indexes the private constructor casts; for example, llRoot sits in slot 1 and is passed
        // as the llRoot argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tvIsCheck0, 3);
        sViewsWithIds.put(R.id.llPostpone, 4);
        sViewsWithIds.put(R.id.tv3, 5);
        sViewsWithIds.put(R.id.tvPostponeStatus, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.trTotal, 8);
        sViewsWithIds.put(R.id.trChecked, 9);
        sViewsWithIds.put(R.id.trUnChecked, 10);
        sViewsWithIds.put(R.id.trPass, 11);
        sViewsWithIds.put(R.id.trAdvice, 12);
        sViewsWithIds.put(R.id.trUnPass, 13);
        sViewsWithIds.put(R.id.trResult, 14);
        sViewsWithIds.put(R.id.tvIsCheck, 15);
        sViewsWithIds.put(R.id.tvIsOverTime, 16);
        sViewsWithIds.put(R.id.gvPhoto, 17);
        sViewsWithIds.put(R.id.llPostponeBtn, 18);
        sViewsWithIds.put(R.id.tvPostpone, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 slots are index 0 for the root layout and 1 to 19 for the ID table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCheckRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: gvPhoto comes from slot
        // 17, llPostpone from slot 4, and so on. Changing an index here without matching the table
        // puts the wrong view in a field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TableRow) bindings[12]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TableRow) bindings[11]
            , (android.widget.TableRow) bindings[14]
            , (android.widget.TableRow) bindings[8]
            , (android.widget.TableRow) bindings[10]
            , (android.widget.TableRow) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules one bind, which in this class only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, because setDetailMap
            // here sets no bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for BR.detailMap even though the map is only stored. Any other ID returns
        // false.
        if (BR.detailMap == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        // Only stores the map: no dirty bit is set, no property change is announced and no rebind
        // follows. getDetailMap sees the new value, but no view changes.
        this.mDetailMap = DetailMap;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the instance lock so hasPendingBindings reports false afterwards.
        // There are no view writes to perform.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
