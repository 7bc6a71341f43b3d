/*
 * Binds one map of row data to a layout with eight text views, which show type name, person name,
 * mobile and address twice each. The mobile and address views report clicks. The setters store a
 * value, mark a dirty bit and request a rebind. executeBindings later reads the map and fills the
 * text views, and on a full invalidation it attaches four click callbacks. Each callback returns
 * through _internalCallbackOnClick with its source id and passes the current map and a code to the
 * listener.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

/**
 * Implements the callback Listener so the four click listeners built in the constructor can send
 * clicks back into this binding by numeric source id.
 */
public class AddressDistributionDescBindingImpl extends AddressDistributionDescBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the three id-bearing views in slots 9, 10 and 11 of the bindings array; slots 0 to
        // 8 are the root and the eight text views taken in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll0, 9);
        sViewsWithIds.put(R.id.fiv, 10);
        sViewsWithIds.put(R.id.ll, 11);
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
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Source ids: mCallback80 is 1, mCallback81 is 2, mCallback82 is 3, mCallback83 is 4.
     */
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback81;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AddressDistributionDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 12-slot array, one slot per view taken below, and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddressDistributionDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10, 11 and 9 go to the parent as fiv, ll and ll0, matching sViewsWithIds; the 0
        // means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field; setRootTag then
        // records this binding on the root view.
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        // Ids 1 and 2 serve mboundView3 and mboundView4, and ids 3 and 4 serve mboundView7 and
        // mboundView8, as wired in executeBindings.
        mCallback80 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        mCallback83 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 4);
        mCallback81 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        // Starts with a full rebind so the texts and click listeners are set even if neither
        // variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation, 0x2 an itemMap change and 0x1 a click change;
                // assigning 0x4 replaces pending bits, and mask 0x6 in executeBindings still
                // rereads the map for it.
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

    /**
     * Id 1 sets click and id 13 sets itemMap; any other id returns false to report that this
     * layout has no such variable. A value of the wrong type for id 1 or 13 throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1, but executeBindings does no view work for 0x1 alone; the click callbacks read
     * mClick at click time, so a new listener applies from the next click.
     */
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, so the next executeBindings rereads every key and refills all eight text
     * views.
     */
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a setter called during binding sets
        // new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so one pass works on a single pair of values even if a
        // setter replaces them meanwhile.
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> ItemMap = mItemMap;
        java.lang.Object itemMapPersonMobileJavaLangObject = null;
        java.lang.Object itemMapAddressJavaLangObject = null;
        java.lang.Object itemMapTypeNameJavaLangObject = null;
        java.lang.Object itemMapPersonNameJavaLangObject = null;
        java.lang.String javaLangStringItemMapPersonMobile = null;
        java.lang.String MyHelperFuzzMobileJavaLangStringItemMapPersonMobile = null;
        boolean itemMapAddressJavaLangObjectNull = false;
        boolean itemMapTypeNameJavaLangObjectNull = false;
        boolean itemMapPersonNameJavaLangObjectNull = false;
        java.lang.Object addressText = null;
        java.lang.Object typeNameText = null;
        java.lang.Object personNameText = null;

        // Mask 0x6 reads the map on an itemMap change or full invalidation; a click-only change
        // (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null map or a missing key the value stays null: text views get an empty
                // string, and fuzzMobile receives "null", because "" + null yields "null" in Java.
                if (ItemMap != null) {
                    // read itemMap.get("personMobile")
                    itemMapPersonMobileJavaLangObject = ItemMap.get("personMobile");
                    // read itemMap.get("address")
                    itemMapAddressJavaLangObject = ItemMap.get("address");
                    // read itemMap.get("typeName")
                    itemMapTypeNameJavaLangObject = ItemMap.get("typeName");
                    // read itemMap.get("personName")
                    itemMapPersonNameJavaLangObject = ItemMap.get("personName");
                }

                // read ("") + (itemMap.get("personMobile"))
                javaLangStringItemMapPersonMobile = ("") + (itemMapPersonMobileJavaLangObject);
                // read (itemMap.get("address")) == (null)
                itemMapAddressJavaLangObjectNull = (itemMapAddressJavaLangObject) == (null);
                // read (itemMap.get("typeName")) == (null)
                itemMapTypeNameJavaLangObjectNull = (itemMapTypeNameJavaLangObject) == (null);
                // read (itemMap.get("personName")) == (null)
                itemMapPersonNameJavaLangObjectNull = (itemMapPersonNameJavaLangObject) == (null);
            // These branch bits are set only in the local copy of the flags and record which null
            // case each key took; they are not written back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMapAddressJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMapTypeNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMapPersonNameJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read com.selsaza.p.dycom.common.MyHelper.fuzzMobile(("") + (itemMap.get("personMobile")))
                MyHelperFuzzMobileJavaLangStringItemMapPersonMobile = com.selsaza.p.dycom.common.MyHelper.fuzzMobile(javaLangStringItemMapPersonMobile);
                // read ((itemMap.get("typeName")) == (null)) ? ("") : (itemMap.get("typeName"))
                typeNameText = ((itemMapTypeNameJavaLangObjectNull) ? (("")) : (itemMapTypeNameJavaLangObject));
                // read ((itemMap.get("address")) == (null)) ? ("") : (itemMap.get("address"))
                addressText = ((itemMapAddressJavaLangObjectNull) ? (("")) : (itemMapAddressJavaLangObject));
                // read ((itemMap.get("personName")) == (null)) ? ("") : (itemMap.get("personName"))
                personNameText = ((itemMapPersonNameJavaLangObjectNull) ? (("")) : (itemMapPersonNameJavaLangObject));
        }
        // typeName fills views 1 and 5, personName 2 and 6, the fuzzMobile result 3 and 7, address
        // 4 and 8. Non-null typeName, personName and address values must be CharSequence, or the
        // cast throws ClassCastException.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) typeNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) personNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, MyHelperFuzzMobileJavaLangStringItemMapPersonMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) typeNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) personNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, MyHelperFuzzMobileJavaLangStringItemMapPersonMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) addressText);
        }
        // Listeners are attached only on a full invalidation (0x4), which the constructor triggers
        // once; setter calls alone never reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback80);
            this.mboundView4.setOnClickListener(mCallback81);
            this.mboundView7.setOnClickListener(mCallback82);
            this.mboundView8.setOnClickListener(mCallback83);
        }
    }

    /**
     * Each case reads mClick and mItemMap at click time and does nothing when no listener is set.
     * Mobile views (ids 1 and 3) pass code 1, and address views (ids 2 and 4) pass code 2. For
     * example, a tap on mboundView8 arrives as id 4 and calls onItemClick(view, map, 2).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                // Click
                com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
                // ItemMap
                java.util.Map<java.lang.String, java.lang.Object> ItemMap = mItemMap;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.onItemClick(view, ItemMap, 1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                // Click
                com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
                // ItemMap
                java.util.Map<java.lang.String, java.lang.Object> ItemMap = mItemMap;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.onItemClick(view, ItemMap, 1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                // Click
                com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
                // ItemMap
                java.util.Map<java.lang.String, java.lang.Object> ItemMap = mItemMap;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.onItemClick(view, ItemMap, 2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Click
                com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
                // Click != null
                boolean ClickJavaLangObjectNull = false;
                // ItemMap
                java.util.Map<java.lang.String, java.lang.Object> ItemMap = mItemMap;

                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {

                    Click.onItemClick(view, ItemMap, 2);
                }
                break;
            }
        }
    }
}
