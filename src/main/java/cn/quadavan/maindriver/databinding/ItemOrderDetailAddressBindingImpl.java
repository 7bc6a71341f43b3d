/*
 * Shows one address row of an order: an icon chosen from the item map's "distributeType", with the
 * map's "address" as text. setItemMap sets bit 0x2 and requests a rebind, while setClick only
 * stores the listener and no view here is given it. executeBindings copies and clears the dirty
 * bits under the lock. When the map has changed or everything is invalidated, it picks the icon
 * and writes both views.
 */
package cn.quadavan.maindriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dycom.util.NumUtil;

import java.util.Map;

public class ItemOrderDetailAddressBindingImpl extends ItemOrderDetailAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  public ItemOrderDetailAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 bound views are the LinearLayout root, the icon ImageView and the address TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemOrderDetailAddressBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets only 0x4, which lies within the 0x6 mask, so the first pass sets the icon and text even
    // before a map is given; with no map, NumUtil.getInt receives null and the address text is
    // null.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 goes to setClick and 13 to setItemMap; any other id returns false.
    if (1 == variableId) {
      setClick((OnRvItemClickListener) variable);
    }
    else if (13 == variableId) {
      setItemMap((Map) variable);
    }
    else  {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Sets no dirty bit and requests no rebind, so a new listener alone changes no view.
   */
  public void setClick(@Nullable OnRvItemClickListener Click) {
    this.mClick = Click;
  }

  public void setItemMap(@Nullable Map<String, Object> ItemMap) {
    this.mItemMap = ItemMap;
    synchronized(this) {
            mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Map<String, Object> ItemMap = mItemMap;
    Drawable addressIcon = null;
    Object itemMapDistributeType = null;
    Object itemMapAddress = null;

    if ((dirtyFlags & 0x6L) != 0) {
        if(ItemMap != null) {
            itemMapDistributeType = ItemMap.get("distributeType");
            itemMapAddress = ItemMap.get("address");
        }
        // distribute type 1 marks the start address
        boolean isStartAddress = NumUtil.getInt(itemMapDistributeType) == 1;
        if(isStartAddress) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
        addressIcon = AppCompatResources.getDrawable(mboundView1.getContext(),
            isStartAddress ? R.drawable.icon_start_address_remaek : R.drawable.icon_end_address_remaek);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.mboundView1, addressIcon);
        // The address must be a CharSequence such as a String; any other type, a number for
        // example, throws ClassCastException, and a missing address is passed as null.
        TextViewBindingAdapter.setText(this.mboundView2, (CharSequence) itemMapAddress);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
