/*
 * Wires each annotated view field of OrderDetailIntercityActivity to the view with the matching id
 * in a given root view, and clears those fields again. Each constructor assigns every field once,
 * and unbind can succeed only once per instance.
 */
package cn.quadavan.maindriver.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quadavan.maindriver.R;

public class OrderDetailIntercityActivity_ViewBinding implements Unbinder {
  private OrderDetailIntercityActivity target;

  public OrderDetailIntercityActivity_ViewBinding(OrderDetailIntercityActivity target) {
    // Uses the activity window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailIntercityActivity_ViewBinding(OrderDetailIntercityActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error raised when it does not.
    target.rvSectionDetail = Utils.findRequiredViewAsType(source, R.id.rv_section_detail, "field 'rvSectionDetail'", RecyclerView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.connectName = Utils.findRequiredViewAsType(source, R.id.connect_name, "field 'connectName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.rvCost = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'rvCost'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailIntercityActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind call is detected.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.rvSectionDetail = null;
    target.orderCode = null;
    target.connectName = null;
    target.time = null;
    target.payStatus = null;
    target.payType = null;
    target.payTime = null;
    target.describe = null;
    target.payPrice = null;
    target.rvCost = null;
  }
}
