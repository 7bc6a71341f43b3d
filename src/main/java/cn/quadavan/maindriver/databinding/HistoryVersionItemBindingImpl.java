/*
 * Fills a card that describes one released version from an item map. It shows a version line, a
 * release-time line formatted from "update_time", and up to five detail lines taken from the
 * "version_update_detail" list. Only setItemMap sets a dirty bit and requests a rebind; setClick
 * just stores the listener, and no view here is given it. executeBindings copies and clears the
 * dirty bits under the lock, derives every text and visibility from the map and writes them to the
 * seven TextViews; the card root gets no values.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsaza.p.core.custom.OnRvItemClickListener;
import com.selsaza.p.dycom.util.DateUtil;

import java.util.List;
import java.util.Map;

public class HistoryVersionItemBindingImpl extends HistoryVersionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public HistoryVersionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 bound views are the card at index 0 and seven TextViews at indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistoryVersionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which lies within the 0x6 mask, so the first pass fills every TextView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setClick and 13 to setItemMap; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setClick((OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((Map) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike setItemMap, this sets no dirty bit and requests no rebind, so a new listener alone
     * changes no view.
     */
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
    }
    /**
     * Bit 0x2 lies within 0x6, so the next pass rebuilds every text and visibility from the new
     * map.
     */
    public void setItemMap(@Nullable Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, Object> ItemMap = mItemMap;
        String versionText = null;
        String updateTimeText = null;
        List VersionUpdateDetail = null;
        boolean showDetail0 = false;
        boolean showDetail1 = false;
        boolean showDetail2 = false;
        boolean showDetail3 = false;
        boolean showDetail4 = false;
        int detail0Visibility = 0;
        int detail1Visibility = 0;
        int detail2Visibility = 0;
        int detail3Visibility = 0;
        int detail4Visibility = 0;

        // A null map or missing keys leave all three values null. The version and time strings
        // then contain the text "null", and the detail list counts as empty.
        if ((dirtyFlags & 0x6L) != 0) {
            Object itemMapUpdateTime = null;
            Object itemMapVersionUpdateDetail = null;
            Object itemMapVersion = null;
            if (ItemMap != null) {
                itemMapUpdateTime = ItemMap.get("update_time");
                itemMapVersionUpdateDetail = ItemMap.get("version_update_detail");
                itemMapVersion = ItemMap.get("version");
            }
            String updateTime = "" + itemMapUpdateTime;
            versionText = "版本号：" + itemMapVersion;
            if (itemMapVersionUpdateDetail != null) {
                // A value that is present but is not a List throws ClassCastException here.
                VersionUpdateDetail = (List) itemMapVersionUpdateDetail;
            }
            // The time is built by concatenation, so a missing update_time reaches
            // DateUtil.secondsS2S as the string "null".
            String formattedUpdateTime = DateUtil.secondsS2S(updateTime, "yyyy-MM-dd HH:mm");
            int detailsSize = 0;
            if (VersionUpdateDetail != null) {
                detailsSize = VersionUpdateDetail.size();
            }
            updateTimeText = "发布时间：" + formattedUpdateTime;
            // Detail line N is shown only when the list has more than N entries. Example: three
            // entries show views 3, 4 and 5 with items 0 to 2 and set views 6 and 7 to GONE with
            // empty text. Five or more entries show all five lines, and entries past index 4 are
            // never shown.
            showDetail3 = detailsSize > 3;
            showDetail2 = detailsSize > 2;
            showDetail1 = detailsSize > 1;
            showDetail0 = detailsSize > 0;
            showDetail4 = detailsSize > 4;
            // The bit chosen from each pair decides below whether the matching list item is
            // fetched: 0x10, 0x400, 0x100, 0x40 and 0x4000 stand for items 0 to 4.
            if (showDetail3) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x20000L;
            }
            if (showDetail2) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
            }
            if (showDetail1) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x200000L;
            }
            if (showDetail0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80000L;
            }
            if (showDetail4) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            detail3Visibility = showDetail3 ? View.VISIBLE : View.GONE;
            detail2Visibility = showDetail2 ? View.VISIBLE : View.GONE;
            detail1Visibility = showDetail1 ? View.VISIBLE : View.GONE;
            detail0Visibility = showDetail0 ? View.VISIBLE : View.GONE;
            detail4Visibility = showDetail4 ? View.VISIBLE : View.GONE;
        }
        // getFromList returns null for a null list or an index outside it; each element fetched
        // must be a String, or the cast throws ClassCastException.
        String detail0 = (dirtyFlags & 0x10L) != 0 && VersionUpdateDetail != null
                ? (String) getFromList(VersionUpdateDetail, 0) : null;
        String detail4 = (dirtyFlags & 0x4000L) != 0 && VersionUpdateDetail != null
                ? (String) getFromList(VersionUpdateDetail, 4) : null;
        String detail3 = (dirtyFlags & 0x40L) != 0 && VersionUpdateDetail != null
                ? (String) getFromList(VersionUpdateDetail, 3) : null;
        String detail2 = (dirtyFlags & 0x100L) != 0 && VersionUpdateDetail != null
                ? (String) getFromList(VersionUpdateDetail, 2) : null;
        String detail1 = (dirtyFlags & 0x400L) != 0 && VersionUpdateDetail != null
                ? (String) getFromList(VersionUpdateDetail, 1) : null;
        String detail0Text = null;
        String detail1Text = null;
        String detail2Text = null;
        String detail3Text = null;
        String detail4Text = null;
        // Hidden lines get an empty string rather than null, so a hidden line keeps no text from
        // an earlier map.
        if ((dirtyFlags & 0x6L) != 0) {
            detail2Text = showDetail2 ? detail2 : "";
            detail1Text = showDetail1 ? detail1 : "";
            detail4Text = showDetail4 ? detail4 : "";
            detail0Text = showDetail0 ? detail0 : "";
            detail3Text = showDetail3 ? detail3 : "";
        }
        // Text and visibility are written in pairs, so each detail line's content and its shown
        // state change in the same pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, versionText);
            TextViewBindingAdapter.setText(this.mboundView2, updateTimeText);
            TextViewBindingAdapter.setText(this.mboundView3, detail0Text);
            this.mboundView3.setVisibility(detail0Visibility);
            TextViewBindingAdapter.setText(this.mboundView4, detail1Text);
            this.mboundView4.setVisibility(detail1Visibility);
            TextViewBindingAdapter.setText(this.mboundView5, detail2Text);
            this.mboundView5.setVisibility(detail2Visibility);
            TextViewBindingAdapter.setText(this.mboundView6, detail3Text);
            this.mboundView6.setVisibility(detail3Visibility);
            TextViewBindingAdapter.setText(this.mboundView7, detail4Text);
            this.mboundView7.setVisibility(detail4Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
