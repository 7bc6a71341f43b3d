/*
 * Looks up the icon, index and description views of one list row by their ids and stores them in
 * the holder's fields, then clears those fields on unbind. Binding happens once in the
 * constructor, and unbind may be called only once after it.
 */
package cn.quadavan.maindriver.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.FontIconView;

public class ShuntPickupSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShuntPickupSendAdapter.ViewHolder target;

  public ShuntPickupSendAdapter$ViewHolder_ViewBinding(ShuntPickupSendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", FontIconView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
  }

  @Override
  public void unbind() {
    ShuntPickupSendAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.index = null;
    target.describe = null;
  }
}
