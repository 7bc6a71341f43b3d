/*
 * Binds a detail map of string keys to the views of a notification detail screen: a title, a
 * status text tinted with a color taken from the map, send and read times, a question section
 * holding an included options layout, an editable remark, and a photo upload row with a progress
 * bar. Setting the map or calling invalidateAll marks dirty bits and requests a rebind.
 * executeBindings later reads the map once, derives every text, color and visibility, pushes them
 * to the views and then rebinds the included layout. Edits to the remark field flow the other way,
 * written straight into the same map without marking anything dirty.
 */
package com.selsaza.p.dydriver.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsaza.p.dycom.common.MyHelper;
import com.selsaza.p.dydriver.BR;

import java.util.Map;

public class ActivityImportantNotificationDetailBindingImpl extends ActivityImportantNotificationDetailBinding {

    /**
     * Describes the one included layout: the view at binding slot 5 (tlOptions) hosts
     * notification_option_item, whose binding lands in slot 14 of the 20-slot array built by
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(5, 
            new String[] {"notification_option_item"},
            new int[] {14},
            new int[] {com.selsaza.p.dydriver.R.layout.notification_option_item});
        // Views that have an id but no binding expression, mapped to slots 15 to 19 so that
        // mapBindings can place them for the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.nsv, 15);
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.wv, 16);
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.llTime, 17);
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.tvTime, 18);
        sViewsWithIds.put(com.selsaza.p.dydriver.R.id.tvReceived, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.selsaza.p.dydriver.databinding.NotificationOptionItemBinding mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes, and drops the edit if no map is set. Because it
        // writes without setting dirty flags, the edit does not trigger a rebind of the other
        // views.
        @Override
        public void onChange() {
            // Writes the edited text back into detailMap under "remark"
            java.lang.String remarkText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // detailMap != null
            boolean detailMapNotNull = false;
            // detailMap
            java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;

            detailMapNotNull = (detailMap) != (null);
            if (detailMapNotNull) {
                detailMap.put("remark", ((java.lang.Object) (remarkText)));
            }
        }
    };

    /**
     * Dirty bits: 0x1 means the detail map was replaced and 0x2 means a full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1;
    public ActivityImportantNotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills a 20-slot array, finding views by binding tag or
        // through the id table above; the private constructor then takes each view out by its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityImportantNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.daimajia.numberprogressbar.NumberProgressBar) bindings[11]
            , (android.widget.TableLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.webkit.WebView) bindings[16]
            );
        // Clearing the tags removes the binding markers the layout used for lookup, leaving view
        // tags free for app code.
        this.clUploadPhoto.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.selsaza.p.dydriver.databinding.NotificationOptionItemBinding) bindings[14];
        // The included options binding is registered as contained by this one instead of having a
        // tag cleared.
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.numProgressBar.setTag(null);
        this.tlOptions.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full binding pass, which also attaches the remark text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests the mask 0x3, so a full invalidation
                // recomputes every view as well as rewiring the text watcher.
                mDirtyFlags = 0x2L;
        }
        // The included layout keeps its own dirty state and must be invalidated separately.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings flushes it too.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // detailMap is the only variable. Any other id returns false so the caller knows the value
        // was not applied, and a value that is not a Map throws ClassCastException here.
        if (BR.detailMap == variableId) {
            setDetailMap((Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            // Marks only the map bit; the views update in a later pass, not inside this call.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding's own detailMap property, which is separate from
        // updating the views.
        notifyPropertyChanged(BR.detailMap);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner so any lifecycle-aware bindings there follow
        // this screen.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setDetailMap that arrives
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object optionM = null;
        java.lang.Object imageUrl = null;
        java.lang.Object statusColor = null;
        java.lang.Object uploadStatus = null;
        java.lang.Object whenSendText = null;
        java.lang.Object isNeedReceive = null;
        java.lang.Object type = null;
        java.lang.Object remark = null;
        java.lang.Object statusText = null;
        java.lang.Object readTimeText = null;
        java.lang.Object confirmTimeText = null;
        java.lang.Object title = null;
        java.lang.Object optionT = null;
        boolean imageEmpty = false;
        boolean needReceive = false;
        boolean confirmTimeEmpty = false;
        java.lang.String readTimeLabel = null;
        int statusBackgroundColor = 0;
        int statusTextColor = 0;
        int uploadPhotoVisibility = 0;
        int photoVisibility = 0;
        int questionVisibility = 0;
        int confirmTimeVisibility = 0;
        int remarkVisibility = 0;
        int uploadRowVisibility = 0;
        java.lang.Object uploadLabel = null;
        boolean hideReadTime = false;
        boolean hideProgress = false;
        int readTimeVisibility = 0;
        int progressVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no map set, every key reads as null and the derived flags take their false
            // branches.
            if (detailMap != null) {
                optionM = detailMap.get("optionM");
                imageUrl = detailMap.get("image_url");
                statusColor = detailMap.get("_statusColor");
                uploadStatus = detailMap.get("_uploadStatus");
                whenSendText = detailMap.get("when_send_text");
                isNeedReceive = detailMap.get("_isNeedReceive");
                type = detailMap.get("type");
                remark = detailMap.get("remark");
                statusText = detailMap.get("status_text");
                readTimeText = detailMap.get("read_time_text");
                confirmTimeText = detailMap.get("confirm_time_text");
                title = detailMap.get("title");
                optionT = detailMap.get("optionT");
            }
            // The flags compare against the string "1", so an Integer 1 or a Boolean true reads as
            // not selected.
            boolean optionMSelected = "1".equals(optionM);
            imageEmpty = MyHelper.isEmpty(imageUrl);
            needReceive = "1".equals(isNeedReceive);
            boolean isQuestion = "question".equals(type);
            // A fixed label prefix joined with the read time; a missing value is appended as the
            // text "null".
            readTimeLabel = "\u67e5\u770b\u65f6\u95f4\uff1a" + readTimeText;
            confirmTimeEmpty = MyHelper.isEmpty(confirmTimeText);
            boolean optionTSelected = "1".equals(optionT);

            uploadPhotoVisibility = optionMSelected ? View.VISIBLE : View.GONE;
            photoVisibility = imageEmpty ? View.GONE : View.VISIBLE;
            // "#1A" puts the status color at an alpha of about 10%
            statusBackgroundColor = Color.parseColor("#1A" + statusColor);
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, so
            // _statusColor must be six hex digits with no leading '#'. For "FF0000" the background
            // becomes 0x1AFF0000 and the text color 0xFFFF0000.
            statusTextColor = Color.parseColor("#" + statusColor);
            questionVisibility = isQuestion ? View.VISIBLE : View.GONE;
            // The confirm-time view shows only while no confirm time exists. The same flag enables
            // the remark field below, so a remark can be edited only before confirmation.
            confirmTimeVisibility = confirmTimeEmpty ? View.VISIBLE : View.GONE;
            remarkVisibility = optionTSelected ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE keeps the upload row's space in the layout once a photo
            // exists.
            uploadRowVisibility = imageEmpty ? View.VISIBLE : View.INVISIBLE;

            // Null texts become "" before the casts to CharSequence below, while remark is passed
            // on as it comes, null included.
            if (whenSendText == null) {
                whenSendText = "";
            }
            if (statusText == null) {
                statusText = "";
            }
            // A fixed default label stands in when no upload status is set.
            uploadLabel = (uploadStatus == null) ? "\u4e0a\u4f20\u56fe\u7247" : uploadStatus;
            if (title == null) {
                title = "";
            }

            // the read time is hidden while receipt is required or its text is empty
            hideReadTime = needReceive || TextUtils.isEmpty("" + readTimeText);
            // the progress bar is hidden once an image exists or nothing is uploading
            hideProgress = !imageEmpty || MyHelper.isEmpty(uploadStatus);
            // Example: with a photo URL present, hideProgress is true whatever the upload status,
            // so the bar is INVISIBLE; with no photo and a non-empty status, the bar shows.
            progressVisibility = hideProgress ? View.INVISIBLE : View.VISIBLE;
            // Because "" + readTimeText turns a missing value into "null", only an empty string,
            // not an absent key, hides the read time through that test.
            readTimeVisibility = hideReadTime ? View.GONE : View.VISIBLE;
        }
        // Same mask as the block above; the values computed there are meaningful only inside this
        // branch.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clUploadPhoto.setVisibility(uploadPhotoVisibility);
            this.ivPhoto.setVisibility(photoVisibility);
            // Each text value must be a CharSequence or null, or the cast throws
            // ClassCastException.
            TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) title);
            TextViewBindingAdapter.setText(this.mboundView12, readTimeLabel);
            this.mboundView12.setVisibility(readTimeVisibility);
            this.mboundView13.setVisibility(confirmTimeVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, (java.lang.CharSequence) statusText);
            this.mboundView2.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(this.mboundView3, (java.lang.CharSequence) whenSendText);
            this.mboundView4.setVisibility(questionVisibility);
            this.mboundView6.setEnabled(confirmTimeEmpty);
            TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) remark);
            this.mboundView6.setVisibility(remarkVisibility);
            this.mboundView8.setVisibility(uploadRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, (java.lang.CharSequence) uploadLabel);
            this.numProgressBar.setVisibility(progressVisibility);
            // setBackgroundTintList exists only from API 21, so older devices keep the status
            // view's default background.
            if(getBuildSdkInt() >= 21) {
                this.mboundView2.setBackgroundTintList(Converters.convertColorToColorStateList(statusBackgroundColor));
            }
        }
        // Attached only on a full invalidation, so replacing the map does not register the
        // listener again.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , mboundView6androidTextAttrChanged);
        }
        // Runs the included options layout's pending bindings after this layout's, in the same
        // pass.
        executeBindingsOn(mboundView5);
    }
}
