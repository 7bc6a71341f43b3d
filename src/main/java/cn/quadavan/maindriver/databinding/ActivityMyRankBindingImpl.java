/*
 * Turns the detail map into four texts on the ranking screen: a rank line, a credit line, a
 * name-plus-phone line and a UID line. setDetailMap stores the map and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears those bits under the object's lock,
 * then reads five keys and writes the texts. Either bit triggers a full recompute. A missing rank
 * or credit value shows "无", while a missing name, phone or uid appears as the text "null" through
 * string concatenation. The tab views mapped by id are only handed to the superclass and never
 * receive text here.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.util.StringUtil;

import java.util.Map;

public class ActivityMyRankBindingImpl extends ActivityMyRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 5 to 18; slots 0 to
        // 4 go to the root, tvMyInfo, tvMyUid and the two text views that show rank and credit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTabs, 5);
        sViewsWithIds.put(R.id.rlTab0, 6);
        sViewsWithIds.put(R.id.tvTab0, 7);
        sViewsWithIds.put(R.id.vTab0, 8);
        sViewsWithIds.put(R.id.fivTab0, 9);
        sViewsWithIds.put(R.id.rlTab1, 10);
        sViewsWithIds.put(R.id.tvTab1, 11);
        sViewsWithIds.put(R.id.vTab1, 12);
        sViewsWithIds.put(R.id.fivTab1, 13);
        sViewsWithIds.put(R.id.rlTab2, 14);
        sViewsWithIds.put(R.id.tvTab2, 15);
        sViewsWithIds.put(R.id.vTab2, 16);
        sViewsWithIds.put(R.id.fivTab2, 17);
        sViewsWithIds.put(R.id.vTabSpitLine, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityMyRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indexes 0 to 18, the highest being vTabSpitLine at 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMyRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor: three icon views, llTabs, three
        // tab containers, tvMyInfo from slot 1, tvMyUid from slot 2, three tab texts, three vTab
        // views and vTabSpitLine.
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[9]
            , (com.selsaza.p.core.custom.FontIconView) bindings[13]
            , (com.selsaza.p.core.custom.FontIconView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // tvMyInfo and tvMyUid are bound views too, so their tags are cleared like those of the
        // private views.
        this.tvMyInfo.setTag(null);
        this.tvMyUid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-redraw bit and drops any pending 0x1, because 0x2 alone
                // already makes executeBindings redo every text.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the one setDetailMap passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null map is allowed: every lookup stays null, giving "排名：无", "获取积分数：无", "UID：null" and a
     * name line built from "null   " and dimMobile("null").
     */
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock lets a concurrent setDetailMap set fresh
        // bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object mDetailMapRownum = null;
        java.lang.Object mDetailMapMobile = null;
        java.lang.Object mDetailMapAddCreditNum = null;
        java.lang.Object mDetailMapUserName = null;
        java.lang.Object mDetailMapUid = null;
        boolean detailMapRownumJavaLangObjectNull = false;
        boolean detailMapAddCreditNumJavaLangObjectNull = false;
        java.lang.String uidText = null;
        java.lang.String myInfoText = null;
        java.lang.String rankText = null;
        java.lang.String creditText = null;
        Map<String, Object> mDetailMap = this.mDetailMap;

        if ((dirtyFlags & 0x3L) != 0) {
                if (mDetailMap != null) {
                    mDetailMapRownum = mDetailMap.get("rownum");
                    mDetailMapMobile = mDetailMap.get("mobile");
                    mDetailMapAddCreditNum = mDetailMap.get("add_credit_num");
                    mDetailMapUserName = mDetailMap.get("user_name");
                    mDetailMapUid = mDetailMap.get("uid");
                }

                // The null tests are made on the raw values, so a stored 0 still prints as 0; only
                // a missing key or a null value becomes "无".
                detailMapRownumJavaLangObjectNull = mDetailMapRownum == null;
                // Concatenation makes the phone a String even when it is stored as a number, so
                // dimMobile always receives text, which is "null" when the key is absent.
                java.lang.String mobileText = "" + mDetailMapMobile;
                detailMapAddCreditNumJavaLangObjectNull = mDetailMapAddCreditNum == null;
                // Three spaces separate the name from the phone text; a missing name gives "null
                // ".
                java.lang.String namePrefix = mDetailMapUserName + "   ";
                uidText = "UID：" + mDetailMapUid;
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapRownumJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapAddCreditNumJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                myInfoText = namePrefix + StringUtil.dimMobile(mobileText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: rownum 3 and add_credit_num 20 give "排名：3" and "获取积分数：20"; with no
                // rownum entry the rank line reads "排名：无".
                java.lang.Object rankValue = detailMapRownumJavaLangObjectNull ? "无" : mDetailMapRownum;
                creditText = "获取积分数：" + java.lang.String.valueOf(detailMapAddCreditNumJavaLangObjectNull ? "无" : mDetailMapAddCreditNum);
                rankText = "排名：" + rankValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView3 shows the rank and mboundView4 the credit; all four texts are rewritten
            // together whenever bit 0x1 or 0x2 was set.
            TextViewBindingAdapter.setText(this.mboundView3, rankText);
            TextViewBindingAdapter.setText(this.mboundView4, creditText);
            TextViewBindingAdapter.setText(this.tvMyInfo, myInfoText);
            TextViewBindingAdapter.setText(this.tvMyUid, uidText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
