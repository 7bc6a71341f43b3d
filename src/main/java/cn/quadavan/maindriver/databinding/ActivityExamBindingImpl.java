package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityExamBindingImpl extends ActivityExamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llModel, 8);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvAnswerModel, 9);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvReciteModel, 10);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvRemainTime, 11);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llSubjectCount, 12);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.fivSubjectCount, 13);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvSubjectCount, 14);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.fivCorrect, 15);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvCorrect, 16);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.fivError, 17);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvError, 18);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.vSpitLine1, 19);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tlOptions, 20);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.trOptionA, 21);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.trOptionB, 22);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvOptionA, 23);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvOptionB, 24);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvOptionC, 25);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvOptionD, 26);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llAnswer, 27);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvAnswerCorrect, 28);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.vSpitLine2, 29);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llBottom, 30);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llChange, 31);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvLastSubject, 32);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvNextSubject, 33);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvConfirm, 34);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvSubmit, 35);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.incl, 36);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.vLayer, 37);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llNumbers, 38);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.gvNumbers, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[15]
            , (com.selsaza.p.core.custom.FontIconView) bindings[17]
            , (com.selsaza.p.core.custom.FontIconView) bindings[13]
            , (android.widget.GridView) bindings[39]
            , (android.view.View) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TableLayout) bindings[20]
            , (android.widget.TableRow) bindings[21]
            , (android.widget.TableRow) bindings[22]
            , (android.widget.TableRow) bindings[2]
            , (android.widget.TableRow) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trOptionC.setTag("C");
        this.trOptionD.setTag("D");
        this.tvContentA.setTag(null);
        this.tvContentB.setTag(null);
        this.tvContentC.setTag(null);
        this.tvContentD.setTag(null);
        this.tvSubject.setTag(null);
        setRootTag(root);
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
        if (23 == variableId) {
            setTotalCount((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setDetail((cn.quadavan.maindriver.bean.ExamSubject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalCount(@Nullable java.lang.Integer TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable cn.quadavan.maindriver.bean.ExamSubject Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.Integer totalCount = mTotalCount;
        cn.quadavan.maindriver.bean.ExamSubject detail = mDetail;
        java.lang.CharSequence detailSubjectTypeContent = null;
        java.lang.String detailOptionValueA = null;
        java.lang.String detailOptionValueB = null;
        java.lang.String detailOptionValueC = null;
        java.lang.String detailOptionValueD = null;
        int optionVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
                if (detail != null) {
                    // read detail.getSubjectTypeContent(context)
                    detailSubjectTypeContent = detail.getSubjectTypeContent(getRoot().getContext());
                    // read detail.getOptionValue("A") .. ("D")
                    detailOptionValueA = detail.getOptionValue("A");
                    detailOptionValueB = detail.getOptionValue("B");
                    detailOptionValueC = detail.getOptionValue("C");
                    detailOptionValueD = detail.getOptionValue("D");
                }
                // read "\u5224\u65ad\u9898".equals(detail.getSubjectType()) ? View.GONE : View.VISIBLE
                optionVisibility = ((detail != null && "\u5224\u65ad\u9898".equals(detail.getSubjectType())) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            TextViewBindingAdapter.setText(this.tvSubject, detailSubjectTypeContent);
            TextViewBindingAdapter.setText(this.tvContentA, detailOptionValueA);
            TextViewBindingAdapter.setText(this.tvContentB, detailOptionValueB);
            TextViewBindingAdapter.setText(this.tvContentC, detailOptionValueC);
            TextViewBindingAdapter.setText(this.tvContentD, detailOptionValueD);
            this.trOptionC.setVisibility(optionVisibility);
            this.trOptionD.setVisibility(optionVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalCount
        flag 1 (0x2L): detail
        flag 2 (0x4L): null
    flag mapping end*/
}
