/*
 * Connects ShuntDialog's annotated fields and its click handler to views. The two-argument
 * constructor finds each required view under the given root, assigns it to the dialog's fields,
 * and attaches a debouncing click listener to the two toggle rows and the two buttons, each
 * forwarding to ShuntDialog.onClick. The one-argument constructor uses the dialog window's decor
 * view as the root. unbind reverses all of this and may run only once.
 */
package cn.quadavan.maindriver.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.FontIconView;

public class ShuntDialog_ViewBinding implements Unbinder {
  private ShuntDialog target;

  private View viewLlPickup;

  private View viewLlSend;

  private View viewBtnCancel;

  private View viewBtnConfirm;

  /**
   * The decor view is used as the root, so the dialog's content must already be set for the
   * lookups to succeed.
   */
  public ShuntDialog_ViewBinding(ShuntDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShuntDialog_ViewBinding(final ShuntDialog target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view has the
    // wrong type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivPickup = Utils.findRequiredViewAsType(source, R.id.iv_pickup, "field 'ivPickup'", FontIconView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", FontIconView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The four click views are kept in fields so that unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_pickup, "method 'onClick'");
    viewLlPickup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onClick'");
    viewLlSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShuntDialog target = this.target;
    // The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivPickup = null;
    target.ivSend = null;
    target.rv = null;

    // Removing the listeners stops clicks from reaching a dialog whose view fields are now null.
    viewLlPickup.setOnClickListener(null);
    viewLlPickup = null;
    viewLlSend.setOnClickListener(null);
    viewLlSend = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
