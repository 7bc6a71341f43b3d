/*
 * Fills a list row from a string-keyed map: scheduling value, plate number, driver and owner
 * names, an assignment status with a matching text colour, departure time and date. It also
 * switches the row's background, bottom padding and the visibility of mboundView8 depending on
 * whether the row is marked last. The click listener and the item map each set a dirty bit and
 * request a rebind. executeBindings reads the map once, derives every text, colour and drawable,
 * and writes them to the views. Taps on mboundView7 reach _internalCallbackOnClick, which reads
 * the current listener and map at that moment.
 */
package cn.quadavan.maindriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.quadavan.maindriver.R;
import com.selsaza.p.dycom.util.DateUtil;

import java.util.Map;

public class ArrangeSheetItem2BindingImpl extends ArrangeSheetItem2Binding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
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
    private final android.view.View mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ArrangeSheetItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the nine tagged views, the root plus eight children, by binding
        // index. The private constructor then casts each slot and clears its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ArrangeSheetItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit: it satisfies every 0x6 check and also the 0x4
                // check that attaches the click listener.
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
            // Id 1 matches the id setClick notifies, and 13 the one setItemMap notifies; anything
            // else returns false. Each cast throws if the variable has another type.
            if (1 == variableId) {
                setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
            }
            else if (13 == variableId) {
                setItemMap((java.util.Map<String, Object>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is set, and no check in executeBindings tests it, so a new listener
            // alone redraws nothing; the listener is read at tap time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so a new map recomputes and rewrites every text,
            // colour, background, padding and visibility.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that setters called during binding queue a
            // further pass rather than being dropped.
            mDirtyFlags = 0;
        }
        // field/local variables
        Map<String, Object> itemMap = mItemMap;
        Drawable mboundView0AndroidGetDrawableMboundView0ContextR1Drawable = null;
        java.lang.String itemMapAssignStatusJavaLangObjectJavaLangStringN = null;
        java.lang.Object itemMapVehicleCoefficientJavaLangObjectItemMapVehicleNoJavaLangObject = null;
        java.lang.Object itemMapVehicleNoJavaLangObjectNullItemMapVehicleNo = null;
        java.lang.String itemMapArrangeRuntimeJavaLangStringEmpty = null;
        java.lang.String itemMapAssignStatusJavaLangObjectJavaLangStringDE = null;
        int mboundView4AndroidColorMlTextRedMboundView4AndroidColorMlTextGrey2 = 0;
        int mboundView4AndroidColorMlTextDarkGreen = 0;
        boolean itemMapVehicleCoefficientJavaLangObjectNull = false;
        boolean itemMapIsLastJavaLangBooleanTrueItemMapIsLastJavaLangBooleanFalse = false;
        boolean itemMapAssignStatusJavaLangObjectJavaLangString2 = false;
        boolean itemMapAssignStatusJavaLangObjectJavaLangString0 = false;
        int itemMapIsLastViewGONEViewVISIBLE = 0;
        float itemMapIsLastR1DimenCdCornerR1DimenD0 = 0f;
        java.lang.String itemMapDriverUserNameJavaLangObjectItemMapVehicleOwnerUserNameJavaLangObject = null;
        java.lang.Object itemMapArrangeRuntime = null;
        java.lang.String itemMapArrangeRuntimeJavaLangStringEmptyDateUtilSecondsS2SItemMapArrangeRuntimeJavaLangStringEmptyMMDd = null;
        java.lang.String itemMapArrangeRuntimeJavaLangStringEmptyDateUtilSecondsS2SItemMapArrangeRuntimeJavaLangStringEmptyHHmm = null;
        boolean itemMapVehicleNoJavaLangObjectNull = false;
        java.lang.Object itemMapVehicleCoefficient = null;
        java.lang.Object itemMapVehicleNo = null;
        java.lang.Object itemMapIsLast = null;
        java.lang.Object itemMapVehicleOwnerUserName = null;
        java.lang.Object itemMapAssignStatus = null;
        java.lang.Object itemMapDriverUserName = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null map every entry stays null, so the row shows an empty scheduling
                // value and plate, "null/null" for the names, and the assignment-failed status.
                if (itemMap != null) {
                    // read itemMap.driver_user_name
                    itemMapDriverUserName = itemMap.get("driver_user_name");
                    // read itemMap._isLast
                    itemMapIsLast = itemMap.get("_isLast");
                    // read itemMap.vehicle_coefficient
                    itemMapVehicleCoefficient = itemMap.get("vehicle_coefficient");
                    // read itemMap.arrange_runtime
                    itemMapArrangeRuntime = itemMap.get("arrange_runtime");
                    // read itemMap.assign_status
                    itemMapAssignStatus = itemMap.get("assign_status");
                    // read itemMap.vehicle_no
                    itemMapVehicleNo = itemMap.get("vehicle_no");
                    // read itemMap.vehicle_owner_user_name
                    itemMapVehicleOwnerUserName = itemMap.get("vehicle_owner_user_name");
                }

                // read itemMap.vehicle_coefficient == null
                itemMapVehicleCoefficientJavaLangObjectNull = ((itemMapVehicleCoefficient)==null);
                // 0x40 and 0x20 only record the branch in the local flags; the empty-string
                // fallback is applied further down from the boolean itself.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapVehicleCoefficientJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read ('') + (itemMap.arrange_runtime)
                itemMapArrangeRuntimeJavaLangStringEmpty = ("" + itemMapArrangeRuntime);
                // read ('2').equals(itemMap.assign_status)
                itemMapAssignStatusJavaLangObjectJavaLangString2 = "2".equals(itemMapAssignStatus);
                // "2".equals uses String.equals, so only a String "2" matches and an Integer 2
                // from the map compares false. The 0x8 and 0x200 bits set for a non-"2" status are
                // what let the later "0" comparison run.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapAssignStatusJavaLangObjectJavaLangString2) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read (itemMap.vehicle_no == null)
                itemMapVehicleNoJavaLangObjectNull = ((itemMapVehicleNo)==null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemMapVehicleNoJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read (Boolean) itemMap._isLast, false when missing
                itemMapIsLastJavaLangBooleanTrueItemMapIsLastJavaLangBooleanFalse = (itemMapIsLast != null) ? (Boolean) itemMapIsLast : false;
            // A missing "_isLast" counts as false, and a present non-Boolean value throws on the
            // cast above. The bits set here are not read again; the boolean drives the drawable,
            // padding and visibility directly.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMapIsLastJavaLangBooleanTrueItemMapIsLastJavaLangBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // read (itemMap.driver_user_name + ('/')) + (itemMap.vehicle_owner_user_name)
                itemMapDriverUserNameJavaLangObjectItemMapVehicleOwnerUserNameJavaLangObject = itemMapDriverUserName + "/" + itemMapVehicleOwnerUserName;
                // read DateUtil.secondsS2S((''+itemMap.arrange_runtime), 'MM-dd')
                itemMapArrangeRuntimeJavaLangStringEmptyDateUtilSecondsS2SItemMapArrangeRuntimeJavaLangStringEmptyMMDd = DateUtil.secondsS2S(itemMapArrangeRuntimeJavaLangStringEmpty, "MM-dd");
                // read DateUtil.secondsS2S((''+itemMap.arrange_runtime), 'HH:mm')
                itemMapArrangeRuntimeJavaLangStringEmptyDateUtilSecondsS2SItemMapArrangeRuntimeJavaLangStringEmptyHHmm = DateUtil.secondsS2S(itemMapArrangeRuntimeJavaLangStringEmpty, "HH:mm");
                // The last row gets the bottom_conner5_stroke_grey background, cd_corner bottom
                // padding and a GONE mboundView8. Every other row gets left_right_stroke_grey, d0
                // padding and a VISIBLE mboundView8. Dimensions come back from getDimension as
                // floats.
                if (itemMapIsLastJavaLangBooleanTrueItemMapIsLastJavaLangBooleanFalse) {
                    mboundView0AndroidGetDrawableMboundView0ContextR1Drawable = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bottom_conner5_stroke_grey);
                } else {
                    mboundView0AndroidGetDrawableMboundView0ContextR1Drawable = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.left_right_stroke_grey);
                }

                // read (itemMap.get('_isLast')) ? (View.GONE) : (View.VISIBLE)
                itemMapIsLastViewGONEViewVISIBLE = ((itemMapIsLastJavaLangBooleanTrueItemMapIsLastJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                itemMapIsLastR1DimenCdCornerR1DimenD0 = ((itemMapIsLastJavaLangBooleanTrueItemMapIsLastJavaLangBooleanFalse) ? (mboundView0.getResources().getDimension(R.dimen.cd_corner)) : (mboundView0.getResources().getDimension(R.dimen.d0)));
        }
        // A null scheduling value or plate becomes "" so the label is not followed by "null";
        // other values are appended through their string form.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (itemMap.vehicle_coefficient == null) ? '' : (itemMap.vehicle_coefficient)
                itemMapVehicleCoefficientJavaLangObjectItemMapVehicleNoJavaLangObject = (itemMapVehicleCoefficientJavaLangObjectNull) ? "" : itemMapVehicleCoefficient;
                // read (itemMap.vehicle_no == null) ? '' : (itemMap.vehicle_no)
                itemMapVehicleNoJavaLangObjectNullItemMapVehicleNo = (itemMapVehicleNoJavaLangObjectNull) ? "" : itemMapVehicleNo;
        }

        // 0x208 is set exactly when the status is not "2", because 0x8 and 0x200 are set together
        // above. So the "0" test and its colour and text are worked out only in that case.
        if ((dirtyFlags & 0x208L) != 0) {

                // read ('0').equals(itemMap.assign_status)
                itemMapAssignStatusJavaLangObjectJavaLangString0 = "0".equals(itemMapAssignStatus);
                // The bits 0x100/0x80 and 0x100000/0x80000 only note the outcome; the 0x8 and
                // 0x200 checks below use the boolean.
                if((dirtyFlags & 0x8L) != 0) {
                    if(itemMapAssignStatusJavaLangObjectJavaLangString0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(itemMapAssignStatusJavaLangObjectJavaLangString0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // Grey2 for status "0" and red for any other non-"2" status; for status "2" this
                // stays 0 and is replaced below by dark green.
                if((dirtyFlags & 0x8L) != 0) {
                    // read ('0').equals(itemMap.assign_status) ? @color/ml_text_grey2 : @color/ml_text_red
                    mboundView4AndroidColorMlTextRedMboundView4AndroidColorMlTextGrey2 = (itemMapAssignStatusJavaLangObjectJavaLangString0) ? getColorFromResource(mboundView4, R.color.ml_text_grey2) : getColorFromResource(mboundView4, R.color.ml_text_red);
                }
                // Status text for a non-"2" value: awaiting assignment for "0", assignment failed
                // for anything else, null included.
                if((dirtyFlags & 0x200L) != 0) {
                    // read ('0').equals(itemMap.assign_status) ? '待指派' : '指派失败'
                    itemMapAssignStatusJavaLangObjectJavaLangStringDE = (itemMapAssignStatusJavaLangObjectJavaLangString0) ? ("待指派") : ("指派失败");
                }
        }
        // Worked case: status "2" gives 已指派 (assigned) in dark green, "0" gives 待指派 in grey2, and
        // "1" or null gives 指派失败 in red.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ('2').equals(itemMap.assign_status) ? @color/ml_text_dark_green : (color above)
                mboundView4AndroidColorMlTextDarkGreen = (itemMapAssignStatusJavaLangObjectJavaLangString2) ? getColorFromResource(mboundView4, R.color.ml_text_dark_green) : mboundView4AndroidColorMlTextRedMboundView4AndroidColorMlTextGrey2;
                // read ('2').equals(itemMap.assign_status) ? '已指派' : (text above)
                itemMapAssignStatusJavaLangObjectJavaLangStringN = (itemMapAssignStatusJavaLangObjectJavaLangString2) ? ("已指派") : (itemMapAssignStatusJavaLangObjectJavaLangStringDE);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Every view except the click target is rewritten whenever the map bit or the
            // full-invalidation bit is dirty.
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidGetDrawableMboundView0ContextR1Drawable);
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, itemMapIsLastR1DimenCdCornerR1DimenD0);
            // The label prefixes read scheduling value, plate number and driver/owner; each is
            // followed by its derived value.
            TextViewBindingAdapter.setText(this.mboundView1, ("排班值：") + (itemMapVehicleCoefficientJavaLangObjectItemMapVehicleNoJavaLangObject));
            TextViewBindingAdapter.setText(this.mboundView2, ("车牌号：") + (itemMapVehicleNoJavaLangObjectNullItemMapVehicleNo));
            // Plain string concatenation turns an absent name into "null"; for example, driver "A"
            // with no owner shows "A/null".
            TextViewBindingAdapter.setText(this.mboundView3, ("司机/车主：") + (itemMapDriverUserNameJavaLangObjectItemMapVehicleOwnerUserNameJavaLangObject));
            TextViewBindingAdapter.setText(this.mboundView4, itemMapAssignStatusJavaLangObjectJavaLangStringN);
            this.mboundView4.setTextColor(mboundView4AndroidColorMlTextDarkGreen);
            // Time uses the HH:mm form and date the MM-dd form of the same arrange_runtime string,
            // which is "null" when that entry is missing.
            TextViewBindingAdapter.setText(this.mboundView5, ("发车时间：") + (itemMapArrangeRuntimeJavaLangStringEmptyDateUtilSecondsS2SItemMapArrangeRuntimeJavaLangStringEmptyHHmm));
            TextViewBindingAdapter.setText(this.mboundView6, ("日期：") + (itemMapArrangeRuntimeJavaLangStringEmptyDateUtilSecondsS2SItemMapArrangeRuntimeJavaLangStringEmptyMMDd));
            this.mboundView8.setVisibility(itemMapIsLastViewGONEViewVISIBLE);
        }
        // The listener object never changes, so it is attached once on a full invalidation and
        // stays set across later rebinds.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView7.setOnClickListener(mCallback15);
        }
    }
    /**
     * sourceId is not checked. Listener and map are copied into locals at tap time, so the
     * listener gets whichever map is bound then, together with the tapped view and position 0.
     * With no listener set, the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean JavaLangObjectNullClick = false;
        // Click
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;
        // itemMap
        java.util.Map<String, Object> itemMap = mItemMap;


        JavaLangObjectNullClick = (Click) != (null);
        if (JavaLangObjectNullClick) {
            Click.onItemClick(callbackArg_0, itemMap, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): itemMap
        flag 2 (0x4L): null
        flag 3 (0x8L): itemMap.assign_status != '2'
        flag 4 (0x10L): itemMap.assign_status == '2'
        flag 5 (0x20L): itemMap.vehicle_coefficient != null
        flag 6 (0x40L): itemMap.vehicle_coefficient == null
        flag 7 (0x80L): itemMap.assign_status != '0'
        flag 8 (0x100L): itemMap.assign_status == '0'
        flag 9 (0x200L): itemMap.assign_status != '2'
        flag 10 (0x400L): itemMap.assign_status == '2'
        flag 11 (0x800L): !itemMap._isLast
        flag 12 (0x1000L): itemMap._isLast
        flag 13 (0x2000L): itemMap.vehicle_no != null
        flag 14 (0x4000L): itemMap.vehicle_no == null
        flag 15 (0x8000L): !itemMap._isLast
        flag 16 (0x10000L): itemMap._isLast
        flag 17 (0x20000L): !itemMap._isLast
        flag 18 (0x40000L): itemMap._isLast
        flag 19 (0x80000L): itemMap.assign_status != '0'
        flag 20 (0x100000L): itemMap.assign_status == '0'
    flag mapping end*/
}
