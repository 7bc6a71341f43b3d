/*
 * Fills a personal-details screen from a single map. setDetailMap stores the map and marks it
 * dirty, and the next executeBindings pass reads thirteen keys from it and writes them into
 * fourteen text views. The dirty bits are kept under the object's lock: 0x1 means the map was
 * replaced and 0x2 means everything must be redrawn; executeBindings copies and clears them before
 * use. Three values are derived in that pass rather than copied: a gender label from "gender", a
 * date or raw text from "birth", and a green or red colour from "status_str". The map itself is
 * not observed, so edits inside the same map show only after setDetailMap or invalidateAll runs
 * again.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;
import com.selsaza.p.dycom.util.NumUtil;

import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;

public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are reached by id and placed in slots 15 to 17 of the
        // array that mapBindings fills; slots 0 to 14 hold the root and the text views unpacked in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incl, 15);
        sViewsWithIds.put(R.id.trHaveCar, 16);
        sViewsWithIds.put(R.id.trDriveCar, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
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
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 18 slots, indexes 0 to 17,
        // which the private constructor unpacks; the count has to cover the highest slot used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.TableRow) bindings[17]
            , (android.widget.TableRow) bindings[16]
            );
        // Each bound view has its tag cleared once it has been found, and the root instead
        // receives the binding's own tag through setRootTag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Starting with the full-redraw bit makes the first pass fill every view even before
        // setDetailMap is called; with no map yet, every lookup stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Only variable id 6, the id setDetailMap announces, is accepted; any other id returns false
     * and changes nothing, and a non-Map value for id 6 fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null map is allowed: every lookup then stays null, so the gender view shows "女" and the
     * status text becomes "null" in the red colour.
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
        // Taking the bits and zeroing them under the lock means a setDetailMap that arrives during
        // this pass sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object mDetailMapGetGender = null;
        java.lang.Object mDetailMapGetNationName = null;
        java.lang.Object mDetailMapGetBirth = null;
        java.lang.Object mDetailMapGetMainDept = null;
        java.lang.Object mDetailMapGetContactAddress = null;
        java.lang.Object mDetailMapGetDrivingCarNum = null;
        java.lang.Object mDetailMapGetMaritalStatusName = null;
        java.lang.Object mDetailMapGetWorkTypeStr = null;
        java.lang.Object mDetailMapGetStatusStr = null;
        java.lang.Object mDetailMapGetUserName = null;
        java.lang.Object mDetailMapGetIDcard = null;
        java.lang.Object mDetailMapGetOwnCarNum = null;
        java.lang.Object mDetailMapGetBelongLineGroup = null;
        boolean isMale = false;
        java.lang.String genderText = null;
        boolean hasBirth = false;
        boolean isStatusNormal = false;
        int statusColor = 0;
        java.lang.String birthRawText = null;
        java.lang.String birthDateText = null;
        java.lang.String birthText = null;
        Map<String, Object> mDetailMap = this.mDetailMap;

        // Mask 0x3 is true whether the map was replaced (0x1) or a full redraw was requested
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (mDetailMap != null) {
                    mDetailMapGetGender = mDetailMap.get("gender");
                    mDetailMapGetNationName = mDetailMap.get("nation_name");
                    mDetailMapGetBirth = mDetailMap.get("birth");
                    mDetailMapGetMainDept = mDetailMap.get("mainDept");
                    mDetailMapGetContactAddress = mDetailMap.get("contact_address");
                    mDetailMapGetDrivingCarNum = mDetailMap.get("driving_car_num");
                    mDetailMapGetMaritalStatusName = mDetailMap.get("marital_status_name");
                    mDetailMapGetWorkTypeStr = mDetailMap.get("work_type_str");
                    mDetailMapGetStatusStr = mDetailMap.get("status_str");
                    mDetailMapGetUserName = mDetailMap.get("user_name");
                    mDetailMapGetIDcard = mDetailMap.get("IDcard");
                    mDetailMapGetOwnCarNum = mDetailMap.get("own_car_num");
                    mDetailMapGetBelongLineGroup = mDetailMap.get("belong_line_group");
                }

                // Only the String "1" counts as male; an Integer 1, null or any other value gives
                // the "女" label.
                isMale = ("1").equals(mDetailMapGetGender);
                long birthValue = NumUtil.getLong(mDetailMapGetBirth);
                // Concatenating with "" turns a missing status into the text "null", which fails
                // the "正常" test and so takes the red colour.
                java.lang.String statusText = "" + mDetailMapGetStatusStr;
            if((dirtyFlags & 0x3L) != 0) {
                if(isMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                genderText = isMale ? "男" : "女";
                hasBirth = birthValue > 0L;
                isStatusNormal = "正常".equals(statusText);
            // Bit 0x8 or 0x4 records which birth branch applies, so that only the needed text,
            // either the formatted date or the raw value, is built in the steps below.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasBirth) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStatusNormal) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // The colour is resolved through mboundView10's resources: "正常" gives
                // R.color.ml_text_green and anything else R.color.ml_text_red.
                statusColor = getColorFromResource(mboundView10, isStatusNormal ? R.color.ml_text_green : R.color.ml_text_red);
        }
        // birth holds epoch seconds: shown as a date when positive, as the raw value otherwise
        if ((dirtyFlags & 0x4L) != 0) {
                birthRawText = "" + mDetailMapGetBirth;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Appending "000" to the value's text scales seconds to milliseconds as a string
                // rather than by arithmetic: a birth of 946684800 becomes "946684800000", which is
                // read back through NumUtil.getLong and formatted by DateFormatUtils in the
                // default time zone.
                birthDateText = DateFormatUtils.format(NumUtil.getLong(mDetailMapGetBirth + "000"), "yyyy-MM-dd");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // birthText takes whichever string its branch built; the other one stays null.
            birthText = hasBirth ? birthDateText : birthRawText;
            // These casts require each of these map values to be a CharSequence or null; a number
            // stored under, for example, "IDcard" would throw ClassCastException here.
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) mDetailMapGetUserName);
            TextViewBindingAdapter.setText(this.mboundView10, (java.lang.CharSequence) mDetailMapGetStatusStr);
            this.mboundView10.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.mboundView11, (java.lang.CharSequence) mDetailMapGetBelongLineGroup);
            TextViewBindingAdapter.setText(this.mboundView12, (java.lang.CharSequence) mDetailMapGetWorkTypeStr);
            TextViewBindingAdapter.setText(this.mboundView13, (java.lang.CharSequence) mDetailMapGetOwnCarNum);
            TextViewBindingAdapter.setText(this.mboundView14, (java.lang.CharSequence) mDetailMapGetDrivingCarNum);
            TextViewBindingAdapter.setText(this.mboundView2, genderText);
            TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) mDetailMapGetNationName);
            TextViewBindingAdapter.setText(this.mboundView4, birthText);
            TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) mDetailMapGetIDcard);
            TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) mDetailMapGetMaritalStatusName);
            // user_name is written to both mboundView1 and mboundView7.
            TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) mDetailMapGetUserName);
            TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) mDetailMapGetContactAddress);
            TextViewBindingAdapter.setText(this.mboundView9, (java.lang.CharSequence) mDetailMapGetMainDept);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
