/*
 * Fills a pop-up layout from a string-keyed detail map. Two group names, a remaining apply count,
 * a formatted run time and a driver/owner label go to five text views, and the "_key" entry goes
 * to an edit field whose edits are written back into the same map. Setters set a dirty bit and
 * request a rebind. executeBindings later snapshots and clears the bits, recomputes every
 * map-derived text when the map or a full invalidation is flagged, and attaches the text watcher
 * and submit listener only on a full invalidation. A submit click reaches
 * _internalCallbackOnClick, which hands the current map to the click listener.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopSwopArrangeBindingImpl extends PopSwopArrangeBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have no binding expression to fixed slots in the bindings array, so
        // mapBindings puts tvTitle at 8, fivClose at 9 and lv at 10 out of 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvTitle, 8);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.fivClose, 9);
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.lv, 10);
    }
    // views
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
    private final android.widget.EditText mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the watcher installed in executeBindings after each edit of the field.
        @Override
        public void onChange() {
            // writes the edited text back into detailMap under "_key"
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // The value goes into the same map that executeBindings reads "_key" from, so a later
            // rebind shows the edited text rather than an older value.
            setTo(mDetailMap, "_key", textString);
        }
    };

    public PopSwopArrangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the inflated views into an 11-slot array, indexed by binding tag or
        // by the sViewsWithIds entries, and the private constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopSwopArrangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; the views from slots 9,
        // 10, 0, 7 and 8 fill the base-class fields.
        super(bindingComponent, root, 0
            , (com.selsaza.p.core.custom.FontIconView) bindings[9]
            , (android.widget.ListView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each tag is cleared once mapBindings has used it to find the view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.root.setTag(null);
        this.tvSubmit.setTag(null);
        // Tags the root with this binding so later lookups on that view return this instance.
        setRootTag(root);
        // listeners
        mCallback16 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit, so the first pass fills every view and installs both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone marks a full rebind, and executeBindings
                // accepts it both for the map-derived views (mask 0x5) and for the one-time
                // listener wiring (mask 0x4).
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
        // Ids 6 and 1 select detailMap and click. Any other id leaves state untouched and returns
        // false, so the caller knows it was not accepted.
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String,java.lang.Object>) variable);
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
    public void setDetailMap(@Nullable java.util.Map<java.lang.String,java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            // Bit 0x1 marks the map as changed, and property observers hear of it before the
            // rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so a new listener rebinds
            // no view; the click callback reads mClick when the click happens instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String,java.lang.Object> detailMap = mDetailMap;
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.lang.Object detailMapMyLineGroupName = null;
        java.lang.Object detailMapArrangeRuntimeInt = null;
        java.lang.Object detailMapDriverUserName = null;
        boolean detailMapMyLineGroupNameJavaLangObjectNull = false;
        int detailMapMyApplyNum = 0;
        java.lang.String detailMapArrangeRuntimeIntEmptyStringJavaLangString = null;
        boolean detailMapLineGroupNameJavaLangObjectNull = false;
        int detailMapMyDayApplyNum = 0;
        java.lang.Object detailMapLineGroupName = null;
        java.lang.String detailMapDriverUserNameJavaLangStringParenLeft = null;
        java.lang.String arrangeRuntimeIntEmptyStringJavaLangStringHHMmMMDdJavaLangString = null;
        java.lang.Object editable = null;
        java.lang.String remainingApplyNumJavaLangString = null;
        java.lang.Object detailMapMyApplyNumInteger = null;
        java.lang.String detailMapDriverUserNameJavaLangString = null;
        java.lang.String detailMapDriverUserNameJavaLangStringParenLeftVehicleOwnerUserName = null;
        java.lang.Object detailMapMyDayApplyNumInteger = null;
        java.lang.Object detailMapVehicleOwnerUserName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null map every read stays null. The group names then fall back to ""
                // below, while concatenation turns the other values into the text "null".
                if (detailMap != null) {
                    // read detailMap.get("my_line_group_name")
                    detailMapMyLineGroupName = (detailMap.get("my_line_group_name"));
                    // read detailMap.get("arrange_runtime")
                    detailMapArrangeRuntimeInt = (detailMap.get("arrange_runtime"));
                    // read detailMap.get("vehicle_owner_user_name")
                    detailMapVehicleOwnerUserName = (detailMap.get("vehicle_owner_user_name"));
                    // read detailMap.get("my_apply_num")
                    detailMapMyApplyNumInteger = (detailMap.get("my_apply_num"));
                    // read detailMap.get("my_day_apply_num")
                    detailMapMyDayApplyNumInteger = (detailMap.get("my_day_apply_num"));
                    // read detailMap.get("line_group_name")
                    detailMapLineGroupName = (detailMap.get("line_group_name"));
                    // read detailMap.get("driver_user_name")
                    detailMapDriverUserName = (detailMap.get("driver_user_name"));
                    // read detailMap.get("_key")
                    editable = (detailMap.get("_key"));
                }
                // read detailMap.get("my_line_group_name") == null
                detailMapMyLineGroupNameJavaLangObjectNull = (detailMapMyLineGroupName) == (null);

                // Concatenation turns the run time into a String before formatting; a missing key
                // becomes "null".
                detailMapArrangeRuntimeIntEmptyStringJavaLangString = ("" + (detailMapArrangeRuntimeInt));

                detailMapMyApplyNum = com.selsaza.p.dycom.util.NumUtil.getInt(detailMapMyApplyNumInteger);

                // Both counts are converted to int before subtracting. For example, my_apply_num 5
                // and my_day_apply_num 2 give the text "3".
                detailMapMyDayApplyNum = com.selsaza.p.dycom.util.NumUtil.getInt(detailMapMyDayApplyNumInteger);
                // read detailMap.get("line_group_name") == null
                detailMapLineGroupNameJavaLangObjectNull = (detailMapLineGroupName) == (null);

            // The driver label takes three concatenations. For example, driver_user_name "A" and
            // vehicle_owner_user_name "B" give "A(B)".
            detailMapDriverUserNameJavaLangStringParenLeft = (detailMapDriverUserName) + ("(");
            if((dirtyFlags & 0x5L) != 0) {
                if(detailMapMyLineGroupNameJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(detailMapLineGroupNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                arrangeRuntimeIntEmptyStringJavaLangStringHHMmMMDdJavaLangString = com.selsaza.p.dycom.util.DateUtil.secondsS2S(detailMapArrangeRuntimeIntEmptyStringJavaLangString, "HH:mm (MM-dd)");

                detailMapDriverUserNameJavaLangStringParenLeftVehicleOwnerUserName = (detailMapDriverUserNameJavaLangStringParenLeft) + (detailMapVehicleOwnerUserName);
                remainingApplyNumJavaLangString = ("") + (detailMapMyApplyNum - (detailMapMyDayApplyNum));

                detailMapDriverUserNameJavaLangString = (detailMapDriverUserNameJavaLangStringParenLeftVehicleOwnerUserName) + (")");
        }
        java.lang.Object detailMapMyLineGroupNameEmptyEmptyString = null;
        java.lang.Object detailMapLineGroupNameEmptyEmptyString = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null group name becomes "" so the view stays empty instead of showing "null".
            if(detailMapMyLineGroupNameJavaLangObjectNull) {
                detailMapMyLineGroupNameEmptyEmptyString = "";
            } else {
                detailMapMyLineGroupNameEmptyEmptyString = detailMapMyLineGroupName;
            }
            if(detailMapLineGroupNameJavaLangObjectNull) {
                detailMapLineGroupNameEmptyEmptyString = "";
            } else {
                detailMapLineGroupNameEmptyEmptyString = detailMapLineGroupName;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) detailMapMyLineGroupNameEmptyEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, remainingApplyNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, arrangeRuntimeIntEmptyStringJavaLangStringHHMmMMDdJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailMapDriverUserNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) detailMapLineGroupNameEmptyEmptyString);
            // The "_key" value is cast to CharSequence, so it must be one or null.
            // TextViewBindingAdapter.setText skips unchanged contents, which keeps the watcher's
            // write-back from starting another update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) editable);
        }
        // Only a full invalidation sets 0x4, so the watcher and the submit listener are attached
        // once rather than on every map change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.tvSubmit.setOnClickListener(mCallback16);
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
        // detailMap
        java.util.Map<java.lang.String,java.lang.Object> detailMap = mDetailMap;



        // Both fields are read at click time, so the listener gets whatever map is current then.
        // With no listener set, the click does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            // Passes the whole map with a fixed position of 0.
            click.onItemClick(callbackArg_0, detailMap, 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so there is never a field change to
        // handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
