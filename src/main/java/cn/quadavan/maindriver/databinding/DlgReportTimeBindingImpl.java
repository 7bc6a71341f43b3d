/*
 * Binds a dialog layout to a detail map and a click listener through the Android data binding
 * library. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads the map to fill the title, a styled arrival line and the highlight
 * of four report-time options. mDirtyFlags is the state shared by the setters and the binding
 * pass, and every access to it synchronizes on this. Seven click listeners, built once in the
 * constructor, send every tap to _internalCallbackOnClick. That method forwards the tap to the
 * current listener with the detail map and a position that groups the tapped controls.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.generated.callback.OnClickListener;
import com.selsaza.p.dycom.util.DateUtil;

/**
 * Implements the Listener interface so each OnClickListener built in the constructor can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class DlgReportTimeBindingImpl extends DlgReportTimeBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression: rlTitleBar and llHSV are mapped to slots 9
     * and 10 of the bindings array so mapBindings can place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 9);
        sViewsWithIds.put(R.id.llHSV, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.selsaza.p.core.custom.FontIconView mboundView2;
    /**
     * Slots 3 to 6 are the four report-time options. The constructor's tags and the comparisons in
     * executeBindings pair them up: 3 is 45, 4 is 30, 5 is 15 and 6 is 5.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The number in each listener's name is ten more than the source id it passes to
     * OnClickListener; for example, mCallback11 uses id 1 and is attached to mboundView2.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings scans the inflated root once into an 11-slot array. Slots 0 to 8 hold the bound
     * views and slots 9 and 10 the id-only views; the array is then handed to the private
     * constructor.
     */
    public DlgReportTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DlgReportTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because no binding expression observes a changing
        // object. The two id-only layouts and the title view from slot 1 go to the superclass
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each bound view's tag is reset: slots 0, 7, 8 and the title get null, and slots 2 to 6
        // get fixed strings. For slots 3 to 6, getTag then yields the same report-time string that
        // executeBindings compares against.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.selsaza.p.core.custom.FontIconView) bindings[2];
        this.mboundView2.setTag("关闭");
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag("45");
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag("30");
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag("15");
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag("5");
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding on that root finds it
        // instead of creating a second one.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 5);
        mCallback11 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 4);
        // Marks everything dirty and schedules the first pass, so the views are filled at the next
        // frame or on executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the single bit 0x4, which both masks in
                // executeBindings (0x5 and 0x4) include, so one pass recomputes the map values and
                // reattaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including 0x2 from setClick, which no binding
            // step consumes until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (19 == variableId) {
            setReportTimes((java.util.List<java.util.Map<java.lang.String, java.lang.Object>>) variable);
        }
        else if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportTimes(@Nullable java.util.List<java.util.Map<java.lang.String, java.lang.Object>> ReportTimes) {
        this.mReportTimes = ReportTimes;
        // Stores the list and notifies observers but sets no dirty bit and requests no rebind; no
        // step of executeBindings reads mReportTimes.
        notifyPropertyChanged(19);
    }
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            // Bit 0x1 selects the map block in executeBindings through mask 0x5. It is set under
            // the lock before requestRebind so the scheduled pass is sure to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings checks bit 0x2. The click callbacks read mClick at tap
            // time, so a new listener takes effect on the next tap without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can arrive here and false is always
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags happen in one locked step. A setter that runs during the
        // pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object timestamp = null;
        // mDetailMap is read once, so the whole pass works on one map even if setDetailMap runs
        // meanwhile.
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object carParkName = null;
        java.lang.Object runTime = null;
        java.lang.Object reportTime = null;
        java.lang.String runTimeText = null;
        android.text.Spanned arrivalText = null;
        boolean reportTime15 = false;
        boolean reportTime5 = false;
        boolean reportTime45 = false;
        boolean reportTime30 = false;
        android.graphics.drawable.Drawable background45 = null;
        android.graphics.drawable.Drawable background30 = null;
        android.graphics.drawable.Drawable background15 = null;
        android.graphics.drawable.Drawable background5 = null;
        int textColor45 = 0;
        int textColor30 = 0;
        int textColor15 = 0;
        int textColor5 = 0;

        // Mask 0x5 combines setDetailMap (0x1) and invalidateAll (0x4). Without either bit, every
        // local keeps its default, and the matching write block below is skipped too.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null map leaves all four values null. Concatenating a null with "" gives the
                // text "null", so no option matches and all four render grey.
                if (detailMap != null) {
                    // read detailMap.get("timestamp")
                    timestamp = detailMap.get("timestamp");
                    // read detailMap.get("car_park_name")
                    carParkName = detailMap.get("car_park_name");
                    // read detailMap.get("runTime")
                    runTime = detailMap.get("runTime");
                    // read detailMap.get("reportTime")
                    reportTime = detailMap.get("reportTime");
                }


                // read DateUtil.secondsS2S(("") + (detailMap.get("timestamp")), "HH:mm")
                java.lang.String timestampText = DateUtil.secondsS2S(("") + (timestamp), "HH:mm");
                // read DateUtil.secondsS2S((("") + (detailMap.get("runTime"))), "MM月dd日 HH:mm发车")
                runTimeText = DateUtil.secondsS2S((("") + (runTime)), "MM月dd日 HH:mm发车");
                // read ("") + (detailMap.get("reportTime"))
                java.lang.String reportTimeText = ("") + (reportTime);
                // read ("15").equals(("") + (detailMap.get("reportTime")))
                reportTime15 = ("15").equals(reportTimeText);
                // read ("5").equals(("") + (detailMap.get("reportTime")))
                reportTime5 = ("5").equals(reportTimeText);
                // read ("45").equals(("") + (detailMap.get("reportTime")))
                reportTime45 = ("45").equals(reportTimeText);
                // read ("30").equals(("") + (detailMap.get("reportTime")))
                reportTime30 = ("30").equals(reportTimeText);
            // Each branch records its outcome as two bits in the local copy, following the flag
            // mapping at the end of the class. The drawable and color choices below read the
            // booleans directly.
            if((dirtyFlags & 0x5L) != 0) {
                if(reportTime15) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(reportTime5) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(reportTime45) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: a reportTime of Integer 30 becomes "30" after concatenation, so
            // reportTime30 is true and bits 0x10 and 0x4000 are set, while the other three
            // comparisons fail. The four strings differ, so at most one option is highlighted.
            if((dirtyFlags & 0x5L) != 0) {
                if(reportTime30) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // selected report time gets the blue stroke and text, the others grey
                background15 = ((reportTime15) ? (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.blue_stroke_conner5)) : (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.grey_stroke_conner5)));
                // Each color and drawable is resolved from the context of the view that will show
                // it: 15 goes to mboundView5, 5 to mboundView6, 45 to mboundView3 and 30 to
                // mboundView4.
                textColor15 = ((reportTime15) ? (getColorFromResource(mboundView5, R.color.ml_text_blue2)) : (getColorFromResource(mboundView5, R.color.ml_text_grey3)));
                background5 = ((reportTime5) ? (AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.blue_stroke_conner5)) : (AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.grey_stroke_conner5)));
                textColor5 = ((reportTime5) ? (getColorFromResource(mboundView6, R.color.ml_text_blue2)) : (getColorFromResource(mboundView6, R.color.ml_text_grey3)));
                background45 = ((reportTime45) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.blue_stroke_conner5)) : (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.grey_stroke_conner5)));
                textColor45 = ((reportTime45) ? (getColorFromResource(mboundView3, R.color.ml_text_blue2)) : (getColorFromResource(mboundView3, R.color.ml_text_grey3)));
                textColor30 = ((reportTime30) ? (getColorFromResource(mboundView4, R.color.ml_text_blue2)) : (getColorFromResource(mboundView4, R.color.ml_text_grey3)));
                background30 = ((reportTime30) ? (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.blue_stroke_conner5)) : (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.grey_stroke_conner5)));
                // read Html.fromHtml("确认<font color='#FF4C4C'>" + timestampText + "</font>左右到<font color='#FF4C4C'>" + detailMap.get("car_park_name") + "</font>")
                arrivalText = android.text.Html.fromHtml("确认<font color='#FF4C4C'>" + timestampText + "</font>左右到<font color='#FF4C4C'>" + carParkName + "</font>");
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only under bit 0x4, because the listener objects never change. mboundView2
            // to mboundView8 get source ids 1 to 7 in order.
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
            this.mboundView5.setOnClickListener(mCallback14);
            this.mboundView6.setOnClickListener(mCallback15);
            this.mboundView7.setOnClickListener(mCallback16);
            this.mboundView8.setOnClickListener(mCallback17);
        }
        // Uses the same mask as the compute block, so every value written here was computed in
        // this pass. When only setClick ran, no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, background45);
            this.mboundView3.setTextColor(textColor45);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, background30);
            this.mboundView4.setTextColor(textColor30);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, background15);
            this.mboundView5.setTextColor(textColor15);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, background5);
            this.mboundView6.setTextColor(textColor5);
            // arrivalText is the Spanned produced by Html.fromHtml, so the two font tags show the
            // time and the car park name in #FF4C4C. A missing car_park_name prints as "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, arrivalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, runTimeText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detailMap
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.selsaza.p.core.custom.OnRvItemClickListener Click = mClick;



        // mDetailMap and mClick were read once into locals. Each case forwards the tapped view and
        // that map to a non-null listener; a null listener makes the tap a no-op. The position is
        // 0 for mboundView2, 1 for each report-time option, 2 for mboundView7 and 3 for
        // mboundView8.
        switch(sourceId) {
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // Click != null
                if (ClickJavaLangObjectNull) {


                    Click.onItemClick(callbackArg_0, detailMap, 0);
                }
                break;
            }
            // Cases 2 to 5 all pass position 1, so among the four options only the view argument,
            // and its tag, differs.
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // Click != null
                if (ClickJavaLangObjectNull) {


                    Click.onItemClick(callbackArg_0, detailMap, 1);
                }
                break;
            }
            case 3: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // Click != null
                if (ClickJavaLangObjectNull) {


                    Click.onItemClick(callbackArg_0, detailMap, 1);
                }
                break;
            }
            case 4: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // Click != null
                if (ClickJavaLangObjectNull) {


                    Click.onItemClick(callbackArg_0, detailMap, 1);
                }
                break;
            }
            case 5: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // Click != null
                if (ClickJavaLangObjectNull) {


                    Click.onItemClick(callbackArg_0, detailMap, 1);
                }
                break;
            }
            case 6: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // Click != null
                if (ClickJavaLangObjectNull) {


                    // Case 6 comes from mboundView7, the view showing the arrival text.
                    Click.onItemClick(callbackArg_0, detailMap, 2);
                }
                break;
            }
            case 7: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // Click != null
                if (ClickJavaLangObjectNull) {


                    // Case 7 comes from mboundView8. A source id outside 1 to 7 matches no case
                    // and is ignored.
                    Click.onItemClick(callbackArg_0, detailMap, 3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailMap
        flag 1 (0x2L): Click
        flag 2 (0x4L): null
        flag 3 (0x8L): ("30").equals(reportTime) is false
        flag 4 (0x10L): ("30").equals(reportTime) is true
        flag 5 (0x20L): ("5").equals(reportTime) is false
        flag 6 (0x40L): ("5").equals(reportTime) is true
        flag 7 (0x80L): ("15").equals(reportTime) is false
        flag 8 (0x100L): ("15").equals(reportTime) is true
        flag 9 (0x200L): ("5").equals(reportTime) is false
        flag 10 (0x400L): ("5").equals(reportTime) is true
        flag 11 (0x800L): ("45").equals(reportTime) is false
        flag 12 (0x1000L): ("45").equals(reportTime) is true
        flag 13 (0x2000L): ("30").equals(reportTime) is false
        flag 14 (0x4000L): ("30").equals(reportTime) is true
        flag 15 (0x8000L): ("45").equals(reportTime) is false
        flag 16 (0x10000L): ("45").equals(reportTime) is true
        flag 17 (0x20000L): ("15").equals(reportTime) is false
        flag 18 (0x40000L): ("15").equals(reportTime) is true
    flag mapping end*/
}
