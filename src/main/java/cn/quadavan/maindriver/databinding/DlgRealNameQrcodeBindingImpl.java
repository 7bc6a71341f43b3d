/*
 * Concrete binding for dlg_real_name_qrcode that copies three map entries, passenger_name,
 * seat_name and id_card, into text views. It also hides one container when the seat name is
 * absent. Setting the map ORs a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock; if the map bit or the full-rebind bit is set, it rereads the map
 * and updates all four bound views. The map is not observed, so edits to its contents appear only
 * after setDetailMap or invalidateAll runs again.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

public class DlgRealNameQrcodeBindingImpl extends DlgRealNameQrcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 5 to 10 in the array
        // that mapBindings fills. Slots 0 to 4 hold the views whose attributes are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.fivClose, 7);
        sViewsWithIds.put(R.id.vSpitLine0, 8);
        sViewsWithIds.put(R.id.llUserInfo, 9);
        sViewsWithIds.put(R.id.iv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DlgRealNameQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of that array: five bound views plus six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot must hold the view type it is cast to here, or construction fails with a
     * ClassCastException.
     */
    private DlgRealNameQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // setTag(null) clears the marker tag that let mapBindings find this bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding on that view
        // finds this instance.
        setRootTag(root);
        // Starts with a full rebind pending, so the views are filled before any map is set. With a
        // null map the three texts become "" and the seat container is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so whatever was pending collapses to the full-rebind
                // bit. The 0x3 checks in executeBindings still reread the map.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a bit set by setDetailMap or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the detailMap variable id is accepted; any other id returns false, telling the
        // caller this layout has no such variable.
        if (6 == variableId) {
            setDetailMap((java.util.Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<String, Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding. requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A setter that runs while the views
            // are being updated therefore sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<String, Object> detailMap = mDetailMap;
        java.lang.Object detailMapSeatName = null;
        int seatNameVisibility = 0;
        boolean seatNameMissing = false;
        java.lang.Object detailMapIdCard = null;
        java.lang.Object detailMapPassengerName = null;
        boolean idCardMissing = false;
        boolean passengerNameMissing = false;

        // 0x3 covers both the detailMap bit and the full-rebind bit, so the map is reread after
        // either setDetailMap or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null map leaves all three values null, and the code below treats that the same
                // as missing keys.
                if (detailMap != null) {
                    // read detailMap.seat_name
                    detailMapSeatName = detailMap.get("seat_name");
                    // read detailMap.id_card
                    detailMapIdCard = detailMap.get("id_card");
                    // read detailMap.passenger_name
                    detailMapPassengerName = detailMap.get("passenger_name");
                }


                // Map.get returns null for an absent key and for a key mapped to null, so both
                // count as missing.
                seatNameMissing = detailMapSeatName == null;
                idCardMissing = detailMapIdCard == null;
                passengerNameMissing = detailMapPassengerName == null;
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
        if((dirtyFlags & 0x3L) != 0) {
            if(idCardMissing) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(passengerNameMissing) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
                // the seat row is hidden when there is no seat name
                seatNameVisibility = seatNameMissing ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        java.lang.Object seatNameText = null;

        java.lang.Object idCardText = null;


        java.lang.Object passengerNameText = null;


        if ((dirtyFlags & 0x3L) != 0) {
                // missing values are shown as empty text
                seatNameText = seatNameMissing ? "" : detailMapSeatName;
                // Example: seat_name "A12" gives a visible container and the text "A12"; no
                // seat_name gives GONE and "".
                idCardText = idCardMissing ? "" : detailMapIdCard;
                passengerNameText = passengerNameMissing ? "" : detailMapPassengerName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A present value must be a CharSequence, because it is cast before setText. The
            // adapter's setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (CharSequence) passengerNameText);
            // This container is set to GONE, not INVISIBLE, so it takes no space when there is no
            // seat name.
            this.mboundView2.setVisibility(seatNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (CharSequence) seatNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (CharSequence) idCardText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: detailMap
        0x2L: full rebind
        0x4L / 0x8L, 0x10L / 0x20L: detailMap.seat_name set / null
        0x40L / 0x80L: detailMap.id_card set / null
        0x100L / 0x200L: detailMap.passenger_name set / null
    */
}
