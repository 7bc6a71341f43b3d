package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnlineTaxiRecordItemBindingImpl extends OnlineTaxiRecordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
    private final android.view.View mboundView4;

    public OnlineTaxiRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnlineTaxiRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (13 == variableId) {
            setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        java.lang.Object itemMapTitle = null;
        java.lang.Object itemMapCarNumber = null;
        java.lang.Object itemMapRecordDate = null;
        java.lang.Object itemMapIsLast = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (itemMap != null) {
                    // read itemMap.get("title")
                    itemMapTitle = itemMap.get("title");
                    // read itemMap.get("car_number")
                    itemMapCarNumber = itemMap.get("car_number");
                    // read itemMap.get("record_date")
                    itemMapRecordDate = itemMap.get("record_date");
                    // read itemMap.get("isLast")
                    itemMapIsLast = itemMap.get("isLast");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read itemMap.get("title") == null ? "" : itemMap.get("title")
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (((itemMapTitle) == (null)) ? ("") : ("" + itemMapTitle)));
            // read itemMap.get("car_number") == null ? "" : itemMap.get("car_number")
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (((itemMapCarNumber) == (null)) ? ("") : ("" + itemMapCarNumber)));
            // read itemMap.get("record_date") == null ? "" : itemMap.get("record_date")
            TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) (((itemMapRecordDate) == (null)) ? ("") : ("" + itemMapRecordDate)));
            this.mboundView4.setVisibility((!java.lang.Boolean.TRUE.equals(itemMapIsLast)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMap
        flag 1 (0x2L): null
    flag mapping end*/
}
