/*
 * Declares the views of the R.layout.activity_my_rank layout as public fields and holds the detail
 * map that a concrete subclass turns into text. Callers obtain an instance through the static
 * inflate and bind methods, and all of them end in that layout id. The constructor only stores the
 * views it receives, so the subclass that unpacks the bound array decides which view fills which
 * field.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.FontIconView;

import java.util.Map;

public abstract class ActivityMyRankBinding extends ViewDataBinding {
  @NonNull
  public final FontIconView fivTab0;

  @NonNull
  public final FontIconView fivTab1;

  @NonNull
  public final FontIconView fivTab2;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final RelativeLayout rlTab0;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final TextView tvMyInfo;

  @NonNull
  public final TextView tvMyUid;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final View vTab0;

  @NonNull
  public final View vTab1;

  @NonNull
  public final View vTab2;

  @NonNull
  public final View vTabSpitLine;

  @Bindable
  protected Map<String, Object> mDetailMap;

  protected ActivityMyRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView fivTab0, FontIconView fivTab1, FontIconView fivTab2, LinearLayout llTabs,
      RelativeLayout rlTab0, RelativeLayout rlTab1, RelativeLayout rlTab2, TextView tvMyInfo,
      TextView tvMyUid, TextView tvTab0, TextView tvTab1, TextView tvTab2, View vTab0, View vTab1,
      View vTab2, View vTabSpitLine) {
    // _localFieldCount is the number of observable fields the binding watches, and
    // ActivityMyRankBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fivTab0 = fivTab0;
    this.fivTab1 = fivTab1;
    this.fivTab2 = fivTab2;
    this.llTabs = llTabs;
    this.rlTab0 = rlTab0;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.tvMyInfo = tvMyInfo;
    this.tvMyUid = tvMyUid;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.vTab0 = vTab0;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
    this.vTabSpitLine = vTabSpitLine;
  }

  /**
   * ActivityMyRankBindingImpl stores the map, marks it dirty and schedules a rebind, so
   * getDetailMap may return the new map before the views show it.
   */
  public abstract void setDetailMap(@Nullable Map<String, Object> detailMap);

  @Nullable
  public Map<String, Object> getDetailMap() {
    return mDetailMap;
  }

  @NonNull
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRankBinding>inflateInternal(inflater, R.layout.activity_my_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to place the returned
    // binding's root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRankBinding>inflateInternal(inflater, R.layout.activity_my_rank, null, false, component);
  }

  public static ActivityMyRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from R.layout.activity_my_rank and casts the
    // library's result to this type.
    return (ActivityMyRankBinding)bind(component, view, R.layout.activity_my_rank);
  }
}
