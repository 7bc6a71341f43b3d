/*
 * Binds one list row: a map of row values supplies an index, a driver name and a driver phone to
 * three text views, and the phone's container is hidden when MyHelper.isEmpty judges the phone
 * value empty. Setters store the click listener or the map, set a dirty bit and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values into the views. The container's click callback is attached on a full refresh and
 * hands the clicked view and the current map to the stored row listener.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.core.custom.OnRvItemClickListener;

/**
 * Implementing the callback Listener interface is what lets mCallback68 be built with this object
 * as its target.
 */
public class ItemOrderShuntBindingImpl extends ItemOrderShuntBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the row has no included layouts and no views looked up by id, so
        // mapBindings fills its five slots from tagged views alone.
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
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Built once in the constructor and never replaced, so attaching it once to mboundView3 is
     * enough.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Five views are expected, in the order the private constructor casts them: two LinearLayouts
     * at slots 0 and 3 and TextViews at slots 1, 2 and 4.
     */
    public ItemOrderShuntBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderShuntBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first pass already sees every view and the callback assigned.
        invalidateAll();
    }

    /**
     * The flags are replaced, not ORed, with 0x4, the full-refresh bit. executeBindings reads it
     * both under mask 0x6 (reread the map) and under mask 0x4 (attach the click callback).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set by a setter or by invalidateAll is still waiting for
     * executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 goes to setClick and id 13 to setItemMap, the same ids each setter passes to
     * notifyPropertyChanged. Any other id is ignored and reported as false, and the casts throw if
     * the object is not an OnRvItemClickListener or a Map.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((java.util.Map<java.lang.String,java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 on its own changes no view in executeBindings, because the click handler reads
     * mClick only when a click happens.
     */
    @Override
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass reread all three keys from this map. A null map is accepted and
     * blanks both name and index text.
     */
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String,java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the superclass got a count of 0), so changing the map's
     * contents in place shows only after setItemMap or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit afresh and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRvItemClickListener click = mClick;
        java.lang.CharSequence driverNameIndex = null;
        boolean driverNameIndexJavaLangObjectNull = false;
        int MyHelperIsEmptyItemMapGetDriverPhoneViewVISIBLEViewGONE = 0;
        java.lang.CharSequence driverNameIndex2 = null;
        boolean driverNameIndexJavaLangObjectNull1 = false;
        boolean MyHelperIsEmptyItemMapGetDriverPhone = false;
        java.util.Map<java.lang.String,java.lang.Object> itemMap = mItemMap;
        java.lang.Object itemMapGetDriverName = null;
        java.lang.Object itemMapGetDriverPhone = null;
        java.lang.Object itemMapGetIndex = null;

        // Mask 0x6 matches a new map (0x2) or a full refresh (0x4); a click-only change skips
        // every read below.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map all three values stay null, so name and index become empty
                // strings, and null is what MyHelper.isEmpty and mboundView4 receive as the phone.
                if (itemMap != null) {
                    // read itemMap.get("driverName")
                    itemMapGetDriverName = itemMap.get("driverName");
                    // read itemMap.get("driverPhone")
                    itemMapGetDriverPhone = itemMap.get("driverPhone");
                    // read itemMap.get("index")
                    itemMapGetIndex = itemMap.get("index");
                }


                // read itemMap.get("driverName") == null
                driverNameIndexJavaLangObjectNull = (itemMapGetDriverName) == (null);
                // read MyHelper.isEmpty(itemMap.get("driverPhone"))
                MyHelperIsEmptyItemMapGetDriverPhone = cn.quadavan.maindriver.common.MyHelper.isEmpty(itemMapGetDriverPhone);
                // read itemMap.get("index") == null
                driverNameIndexJavaLangObjectNull1 = (itemMapGetIndex) == (null);
            // These bits only record, in the local copy, which side of each test was taken; the
            // texts and the visibility are taken straight from the booleans.
            if((dirtyFlags & 0x6L) != 0) {
                if(driverNameIndexJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(MyHelperIsEmptyItemMapGetDriverPhone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(driverNameIndexJavaLangObjectNull1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (itemMap.get("driverName")) == (null) ? "" : (itemMap.get("driverName"))
                driverNameIndex = ((driverNameIndexJavaLangObjectNull) ? ("") : ((java.lang.CharSequence) itemMapGetDriverName));
            // read MyHelper.isEmpty(itemMap.get("driverPhone")) ? View.GONE : View.VISIBLE
            MyHelperIsEmptyItemMapGetDriverPhoneViewVISIBLEViewGONE = MyHelperIsEmptyItemMapGetDriverPhone ? android.view.View.GONE : android.view.View.VISIBLE;
                // read itemMap.get("index") == null ? "" : itemMap.get("index")
                driverNameIndex2 = ((driverNameIndexJavaLangObjectNull1) ? ("") : ((java.lang.CharSequence) itemMapGetIndex));
        }
        // Example: for index "2", driverName absent and driverPhone "555", mboundView1 shows "2"
        // and mboundView2 shows "". If isEmpty("555") is false, mboundView3 is VISIBLE with "555"
        // in mboundView4. Any non-null value under these keys must be a CharSequence, or the casts
        // above throw.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, driverNameIndex2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, driverNameIndex);
            this.mboundView3.setVisibility(MyHelperIsEmptyItemMapGetDriverPhoneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) itemMapGetDriverPhone);
        }
        // The callback is attached only on a full refresh, which the constructor always requests
        // through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback68);
        }
    }
    /**
     * mItemMap and mClick are read into locals once, so the null check and the call use the same
     * listener even if a setter runs in between. sourceId is not read, so every click routed here
     * is handled alike.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // itemMap
        java.util.Map<java.lang.String,java.lang.Object> itemMap = mItemMap;
        // click
        OnRvItemClickListener click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click.onItemClick(v, itemMap, 15)
        boolean ClickOnItemClickViItemMap15 = false;


        // click != null
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            ClickOnItemClickViItemMap15 = true;
        }
        if (ClickOnItemClickViItemMap15) {
            // Passes the clicked view, the current map (possibly null) and the fixed value 15.
            click.onItemClick(callbackArg_0, itemMap, 15);
        }
    }
}
