/*
 * Binds a map of profile details onto a screen, showing a face-capture status text and its colour,
 * and a pending-account count. mapBindings fills a 25-slot array from layout tags (slots 0 to 6)
 * and the static id table (slots 7 to 24). The constructor hands most of those views to the
 * superclass and keeps five itself. setDetailMap stores the map and sets a dirty bit, then
 * requestRebind leads to executeBindings, which copies and clears the bits under the instance lock
 * and writes every bound view from three map keys. No observable fields are tracked, so only a new
 * map or invalidateAll refreshes the views.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.custom.CircleImg;
import com.selsaza.p.core.custom.FontIconView;

import com.selsaza.p.dycom.util.NumUtil;

import java.util.Map;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * These five bound views are used only by executeBindings, so they are held here instead of
     * being passed to the superclass.
     */
    private final FontIconView ivFaceIcon;

    private final ConstraintLayout layoutNeedAccount;

    private final TextView tvNeedAccountNum;

    private final FontIconView ivAccountIcon;

    private final FontIconView ivFaceArrow;

    /**
     * Bit 0x1 marks a new detail map and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces this all-ones start value with 0x2. Higher bits are only ever set on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views that have ids but no binding expression, keyed by resource id to their slot in the
        // bindings array; slots 7 through 24 follow on from the tagged views in slots 0 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBar, 7);
        sViewsWithIds.put(R.id.llHead, 8);
        sViewsWithIds.put(R.id.rlSetting, 9);
        sViewsWithIds.put(R.id.rlMsg, 10);
        sViewsWithIds.put(R.id.ivDriverPhoto, 11);
        sViewsWithIds.put(R.id.tvUserName, 12);
        sViewsWithIds.put(R.id.tvMobile, 13);
        sViewsWithIds.put(R.id.vSpitGap, 14);
        sViewsWithIds.put(R.id.llVersion, 15);
        sViewsWithIds.put(R.id.tvVersion, 16);
        sViewsWithIds.put(R.id.llModifyPassword, 17);
        sViewsWithIds.put(R.id.llBindCar, 18);
        sViewsWithIds.put(R.id.tvBindCar, 19);
        sViewsWithIds.put(R.id.llGatherFace, 20);
        sViewsWithIds.put(R.id.llAccount, 21);
        sViewsWithIds.put(R.id.llOrderDetail, 22);
        sViewsWithIds.put(R.id.tvProtocol, 23);
        sViewsWithIds.put(R.id.tvPolicy, 24);
    }

    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 gives one slot per tagged or id-listed view, the highest index being 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (CircleImg) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[15]
                , (FontIconView) bindings[10]
                , (FontIconView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[19]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (View) bindings[14]
        );
        // Clearing the tags that data binding used to find these views leaves each view's tag free
        // for other code.
        this.linearLayout.setTag(null);
        this.ivFaceIcon = (FontIconView) bindings[2];
        this.ivFaceIcon.setTag(null);
        this.layoutNeedAccount = (ConstraintLayout) bindings[3];
        this.layoutNeedAccount.setTag(null);
        this.tvNeedAccountNum = (TextView) bindings[4];
        this.tvNeedAccountNum.setTag(null);
        this.ivAccountIcon = (FontIconView) bindings[5];
        this.ivAccountIcon.setTag(null);
        this.ivFaceArrow = (FontIconView) bindings[6];
        this.ivFaceArrow.setTag(null);
        this.tvFace.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, even before any map is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags change under the instance lock, the same lock executeBindings uses to copy and
        // clear them, so a change raised during a pass is kept for the next one.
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
        // Only variable id 6 belongs to this layout; any other id leaves everything unchanged and
        // returns false.
        if (6 == variableId) {
            setDetailMap((java.util.Map<String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            // OR-ing keeps any other pending bit, such as a full invalidation, until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // The map itself is not observed, so editing its entries later changes nothing on screen
        // until setDetailMap or invalidateAll is called again.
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
            // Taking and zeroing the flags together means a change made after this point schedules
            // a fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, Object> detailMap = mDetailMap;
        Object faceStatusCN = null;
        Object needAccountNum = null;
        Object faceStatus = null;
        boolean faceStatusCNIsNull = false;
        boolean needAccountNumIsNull = false;
        boolean faceStatusIs2 = false;
        int faceStatusViewVisibility = 0;
        int needAccountLayoutVisibility = 0;
        int faceStatusColor = 0;
        int faceTextColor = 0;

        // Mask 0x3 is a new map or a full invalidation; a null map leaves all three read values
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (detailMap != null) {
                    // read detailMap.get("faceStatusCN")
                    faceStatusCN = detailMap.get("faceStatusCN");
                    // read detailMap.get("needAccountNum")
                    needAccountNum = detailMap.get("needAccountNum");
                    // read detailMap.get("faceStatus")
                    faceStatus = detailMap.get("faceStatus");
                }

                faceStatusCNIsNull = faceStatusCN == null;
                // The count is taken from the raw value, before a missing value is replaced by an
                // empty string further down.
                int needAccountCount = NumUtil.getInt(needAccountNum);
                needAccountNumIsNull = needAccountNum == null;
                // Only the String "2" matches here; equals does not match a number 2 stored in the
                // map.
                faceStatusIs2 = "2".equals(faceStatus);
        // These bits only record which branch each value took; of all of them only 0x40, meaning
        // the status is not "2", is tested again below.
        if((dirtyFlags & 0x3L) != 0) {
                if(faceStatusCNIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        if((dirtyFlags & 0x3L) != 0) {
                if(needAccountNumIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        if((dirtyFlags & 0x3L) != 0) {
                if(faceStatusIs2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
        }

                boolean noNeedAccount = needAccountCount == 0;
                // The face icon, the account icon and the face arrow all take this one visibility,
                // so status "2" hides all three together.
                faceStatusViewVisibility = faceStatusIs2 ? View.GONE : View.VISIBLE;
        if((dirtyFlags & 0x3L) != 0) {
                if(noNeedAccount) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
                // A count of 0 hides the whole pending-account layout.
                needAccountLayoutVisibility = noNeedAccount ? View.GONE : View.VISIBLE;
        }

        // Missing text values are shown as empty strings rather than null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (faceStatusCNIsNull) {
                        faceStatusCN = "";
                }
                if (needAccountNumIsNull) {
                        needAccountNum = "";
                }
        }
        else {
                faceStatusCN = null;
                needAccountNum = null;
        }
        // Bit 0x40 is set only when the status is not "2", so this colour lookup runs only when
        // its result is used.
        if ((dirtyFlags & 0x40L) != 0) {
                // read "1".equals(detailMap.get("faceStatus"))
                boolean faceStatusIs1 = "1".equals(faceStatus);
        if((dirtyFlags & 0x40L) != 0) {
                if(faceStatusIs1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }

                // For example status "1" gives orange, while "0", any other value or a missing
                // status gives orange-red.
                faceStatusColor = faceStatusIs1 ? getColorFromResource(this.tvFace, R.color.ml_text_orange) : getColorFromResource(this.tvFace, R.color.ml_text_orange_red);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Status "2" overrides with green; otherwise the colour picked above is used, so
                // the three outcomes are green, orange and orange-red.
                faceTextColor = faceStatusIs2 ? getColorFromResource(this.tvFace, R.color.ml_text_green) : faceStatusColor;
        }
        // Every view write shares the 0x3 mask, so a pass with neither a new map nor a full
        // invalidation touches no view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivFaceIcon.setVisibility(faceStatusViewVisibility);
            this.layoutNeedAccount.setVisibility(needAccountLayoutVisibility);
            TextViewBindingAdapter.setText(this.tvNeedAccountNum, (CharSequence) needAccountNum);
            this.ivAccountIcon.setVisibility(faceStatusViewVisibility);
            this.ivFaceArrow.setVisibility(faceStatusViewVisibility);
            TextViewBindingAdapter.setText(this.tvFace, (CharSequence) faceStatusCN);
            this.tvFace.setTextColor(faceTextColor);
        }
    }
}
