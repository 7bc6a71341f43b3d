/*
 * Binds a detail map to the check-item detail screen. setDetailMap (or setVariable) stores the map
 * and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both then ask for a rebind.
 * executeBindings takes a snapshot of the flags and clears them under the instance lock, reads
 * fourteen keys from the map, and turns missing values into empty text or a default color. It then
 * writes texts, text colors and row visibilities to the views captured once in the constructor.
 * Either dirty bit causes every key to be read again, because both bits are tested with the single
 * mask 0x3.
 */
package com.selsaza.p.dydriver.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.R;

public class ActivityCheckItemDetailBindingImpl extends ActivityCheckItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views are found by resource ID: gvPhoto goes to slot 18 and gvPhoto2 to slot
        // 19, the same slots the private constructor casts to GridView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gvPhoto, 18);
        sViewsWithIds.put(R.id.gvPhoto2, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds slot N of the bindings array, for N from 0 to 17, and keeps
     * that view for the life of the binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TableRow mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView5 and mboundView11 receive the same visibility value in executeBindings, so these
     * two rows always show or hide together.
     */
    @NonNull
    private final android.widget.TableRow mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TableRow mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TableRow mboundView9;

    /**
     * mapBindings walks the root and fills an array of 20 slots, indexes 0 to 19, which the
     * private constructor below unpacks by index.
     */
    public ActivityCheckItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCheckItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle. It
        // also passes the two photo grids taken from slots 18 and 19.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[18]
            , (android.widget.GridView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TableRow) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.cardview.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TableRow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TableRow) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TableRow) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pass finds all
        // views set. It sets bit 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the all-ones value set by the field initializer is
                // replaced by 0x2. After that, this class only ever sets mDirtyFlags to 0x2, ORs
                // in 0x1, or clears it to 0.
                mDirtyFlags = 0x2L;
        }
        // Asks the framework to schedule a pass through executeBindings instead of writing the
        // views right here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. executeBindings clears all the bits, so this reports
        // false right after a bind until the next setDetailMap or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends the BR.detailMap ID to setDetailMap and returns false for any other ID, so the
        // caller knows the value was not taken. The cast lets null through, but a value that is
        // not a Map throws ClassCastException.
        boolean variableSet = true;
        if (BR.detailMap == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        // The map is stored before bit 0x1 is set, so the bind triggered by that bit reads the new
        // map. A null map is accepted and renders the empty state described in executeBindings.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on the bindable detailMap property.
        // requestRebind then schedules the view update.
        notifyPropertyChanged(BR.detailMap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered here (the constructor passes 0
        // local fields).
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. If setDetailMap
        // runs during a bind, it sets a fresh bit and schedules another pass, so the change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The map is read once after the flags are cleared, so one pass works from a single map
        // reference.
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapHandleTypeName = null;
        java.lang.Object detailMapRepairContent = null;
        java.lang.Object detailMapCheckTime = null;
        java.lang.Object detailMapHandleUserName = null;
        java.lang.Object detailMapHandleTime = null;
        java.lang.Object detailMapStatus = null;
        java.lang.Object detailMapIsShowHandleInfo = null;
        java.lang.Object detailMapRepairExplain = null;
        java.lang.Object detailMapHandleEndDate = null;
        java.lang.Object detailMapRepairStatusName = null;
        java.lang.Object detailMapStatusName = null;
        java.lang.Object detailMapHandleType = null;
        java.lang.Object detailMapCheckUserName = null;
        java.lang.Object detailMapStatusColor = null;
        boolean detailMapHandleTypeNameIsNull = false;
        boolean detailMapRepairContentIsNull = false;
        boolean detailMapCheckTimeIsNull = false;
        boolean detailMapHandleUserNameIsNull = false;
        boolean detailMapHandleTimeIsNull = false;
        boolean detailMapStatusEquals10 = false;
        boolean detailMapIsShowHandleInfoEquals1 = false;
        boolean detailMapRepairExplainIsNull = false;
        boolean detailMapHandleEndDateIsNull = false;
        boolean detailMapRepairStatusNameIsNull = false;
        boolean detailMapRepairStatusNameHandled = false;
        boolean detailMapStatusNameIsNull = false;
        boolean detailMapHandleTypeEquals10 = false;
        boolean detailMapHandleTypeEquals5 = false;
        boolean detailMapCheckUserNameIsNull = false;
        boolean detailMapStatusColorIsNull = false;
        int mboundView9Visibility = 0;
        int mboundView13Visibility = 0;
        int mboundView12TextColor = 0;
        int detailMapHandleType5Visibility = 0;
        int mboundView7Visibility = 0;
        int mboundView2TextColor = 0;

        // Mask 0x3 covers both the map-changed bit 0x1 and the invalidate-all bit 0x2. When
        // neither is set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null map every value stays null and takes the missing-value branches: all
                // texts become empty, status_name is colored from the default string, every
                // optional row is GONE, and the repair-status text uses the red color resource.
                if (detailMap != null) {
                    detailMapHandleTypeName = detailMap.get("handle_type_name");
                    detailMapRepairContent = detailMap.get("repair_content");
                    detailMapCheckTime = detailMap.get("check_time");
                    detailMapHandleUserName = detailMap.get("handle_user_name");
                    detailMapHandleTime = detailMap.get("handle_time");
                    detailMapStatus = detailMap.get("status");
                    detailMapIsShowHandleInfo = detailMap.get("isShowHandleInfo");
                    detailMapRepairExplain = detailMap.get("repair_explain");
                    detailMapHandleEndDate = detailMap.get("handle_end_date");
                    detailMapRepairStatusName = detailMap.get("repair_status_name");
                    detailMapStatusName = detailMap.get("status_name");
                    detailMapHandleType = detailMap.get("handle_type");
                    detailMapCheckUserName = detailMap.get("check_user_name");
                    detailMapStatusColor = detailMap.get("statusColor");
                }

                // Example: a map with status "10", handle_type "10", isShowHandleInfo "0" and no
                // repair_status_name shows mboundView9 and mboundView7, hides mboundView5,
                // mboundView11 and the mboundView13 card, and shows empty red text in
                // mboundView12.
                detailMapHandleTypeNameIsNull = (detailMapHandleTypeName) == (null);
                detailMapRepairContentIsNull = (detailMapRepairContent) == (null);
                detailMapCheckTimeIsNull = (detailMapCheckTime) == (null);
                detailMapHandleUserNameIsNull = (detailMapHandleUserName) == (null);
                detailMapHandleTimeIsNull = (detailMapHandleTime) == (null);
                // String.equals matches only a String with exactly these characters. A status
                // stored as the Integer 10 therefore counts as not equal, and mboundView9 is
                // hidden.
                detailMapStatusEquals10 = "10".equals(detailMapStatus);
                // Likewise, only the String "1" shows the mboundView13 card; any other value,
                // including a missing key, gives GONE.
                detailMapIsShowHandleInfoEquals1 = "1".equals(detailMapIsShowHandleInfo);
                detailMapRepairExplainIsNull = (detailMapRepairExplain) == (null);
                detailMapHandleEndDateIsNull = (detailMapHandleEndDate) == (null);
                detailMapRepairStatusNameIsNull = (detailMapRepairStatusName) == (null);
                // "已处理" means the repair has been handled
                detailMapRepairStatusNameHandled = "已处理".equals(detailMapRepairStatusName);
                detailMapStatusNameIsNull = (detailMapStatusName) == (null);
                // handle_type selects at most one set of rows: "10" shows mboundView7, "5" shows
                // mboundView5 and mboundView11, and any other value hides all three.
                detailMapHandleTypeEquals10 = "10".equals(detailMapHandleType);
                detailMapHandleTypeEquals5 = "5".equals(detailMapHandleType);
                detailMapCheckUserNameIsNull = (detailMapCheckUserName) == (null);
                detailMapStatusColorIsNull = (detailMapStatusColor) == (null);
            // Each block below records one null or equality outcome as a bit in the local
            // dirtyFlags copy; the field mDirtyFlags is not changed here.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapHandleTypeNameIsNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapRepairContentIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapCheckTimeIsNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapHandleUserNameIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapHandleTimeIsNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapStatusEquals10) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapIsShowHandleInfoEquals1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapRepairExplainIsNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapHandleEndDateIsNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapRepairStatusNameIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapRepairStatusNameHandled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapStatusNameIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapHandleTypeEquals10) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapHandleTypeEquals5) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapCheckUserNameIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapStatusColorIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Hidden rows use GONE rather than INVISIBLE, so they take no layout space.
                mboundView9Visibility = ((detailMapStatusEquals10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView13Visibility = ((detailMapIsShowHandleInfoEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // getColorFromResource resolves the color resource through the view. The text is
                // green when repair_status_name equals the literal compared above, and red in
                // every other case, including a missing value.
                mboundView12TextColor = getColorFromResource(mboundView12, ((detailMapRepairStatusNameHandled) ? (R.color.dy_text_green) : (R.color.dy_text_red)));
                detailMapHandleType5Visibility = ((detailMapHandleTypeEquals5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView7Visibility = ((detailMapHandleTypeEquals10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // missing values are shown as empty text
                detailMapHandleUserName = ((detailMapHandleUserNameIsNull) ? ("") : (detailMapHandleUserName));
                detailMapRepairContent = ((detailMapRepairContentIsNull) ? ("") : (detailMapRepairContent));
                // A missing statusColor falls back to the literal "#12161C" rather than to empty
                // text, because the value is parsed as a color further down.
                detailMapStatusColor = ((detailMapStatusColorIsNull) ? ("#12161C") : (detailMapStatusColor));
                detailMapCheckUserName = ((detailMapCheckUserNameIsNull) ? ("") : (detailMapCheckUserName));
                detailMapRepairStatusName = ((detailMapRepairStatusNameIsNull) ? ("") : (detailMapRepairStatusName));
                detailMapStatusName = ((detailMapStatusNameIsNull) ? ("") : (detailMapStatusName));
                detailMapCheckTime = ((detailMapCheckTimeIsNull) ? ("") : (detailMapCheckTime));
                detailMapHandleEndDate = ((detailMapHandleEndDateIsNull) ? ("") : (detailMapHandleEndDate));
                detailMapHandleTime = ((detailMapHandleTimeIsNull) ? ("") : (detailMapHandleTime));
                detailMapHandleTypeName = ((detailMapHandleTypeNameIsNull) ? ("") : (detailMapHandleTypeName));
                detailMapRepairExplain = ((detailMapRepairExplainIsNull) ? ("") : (detailMapRepairExplain));
                // Concatenating with "" turns whatever object is stored into its toString form.
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for anything else, and that exception propagates out of
                // executeBindings.
                mboundView2TextColor = Color.parseColor("" + detailMapStatusColor);
        }
        // All view writes happen in this second block, after every value has been computed. Each
        // text cast requires the map value to be a CharSequence (or the substituted empty string);
        // any other type throws ClassCastException.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, (java.lang.CharSequence) detailMapRepairContent);
            // mboundView11 and mboundView5 are given the same value, so both rows follow a
            // handle_type of "5" together.
            this.mboundView11.setVisibility(detailMapHandleType5Visibility);
            TextViewBindingAdapter.setText(this.mboundView12, (java.lang.CharSequence) detailMapRepairStatusName);
            this.mboundView12.setTextColor(mboundView12TextColor);
            this.mboundView13.setVisibility(mboundView13Visibility);
            TextViewBindingAdapter.setText(this.mboundView15, (java.lang.CharSequence) detailMapHandleUserName);
            TextViewBindingAdapter.setText(this.mboundView16, (java.lang.CharSequence) detailMapHandleTime);
            TextViewBindingAdapter.setText(this.mboundView17, (java.lang.CharSequence) detailMapRepairExplain);
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) detailMapStatusName);
            // mboundView2 takes its text color from the map's statusColor string, while
            // mboundView12 takes its color from a resource.
            this.mboundView2.setTextColor(mboundView2TextColor);
            TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) detailMapCheckTime);
            TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) detailMapCheckUserName);
            this.mboundView5.setVisibility(detailMapHandleType5Visibility);
            TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) detailMapHandleTypeName);
            this.mboundView7.setVisibility(mboundView7Visibility);
            TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) detailMapHandleEndDate);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
