/*
 * Fills the driving-licence screen from a string-keyed map. setDetailMap stores the map, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later reads eleven keys and writes them
 * into ten text views, joining the two validity dates into one line. mDirtyFlags is the state
 * shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and each access
 * takes the lock on this. The constructor needs the view array from mapBindings first; it then
 * clears view tags, tags the root and calls invalidateAll so that the first pass writes every
 * view.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

public class ActivityDrivingLicenseInfoBindingImpl extends ActivityDrivingLicenseInfoBinding {

  /**
   * No included layouts, so mapBindings resolves no views through includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array. Slots 11 to 14 hold the id-carrying views passed
   * to the superclass; slots 0 to 10 hold the views this class writes itself.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.quadavan.maindriver.R.id.incl, 11);
    sViewsWithIds.put(cn.quadavan.maindriver.R.id.ivPositive, 12);
    sViewsWithIds.put(cn.quadavan.maindriver.R.id.ivAssociate, 13);
    sViewsWithIds.put(cn.quadavan.maindriver.R.id.tvEdit, 14);
  }
  /**
   * Root LinearLayout at slot 0; slots 1 to 10 below are the text views that executeBindings
   * fills.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView10;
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

  public ActivityDrivingLicenseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the size of the bindings array, covering slots 0 to 14 read in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityDrivingLicenseInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tag was needed only to locate the view during mapping; clearing it leaves the tag free.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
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
    // setRootTag stores this binding on the root view so that a later bind on the same view can
    // find it.
    setRootTag(root);
    // Leaves only bit 0x2 set, so the first executeBindings passes the 0x3 test even before any
    // map is set and writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending bits are replaced by 0x2, which still meets the 0x3
        // test and forces a full rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending; until invalidateAll narrows it to 0x2, the field starts
        // with all bits set.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the detailMap variable id, the same one passed to notifyPropertyChanged in the setter.
    // Any other id returns false so the caller knows this layout lacks that variable. An object
    // that is not a Map fails the cast with ClassCastException.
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
    // Only the dirty bit is written under the lock; the map reference is stored before it.
    this.mDetailMap = DetailMap;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners for id 6 are notified now, but the views change only later, when executeBindings
    // runs.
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
    // Taking a snapshot of the bits and clearing them under one lock means a setDetailMap racing
    // this pass leaves its bit set for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence userNameJavaLangStringValue = null;
    java.lang.Object validStartDateJavaLangObject = null;
    // Read once into a local so that every view in this pass comes from the same map reference.
    java.util.Map detailMap = mDetailMap;
    java.lang.Object nationalityJavaLangObject = null;
    java.lang.String validPeriodJavaLangObjectJavaLangStringValue = null;
    java.lang.Object getLicenseTimeJavaLangObject = null;
    java.lang.Object sexJavaLangObject = null;
    java.lang.Object licensingAuthorityJavaLangObject = null;
    java.lang.Object addressJavaLangObject = null;
    java.lang.Object birthDateJavaLangObject = null;
    java.lang.Object licenseNoJavaLangObject = null;
    java.lang.Object validEndDateJavaLangObject = null;
    java.lang.Object licenseTypeJavaLangObject = null;

    // 0x3 covers both the map bit and the invalidate bit, and either one triggers reading every
    // key.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null map every local stays null, so the text views are cleared, except the
            // validity line, which string concatenation still builds.
            if (detailMap != null) {
                // read sex
                sexJavaLangObject = detailMap.get("sex");
                // read user_name
                userNameJavaLangStringValue = ((java.lang.CharSequence)detailMap.get("user_name"));
                // read valid_start_date
                validStartDateJavaLangObject = detailMap.get("valid_start_date");
                // read license_type
                licenseTypeJavaLangObject = detailMap.get("license_type");
                // read nationality
                nationalityJavaLangObject = detailMap.get("nationality");
                // read address
                addressJavaLangObject = detailMap.get("address");
                // read birth_date
                birthDateJavaLangObject = detailMap.get("birth_date");
                // read licensing_authority
                licensingAuthorityJavaLangObject = detailMap.get("licensing_authority");
                // read get_license_time
                getLicenseTimeJavaLangObject = detailMap.get("get_license_time");
                // read license_no
                licenseNoJavaLangObject = detailMap.get("license_no");
                // read valid_end_date
                validEndDateJavaLangObject = detailMap.get("valid_end_date");
            }


            // read (validStartDate) + (" 至 ")
            validPeriodJavaLangObjectJavaLangStringValue = (validStartDateJavaLangObject) + (" 至 ");
            // read ((validStartDate) + (" 至 ")) + (validEndDate)
            validPeriodJavaLangObjectJavaLangStringValue = (validPeriodJavaLangObjectJavaLangStringValue) + (validEndDateJavaLangObject);
    }
    // On-screen slots: 1 user_name, 2 license_no, 3 sex, 4 nationality, 5 address, 6 birth_date, 7
    // get_license_time, 8 license_type, 9 the validity range, 10 licensing_authority.
    if ((dirtyFlags & 0x3L) != 0) {

        // user_name was cast when it was read and the others are cast here. In both cases a value
        // that is not a CharSequence, such as a Number, throws ClassCastException.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userNameJavaLangStringValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, (java.lang.CharSequence) licensingAuthorityJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) licenseNoJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) sexJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) nationalityJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) addressJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) birthDateJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) getLicenseTimeJavaLangObject);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) licenseTypeJavaLangObject);
        // Start value A and end value B give "A 至 B". Concatenation turns a missing key into the
        // text "null", so an empty map shows "null 至 null".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, validPeriodJavaLangObjectJavaLangStringValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): detailMap
      flag 1 (0x2L): null
  flag mapping end*/
}
