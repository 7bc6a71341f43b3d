/*
 * Abstract base for the paper_detail_item layout, exposing its subject text, answer area and four
 * option rows A to D as public view fields. The static inflate and bind methods create or attach
 * an instance through ViewDataBinding, and a concrete subclass provides setDetail, which is
 * expected to fill the views from an ExamSubject.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.bean.ExamSubject;

public abstract class PaperDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final TableLayout tlOptions;

  @NonNull
  public final TableRow trOptionA;

  @NonNull
  public final TableRow trOptionB;

  @NonNull
  public final TableRow trOptionC;

  @NonNull
  public final TableRow trOptionD;

  @NonNull
  public final TextView tvAnswerCorrect;

  @NonNull
  public final TextView tvContentA;

  @NonNull
  public final TextView tvContentB;

  @NonNull
  public final TextView tvContentC;

  @NonNull
  public final TextView tvContentD;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final TextView tvOptionC;

  @NonNull
  public final TextView tvOptionD;

  @NonNull
  public final TextView tvSubject;

  /**
   * Holds the subject last passed to setDetail; getDetail returns it and is null until then.
   */
  @Bindable
  protected ExamSubject mDetail;

  /**
   * The views are handed in by the subclass after the layout is mapped; this constructor only
   * stores them and passes the field count to ViewDataBinding.
   */
  protected PaperDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAnswer, TableLayout tlOptions, TableRow trOptionA, TableRow trOptionB,
      TableRow trOptionC, TableRow trOptionD, TextView tvAnswerCorrect, TextView tvContentA,
      TextView tvContentB, TextView tvContentC, TextView tvContentD, TextView tvOptionA,
      TextView tvOptionB, TextView tvOptionC, TextView tvOptionD, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAnswer = llAnswer;
    this.tlOptions = tlOptions;
    this.trOptionA = trOptionA;
    this.trOptionB = trOptionB;
    this.trOptionC = trOptionC;
    this.trOptionD = trOptionD;
    this.tvAnswerCorrect = tvAnswerCorrect;
    this.tvContentA = tvContentA;
    this.tvContentB = tvContentB;
    this.tvContentC = tvContentC;
    this.tvContentD = tvContentD;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvSubject = tvSubject;
  }

  /**
   * Implemented by the concrete binding, which stores the subject and schedules the views to be
   * refreshed.
   */
  public abstract void setDetail(@Nullable ExamSubject detail);

  @Nullable
  public ExamSubject getDetail() {
    return mDetail;
  }

  @NonNull
  public static PaperDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaperDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaperDetailItemBinding>inflateInternal(inflater, R.layout.paper_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaperDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaperDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaperDetailItemBinding>inflateInternal(inflater, R.layout.paper_detail_item, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from paper_detail_item instead of inflating a
   * new one.
   */
  public static PaperDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaperDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from paper_detail_item; the layout id is passed so the
    // binding created matches that layout.
    return (PaperDetailItemBinding)bind(component, view, R.layout.paper_detail_item);
  }
}
