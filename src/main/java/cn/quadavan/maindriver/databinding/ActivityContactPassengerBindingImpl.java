package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityContactPassengerBindingImpl extends ActivityContactPassengerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"contact_passenger_item", "contact_passenger_item"},
            new int[] {3, 4},
            new int[] {cn.quadavan.maindriver.R.layout.contact_passenger_item, cn.quadavan.maindriver.R.layout.contact_passenger_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvSendMsg, 1);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.lv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cn.quadavan.maindriver.databinding.ContactPassengerItemBinding mboundView3;
    @Nullable
    private final cn.quadavan.maindriver.databinding.ContactPassengerItemBinding mboundView4;

    public ActivityContactPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityContactPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (cn.quadavan.maindriver.databinding.ContactPassengerItemBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (cn.quadavan.maindriver.databinding.ContactPassengerItemBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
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
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.lang.Object detailMapBuyerInfo = null;
        java.lang.Object detailMapContactInfo = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (detailMap != null) {
                    // read detailMap.get("_buyerInfo")
                    detailMapBuyerInfo = detailMap.get("_buyerInfo");
                    // read detailMap.get("_contactInfo")
                    detailMapContactInfo = detailMap.get("_contactInfo");
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setItemMap((java.util.Map<java.lang.String, java.lang.Object>) detailMapBuyerInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setClick(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView4.setItemMap((java.util.Map<java.lang.String, java.lang.Object>) detailMapContactInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setClick(click);
        }
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMap
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
