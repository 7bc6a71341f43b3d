/*
 * Implements the binding for the health code screen: it pulls the views out of the inflated
 * layout, keeps a bit set of pending changes, and on each binding pass reads the detail map to
 * drive two image previews, two upload progress bars, an HTML hint line and a temperature field.
 * setDetailMap or invalidateAll sets bits and schedules a pass. executeBindings takes and clears
 * the bits under the lock, derives every view value from the map, then applies them. The
 * temperature field is two-way: a watcher installed on the first full pass copies typed text back
 * into the same map without scheduling a rebind.
 */
package com.selsaza.p.dydriver.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.R;

public class ActivityDrivierHealthCodeBindingImpl extends ActivityDrivierHealthCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 7 to 9 of the bindings array,
        // which the constructor passes on as tvHealthCode, tvXcCode and tvSubmit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHealthCode, 7);
        sViewsWithIds.put(R.id.tvXcCode, 8);
        sViewsWithIds.put(R.id.tvSubmit, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener mEtTemperatureTextChanged = new InverseBindingListener() {
        // Runs after each edit of the temperature field and puts its current text under
        // "temperature". With no map set, the text is dropped. It sets no dirty bit, so typing
        // never triggers a rebind that would rewrite the field the user is editing.
        @Override
        public void onChange() {
            // Inverse of detailMap.get('temperature')
            //         is detailMap.put("temperature", (String) callbackArg_0)
            java.lang.String temperatureVar = TextViewBindingAdapter.getTextString(mboundView2);
            // detailMap != null
            if (mDetailMap != null) {
                // detailMap.put("temperature", (String) callbackArg_0)
                java.util.Map detailMap = mDetailMap;
                if (detailMap != null) {
                    detailMap.put("temperature", temperatureVar);
                }
            }
        }
    };
    // Field names.
    private static final String KEY_DETAIL_MAP_HINTTEXT = "hintText";
    /**
     * Keys read in executeBindings; only temperature is also written, by the watcher above.
     */
    private static final String KEY_DETAIL_MAP_UPLOADPROGRESS2 = "uploadProgress2";
    private static final String KEY_DETAIL_MAP_XC_IMG = "xc_img";
    private static final String KEY_DETAIL_MAP_HEALTH_CODE_IMG = "health_code_img";
    private static final String KEY_DETAIL_MAP_UPLOADPROGRESS1 = "uploadProgress1";
    private static final String KEY_DETAIL_MAP_TEMPERATURE = "temperature";
    
    /**
     * Hint line in slot 1, set to GONE whenever MyHelper.isEmpty reports the hintText entry empty.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Temperature field in slot 2, bound both ways through the watcher installed on the first full
     * pass.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public ActivityDrivierHealthCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: 0 is the root, 1 the hint, 2 the temperature field, 3 and 5 the
        // images, 4 and 6 the progress bars, and 7 to 9 the id-only text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDrivierHealthCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.daimajia.numberprogressbar.NumberProgressBar) bindings[4]
            , (com.daimajia.numberprogressbar.NumberProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The tags served only to locate these views during mapBindings, so each one is reset to
        // null.
        this.ivHealthCode.setTag(null);
        this.ivXcCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.npbHealthCode.setTag(null);
        this.npbXcCode.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which is also the only one that attaches the temperature
        // watcher.
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a new map reference and bit 0x2 a full rebind. Assigning 0x2 instead of or-ing
     * it in can drop a pending 0x1 without loss, because both are tested together as 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value the field holds
            // before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.detailMap is recognised; any other id returns false so the caller can tell the
        // variable belongs elsewhere. A value that is not a Map fails the cast.
        if (BR.detailMap == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        // The field is stored before the bit is set, so the pass scheduled below reads the new
        // map. notifyPropertyChanged then tells observers of the bindable property.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailMap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0). Changing the map in place
        // therefore shows on screen only after setDetailMap or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setDetailMap that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all views in this pass see the same map even if it is
        // replaced meanwhile.
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        int uploadProgress2 = 0;
        java.lang.Object detailMapGetXcImg = null;
        java.lang.Object detailMapGetHealthCodeImg = null;
        java.lang.Object detailMapGetUploadProgress2 = null;
        boolean detailMapXcImgEmpty = false;
        boolean detailMapGetHintNull = false;
        boolean uploadProgress2Int0 = false;
        java.lang.Object detailMapHintTextAsObject = null;
        java.lang.Object detailMapGetUploadProgress1 = null;
        boolean detailMapHealthCodeImgEmpty = false;
        boolean detailMapHintTextEmpty = false;
        java.lang.Object detailMapGetValue = null;
        boolean uploadProgress1Int0 = false;
        int uploadProgress1 = 0;
        int detailMapHintTextEmptyViewGONEViewVISIBLE = 0;
        Spanned androidTextHtmlFromHtmlDetailMapGetHint = null;
        boolean uploadProgress1OutOfRange = false;
        boolean uploadProgress2OutOfRange = false;
        int npbHealthCodeVisibility = 0;
        int npbXcCodeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a map every entry stays null, and the NumUtil and MyHelper results for
                // null decide the defaults.
                if (detailMap != null) {
                    // read detailMap.get("hintText")
                    detailMapHintTextAsObject = detailMap.get(KEY_DETAIL_MAP_HINTTEXT);
                    // read detailMap.get("uploadProgress2")
                    detailMapGetUploadProgress2 = detailMap.get(KEY_DETAIL_MAP_UPLOADPROGRESS2);
                    // read detailMap.get("xc_img")
                    detailMapGetXcImg = detailMap.get(KEY_DETAIL_MAP_XC_IMG);
                    // read detailMap.get("health_code_img")
                    detailMapGetHealthCodeImg = detailMap.get(KEY_DETAIL_MAP_HEALTH_CODE_IMG);
                    // read detailMap.get("uploadProgress1")
                    detailMapGetUploadProgress1 = detailMap.get(KEY_DETAIL_MAP_UPLOADPROGRESS1);
                    // read detailMap.get("temperature")
                    detailMapGetValue = detailMap.get(KEY_DETAIL_MAP_TEMPERATURE);
                }


                // read NumUtil.getInt(detailMap.get("uploadProgress2"))
                uploadProgress2 = com.selsaza.p.dycom.util.NumUtil.getInt(detailMapGetUploadProgress2);
                // read MyHelper.isEmpty(detailMap.get("xc_img"))
                detailMapXcImgEmpty = com.selsaza.p.dycom.common.MyHelper.isEmpty(detailMapGetXcImg);
                // read MyHelper.isEmpty(detailMap.get("health_code_img"))
                detailMapHealthCodeImgEmpty = com.selsaza.p.dycom.common.MyHelper.isEmpty(detailMapGetHealthCodeImg);
                // read NumUtil.getInt(detailMap.get("uploadProgress1"))
                uploadProgress1 = com.selsaza.p.dycom.util.NumUtil.getInt(detailMapGetUploadProgress1);
                // read MyHelper.isEmpty(detailMap.get("hintText"))
                detailMapHintTextEmpty = com.selsaza.p.dycom.common.MyHelper.isEmpty(detailMapHintTextAsObject);
                // read detailMap.get("hintText") == null
                detailMapGetHintNull = (detailMapHintTextAsObject) == (null);
            // These bits record which side of each test was taken. Of them, only 0x400
            // (uploadProgress1 above 0) and 0x10000 (uploadProgress2 above 0) are read again, by
            // the upper-range checks below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (detailMapXcImgEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (detailMapHealthCodeImgEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (detailMapHintTextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (detailMapGetHintNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (uploadProgress2) <= (0)
                uploadProgress2Int0 = (uploadProgress2) <= (0);
                // read (uploadProgress1) <= (0)
                uploadProgress1Int0 = (uploadProgress1) <= (0);
                // read MyHelper.isEmpty(detailMap.get("hintText")) ? View.GONE : View.VISIBLE
                detailMapHintTextEmptyViewGONEViewVISIBLE = ((detailMapHintTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if ((dirtyFlags & 0x3L) != 0) {
                if (uploadProgress2Int0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (uploadProgress1Int0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // empty images fall back to the camera placeholder
                if (detailMapHealthCodeImgEmpty) {
                    // The entry is replaced by a Drawable, so loadImage receives either the map's
                    // own value or this placeholder.
                    detailMapGetHealthCodeImg = AppCompatResources.getDrawable(ivHealthCode.getContext(), R.drawable.camera);
                }
                if (detailMapXcImgEmpty) {
                    detailMapGetXcImg = AppCompatResources.getDrawable(ivXcCode.getContext(), R.drawable.camera);
                }
                // read Html.fromHtml("" + (detailMap.get("hintText") == null ? "" : detailMap.get("hintText")))
                androidTextHtmlFromHtmlDetailMapGetHint = Html.fromHtml("" + java.lang.String.valueOf(detailMapGetHintNull ? "" : detailMapHintTextAsObject));
        }
        // progress bars are hidden unless 0 < progress < 100
        uploadProgress1OutOfRange = (dirtyFlags & 0x400L) != 0 && uploadProgress1 >= 100;
        uploadProgress2OutOfRange = (dirtyFlags & 0x10000L) != 0 && uploadProgress2 >= 100;
        if ((dirtyFlags & 0x3L) != 0) {
            // A non-positive value skipped the upper check, so this is the only place it gets
            // marked out of range.
            if (uploadProgress1Int0) {
                uploadProgress1OutOfRange = true;
            }
            if (uploadProgress2Int0) {
                uploadProgress2OutOfRange = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (uploadProgress1OutOfRange) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (uploadProgress2OutOfRange) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // INVISIBLE rather than GONE keeps each bar's space, so hiding it does not shift
                // the image or text around it.
                npbHealthCodeVisibility = (uploadProgress1OutOfRange) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                npbXcCodeVisibility = (uploadProgress2OutOfRange) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.selsaza.p.dycom.common.BindAttr.loadImage(this.ivHealthCode, detailMapGetHealthCodeImg);
            com.selsaza.p.dycom.common.BindAttr.loadImage(this.ivXcCode, detailMapGetXcImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidTextHtmlFromHtmlDetailMapGetHint);
            this.mboundView1.setVisibility(detailMapHintTextEmptyViewGONEViewVISIBLE);
            // The temperature entry is cast to CharSequence, so it must be a String, another
            // CharSequence or null; a number stored there fails the cast.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) detailMapGetValue);
            this.npbHealthCode.setVisibility(npbHealthCodeVisibility);
            this.npbXcCode.setVisibility(npbXcCodeVisibility);
        }
        // Only invalidateAll sets 0x2, so the watcher is attached once after construction and not
        // on each setDetailMap; it stays attached across map replacements because it reads
        // mDetailMap at each edit.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtTemperatureTextChanged);
        }
    }
}
