package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainingItemBindingImpl extends TrainingItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TrainingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrainingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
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
        java.lang.Object itemMapTrainGradeName = null;
        java.lang.Object itemMapStatusStr = null;
        java.lang.Object itemMapTitle = null;
        java.lang.Object itemMapDate = null;
        java.lang.Object itemMapMeetingRoomId = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (itemMap != null) {
                    // read itemMap.get("train_grade_name")
                    itemMapTrainGradeName = itemMap.get("train_grade_name");
                    // read itemMap.get("status_str")
                    itemMapStatusStr = itemMap.get("status_str");
                    // read itemMap.get("title")
                    itemMapTitle = itemMap.get("title");
                    // read itemMap.get("date")
                    itemMapDate = itemMap.get("date");
                    // read itemMap.get("meeting_room_id")
                    itemMapMeetingRoomId = itemMap.get("meeting_room_id");
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read itemMap.get("train_grade_name") == null ? "" : ("等级：" + itemMap.get("train_grade_name"))
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (((itemMapTrainGradeName) == (null)) ? ("") : (("等级：") + (itemMapTrainGradeName))));
            // read itemMap.get("status_str") == null ? "" : itemMap.get("status_str")
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) (((itemMapStatusStr) == (null)) ? ("") : ("" + itemMapStatusStr)));
            // read itemMap.get("title") == null ? "" : itemMap.get("title")
            TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) (((itemMapTitle) == (null)) ? ("") : ("" + itemMapTitle)));
            // read "时间：" + (itemMap.get("date") == null ? "" : itemMap.get("date"))
            TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) (("时间：") + (((itemMapDate) == (null)) ? ("") : (itemMapDate))));
            // read "会议室：" + (itemMap.get("meeting_room_id") == null ? "" : itemMap.get("meeting_room_id"))
            TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) (("会议室：") + (((itemMapMeetingRoomId) == (null)) ? ("") : (itemMapMeetingRoomId))));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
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
