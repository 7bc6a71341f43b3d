/*
 * Binds one ExamSubject answer-review row to its layout. setDetail stores the subject, sets dirty
 * bit 0x1 and asks for a rebind, and executeBindings then reads each needed value from the subject
 * once and pushes texts, colours and visibilities to the views. Dirty state lives in mDirtyFlags
 * and is guarded by synchronizing on this: bit 0x1 means the detail changed and bit 0x2 means a
 * full invalidate, so a pass with either bit set refreshes every bound view. When the subject's
 * model equals the first escaped string, the result icon, the divider and one of the answer rows
 * may show; when its subject type equals the second escaped string, option rows C and D are
 * hidden.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

public class PaperDetailItemBindingImpl extends PaperDetailItemBinding {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry an id but no binding expression to their slots, 14 to 21;
     * slots 0 to 13 are filled from the views' binding tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlOptions, 14);
        sViewsWithIds.put(R.id.trOptionA, 15);
        sViewsWithIds.put(R.id.tvOptionA, 16);
        sViewsWithIds.put(R.id.trOptionB, 17);
        sViewsWithIds.put(R.id.tvOptionB, 18);
        sViewsWithIds.put(R.id.tvOptionC, 19);
        sViewsWithIds.put(R.id.tvOptionD, 20);
        sViewsWithIds.put(R.id.llAnswer, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the correct options joined by spaces; it is always filled, whatever the row's
     * visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shown together with mboundView13 only for a wrong answer on an item whose model matches.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Result icon: its text is an HTML character entity run through Html.fromHtml, coloured green
     * for a correct answer and red otherwise.
     */
    @NonNull
    private final com.selsaza.p.core.custom.FontIconView mboundView8;
    /**
     * Shares the result icon's visibility, so both appear or vanish together.
     */
    @NonNull
    private final android.view.View mboundView9;

    /**
     * The slot count 22 must exceed the highest slot index in use, which is 21 for llAnswer.
     */
    public PaperDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PaperDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the id'd views and the expression views held by the base class in its
        // constructor's parameter order; a local field count of 0 means no observable fields are
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TableLayout) bindings[14]
            , (android.widget.TableRow) bindings[15]
            , (android.widget.TableRow) bindings[17]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TableRow) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (com.selsaza.p.core.custom.FontIconView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Unlike the other bound views, these two rows are tagged with their option letter rather
        // than null, so getTag() on them returns "C" or "D".
        this.trOptionC.setTag("C");
        this.trOptionD.setTag("D");
        this.tvAnswerCorrect.setTag(null);
        this.tvContentA.setTag(null);
        this.tvContentB.setTag(null);
        this.tvContentC.setTag(null);
        this.tvContentD.setTag(null);
        this.tvSubject.setTag(null);
        // Links the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Forces a first pass even before setDetail; with a null detail every text becomes null,
        // the icon is red with the second entity, the icon and answer rows are GONE, and options C
        // and D stay visible.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone; since 0x2 lies inside mask 0x3, the next pass
     * rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True between a setter or invalidate and the next executeBindings, which clears the flags.
     * The all-ones initial value never survives, because the constructor's invalidateAll
     * overwrites it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5 maps to the detail variable; the cast is unchecked, so passing any other type for
     * id 5 throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setDetail((cn.quadavan.maindriver.bean.ExamSubject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking it dirty and notifying observers of property 5, so a rebind
     * triggered by the notification already sees the new subject.
     */
    @Override
    public void setDetail(@Nullable cn.quadavan.maindriver.bean.ExamSubject Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Copying and clearing the flags under the lock means a setter called while views are being
     * updated sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that every value in this pass comes from the same subject.
        cn.quadavan.maindriver.bean.ExamSubject detail = mDetail;
        java.lang.String model = null;
        java.lang.String mStringGetOptionValueB = null;
        java.lang.String mDetailOptionValueA = null;
        android.text.Spanned mboundView8Android = null;
        java.lang.String mDetailOptionValueC = null;
        java.lang.String mSubjectTypeContentMboundView10AndroidStringEmpty = null;
        android.text.SpannableString detailSubjectTypeContent = null;
        java.lang.String subjectType = null;
        java.lang.String detailOptionValueD = null;
        java.lang.String mStringSEmpty = null;
        boolean detailCorrect = false;
        int viewCorrectIsTrueViewGreenViewRed = 0;
        int viewVisibility = 0;
        int viewAnswerTrue = 0;
        int optionVisibility = 0;
        int detailCorrectIsMlBgGreenMlBgRed = 0;
        boolean boolDetailCorrect = false;
        boolean subjectTypeItem = false;
        boolean trueFalseSubject = false;
        boolean detailCorrect1 = false;

        // Only bits 0x1 and 0x2 cause work; if neither is set, every local keeps its default and
        // no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null subject leaves all strings null and both correctness flags false, which
                // selects the red colour and the second icon entity below.
                if (detail != null) {
                    // read detail.model
                    model = detail.getModel();
                    // read detail.getOptionValue("B")
                    mStringGetOptionValueB = detail.getOptionValue("B");
                    // read detail.joinSelectedOptions(" ")
                    mStringSEmpty = detail.joinSelectedOptions(" ");
                    // read detail.getOptionValue("A")
                    mDetailOptionValueA = detail.getOptionValue("A");
                    // read detail.isCorrect()
                    detailCorrect1 = detail.isCorrect();
                    // read detail.getOptionValue("C")
                    mDetailOptionValueC = detail.getOptionValue("C");
                    // read detail.getSubjectType()
                    subjectType = detail.getSubjectType();
                    // read detail.getOptionValue("D")
                    detailOptionValueD = detail.getOptionValue("D");
                    // read detail.isCorrect()
                    boolDetailCorrect = detail.isCorrect();
                    // read detail.getSubjectTypeContent(context)
                    detailSubjectTypeContent = detail.getSubjectTypeContent(getRoot().getContext());
                    // read detail.joinCorrectOptions(" ")
                    mSubjectTypeContentMboundView10AndroidStringEmpty = detail.joinCorrectOptions(" ");
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(detailCorrect1) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(boolDetailCorrect) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read "\u7b54\u9898".equals(model)
                subjectTypeItem = "\u7b54\u9898".equals(model);
                // Despite its name, detailCorrect is true when the answer is wrong.
                detailCorrect = !detailCorrect1;
                // read "\u5224\u65ad\u9898".equals(subjectType)
                trueFalseSubject = "\u5224\u65ad\u9898".equals(subjectType);
            // read detail.isCorrect() ? "&#xe65a;" : "&#xe659;"
            java.lang.String detailCorrectIs = boolDetailCorrect ? "&#xe65a;" : "&#xe659;";
            // read detail.isCorrect() ? @color/ml_bg_green : @color/ml_bg_red
            detailCorrectIsMlBgGreenMlBgRed = boolDetailCorrect ? getColorFromResource(mboundView8, R.color.ml_bg_green) : getColorFromResource(mboundView8, R.color.ml_bg_red);
                if((dirtyFlags & 0x3L) != 0) {
                    if(subjectTypeItem) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(detailCorrect) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(trueFalseSubject) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read "\u7b54\u9898".equals(model) ? View.VISIBLE : View.GONE
                viewCorrectIsTrueViewGreenViewRed = ((subjectTypeItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "\u5224\u65ad\u9898".equals(subjectType) ? View.GONE : View.VISIBLE
                optionVisibility = ((trueFalseSubject) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // read android.text.Html.fromHtml(detail.isCorrect() ? "&#xe65a;" : "&#xe659;")
            mboundView8Android = android.text.Html.fromHtml(detailCorrectIs);
        }
        // Splits the model-based visibility between the two answer rows. For example, a wrong
        // answer on a matching item gives detailCorrect true, so mboundView12 and mboundView13 are
        // VISIBLE and tvAnswerCorrect is GONE; a correct answer reverses this, and a non-matching
        // model leaves all three GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            dirtyFlags |= (detailCorrect && subjectTypeItem) ? 0x200L : 0x100L;
            dirtyFlags |= (detailCorrect1 && subjectTypeItem) ? 0x800L : 0x400L;

            if(detailCorrect) {
                viewAnswerTrue = viewCorrectIsTrueViewGreenViewRed;
            }
            else {
                viewAnswerTrue = android.view.View.GONE;
            }

            if(detailCorrect1) {

                viewVisibility = viewCorrectIsTrueViewGreenViewRed;
            }
            else {

                viewVisibility = android.view.View.GONE;
            }
        }

        // TextViewBindingAdapter.setText leaves a TextView alone when the new text equals its
        // current text, so rebinding the same subject causes no needless text resets.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mSubjectTypeContentMboundView10AndroidStringEmpty);
            this.mboundView12.setVisibility(viewAnswerTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mStringSEmpty);
            this.mboundView13.setVisibility(viewAnswerTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8Android);
            this.mboundView8.setTextColor(detailCorrectIsMlBgGreenMlBgRed);
            this.mboundView8.setVisibility(viewCorrectIsTrueViewGreenViewRed);
            this.mboundView9.setVisibility(viewCorrectIsTrueViewGreenViewRed);
            this.trOptionC.setVisibility(optionVisibility);
            this.trOptionD.setVisibility(optionVisibility);
            this.tvAnswerCorrect.setVisibility(viewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentA, mDetailOptionValueA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentB, mStringGetOptionValueB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentC, mDetailOptionValueC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentD, detailOptionValueD);
            // The subject text is a SpannableString that the subject builds using the root view's
            // context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, detailSubjectTypeContent);
        }
    }

    /**
     * Nothing observable is registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
