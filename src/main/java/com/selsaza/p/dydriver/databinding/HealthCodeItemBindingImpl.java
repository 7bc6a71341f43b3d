/*
 * Binds one list item, held as a string-keyed map, to a card layout. The card shows seat, name,
 * mobile, ID card and temperature texts, two images with upload progress bars, and several
 * tappable links whose visibility depends on flag values in the map. setItemMap and setClick store
 * their variable, mark a dirty bit and request a rebind. executeBindings then reads the map,
 * derives each text, visibility and progress value, and applies them in one batch. Editing the
 * temperature field writes the new text back into the same map, and taps reach
 * _internalCallbackOnClick, which turns the callback id into an action number for the click
 * listener.
 */
package com.selsaza.p.dydriver.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dycom.common.BindAttr;
import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dycom.util.NumUtil;
import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.R;

import java.util.Map;

/**
 * Holds 27 mapped views: the six passed to the superclass plus the mboundView fields, which are
 * the views this class updates directly. The bound map and listener are read from mItemMap and
 * mClick, which this class assigns but does not declare.
 */
public class HealthCodeItemBindingImpl extends HealthCodeItemBinding implements com.selsaza.p.dydriver.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the two views that this class never updates fixed slots 25 and 26 in the bindings
        // array; the private constructor hands them to the superclass as its last two views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.tvHealthCode, 25);
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.tvXcCode, 26);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.EditText mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each click listener carries a source id from 1 to 8, and _internalCallbackOnClick switches
     * on that id, so the ids passed in the constructor and the cases there must stay in step.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItemMap.getTo("temperature")
            //         is mItemMap.setTo("temperature", (java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // itemMap
            java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
            // itemMap != null
            boolean itemMapJavaLangObjectNull = false;



            itemMapJavaLangObjectNull = (itemMap) != (null);
            // When no map is bound, the typed temperature is dropped and nothing else stores it.
            if (itemMapJavaLangObjectNull) {


                // Writes into the bound map object itself, so whoever holds that map sees the new
                // text at once; nothing here requests a rebind.
                itemMap.put("temperature", ((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Collects the 27 views under the inflated root, using sViewsWithIds for slots 25 and 26, and
     * passes them on as the bindings array.
     */
    public HealthCodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives the two images, two progress bars and two text views by fixed index;
     * every index here must agree with the slot mapBindings used for that view.
     */
    private HealthCodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.daimajia.numberprogressbar.NumberProgressBar) bindings[13]
            , (com.daimajia.numberprogressbar.NumberProgressBar) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.ivHealthCode.setTag(null);
        this.ivXcCode.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.flexbox.FlexboxLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.npbHealthCode.setTag(null);
        this.npbXcCode.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 2);
        // The eight callbacks must exist before invalidateAll, because the full pass in
        // executeBindings attaches them to their views.
        mCallback1 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.selsaza.p.dydriver.generated.callback.OnClickListener(this, 3);
        // Schedules the first bind; bit 0x4 set here is what makes executeBindings attach the
        // click listeners and the text watcher.
        invalidateAll();
    }

    /**
     * Bit 0x1 means the click listener changed, 0x2 the item map, 0x4 everything. Assigning 0x4
     * replaces any pending bits, which is enough because executeBindings treats 0x4 as covering
     * the map through its 0x6 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1, so any call before the first bind reports true; it returns false
     * only after executeBindings has cleared the flags to 0 and no setter has run since.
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
     * Accepts only the click and itemMap variable ids and returns false for any other, leaving the
     * binding unchanged. The click cast throws ClassCastException if the value is not an
     * OnRvItemClickListener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (BR.itemMap == variableId) {
            setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings applies nothing for that bit alone; the listener is read
     * from mClick at tap time, so a new listener takes effect on the next tap.
     */
    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Stores the reference, not a copy, and sets bit 0x2 so the next executeBindings recomputes
     * every map-driven view. A null map is handled as if every key were missing.
     */
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemMap);
        super.requestRebind();
    }

    /**
     * Reports no change for any field: the superclass is given a count of 0 observed fields, so
     * changing values inside the map does not rebind. Call setItemMap again or invalidateAll to
     * refresh the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in three stages, each guarded by the 0x6 mask: raw values and flags from the map, then
     * combined visibility decisions, then image visibilities that depend on those decisions. Bits
     * above 0x4 are set only in the local dirtyFlags copy and steer which lookups run in this
     * pass; they never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRvItemClickListener click = mClick;
        Map itemMap = mItemMap;
        // Nonzero when the map was replaced (0x2) or everything was invalidated (0x4); a
        // click-only change (0x1) skips all map work.
        long itemMapDirty = dirtyFlags & 0x6L;
        Object temperature;
        boolean userNameNull;
        boolean healthCodeImgEmpty;
        Object seatName;
        boolean mobileNull;
        boolean isConfirmEquals1;
        int xcProgress;
        int xcCodeVisibility;
        boolean xcProgressNotStarted;
        int profileVisibility;
        int isDriverVisibility;
        int seatNameVisibility;
        int temperatureVisibility;
        int healthProgress;
        boolean seatNameNull;
        boolean xcImgEmpty;
        boolean healthProgressNotStarted;
        int userTypeVisibility;
        boolean canConfirmEquals0;
        boolean idCardNull;
        Object userName;
        Object idCard;
        Object mobile;
        int notGetOnVisibility;
        int healthCodeImgCameraVisibility;
        int xcImgCameraVisibility;
        Object healthCodeImg;
        Object xcImg;
        if (itemMapDirty != 0) {
            Object uploadProgress2;
            Object isNeedTemperature;
            Object uploadProgress1;
            Object isNeedXcCode;
            Object userType;
            Object isShowNotGetOn;
            Object isProfile;
            Object isDriver;
            Object canConfirm;
            Object isConfirm;
            // Each key is read once; an absent key gives null, the same as a null map.
            if (itemMap != null) {
                isDriver = itemMap.get("isDriver");
                idCard = itemMap.get("id_card");
                canConfirm = itemMap.get("canConfirm");
                isProfile = itemMap.get("is_profile");
                xcImg = itemMap.get("xc_img");
                uploadProgress1 = itemMap.get("uploadProgress1");
                userName = itemMap.get("user_name");
                isNeedTemperature = itemMap.get("isNeedTemperature");
                temperature = itemMap.get("temperature");
                userType = itemMap.get("user_type");
                seatName = itemMap.get("seat_name");
                healthCodeImg = itemMap.get("health_code_img");
                mobile = itemMap.get("mobile");
                isConfirm = itemMap.get("is_confirm");
                isShowNotGetOn = itemMap.get("isShowNotGetOn");
                isNeedXcCode = itemMap.get("isNeedXcCode");
                uploadProgress2 = itemMap.get("uploadProgress2");
            } else {
                isNeedTemperature = null;
                isConfirm = null;
                isShowNotGetOn = null;
                isNeedXcCode = null;
                uploadProgress2 = null;
                isDriver = null;
                userType = null;
                seatName = null;
                canConfirm = null;
                isProfile = null;
                xcImg = null;
                uploadProgress1 = null;
                healthCodeImg = null;
                mobile = null;
                temperature = null;
                idCard = null;
                userName = null;
            }
            // Flags match only exact String values; an Integer 1 stored under isDriver compares
            // unequal, so the related view keeps its default state.
            boolean isDriverEquals1 = "1".equals(isDriver);
            idCardNull = idCard == null;
            canConfirmEquals0 = "0".equals(canConfirm);
            boolean isProfileEquals1 = "1".equals(isProfile);
            xcImgEmpty = MyHelper.isEmpty(xcImg);
            // Progress values come from NumUtil.getInt and serve both as bar progress and to
            // decide bar visibility in the next stage.
            healthProgress = NumUtil.getInt(uploadProgress1);
            userNameNull = userName == null;
            boolean isNeedTemperatureEquals1 = "1".equals(isNeedTemperature);
            boolean userTypeEquals2 = "2".equals(userType);
            seatNameNull = seatName == null;
            healthCodeImgEmpty = MyHelper.isEmpty(healthCodeImg);
            mobileNull = mobile == null;
            isConfirmEquals1 = "1".equals(isConfirm);
            boolean isShowNotGetOnEquals1 = "1".equals(isShowNotGetOn);
            boolean isNeedXcCodeEquals1 = "1".equals(isNeedXcCode);
            xcProgress = NumUtil.getInt(uploadProgress2);
            if (itemMapDirty != 0) {
                // Each of these bits records which branch of a condition was taken, for the later
                // stages to test; for example 0x80000 means canConfirm is not "0" and enables the
                // _uploadStatus lookup.
                dirtyFlags |= isDriverEquals1 ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= idCardNull ? 0x40000000000000L : 0x20000000000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= canConfirmEquals0 ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (xcImgEmpty) {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x4000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= userNameNull ? 0x4000000000000L : 0x2000000000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isNeedTemperatureEquals1 ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= userTypeEquals2 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (seatNameNull) {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 0x100000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x80000000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (healthCodeImgEmpty) {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= mobileNull ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isConfirmEquals1 ? 0x10000000000L : 0x8000000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isShowNotGetOnEquals1 ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isNeedXcCodeEquals1 ? 0x400000000000L : 0x200000000000L;
            }
            // isDriver "1" hides the flexbox row and a null seat_name hides the seat row, while
            // isNeedTemperature, isShowNotGetOn and isNeedXcCode equal to "1", and user_type equal
            // to "2", each show a view that is otherwise GONE.
            isDriverVisibility = isDriverEquals1 ? View.GONE : View.VISIBLE;
            boolean notProfile = !isProfileEquals1;
            xcImgCameraVisibility = xcImgEmpty ? View.GONE : View.VISIBLE;
            // A progress of 0 or below counts as not started, which later hides its bar.
            healthProgressNotStarted = healthProgress <= 0;
            temperatureVisibility = isNeedTemperatureEquals1 ? View.VISIBLE : View.GONE;
            userTypeVisibility = userTypeEquals2 ? View.VISIBLE : View.GONE;
            seatNameVisibility = seatNameNull ? View.GONE : View.VISIBLE;
            healthCodeImgCameraVisibility = healthCodeImgEmpty ? View.GONE : View.VISIBLE;
            notGetOnVisibility = isShowNotGetOnEquals1 ? View.VISIBLE : View.GONE;
            xcCodeVisibility = isNeedXcCodeEquals1 ? View.VISIBLE : View.GONE;
            xcProgressNotStarted = xcProgress <= 0;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= notProfile ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= healthProgressNotStarted ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= xcProgressNotStarted ? 0x1000L : 0x800L;
            }
            // is_profile "1" hides mboundView20; any other value, including null, shows it.
            profileVisibility = notProfile ? View.VISIBLE : View.GONE;
        } else {
            // These defaults never reach the views, because the apply block needs the same 0x6
            // bits that were clear here.
            healthCodeImg = null;
            temperature = null;
            mobile = null;
            idCard = null;
            userName = null;
            xcImg = null;
            seatName = null;
            seatNameVisibility = 0;
            healthProgress = 0;
            isConfirmEquals1 = false;
            notGetOnVisibility = 0;
            xcCodeVisibility = 0;
            profileVisibility = 0;
            xcProgress = 0;
            idCardNull = false;
            canConfirmEquals0 = false;
            healthCodeImgCameraVisibility = 0;
            xcImgCameraVisibility = 0;
            healthProgressNotStarted = false;
            xcImgEmpty = false;
            seatNameNull = false;
            temperatureVisibility = 0;
            userNameNull = false;
            healthCodeImgEmpty = false;
            mobileNull = false;
            isDriverVisibility = 0;
            userTypeVisibility = 0;
            xcProgressNotStarted = false;
        }
        // Second stage fills the display values; this mask equals the first one because nothing so
        // far changes bits 0x2 or 0x4.
        long itemMapDirty1 = dirtyFlags & 0x6L;
        Spanned mobileText;
        if (itemMapDirty1 != 0) {
            // A null mobile becomes an empty string first, because string concatenation with null
            // would otherwise produce the text null.
            Object mobileValue = mobileNull ? "" : mobile;
            // empty images fall back to the camera placeholder
            if (xcImgEmpty) {
                xcImg = AppCompatResources.getDrawable(ivXcCode.getContext(), R.drawable.camera);
            }
            // The empty tests were taken on the original values, so the placeholder does not make
            // an image count as present for the visibility rules below.
            if (healthCodeImgEmpty) {
                healthCodeImg = AppCompatResources.getDrawable(ivHealthCode.getContext(), R.drawable.camera);
            }
            // Missing name, ID card and seat become empty strings; temperature gets no such
            // fallback and is passed as null when absent.
            if (userNameNull) {
                userName = "";
            }
            if (idCardNull) {
                idCard = "";
            }
            if (seatNameNull) {
                seatName = "";
            }
            // The text from MyHelper.fuzzMobile is wrapped in an underline HTML tag pair, so
            // Html.fromHtml returns a Spanned that displays underlined.
            String underlined = "<u>" + MyHelper.fuzzMobile("" + mobileValue);
            mobileText = Html.fromHtml(underlined + "</u>");
        } else {
            mobileText = null;
            healthCodeImg = null;
            xcImg = null;
            idCard = null;
            userName = null;
            seatName = null;
        }
        boolean hideConfirm;
        // Confirm link rule: hidden when canConfirm is "0", or when MyHelper.isEmpty reports
        // _uploadStatus as not empty. The _uploadStatus read happens only when bit 0x80000 is set,
        // because the "0" case is forced hidden further down anyway. Example: canConfirm "0" hides
        // mboundView23 whatever _uploadStatus holds.
        if ((dirtyFlags & 0x80000L) != 0) {
            Object uploadStatus;
            if (itemMap != null) {
                uploadStatus = itemMap.get("_uploadStatus");
            } else {
                uploadStatus = null;
            }
            hideConfirm = !MyHelper.isEmpty(uploadStatus);
        } else {
            hideConfirm = false;
        }
        // Bit 0x800 means xcProgress is above 0, so this is true only for 100 or more; with the
        // not-started case below, the bar is visible only from 1 to 99. Example: 45 leaves
        // npbXcCode VISIBLE at 45, while 0 or 100 makes it INVISIBLE.
        boolean hideXcProgress = (dirtyFlags & 0x800L) != 0 && xcProgress >= 100;
        boolean showHealthCodeType;
        // Bit 0x10000000000 means is_confirm is "1"; the health-code type row then shows unless
        // health_code_type is "2". When is_confirm is not "1", the row is forced hidden below.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            showHealthCodeType = !"2".equals(itemMap != null ? itemMap.get("health_code_type") : null);
        } else {
            showHealthCodeType = false;
        }
        // Same 1 to 99 rule for npbHealthCode, keyed on bit 0x20, which means uploadProgress1 gave
        // a value above 0.
        boolean hideHealthProgress = (dirtyFlags & 0x20L) != 0 && healthProgress >= 100;
        int xcProgressVisibility;
        int healthProgressVisibility;
        int confirmVisibility;
        int healthCodeTypeVisibility;
        if (itemMapDirty1 != 0) {
            // Folds the earlier branch results into the final decisions; order matters because
            // these forced values overwrite the conditional reads above.
            if (healthProgressNotStarted) {
                hideHealthProgress = true;
            }
            if (xcProgressNotStarted) {
                hideXcProgress = true;
            }
            if (canConfirmEquals0) {
                hideConfirm = true;
            }
            if (!isConfirmEquals1) {
                showHealthCodeType = false;
            }
            if (itemMapDirty1 != 0) {
                dirtyFlags |= hideHealthProgress ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hideXcProgress ? 0x10000000000000L : 0x8000000000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hideConfirm ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (showHealthCodeType) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x10000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x8000L | 0x20000L;
                }
            }
            // Progress bars use INVISIBLE so their space stays reserved; the confirm link and type
            // row use GONE.
            healthProgressVisibility = hideHealthProgress ? View.INVISIBLE : View.VISIBLE;
            xcProgressVisibility = hideXcProgress ? View.INVISIBLE : View.VISIBLE;
            confirmVisibility = hideConfirm ? View.GONE : View.VISIBLE;
            healthCodeTypeVisibility = showHealthCodeType ? View.VISIBLE : View.GONE;
        } else {
            xcProgressVisibility = 0;
            showHealthCodeType = false;
            healthProgressVisibility = 0;
            confirmVisibility = 0;
            healthCodeTypeVisibility = 0;
        }
        // Bits 0x40000 and 0x10 were set only when showHealthCodeType was true, so each image row
        // needs both that and a non-empty original image value; the overrides below also cover
        // passes where those bits were never set.
        boolean showXcImg = (dirtyFlags & 0x40000L) != 0 && !xcImgEmpty;
        boolean showHealthCodeImg = (dirtyFlags & 0x10L) != 0 && !healthCodeImgEmpty;
        long itemMapDirty2 = dirtyFlags & 0x6L;
        int healthCodeImgVisibility;
        int xcImgVisibility;
        if (itemMapDirty2 != 0) {
            if (!showHealthCodeType) {
                showHealthCodeImg = false;
            }
            if (!showHealthCodeType) {
                showXcImg = false;
            }
            if (itemMapDirty2 != 0) {
                dirtyFlags |= showHealthCodeImg ? 0x100000000000L : 0x80000000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= showXcImg ? 0x1000000000000L : 0x800000000000L;
            }
            healthCodeImgVisibility = showHealthCodeImg ? View.VISIBLE : View.GONE;
            xcImgVisibility = showXcImg ? View.VISIBLE : View.GONE;
        } else {
            healthCodeImgVisibility = 0;
            xcImgVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // All view updates run only for map or full changes. BindAttr.loadImage receives
                // either the map's image value or the camera Drawable.
                BindAttr.loadImage(ivHealthCode, healthCodeImg);
                BindAttr.loadImage(ivXcCode, xcImg);
                mboundView1.setVisibility(seatNameVisibility);
                // temperature, seat_name, user_name and id_card must be CharSequence values or
                // null; any other type, such as a Double temperature, throws ClassCastException at
                // these casts.
                TextViewBindingAdapter.setText(mboundView10, (CharSequence) temperature);
                mboundView14.setVisibility(xcCodeVisibility);
                mboundView17.setVisibility(healthCodeTypeVisibility);
                mboundView18.setVisibility(healthCodeImgVisibility);
                mboundView19.setVisibility(xcImgVisibility);
                TextViewBindingAdapter.setText(mboundView2, (CharSequence) seatName);
                mboundView20.setVisibility(profileVisibility);
                mboundView21.setVisibility(xcImgCameraVisibility);
                mboundView22.setVisibility(healthCodeImgCameraVisibility);
                mboundView23.setVisibility(confirmVisibility);
                mboundView24.setVisibility(notGetOnVisibility);
                mboundView3.setVisibility(userTypeVisibility);
                TextViewBindingAdapter.setText(mboundView4, (CharSequence) userName);
                TextViewBindingAdapter.setText(mboundView6, mobileText);
                mboundView7.setVisibility(isDriverVisibility);
                TextViewBindingAdapter.setText(mboundView8, (CharSequence) idCard);
                mboundView9.setVisibility(temperatureVisibility);
                npbHealthCode.setVisibility(healthProgressVisibility);
                // setProgress gets the raw value even while the bar is INVISIBLE, so a value above
                // 100 is passed on unchanged.
                npbHealthCode.setProgress(healthProgress);
                npbXcCode.setVisibility(xcProgressVisibility);
                npbXcCode.setProgress(xcProgress);
        }
        // Bit 0x4 comes only from invalidateAll, so listeners and the inverse text watcher are
        // attached on the first pass and after any later invalidateAll, never on plain data
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
                // Registers mboundView10androidTextAttrChanged so each edit to mboundView10 is
                // copied back into the map under temperature; the three null callbacks mean no
                // other text hooks are installed.
                TextViewBindingAdapter.setTextWatcher(mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
                this.mboundView11.setOnClickListener(mCallback2);
                this.mboundView14.setOnClickListener(mCallback3);
                this.mboundView20.setOnClickListener(mCallback4);
                this.mboundView21.setOnClickListener(mCallback5);
                this.mboundView22.setOnClickListener(mCallback6);
                this.mboundView23.setOnClickListener(mCallback7);
                this.mboundView24.setOnClickListener(mCallback8);
                this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // maps each callback id to the item action passed to the click listener
        int action;
        // Example: a tap on mboundView23, whose visibility follows the confirm rule, arrives with
        // source id 7 and reaches the listener as action 3; mboundView5 sends id 1 and action 5.
        switch(sourceId) {
            case 1:
                action = 5;
                break;
            case 2:
                action = 1;
                break;
            case 3:
                action = 2;
                break;
            case 4:
                action = 7;
                break;
            case 5:
                action = 8;
                break;
            case 6:
                action = 4;
                break;
            case 7:
                action = 3;
                break;
            case 8:
                action = 6;
                break;
            // Unknown ids return without calling the listener.
            default:
                return;
        }
        // localize variables for thread safety
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        // The map passed is whatever is bound at tap time, possibly null; with no listener set,
        // taps do nothing.
        if (click != null) {
            click.onItemClick(callbackArg_0, itemMap, action);
        }
    }
}
