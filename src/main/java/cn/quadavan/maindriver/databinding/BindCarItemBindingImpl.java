/*
 * Binds a card that shows the license_plate_num entry of a string-keyed map and forwards clicks on
 * its second text view to an OnRvItemClickListener. setClick and setItemMap store their value, set
 * dirty bits 0x1 and 0x2 and request a rebind, while invalidateAll sets 0x4. executeBindings
 * writes the plate text when the map bit or the full-refresh bit is set, and it attaches the fixed
 * click callback only on a full refresh. On a click, _internalCallbackOnClick reads whichever
 * listener and map are current at that moment, so a later setClick or setItemMap takes effect
 * without reattaching anything.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback Listener interface lets the click wrapper built in the constructor
 * call back into _internalCallbackOnClick.
 */
public class BindCarItemBindingImpl extends BindCarItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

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
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // listeners
  private final android.view.View.OnClickListener mCallback63;

  public BindCarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BindCarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback63 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
    // The click wrapper is created before invalidateAll, so the first full pass, which puts it on
    // view 2, finds it already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (1 == variableId) {
      setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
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
  public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
    // The listener is read at click time in _internalCallbackOnClick, so changing it needs no
    // change to the view's click listener.
    this.mClick = Click;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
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
    // Snapshotting and clearing under the lock means bits set by a setter during this pass trigger
    // another pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
    java.util.Map itemMap = mItemMap;
    java.lang.Object itemMapLicensePlateNumGetValue = null;
    boolean itemMapLicensePlateNumIsNull = false;
    java.lang.Object itemMapLicensePlateNumOrEmpty = null;

    // 0x6 covers the map bit and the full-refresh bit, so a change to the click listener alone
    // (0x1) leaves the plate text untouched.
    if ((dirtyFlags & 0x6L) != 0) {

            if (itemMap != null) {
                itemMapLicensePlateNumGetValue = itemMap.get("license_plate_num");
            }


            itemMapLicensePlateNumIsNull = (itemMapLicensePlateNumGetValue) == (null);
        if((dirtyFlags & 0x6L) != 0) {
            if(itemMapLicensePlateNumIsNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // a missing plate number is shown as empty text
        itemMapLicensePlateNumOrEmpty = ((itemMapLicensePlateNumIsNull) ? ("") : (itemMapLicensePlateNumGetValue));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The plate value is cast to CharSequence, so license_plate_num must hold text or null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) itemMapLicensePlateNumOrEmpty);
    }
    // Only the full-refresh bit 0x4 attaches the listener. The callback object never changes, so
    // setting it after construction or invalidateAll is enough.
    if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback63);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // click != null
    boolean clickNotNull = false;
    // click
    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
    // itemMap
    java.util.Map itemMap = mItemMap;



    // With no listener set, the click is ignored.
    clickNotNull = (click) != (null);
    if (clickNotNull) {


        // Passes the clicked view, the current map (which may be null) and the constant 0 as the
        // third argument.
        click.onItemClick(callbackArg_0, itemMap, 0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
