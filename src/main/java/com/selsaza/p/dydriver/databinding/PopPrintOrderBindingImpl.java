/*
 * Binds one map of order details into a print-order popup and sets an underlined disconnect label.
 * The constructor maps the inflated views into an 18-slot array, hands the id-only views to the
 * superclass and calls invalidateAll, which marks bit 0x2. setDetailMap stores the map and marks
 * bit 0x1, and both paths then request a rebind. executeBindings later takes and clears those bits
 * under a lock, reads fixed keys from the map, turns missing values into empty text and writes
 * text and visibility to the views. The disconnect label is written only on a full refresh.
 */
package com.selsaza.p.dydriver.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selsaza.p.core.custom.FontIconView;
import com.selsaza.p.dydriver.BR;
import com.selsaza.p.dydriver.R;

import java.util.Map;

public class PopPrintOrderBindingImpl extends PopPrintOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 13 to 17, and those slot
        // numbers must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fivClose, 13);
        sViewsWithIds.put(R.id.tvLabelJi, 14);
        sViewsWithIds.put(R.id.llSendInfo, 15);
        sViewsWithIds.put(R.id.tvLabelShou, 16);
        sViewsWithIds.put(R.id.tvPrint, 17);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public PopPrintOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 must cover the highest slot used, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PopPrintOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (FontIconView) bindings[13]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag on each bound view removes the tag that the layout placed there to
        // locate it.
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDisconnect.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass binds every view, including the disconnect label that
        // depends only on bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is replaced. Nothing is lost,
                // because the map pass tests the mask 0x3 and 0x2 alone still triggers it.
                mDirtyFlags = 0x2L;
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
        if (BR.detailMap == variableId) {
            setDetailMap((java.util.Map<String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<String, java.lang.Object> DetailMap) {
        // The field is written outside the lock, and only the dirty bit is guarded.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailMap);
        // requestRebind schedules executeBindings for later rather than running it here, so
        // several setter calls collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together means that a setDetailMap arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map detailMap = mDetailMap;
        // This is non-zero when the map changed (0x1) or on a full refresh (0x2).
        long detailMapDirty = dirtyFlags & 0x3L;
        Object receiverPhone;
        int insuredFeeInfoVisibility;
        boolean htmlInfoNull;
        boolean isInsured;
        boolean senderAddressNull;
        Object htmlInfo;
        boolean receiverPhoneNull;
        Object senderPhone;
        boolean receiverNameNull;
        Object senderName;
        boolean receiverAddressNull;
        String printerText;
        Object receiverName;
        Object receiverAddress;
        boolean insuredFeeInfoNull;
        boolean senderPhoneNull;
        boolean senderNameNull;
        Object insuredFeeInfo;
        Object senderAddress;

        if (detailMapDirty != 0) {
            Object isB;
            Object printerName;
            // With a null map every value is null, so all text fields become empty, both insured
            // rows hide and the printer text contains "null".
            if (detailMap != null) {
                receiverAddress = detailMap.get("receiver_address");
                receiverName = detailMap.get("receiver_name");
                receiverPhone = detailMap.get("receiver_phone");
                senderAddress = detailMap.get("sender_address");
                isB = detailMap.get("isB");
                insuredFeeInfo = detailMap.get("insuredFeeInfo");
                printerName = detailMap.get("printerName");
                senderName = detailMap.get("sender_name");
                senderPhone = detailMap.get("sender_phone");
                htmlInfo = detailMap.get("htmlInfo");
            } else {
                senderName = null;
                senderPhone = null;
                htmlInfo = null;
                receiverPhone = null;
                insuredFeeInfo = null;
                printerName = null;
                senderAddress = null;
                isB = null;
                receiverAddress = null;
                receiverName = null;
            }
            receiverAddressNull = receiverAddress == null;
            receiverNameNull = receiverName == null;
            receiverPhoneNull = receiverPhone == null;
            senderAddressNull = senderAddress == null;
            // Calling equals on the constant avoids a null dereference when isB is missing, and
            // any non-String value never matches.
            isInsured = "\u4fdd\u4ef7".equals(isB);
            insuredFeeInfoNull = insuredFeeInfo == null;
            boolean hasInsuredFeeInfo = insuredFeeInfo != null;
            String connectedText = "\u5df2\u8fde\u63a5" + printerName;
            senderNameNull = senderName == null;
            senderPhoneNull = senderPhone == null;
            htmlInfoNull = htmlInfo == null;

            if (detailMapDirty != 0) {
                // These high bits record which side of each null test applied. They live only in
                // the local copy, and of them only 0x200000 (htmlInfo missing) is read later.
                dirtyFlags |= receiverAddressNull ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= receiverNameNull ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= receiverPhoneNull ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= senderAddressNull ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isInsured ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= insuredFeeInfoNull ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasInsuredFeeInfo ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= senderNameNull ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= senderPhoneNull ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (htmlInfoNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // The insured-fee info row (mboundView4) is shown exactly when insuredFeeInfo is
            // present.
            insuredFeeInfoVisibility = hasInsuredFeeInfo ? View.VISIBLE : View.GONE;
            printerText = connectedText + "\u8bbe\u5907";
        } else {
            // These placeholders are never written to views, because every view write is guarded
            // by the same 0x3 mask.
            printerText = null;
            senderName = null;
            senderPhone = null;
            htmlInfo = null;
            isInsured = false;
            insuredFeeInfoVisibility = 0;
            insuredFeeInfo = null;
            senderNameNull = false;
            senderPhoneNull = false;
            senderAddress = null;
            insuredFeeInfoNull = false;
            receiverAddress = null;
            receiverName = null;
            receiverAddressNull = false;
            receiverNameNull = false;
            receiverPhoneNull = false;
            senderAddressNull = false;
            htmlInfoNull = false;
            receiverPhone = null;
        }

        long bindDirty = dirtyFlags & 0x3L;
        Spanned insuredFeeText;
        int insuredFeeVisibility;
        if (bindDirty != 0) {
            // missing values are shown as empty text
            if (receiverPhoneNull) {
                receiverPhone = "";
            }
            if (senderPhoneNull) {
                senderPhone = "";
            }
            if (receiverNameNull) {
                receiverName = "";
            }
            if (insuredFeeInfoNull) {
                insuredFeeInfo = "";
            }
            if (receiverAddressNull) {
                receiverAddress = "";
            }
            if (senderNameNull) {
                senderName = "";
            }
            // The insured-fee text view (mboundView3) shows only when isB matches and
            // insuredFeeInfo is absent. For example, a match with insuredFeeInfo null shows
            // mboundView3 and hides mboundView4, while insuredFeeInfo "5" hides mboundView3 and
            // shows mboundView4.
            boolean showInsuredFee = isInsured && insuredFeeInfoNull;
            if (senderAddressNull) {
                senderAddress = "";
            }
            if (bindDirty != 0) {
                dirtyFlags |= showInsuredFee ? 0x8L : 0x4L;
            }
            // Because null was replaced by "" above, this never yields "null", and a non-string
            // value such as Integer 5 becomes "5" before it is parsed as HTML for mboundView5.
            String insuredFeeHtml = "" + insuredFeeInfo;
            insuredFeeVisibility = showInsuredFee ? View.VISIBLE : View.GONE;
            insuredFeeText = Html.fromHtml(insuredFeeHtml);
        } else {
            senderName = null;
            senderPhone = null;
            insuredFeeText = null;
            senderAddress = null;
            insuredFeeVisibility = 0;
            receiverAddress = null;
            receiverName = null;
            receiverPhone = null;
        }

        // "info" is only read when "htmlInfo" is missing
        Object info = (dirtyFlags & 0x200000L) != 0 && detailMap != null ? detailMap.get("info") : null;
        long textDirty = dirtyFlags & 0x3L;
        // Uses htmlInfo when present and otherwise info. If both are missing, "" + null produces
        // the visible text "null".
        Spanned infoText = textDirty != 0 ? Html.fromHtml("" + (htmlInfoNull ? info : htmlInfo)) : null;
        if (textDirty != 0) {
            // These casts require each map value to be a CharSequence or null, otherwise a
            // ClassCastException is thrown. Unlike the HTML fields, numbers are not converted to
            // text here.
            TextViewBindingAdapter.setText(this.mboundView10, (CharSequence) receiverName);
            TextViewBindingAdapter.setText(this.mboundView11, (CharSequence) receiverPhone);
            TextViewBindingAdapter.setText(this.mboundView12, printerText);
            TextViewBindingAdapter.setText(this.mboundView2, infoText);
            this.mboundView3.setVisibility(insuredFeeVisibility);
            this.mboundView4.setVisibility(insuredFeeInfoVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, insuredFeeText);
            TextViewBindingAdapter.setText(this.mboundView6, (CharSequence) senderAddress);
            TextViewBindingAdapter.setText(this.mboundView7, (CharSequence) senderName);
            TextViewBindingAdapter.setText(this.mboundView8, (CharSequence) senderPhone);
            TextViewBindingAdapter.setText(this.mboundView9, (CharSequence) receiverAddress);
        }
        // Bit 0x2 comes only from invalidateAll, so setDetailMap by itself never rewrites this
        // label.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.tvDisconnect, Html.fromHtml("<u>\u65ad\u5f00\u638c\u673a</u>"));
        }
    }
}
