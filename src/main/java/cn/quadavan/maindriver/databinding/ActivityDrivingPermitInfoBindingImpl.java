/*
 * Fills the vehicle-permit screen from a string-keyed map. setDetailMap stores the map, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then reads seven keys, writes seven text views,
 * and shows or hides the TableRow at slot 2 depending on whether line_group_name is null.
 * mDirtyFlags is shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and
 * each access takes the lock on this. The constructor maps the views, clears their tags, tags the
 * root and calls invalidateAll so the first pass writes everything.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

public class ActivityDrivingPermitInfoBindingImpl extends ActivityDrivingPermitInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 9 and 10 hold incl and gv for the superclass; slots 0 to 8 hold the views this class
    // writes.
    sViewsWithIds.put(cn.quadavan.maindriver.R.id.incl, 9);
    sViewsWithIds.put(cn.quadavan.maindriver.R.id.gv, 10);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  /**
   * The only bound view that is not text: just its visibility is set, from whether line_group_name
   * is null.
   */
  @NonNull
  private final android.widget.TableRow mboundView2;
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

  public ActivityDrivingPermitInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the size of the bindings array, covering slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityDrivingPermitInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // gv comes from slot 10 and incl from slot 9, following the superclass parameter order rather
    // than the slot order.
    super(bindingComponent, root, 0
        , (android.widget.GridView) bindings[10]
        , (android.view.View) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TableRow) bindings[2];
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
    // Leaves only bit 0x2 set, so the first pass writes every view even without a map; the group
    // name is then null, so the row starts hidden.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces pending bits but still meets the 0x3 test, so every view is
        // rewritten.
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
    // 6 is the detailMap id used with notifyPropertyChanged; other ids return false, and an object
    // that is not a Map throws ClassCastException at the cast.
    if (6 == variableId) {
      setDetailMap((Map<String, Object>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetailMap(@Nullable Map<String, Object> DetailMap) {
    // The reference is stored outside the lock; only the dirty bit is guarded.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear in one locked step, so a concurrent setDetailMap keeps its bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int lineGrouoNameIsNullViewGONEViewVISIBLE = 0;
    java.lang.Object licenseTypeJavaLangObject = null;
    java.lang.Object addressJavaLangObject = null;
    java.lang.Object licenseNoJavaLangObject = null;
    java.lang.Object userNameJavaLangObject = null;
    java.lang.Object lineGrouoNameJavaLangObject = null;
    java.lang.Object validEndDateJavaLangObject = null;
    java.util.Map detailMap = mDetailMap;
    java.lang.Object checkerUserNameJavaLangObject = null;
    boolean lineGrouoNameIsNull = false;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null map leaves every local null: the texts are cleared and the row goes GONE.
            if (detailMap != null) {
                // read checker_user_name
                checkerUserNameJavaLangObject = detailMap.get("checker_user_name");
                // read user_name
                userNameJavaLangObject = detailMap.get("user_name");
                // read license_type
                licenseTypeJavaLangObject = detailMap.get("license_type");
                // read address
                addressJavaLangObject = detailMap.get("address");
                // read line_group_name
                lineGrouoNameJavaLangObject = detailMap.get("line_group_name");
                // read license_no
                licenseNoJavaLangObject = detailMap.get("license_no");
                // read valid_end_date
                validEndDateJavaLangObject = detailMap.get("valid_end_date");
            }


            // read (lineGrouoName) == (null)
            lineGrouoNameIsNull = ((lineGrouoNameJavaLangObject) == (null));
        // Sets 0x8 when the group name is null and 0x4 otherwise, matching the flag table; only
        // the local copy changes, so mDirtyFlags never holds these bits.
        if((dirtyFlags & 0x3L) != 0) {
            if(lineGrouoNameIsNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // read (lineGrouoNameIsNull) ? (View.GONE) : (View.VISIBLE)
        lineGrouoNameIsNullViewGONEViewVISIBLE = ((lineGrouoNameIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: a map with line_group_name "G" makes the row VISIBLE and slot 3 shows G. A map
    // without that key makes get return null, so the row goes GONE and slot 3 gets null text.
    if ((dirtyFlags & 0x3L) != 0) {

        // A value that is not a CharSequence or null, such as a Number, throws ClassCastException
        // in these casts.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) userNameJavaLangObject);
        this.mboundView2.setVisibility(lineGrouoNameIsNullViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) lineGrouoNameJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) licenseTypeJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) licenseNoJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) addressJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) checkerUserNameJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) validEndDateJavaLangObject);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): detailMap
      flag 1 (0x2L): null
      flag 2 (0x4L): lineGrouoNameIsNull
      flag 3 (0x8L): lineGrouoNameIsNull
  flag mapping end*/
}
