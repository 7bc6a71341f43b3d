/*
 * Binds one card row to a string-keyed map: title, price with a yen prefix, fund status text,
 * supplement number, order number and remark go to text views, and the supplement, order and
 * remark rows are hidden when their values are empty or missing. setItemMap stores the map, sets
 * dirty bit 0x2 and asks for a rebind, while invalidateAll sets the full-refresh bit 0x4.
 * executeBindings later takes and clears those bits under the object's lock and, when either one
 * is set, reads all six keys and writes every view. The dirty-flag word, guarded by
 * synchronized(this), is the state the setters and the binding pass share, and executeBindings
 * reads mItemMap but not mClick.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dycom.common.MyHelper;

/**
 * Holds the ten views captured at construction and refreshes them from the map. The view fields
 * are final, so one instance stays tied to one inflated root.
 */
public class ArrangeSupplementItemBindingImpl extends ArrangeSupplementItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null tables mean mapBindings has no included layouts and no extra id-only views to resolve
    // for this layout.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.LinearLayout mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.LinearLayout mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;

  public ArrangeSupplementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a ten-slot array from the root's view tree. Slot 0 is the card and slots 1
    // to 9 are the views the private constructor casts by index, so the slot count must match
    // those casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ArrangeSupplementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    // setRootTag links the root back to this binding, and invalidateAll then schedules the first
    // full pass, so the views are bound once even before any setter runs.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, replaces any pending bits with the full-refresh bit 0x4, which the
        // 0x6 mask in executeBindings treats the same as a map change.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The check reads under the same lock the setters use, so a bit set by another thread
        // before this point is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 routes to setClick and id 13 to setItemMap, and any other id returns false so
    // the caller knows this layout does not use it. A value of the wrong type fails the cast with
    // ClassCastException.
    if (1 == variableId) {
      setClick((OnRvItemClickListener) variable);
    }
    else if (13 == variableId) {
      setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable OnRvItemClickListener Click) {
    this.mClick = Click;
  }
  @Override
  public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
    // The map is stored before bit 0x2 is set and property 13 is notified, so the requested rebind
    // sees the new map. Passing the same map again still forces every view to be rewritten.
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
    // Copying and zeroing the dirty word inside the lock means a setter that runs during this pass
    // sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Object itemMapTitleGetValue = null;
    java.lang.Object itemMapActualPriceGetValue = null;
    java.lang.String itemMapActualPriceGetValueString = null;
    boolean itemMapSupplementNoIsEmpty = false;
    boolean itemMapSupplementNoGetValueIsNull = false;
    boolean itemMapSupplementRemarkIsNull = false;
    boolean itemMapTitleGetValueIsNull = false;
    int itemMapSupplementNoIsEmptyViewGONEViewVISIBLE = 0;
    java.lang.Object itemMapSupplementNoGetValue = null;
    int itemMapOrderNoIsEmptyViewGONEViewVISIBLE = 0;
    int itemMapSupplementRemarkIsNullViewGONEViewVISIBLE = 0;
    java.lang.Object itemMapSupplementRemarkGetValue = null;
    boolean itemMapFundStatusTxtIsNull = false;
    boolean itemMapOrderNoGetValueIsNull = false;
    boolean itemMapOrderNoIsEmpty = false;
    java.lang.Object itemMapFundStatusTxtGetValue = null;
    java.lang.Object itemMapOrderNoGetValue = null;
    java.util.Map itemMap = mItemMap;

    // 0x6 covers the map bit 0x2 and the full-refresh bit 0x4. With neither set, nothing is read
    // or written.
    if ((dirtyFlags & 0x6L) != 0) {


            // With a null map every lookup stays null, so the null-checked texts become empty and
            // the row visibilities depend on what MyHelper.isEmpty returns for null.
            if (itemMap != null) {
                itemMapOrderNoGetValue = itemMap.get("orderNo");
                itemMapSupplementNoGetValue = itemMap.get("supplementNo");
                itemMapActualPriceGetValue = itemMap.get("actualPrice");
                itemMapFundStatusTxtGetValue = itemMap.get("fundStatusTxt");
                itemMapSupplementRemarkGetValue = itemMap.get("supplementRemark");
                itemMapTitleGetValue = itemMap.get("title");
            }


            itemMapOrderNoGetValueIsNull = (itemMapOrderNoGetValue) == (null);
            // Order and supplement numbers use MyHelper.isEmpty for visibility but a plain null
            // check for their text, so the two tests can disagree for the same value.
            itemMapOrderNoIsEmpty = MyHelper.isEmpty(itemMapOrderNoGetValue);
            itemMapSupplementNoIsEmpty = MyHelper.isEmpty(itemMapSupplementNoGetValue);
            itemMapSupplementNoGetValueIsNull = (itemMapSupplementNoGetValue) == (null);
            // String concatenation turns any value into text; for example, an actualPrice of 12.5
            // gives ¥12.5. This is the one shown value that is not passed through a null-to-empty
            // check.
            itemMapActualPriceGetValueString = ("¥") + (itemMapActualPriceGetValue);
            itemMapFundStatusTxtIsNull = (itemMapFundStatusTxtGetValue) == (null);
            itemMapSupplementRemarkIsNull = (itemMapSupplementRemarkGetValue) == (null);
            itemMapTitleGetValueIsNull = (itemMapTitleGetValue) == (null);
        // These blocks only record, in the local dirtyFlags copy, which side of each null or empty
        // test was taken. The views below are set from the booleans themselves.
        if((dirtyFlags & 0x6L) != 0) {
            if(itemMapOrderNoGetValueIsNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(itemMapOrderNoIsEmpty) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(itemMapSupplementNoIsEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(itemMapSupplementNoGetValueIsNull) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(itemMapFundStatusTxtIsNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(itemMapSupplementRemarkIsNull) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(itemMapTitleGetValueIsNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


        // empty order and supplement numbers and a missing remark hide their rows
        itemMapOrderNoIsEmptyViewGONEViewVISIBLE = itemMapOrderNoIsEmpty ? View.GONE : View.VISIBLE;
        itemMapSupplementNoIsEmptyViewGONEViewVISIBLE = itemMapSupplementNoIsEmpty ? View.GONE : View.VISIBLE;
        // The remark row is hidden only when the value is null, so an empty-string remark keeps
        // the row visible with empty text, unlike the two number rows.
        itemMapSupplementRemarkIsNullViewGONEViewVISIBLE = itemMapSupplementRemarkIsNull ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // missing values are shown as empty text
        itemMapOrderNoGetValue = ((itemMapOrderNoGetValueIsNull) ? ("") : (itemMapOrderNoGetValue));
        itemMapTitleGetValue = ((itemMapTitleGetValueIsNull) ? ("") : (itemMapTitleGetValue));
        itemMapFundStatusTxtGetValue = ((itemMapFundStatusTxtIsNull) ? ("") : (itemMapFundStatusTxtGetValue));
        itemMapSupplementNoGetValue = ((itemMapSupplementNoGetValueIsNull) ? ("") : (itemMapSupplementNoGetValue));
        itemMapSupplementRemarkGetValue = ((itemMapSupplementRemarkIsNull) ? ("") : (itemMapSupplementRemarkGetValue));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Each shown value is cast to CharSequence, so the map must hold text or null under these
        // keys. A number stored under title, for example, would throw ClassCastException here.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) itemMapTitleGetValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMapActualPriceGetValueString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) itemMapFundStatusTxtGetValue);
        // Visibility of views 4, 6 and 8 follows the same values whose text goes to views 5, 7 and
        // 9: the supplement number, the order number and the remark.
        this.mboundView4.setVisibility(itemMapSupplementNoIsEmptyViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) itemMapSupplementNoGetValue);
        this.mboundView6.setVisibility(itemMapOrderNoIsEmptyViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (java.lang.CharSequence) itemMapOrderNoGetValue);
        this.mboundView8.setVisibility(itemMapSupplementRemarkIsNullViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, (java.lang.CharSequence) itemMapSupplementRemarkGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
