package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainViewBindingImpl extends MainViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.content, 5);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llBottomBar, 6);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.vHomeTab, 7);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvUnfinishedArrangeNum, 8);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.vArrangeTab, 9);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvUnPayArrangeNum, 10);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.vBillTab, 11);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvnNeedAccountNum, 12);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.vSelfTab, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            );
        this.llArrangeTab.setTag(null);
        this.llBillTab.setTag(null);
        this.llSelfTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHomeTab.setTag(null);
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
        if (3 == variableId) {
            setControlMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControlMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ControlMap) {
        this.mControlMap = ControlMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        java.util.Map<java.lang.String, java.lang.Object> controlMap = mControlMap;
        java.lang.Object controlMapCurrentTab = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (controlMap != null) {
                    // read controlMap.get("currentTab")
                    controlMapCurrentTab = controlMap.get("currentTab");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvHomeTab.setSelected(("主页").equals("" + controlMapCurrentTab));
            this.llArrangeTab.setSelected(("任务").equals("" + controlMapCurrentTab));
            this.llBillTab.setSelected(("交钱").equals("" + controlMapCurrentTab));
            this.llSelfTab.setSelected(("我").equals("" + controlMapCurrentTab));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlMap
        flag 1 (0x2L): null
    flag mapping end*/
}
