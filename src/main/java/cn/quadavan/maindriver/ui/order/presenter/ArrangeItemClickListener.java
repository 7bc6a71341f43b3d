/*
 * Turns an item click callback into a call to the static ArrangePresenter handler, passing along
 * the dialog, map, binding, JSON array and presenter captured at construction.
 */
package cn.quadavan.maindriver.ui.order.presenter;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selsaza.p.core.custom.OnRvItemClickListener;

import com.google.gson.JsonArray;

import java.util.Map;

/**
 * Forwards list item clicks to ArrangePresenter together with the captured dialog state.
 */
public final class ArrangeItemClickListener implements OnRvItemClickListener {

  public final Dialog dialog;
  public final Map map;
  public final ViewDataBinding binding;
  public final JsonArray array;
  public final ArrangePresenter presenter;

  public ArrangeItemClickListener(Dialog dialog, Map map, ViewDataBinding binding, JsonArray array, ArrangePresenter presenter) {
    this.dialog = dialog;
    this.map = map;
    this.binding = binding;
    this.array = array;
    this.presenter = presenter;
  }

  @Override
  public void onItemClick(View view, Object item, int position) {
    // The captured values go first, then the click's view, item and position; the same stored
    // references are passed on every click.
    ArrangePresenter.onArrangeItemClick(this.dialog, this.map, this.binding, this.array, this.presenter, view, item, position);
  }
}
