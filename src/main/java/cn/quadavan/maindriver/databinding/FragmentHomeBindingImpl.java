/*
 * Concrete binding for fragment_home. It maps 28 view slots from the inflated tree and passes them
 * to the base constructor in field order. Slots 0–2 (the root layout, the reminder card and its
 * text) are reached through tags, and slots 3–27 through the id table. Setting the control map
 * sets bit 0x1 and schedules a rebind. executeBindings then copies and clears the dirty flags
 * under lock, reads "faceExpireRemind" from the map, hides the reminder card when MyHelper.isEmpty
 * reports the value empty, and shows the value, or "" for null, in tvFaceExpireRemind.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dycom.common.MyHelper;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvBar, 3);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvTitle, 4);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.rcTop, 5);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.cl, 6);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.ivDriverPhoto, 7);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvDriverName, 8);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvDriverStatus, 9);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.btnUpdateDriverStatus, 10);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.vSpitLine, 11);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llMyMsg, 12);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvMsgNum, 13);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.gl18, 14);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.rcTask, 15);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llUnfinishedNum, 16);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvUnfinishedNum, 17);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llUnAccountNum, 18);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvUnAccountNum, 19);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llUnPassAccountNum, 20);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvUnPassAccountNum, 21);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llUnPayNum, 22);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvUnPayNum, 23);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.gv, 24);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.llBottom, 25);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvCarGPS, 26);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvPhoneGPS, 27);
    }
    /**
     * Bit 0x1 marks controlMap and 0x2 marks invalidate-all. Bits 0x4, 0x8, 0x10 and 0x20 are set
     * only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 through 27, the highest index the id table uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must follow the parameter order of FragmentHomeBinding's constructor. For
        // example, bindings[10] is btnUpdateDriverStatus and bindings[0] is the root
        // ConstraintLayout stored as relativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (cn.quadavan.maindriver.custom.AutoGridView) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[11]
            );
        // These are the three tag-found slots 1, 0 and 2. Their binding tags are cleared once the
        // views have been mapped.
        this.cvFaceExpireRemind.setTag(null);
        this.relativeLayout.setTag(null);
        this.tvFaceExpireRemind.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask 0x3, so either this bit or the setter's 0x1 bit
                // makes it update the views.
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
        // Id 3 selects controlMap, and every other id reports false so the caller knows the
        // variable was not handled here.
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
        java.lang.Object controlMapFaceExpireRemindItem = null;
        int controlMapFaceExpireRemindItemUtilIsEmptyCvFaceExpireRemindAndroidVisibilityGone = 0;
        java.lang.Object controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItem = null;
        boolean controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItemNull = false;
        boolean controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItemBoolean = false;

        // This block runs after setControlMap or invalidateAll. If neither has happened since the
        // last pass, the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null map the item stays null, so the text becomes "" and the card's
                // visibility depends on what MyHelper.isEmpty returns for null.
                if (controlMap != null) {
                    // read controlMap.get("faceExpireRemind")
                    controlMapFaceExpireRemindItem = controlMap.get("faceExpireRemind");
                }

                // read (controlMap.get("faceExpireRemind")) == (null)
                controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItemNull = (controlMapFaceExpireRemindItem) == (null);
                // read MyHelper.isEmpty(controlMap.get("faceExpireRemind"))
                controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItemBoolean = MyHelper.isEmpty(controlMapFaceExpireRemindItem);
            // Records on the local copy which branch of the null test and the empty test was
            // taken. These bits never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItemNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItemBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read MyHelper.isEmpty(controlMap.get("faceExpireRemind")) ? GONE : VISIBLE
                controlMapFaceExpireRemindItemUtilIsEmptyCvFaceExpireRemindAndroidVisibilityGone = ((dirtyFlags & 0x3L) != 0) ? ((controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItemBoolean) ? (androidx.cardview.widget.CardView.GONE) : (androidx.cardview.widget.CardView.VISIBLE)) : (androidx.cardview.widget.CardView.VISIBLE);
                // read (controlMap.get("faceExpireRemind")) == (null) ? "" : controlMap.get("faceExpireRemind")
                controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItem = ((dirtyFlags & 0x3L) != 0) ? ((controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItemNull) ? ("") : (controlMapFaceExpireRemindItem)) : "";
        }
        // Uses the same mask as the computing block, so the views are touched only when fresh
        // values were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cvFaceExpireRemind.setVisibility(controlMapFaceExpireRemindItemUtilIsEmptyCvFaceExpireRemindAndroidVisibilityGone);
            // TextViewBindingAdapter.setText leaves the TextView alone when the new text matches
            // its current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaceExpireRemind, (java.lang.CharSequence) controlMapFaceExpireRemindItemUtilIsEmptyControlMapFaceExpireRemindItem);
        }
    }
}
