/*
 * Renders one popularizer row from an item map. An optional icon drawable becomes a background,
 * and a row number appears only when the icon is missing. An HTML-parsed line joins the user name,
 * a padding separator and a transformed mobile number, and a fourth view shows the credit count.
 * setItemMap sets bit 0x1 and requests a rebind. executeBindings snapshots the bits and, when the
 * map or a full invalidation (0x2) is flagged, recomputes every text and sets all four views.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopularizerItemBindingImpl extends PopularizerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no extra ids and no includes, mapBindings finds the five views only through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public PopularizerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopularizerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields and no public view fields, so only the root and a field count of 0
        // go to the base class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the 0x3 mask in executeBindings accepts it as well as
                // the map bit 0x1.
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
        // Only id 13 selects itemMap; any other id returns false.
        if (13 == variableId) {
            setItemMap((java.util.Map<java.lang.String,java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String,java.lang.Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setItemMap call made during this
        // pass queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String,java.lang.Object> itemMap = mItemMap;
        java.lang.String itemMapRownumJavaLangString = null;
        android.graphics.drawable.Drawable itemMapJpIcon = null;
        boolean itemMapUserNameJavaLangStringLength2 = false;
        java.lang.String itemMapUserNameJavaLangString = null;
        java.lang.Object itemMapAddCreditNum = null;
        android.text.Spanned androidTextHtmlFromHtmlItemMapUserNameItemMapMobile = null;
        java.lang.Object itemMapUserName = null;
        int itemMapUserNameJavaLangStringLength = 0;
        java.lang.Object itemMapMobile = null;
        java.lang.String itemMapMobileJavaLangString = null;
        java.lang.String stringUtilDimMobileItemMapMobile = null;
        java.lang.String itemMapUserNameSeparator = null;
        java.lang.String itemMapUserNameWithSeparator = null;
        java.lang.Object itemMapRownum = null;
        android.graphics.drawable.Drawable itemMapJpIconItemMapJpIcon = null;
        java.lang.String itemMapAddCreditNumJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemMap != null) {
                    // read itemMap._jpIcon
                    itemMapJpIcon = (android.graphics.drawable.Drawable) (itemMap.get("_jpIcon"));
                    // read itemMap.userName
                    itemMapUserName = (itemMap.get("user_name"));
                    // read itemMap.addCreditNum
                    itemMapAddCreditNum = (itemMap.get("add_credit_num"));
                    // read itemMap.mobile
                    itemMapMobile = (itemMap.get("mobile"));
                }


                // read Drawable[itemMap.jpIcon]
                itemMapJpIconItemMapJpIcon = (itemMapJpIcon) != (null) ? (android.graphics.drawable.Drawable) itemMapJpIcon : null;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMapJpIconItemMapJpIcon == null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Each value is turned into text by concatenation, so a missing key yields "null".
                // The name-length test below uses that text, so a missing user_name counts as
                // length 4.
                itemMapUserNameJavaLangString = ("") + (itemMapUserName);

                itemMapAddCreditNumJavaLangString = ("") + (itemMapAddCreditNum);

                itemMapMobileJavaLangString = ("") + (itemMapMobile);
                // read itemMap.userName.length()
                itemMapUserNameJavaLangStringLength = itemMapUserNameJavaLangString.length();

                // The mobile text goes through StringUtil.dimMobile before it joins the name in
                // the HTML line.
                stringUtilDimMobileItemMapMobile = cn.quadavan.maindriver.util.StringUtil.dimMobile(itemMapMobileJavaLangString);
                // read itemMap.userName.length() == 2
                itemMapUserNameJavaLangStringLength2 = itemMapUserNameJavaLangStringLength == 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMapUserNameJavaLangStringLength2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A two-character name gets the separator entity twice and any other length once; "AB"
            // gets two, "ABC" one. Html.fromHtml later turns the entities into characters.
            if(itemMapUserNameJavaLangStringLength2) {
                    itemMapUserNameSeparator = "&#12288;&#12288;";
            }
            else {
                    itemMapUserNameSeparator = "&#12288;";
            }

                itemMapUserNameWithSeparator = (itemMapUserName) + (itemMapUserNameSeparator);

                // The whole string is parsed as HTML, so any markup or entities inside user_name
                // or the mobile text are interpreted too.
                androidTextHtmlFromHtmlItemMapUserNameItemMapMobile = (android.text.Html.fromHtml((itemMapUserNameWithSeparator) + (stringUtilDimMobileItemMapMobile)));
        }
        // Bit 0x8 is set earlier in this pass only when the icon is null, so rownum is read only
        // when it will be shown. String.valueOf turns a missing value into "null".
        if ((dirtyFlags & 0x8L) != 0) {

                if (itemMap != null) {
                    // read itemMap.rownum
                    itemMapRownum = (itemMap.get("rownum"));
                }


                itemMapRownumJavaLangString = ("") + (java.lang.String.valueOf(itemMapRownum));
        }
        java.lang.String itemMapRownumJavaLangStringRownumItemMapRownum__itemMapJpIconItemMapJpIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // the row number is shown only when there is no icon
            if(itemMapJpIconItemMapJpIcon == null) {
                itemMapRownumJavaLangStringRownumItemMapRownum__itemMapJpIconItemMapJpIcon = itemMapRownumJavaLangString;
            } else {
                itemMapRownumJavaLangStringRownumItemMapRownum__itemMapJpIconItemMapJpIcon = "";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null drawable clears the icon view's background, so rows without an icon show no
            // image there.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemMapJpIconItemMapJpIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMapRownumJavaLangStringRownumItemMapRownum__itemMapJpIconItemMapJpIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidTextHtmlFromHtmlItemMapUserNameItemMapMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMapAddCreditNumJavaLangString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
