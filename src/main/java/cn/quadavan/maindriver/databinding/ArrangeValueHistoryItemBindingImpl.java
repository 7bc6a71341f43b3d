/*
 * Binds one history row from a string-keyed map: title, the used value shown negated, message,
 * update time and current value go to five text views under a linear-layout root. setItemMap
 * stores the map, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and, when either one is set, reads the
 * five keys and writes every view. The dirty word, guarded by synchronized(this), is the state
 * shared between the setters and the binding pass.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dycom.util.NumUtil;

public class ArrangeValueHistoryItemBindingImpl extends ArrangeValueHistoryItemBinding {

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

  public ArrangeValueHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings resolves six slots: slot 0 is the root layout and slots 1 to 5 are the text
    // views cast by index in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ArrangeValueHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
    setRootTag(root);
    // The first full pass is scheduled here, so the row is bound once even before a map is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x2, which falls inside the 0x3 mask that
        // executeBindings tests.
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
    // Only id 13 is accepted, and any other id returns false and leaves the binding unchanged. A
    // value that is not a Map throws ClassCastException at the cast.
    if (13 == variableId) {
      setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
    // Every call, even with the same map, sets 0x1 and leads to a full rewrite of all five views.
    this.mItemMap = ItemMap;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    // Snapshotting and clearing under the lock means a setItemMap that runs during this pass sets
    // a fresh bit and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Object itemMapTitleGetValue = null;
    java.lang.Object itemMapUpdateTimeGetValue = null;
    java.lang.Object itemMapMessageGetValue = null;
    java.lang.Object itemMapCurrentValueGetValue = null;
    java.lang.Object itemMapUseValueGetValue = null;
    java.lang.String itemMapUseValueGetValueIntNegated = null;
    boolean itemMapTitleIsNull = false;
    boolean itemMapUpdateTimeIsNull = false;
    boolean itemMapMessageIsNull = false;
    boolean itemMapCurrentValueIsNull = false;
    java.util.Map itemMap = mItemMap;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null map leaves every lookup null, so the four null-checked fields become empty and
        // NumUtil.getInt receives null for the used value.
        if (itemMap != null) {
            itemMapUpdateTimeGetValue = itemMap.get("update_time");
            itemMapUseValueGetValue = itemMap.get("use_value");
            itemMapCurrentValueGetValue = itemMap.get("current_value");
            itemMapMessageGetValue = itemMap.get("message");
            itemMapTitleGetValue = itemMap.get("title");
        }


        itemMapUpdateTimeIsNull = (itemMapUpdateTimeGetValue) == (null);
        // NumUtil.getInt turns the use_value entry into an int, which is then negated. If it
        // yields 30, the view shows -30; if it yields -5, it shows 5. Negating Integer.MIN_VALUE
        // overflows back to itself.
        int itemMapUseValueGetValueInt = NumUtil.getInt(itemMapUseValueGetValue);
        itemMapCurrentValueIsNull = (itemMapCurrentValueGetValue) == (null);
        itemMapMessageIsNull = (itemMapMessageGetValue) == (null);
        itemMapTitleIsNull = (itemMapTitleGetValue) == (null);
        // These blocks only tag the local dirty copy with which null branch was taken. The text
        // below is chosen from the booleans.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemMapUpdateTimeIsNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemMapCurrentValueIsNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemMapMessageIsNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemMapTitleIsNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // the used value is shown negated
        itemMapUseValueGetValueIntNegated = ("") + (-(itemMapUseValueGetValueInt));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // missing values are shown as empty text
        itemMapTitleGetValue = ((itemMapTitleIsNull) ? ("") : (itemMapTitleGetValue));
        itemMapUpdateTimeGetValue = ((itemMapUpdateTimeIsNull) ? ("") : (itemMapUpdateTimeGetValue));
        itemMapMessageGetValue = ((itemMapMessageIsNull) ? ("") : (itemMapMessageGetValue));
        itemMapCurrentValueGetValue = ((itemMapCurrentValueIsNull) ? ("") : (itemMapCurrentValueGetValue));
    }
    // Title, message, update time and current value are cast to CharSequence, so those keys must
    // hold text or null. The used value is already a String.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) itemMapTitleGetValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMapUseValueGetValueIntNegated);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) itemMapMessageGetValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) itemMapUpdateTimeGetValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (java.lang.CharSequence) itemMapCurrentValueGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
