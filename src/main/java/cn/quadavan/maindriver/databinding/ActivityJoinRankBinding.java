/*
 * Gives typed access to the views of the activity_join_rank layout and holds the map whose entries
 * the layout shows. Callers get an instance from inflate or bind. inflate inflates the layout, and
 * bind wraps a view already inflated from it. Both pass R.layout.activity_join_rank to
 * ViewDataBinding, which builds the concrete binding for that layout. After that, the subclass's
 * setDetailMap stores the map and schedules the views to be refreshed from it, and getDetailMap
 * reads the stored value back.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public abstract class ActivityJoinRankBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCarInfo;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvResend;

  /**
   * Holds the last map passed to setDetailMap and is null until one is set. The subclass reads it
   * when it rebinds, so assigning the field directly marks nothing dirty and does not refresh the
   * views.
   */
  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityJoinRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCarInfo, EditText etContent, LinearLayout llSearch, TextView tvHint,
      TextView tvJoin, TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCarInfo = cvCarInfo;
    this.etContent = etContent;
    this.llSearch = llSearch;
    this.tvHint = tvHint;
    this.tvJoin = tvJoin;
    this.tvResend = tvResend;
  }

  /**
   * Implementations store the map in mDetailMap and request a rebind. A null map is accepted and
   * leaves the bound views showing their empty state.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityJoinRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinRankBinding>inflateInternal(inflater, R.layout.activity_join_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the layout root comes back unattached and
    // its layout params are not resolved against a container.
    return ViewDataBinding.<ActivityJoinRankBinding>inflateInternal(inflater, R.layout.activity_join_rank, null, false, component);
  }

  public static ActivityJoinRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinRankBinding)bind(component, view, R.layout.activity_join_rank);
  }
}
