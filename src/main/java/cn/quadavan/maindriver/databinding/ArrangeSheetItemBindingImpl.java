package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ArrangeSheetItemBindingImpl extends ArrangeSheetItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.fl, 5);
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
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ArrangeSheetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArrangeSheetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (13 == variableId) {
            setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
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
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.lang.Object itemMapLineGroupName = null;
        java.lang.Object itemMapVehicleNo = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (itemMap != null) {
                    // read itemMap.get("line_group_name")
                    itemMapLineGroupName = itemMap.get("line_group_name");
                    // read itemMap.get("vehicle_no")
                    itemMapVehicleNo = itemMap.get("vehicle_no");
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read "线路：" + (itemMap.get("line_group_name") == null ? "" : itemMap.get("line_group_name"))
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (("线路：") + (((itemMapLineGroupName) == (null)) ? ("") : ("" + itemMapLineGroupName))));
            // read "车牌号：" + (itemMap.get("vehicle_no") == null ? "" : itemMap.get("vehicle_no"))
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (("车牌号：") + (((itemMapVehicleNo) == (null)) ? ("") : ("" + itemMapVehicleNo))));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    click.onItemClick(callbackArg_0, itemMap, 0);
                    break;
                }
                case 2: {
                    click.onItemClick(callbackArg_0, itemMap, 1);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMap
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
