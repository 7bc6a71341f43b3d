/*
 * Two-way binding for dlg_replenish_info. It fills a seat text view and three editable fields
 * (user_name, id_card, mobile) from the detail map, hides the seat row when seat_name is absent,
 * and writes whatever the user types back into the same map. Data flows out in executeBindings
 * whenever setDetailMap or invalidateAll marks the binding dirty. Data flows back through three
 * InverseBindingListener fields, called by text watchers that a full rebind installs. The back
 * path writes into the map in place and requests no rebind, so the two directions do not feed each
 * other.
 */
package com.selsaza.p.dydriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dydriver.R;

public class DlgReplenishInfoBindingImpl extends DlgReplenishInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 13 of the mapBindings array go to id-only views; slots 0 to 5 hold the bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.fivClose, 8);
        sViewsWithIds.put(R.id.vSpitLine0, 9);
        sViewsWithIds.put(R.id.llUserInfo, 10);
        sViewsWithIds.put(R.id.tvCancel, 11);
        sViewsWithIds.put(R.id.vSpitLine2, 12);
        sViewsWithIds.put(R.id.tvConfirm, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TableRow mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in the user_name field. It reads the current text as a
        // String and stores it only when a map is set, so edits made before setDetailMap stay only
        // in the field.
        @Override
        public void onChange() {
            // Inverse of detailMap.user_name
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
            // detailMap != null
            boolean detailMapJavaLangObjectNull = false;
            // The listener reads mDetailMap at the time of each edit, so after setDetailMap it
            // writes into the new map.
            detailMapJavaLangObjectNull = (detailMap) != (null);
            if (detailMapJavaLangObjectNull) {



                // setTo puts the String into the map under user_name, replacing any earlier value
                // of any type, and does not request a rebind.
                setTo(detailMap, "user_name", ((java.lang.String) (textString)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the id_card field. An emptied field stores an empty String, not null,
        // because the text is read with toString.
        @Override
        public void onChange() {
            // Inverse of detailMap.id_card
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
            // detailMap != null
            boolean detailMapJavaLangObjectNull = false;
            detailMapJavaLangObjectNull = (detailMap) != (null);
            if (detailMapJavaLangObjectNull) {



                setTo(detailMap, "id_card", ((java.lang.String) (textString)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the mobile field; the value is always stored as a String, whatever type
        // the map held before.
        @Override
        public void onChange() {
            // Inverse of detailMap.mobile
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
            // detailMap != null
            boolean detailMapJavaLangObjectNull = false;
            detailMapJavaLangObjectNull = (detailMap) != (null);
            if (detailMapJavaLangObjectNull) {



                setTo(detailMap, "mobile", ((java.lang.String) (textString)));
            }
        }
    };

    public DlgReplenishInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: six bound views and eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DlgReplenishInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must hold the view type it is cast to here, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[8]
            , (android.widget.TableLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // setTag(null) clears the marker tag that let mapBindings find this bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TableRow) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Queues a full rebind, so the first binding pass both fills the views and attaches the
        // three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending map bit, but the 0x3 checks in
                // executeBindings still reread the map, so nothing is skipped.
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
        // Only the detailMap variable id is accepted; any other id returns false.
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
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
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls before the next pass are served by one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The map is not an observable field, so edits written by the listeners never trigger a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a setter that runs during the update sets a fresh
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapMobile = null;
        java.lang.Object detailMapSeatName = null;
        int seatNameVisibility = 0;
        boolean seatNameMissing = false;
        java.lang.Object detailMapUserName = null;
        java.lang.Object detailMapIdCard = null;

        // Either bit rereads all four keys; there is no per-key tracking, so any setDetailMap
        // refreshes every field.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null map leaves all four values null.
                if (detailMap != null) {
                    // read detailMap.user_name
                    detailMapUserName = detailMap.get("user_name");
                    // read detailMap.seat_name
                    detailMapSeatName = detailMap.get("seat_name");
                    // read detailMap.id_card
                    detailMapIdCard = detailMap.get("id_card");
                    // read detailMap.mobile
                    detailMapMobile = detailMap.get("mobile");
                }


                // An absent key and a key mapped to null both count as missing.
                seatNameMissing = detailMapSeatName == null;
                // the seat row is hidden when there is no seat name
                seatNameVisibility = seatNameMissing ? android.view.View.GONE : android.view.View.VISIBLE;
        if((dirtyFlags & 0x3L) != 0) {
            if(seatNameMissing) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        }

        java.lang.Object seatNameText = null;


        if ((dirtyFlags & 0x3L) != 0) {
                // a missing seat name is shown as empty text
                seatNameText = seatNameMissing ? "" : detailMapSeatName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 is a TableRow, hidden as a whole with GONE so it takes no space.
            this.mboundView1.setVisibility(seatNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (CharSequence) seatNameText);
            // Unlike the seat name, these three values are passed straight through. A missing key
            // sets null text, and a present value must be a CharSequence for the cast to succeed.
            // Because setText skips text whose contents are unchanged, rebinding a map that the
            // listeners have just written does not replace the field's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ((CharSequence) detailMapUserName));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ((CharSequence) detailMapIdCard));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ((CharSequence) detailMapMobile));
        }
        // Watchers are attached only on a full rebind, that is, after construction or
        // invalidateAll, not on each setDetailMap. setTextWatcher removes the watcher it added
        // earlier, so repeated full rebinds do not stack listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: detailMap
        0x2L: full rebind
        0x4L / 0x8L, 0x10L / 0x20L: detailMap.seat_name set / null
    */
}
