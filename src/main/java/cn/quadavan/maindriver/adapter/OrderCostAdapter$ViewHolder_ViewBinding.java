/*
 * Fills the six TextView fields of OrderCostAdapter.ViewHolder from a row view when constructed,
 * and sets them back to null on unbind. unbind works once: a second call throws
 * IllegalStateException.
 */
package cn.quadavan.maindriver.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quadavan.maindriver.R;

public class OrderCostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCostAdapter.ViewHolder target;

  public OrderCostAdapter$ViewHolder_ViewBinding(OrderCostAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.seatName = Utils.findRequiredViewAsType(source, R.id.seat_name, "field 'seatName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCostAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of running
    // twice.
    this.target = null;

    target.name = null;
    target.seatName = null;
    target.price = null;
    target.address = null;
    target.describe = null;
    target.refund = null;
  }
}
