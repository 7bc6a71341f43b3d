/*
 * Holds typed references to the views of the activity_exam layout and two bindable values, a boxed
 * total count and an ExamSubject, and provides the static factories that inflate or bind that
 * layout into a concrete binding. Each view reference is a final field, set once in the
 * constructor in parameter order, so a subclass must pass the views positionally. The inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() to those that take
 * one, and those overloads hand the layout id R.layout.activity_exam to ViewDataBinding. The
 * subclass implements setTotalCount and setDetail and decides how the values reach the views.
 */
package cn.quadavan.maindriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import com.selsaza.p.core.custom.FontIconView;

public abstract class ActivityExamBinding extends ViewDataBinding {
  /**
   * FontIconView is typed from com.selsaza.p.core.custom; the binding holds only the reference and
   * sets nothing on it here.
   */
  @NonNull
  public final FontIconView fivCorrect;

  @NonNull
  public final FontIconView fivError;

  @NonNull
  public final FontIconView fivSubjectCount;

  @NonNull
  public final GridView gvNumbers;

  @NonNull
  public final View incl;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llNumbers;

  @NonNull
  public final LinearLayout llSubjectCount;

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
  public final TextView tvAnswerModel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContentA;

  @NonNull
  public final TextView tvContentB;

  @NonNull
  public final TextView tvContentC;

  @NonNull
  public final TextView tvContentD;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLastSubject;

  @NonNull
  public final TextView tvNextSubject;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final TextView tvOptionC;

  @NonNull
  public final TextView tvOptionD;

  @NonNull
  public final TextView tvReciteModel;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubjectCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLayer;

  @NonNull
  public final View vSpitLine1;

  @NonNull
  public final View vSpitLine2;

  /**
   * Boxed so it can be null before setTotalCount runs; unboxing the result of getTotalCount into
   * an int at that point throws NullPointerException.
   */
  @Bindable
  protected Integer mTotalCount;

  /**
   * Null until setDetail stores a subject; getDetail returns it unchanged.
   */
  @Bindable
  protected ExamSubject mDetail;

  /**
   * Every view argument is stored in the field of the same name. Adding or removing a view
   * therefore means changing this signature, its assignments and the subclass call together,
   * keeping the same order.
   */
  protected ActivityExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView fivCorrect, FontIconView fivError, FontIconView fivSubjectCount,
      GridView gvNumbers, View incl, LinearLayout llAnswer, LinearLayout llBottom,
      LinearLayout llChange, LinearLayout llModel, LinearLayout llNumbers,
      LinearLayout llSubjectCount, TableLayout tlOptions, TableRow trOptionA, TableRow trOptionB,
      TableRow trOptionC, TableRow trOptionD, TextView tvAnswerCorrect, TextView tvAnswerModel,
      TextView tvConfirm, TextView tvContentA, TextView tvContentB, TextView tvContentC,
      TextView tvContentD, TextView tvCorrect, TextView tvError, TextView tvLastSubject,
      TextView tvNextSubject, TextView tvOptionA, TextView tvOptionB, TextView tvOptionC,
      TextView tvOptionD, TextView tvReciteModel, TextView tvRemainTime, TextView tvSubject,
      TextView tvSubjectCount, TextView tvSubmit, View vLayer, View vSpitLine1, View vSpitLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fivCorrect = fivCorrect;
    this.fivError = fivError;
    this.fivSubjectCount = fivSubjectCount;
    this.gvNumbers = gvNumbers;
    this.incl = incl;
    this.llAnswer = llAnswer;
    this.llBottom = llBottom;
    this.llChange = llChange;
    this.llModel = llModel;
    this.llNumbers = llNumbers;
    this.llSubjectCount = llSubjectCount;
    this.tlOptions = tlOptions;
    this.trOptionA = trOptionA;
    this.trOptionB = trOptionB;
    this.trOptionC = trOptionC;
    this.trOptionD = trOptionD;
    this.tvAnswerCorrect = tvAnswerCorrect;
    this.tvAnswerModel = tvAnswerModel;
    this.tvConfirm = tvConfirm;
    this.tvContentA = tvContentA;
    this.tvContentB = tvContentB;
    this.tvContentC = tvContentC;
    this.tvContentD = tvContentD;
    this.tvCorrect = tvCorrect;
    this.tvError = tvError;
    this.tvLastSubject = tvLastSubject;
    this.tvNextSubject = tvNextSubject;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvReciteModel = tvReciteModel;
    this.tvRemainTime = tvRemainTime;
    this.tvSubject = tvSubject;
    this.tvSubjectCount = tvSubjectCount;
    this.tvSubmit = tvSubmit;
    this.vLayer = vLayer;
    this.vSpitLine1 = vSpitLine1;
    this.vSpitLine2 = vSpitLine2;
  }

  /**
   * Abstract: the subclass stores the value in mTotalCount and decides what refresh follows;
   * getTotalCount reads only the field.
   */
  public abstract void setTotalCount(@Nullable Integer totalCount);

  /**
   * Abstract like setTotalCount; the stored ExamSubject is what getDetail returns.
   */
  public abstract void setDetail(@Nullable ExamSubject detail);

  /**
   * No default value is applied, so callers must handle null.
   */
  @Nullable
  public Integer getTotalCount() {
    return mTotalCount;
  }

  @Nullable
  public ExamSubject getDetail() {
    return mDetail;
  }

  /**
   * Uses the default component; the caller controls the parent and whether the result is attached
   * to it.
   */
  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to activity_exam; the binding built for that layout is
    // returned already typed.
    return ViewDataBinding.<ActivityExamBinding>inflateInternal(inflater, R.layout.activity_exam, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view to a container itself.
    return ViewDataBinding.<ActivityExamBinding>inflateInternal(inflater, R.layout.activity_exam, null, false, component);
  }

  public static ActivityExamBinding bind(@NonNull View view) {
    // Works on a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_exam, because the lookup is keyed by
    // that layout id.
    return (ActivityExamBinding)bind(component, view, R.layout.activity_exam);
  }
}
