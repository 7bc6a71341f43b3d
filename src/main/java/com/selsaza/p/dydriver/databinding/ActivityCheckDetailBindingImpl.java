package com.selsaza.p.dydriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.BR;

public class ActivityCheckDetailBindingImpl extends ActivityCheckDetailBinding implements com.selsaza.p.dydriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.gvPhoto, 5);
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
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public ActivityCheckDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCheckDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[5]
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
        mCallback20 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 4);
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
        if (BR.detailMap == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else if (BR.click == variableId) {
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
        notifyPropertyChanged(BR.detailMap);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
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
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapGetCheckItemNum = null;
        java.lang.Object detailMapGetDidPassItemNum = null;
        java.lang.Object detailMapGetSuggestRepairItemNum = null;
        java.lang.Object detailMapGetNotPassItemNum = null;
        java.lang.String javaLangStringTotalDetailMapGetCheckItemNum = null;
        java.lang.String javaLangStringPassDetailMapGetDidPassItemNum = null;
        java.lang.String javaLangStringAdviceDetailMapGetSuggestRepairItemNum = null;
        java.lang.String javaLangStringUnPassDetailMapGetNotPassItemNum = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (detailMap != null) {
                    // read detailMap.get("check_item_num")
                    detailMapGetCheckItemNum = detailMap.get("check_item_num");
                    // read detailMap.get("did_pass_item_num")
                    detailMapGetDidPassItemNum = detailMap.get("did_pass_item_num");
                    // read detailMap.get("suggest_repair_item_num")
                    detailMapGetSuggestRepairItemNum = detailMap.get("suggest_repair_item_num");
                    // read detailMap.get("not_pass_item_num")
                    detailMapGetNotPassItemNum = detailMap.get("not_pass_item_num");
                }


                // read ("总检测项：") + (detailMap.get("check_item_num"))
                javaLangStringTotalDetailMapGetCheckItemNum = ("总检测项：") + (detailMapGetCheckItemNum);
                // read ("合格项：") + (detailMap.get("did_pass_item_num"))
                javaLangStringPassDetailMapGetDidPassItemNum = ("合格项：") + (detailMapGetDidPassItemNum);
                // read ("建议维修项：") + (detailMap.get("suggest_repair_item_num"))
                javaLangStringAdviceDetailMapGetSuggestRepairItemNum = ("建议维修项：") + (detailMapGetSuggestRepairItemNum);
                // read ("不合格项：") + (detailMap.get("not_pass_item_num"))
                javaLangStringUnPassDetailMapGetNotPassItemNum = ("不合格项：") + (detailMapGetNotPassItemNum);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback20);
            this.mboundView2.setOnClickListener(mCallback21);
            this.mboundView3.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringTotalDetailMapGetCheckItemNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringPassDetailMapGetDidPassItemNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringAdviceDetailMapGetSuggestRepairItemNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringUnPassDetailMapGetNotPassItemNum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;

        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onItemClick(callbackArg_0, "总检测项", 0);
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onItemClick(callbackArg_0, "合格项", 0);
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onItemClick(callbackArg_0, "建议维修项", 0);
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onItemClick(callbackArg_0, "不合格项", 0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMap
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
