/*
 * Binds one passenger entry, held as a string-keyed map, to a table of rows showing a name, a
 * masked mobile number, an ID card, start and end addresses and a divider. The setters for the map
 * and the click listener record dirty bits under a lock and request a rebind; executeBindings
 * later snapshots and clears those bits, reads the map and pushes text and visibility to the
 * views. Three clickable views hold OnClickListener wrappers that route back into
 * _internalCallbackOnClick with ids 1 to 3. That method forwards the view, the current map and the
 * id to the click listener. The click wrappers are attached only on a full refresh, which the
 * constructor's invalidateAll call triggers.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.generated.callback.OnClickListener;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dycom.common.MyHelper;

import java.util.Map;

/**
 * Implements OnClickListener.Listener so the three wrappers created in the constructor can call
 * back into this binding with their source id.
 */
public class OrderPassengerItemBindingImpl extends OrderPassengerItemBinding implements OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings resolves no included layouts and no extra id-only
     * views for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x4 before any
     * binding runs. Bit 0x1 marks a new click listener, 0x2 a new item map and 0x4 a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final TableRow mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final TableRow mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TableRow mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TableRow mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TableRow mboundView9;
    /**
     * Created once in the constructor: mCallback60 carries id 1 (mobile text), mCallback61 id 2
     * (start-address block) and mCallback62 id 3 (end-address block).
     */
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback61;

    public OrderPassengerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // mapBindings fills 13 slots, one per bound view of the layout, which the private
        // constructor then reads by index.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 13, sIncludes, sViewsWithIds));
    }
    private OrderPassengerItemBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0);
        // Each view is cast from its slot and its tag is cleared; a layout whose view at a slot
        // has another type fails here with ClassCastException.
        this.mboundView0 = (TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TableRow) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TableRow) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TableRow) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TableRow) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so the root can later be resolved back to it.
        setRootTag(views);
        // listeners
        mCallback62 = new OnClickListener(this, 3);
        mCallback60 = new OnClickListener(this, 1);
        mCallback61 = new OnClickListener(this, 2);
        // Schedules the first full pass, which fills the views and is the only path that attaches
        // the click wrappers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4, which on its
                // own makes executeBindings refresh both the views and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x1 from a click-only change, counts as pending even
            // though that change updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 13 are the click and itemMap variables; an object of the wrong type for either
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setClick((OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((Map<String, Object>) variable);
        }
        else {
            // Unknown ids are ignored and reported as not set, so the caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings refreshes views only for 0x6 or 0x4, so a
            // new listener changes no view; it is picked up at click time because the callback
            // reads mClick then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 is one of the bits that executeBindings tests with 0x6, so a new map
            // re-reads every key and rewrites every row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local observable fields, so no field
        // can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter that runs during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRvItemClickListener click = mClick;
        Map<String, Object> itemMap = mItemMap;

        Object isShowDivider = null;
        Object idCard = null;
        Object startAddress = null;
        Object mobile = null;
        Object userName = null;
        Object endAddress = null;
        boolean idCardIsNull = false;
        boolean startAddressIsNull = false;
        boolean userNameIsNull = false;
        boolean endAddressIsNull = false;
        int dividerVisibility = 0;
        int idCardVisibility = 0;
        int startAddressVisibility = 0;
        int mobileVisibility = 0;
        int userNameVisibility = 0;
        int endAddressVisibility = 0;
        String fuzzedMobile = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null map every value stays null, so the rows follow whatever MyHelper.isEmpty
            // returns for null and the text becomes empty.
            if (itemMap != null) {
                isShowDivider = itemMap.get("isShowDivider");
                idCard = itemMap.get("id_card");
                startAddress = itemMap.get("start_address");
                mobile = itemMap.get("mobile");
                userName = itemMap.get("user_name");
                endAddress = itemMap.get("end_address");
            }

            // Only the exact string "0" hides the divider: a value of "0" gives INVISIBLE, while
            // an Integer 0, "1" or a missing key gives VISIBLE.
            boolean hideDivider = "0".equals(isShowDivider);
            idCardIsNull = idCard == null;
            // Visibility depends on these isEmpty results, while the separate null checks above
            // decide only whether an empty string replaces the text.
            boolean idCardEmpty = MyHelper.isEmpty(idCard);
            startAddressIsNull = startAddress == null;
            boolean startAddressEmpty = MyHelper.isEmpty(startAddress);
            boolean mobileEmpty = MyHelper.isEmpty(mobile);
            // String concatenation turns a null mobile into the text "null" before masking; that
            // row is then shown or hidden by mobileEmpty alone.
            String mobileText = "" + mobile;
            userNameIsNull = userName == null;
            boolean userNameEmpty = MyHelper.isEmpty(userName);
            endAddressIsNull = endAddress == null;
            boolean endAddressEmpty = MyHelper.isEmpty(endAddress);

            if((dirtyFlags & 0x6L) != 0) {
                if(hideDivider) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(idCardIsNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(idCardEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(startAddressIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(startAddressEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mobileEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userNameIsNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userNameEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(endAddressIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(endAddressEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // the divider keeps its space when hidden; empty rows are removed
            dividerVisibility = ((hideDivider) ? (View.INVISIBLE) : (View.VISIBLE));
            // GONE removes empty rows from the layout, whereas the divider above uses INVISIBLE
            // and keeps its space.
            idCardVisibility = ((idCardEmpty) ? (View.GONE) : (View.VISIBLE));
            startAddressVisibility = ((startAddressEmpty) ? (View.GONE) : (View.VISIBLE));
            mobileVisibility = ((mobileEmpty) ? (View.GONE) : (View.VISIBLE));
            fuzzedMobile = MyHelper.fuzzMobile(mobileText);
            endAddressVisibility = ((endAddressEmpty) ? (View.GONE) : (View.VISIBLE));
            userNameVisibility = ((userNameEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // A null value becomes "" so the text view shows nothing rather than leftover text from a
        // previous binding of this view.
        if ((dirtyFlags & 0x6L) != 0) {
                if(endAddressIsNull) {
                        endAddress = "";
                }
                if(startAddressIsNull) {
                        startAddress = "";
                }
                if(userNameIsNull) {
                        userName = "";
                }
                if(idCardIsNull) {
                        idCard = "";
                }
        }
        else {
                // These resets only run on passes without map or full-refresh bits, and on those
                // passes no text is written.
                endAddress = null;
                userName = null;
                idCard = null;
                startAddress = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setVisibility(userNameVisibility);
            // Each map value is cast to CharSequence, so a non-text value stored under one of
            // these keys throws ClassCastException during binding.
            TextViewBindingAdapter.setText(this.mboundView1, (CharSequence) userName);
            TextViewBindingAdapter.setText(this.mboundView11, (CharSequence) endAddress);
            // Row layout: view 0 holds the name in view 1, view 2 the mobile in view 3, view 4 the
            // ID card in view 5, view 6 the start address in view 8, view 9 the end address in
            // view 11, and view 12 is the divider.
            this.mboundView12.setVisibility(dividerVisibility);
            this.mboundView2.setVisibility(mobileVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, fuzzedMobile);
            this.mboundView4.setVisibility(idCardVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, (CharSequence) idCard);
            this.mboundView6.setVisibility(startAddressVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, (CharSequence) startAddress);
            this.mboundView9.setVisibility(endAddressVisibility);
        }
        // Listeners are attached only on a full refresh, because the wrappers never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView10.setOnClickListener(mCallback62);
            this.mboundView3.setOnClickListener(mCallback60);
            this.mboundView7.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // itemMap
        Map<String, Object> itemMap = mItemMap;
        // click
        OnRvItemClickListener click = mClick;

        // The source id comes from the wrapper, so the listener receives 1 for the mobile text, 2
        // for the start-address block and 3 for the end-address block; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // Without a click listener the click is dropped without error.
                if (clickJavaLangObjectNull) {
                    click.onItemClick(callbackArg_0, itemMap, 1);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onItemClick(callbackArg_0, itemMap, 2);
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onItemClick(callbackArg_0, itemMap, 3);
                }
                break;
            }
        }
    }
}
