/*
 * Drives a dialog built from one map: a title, an optional pick-up type chooser with two options,
 * and cancel and confirm buttons. setDataMap, setClick and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings takes the bits under the lock, derives visibility, colours
 * and icon text from the map and writes them to the views. Four click callbacks share
 * _internalCallbackOnClick, which maps each source id to a fixed position and passes it with the
 * current map to the listener, read at click time.
 */
package cn.quadavan.maindriver.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;

import com.selsaza.p.core.custom.OnRvItemClickListener;

import java.util.Map;

public class DlgFerryTransferBindingImpl extends DlgFerryTransferBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vSpitLine1, 9);
        sViewsWithIds.put(R.id.vSpitLine2, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.selsaza.p.core.custom.FontIconView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.selsaza.p.core.custom.FontIconView mboundView6;
    /**
     * Source ids: mCallback2 is 1 on mboundView3, mCallback3 is 2 on mboundView5, mCallback4 is 3
     * on btnCancel and mCallback5 is 4 on btnConfirm.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bit 0x1 is dataMap, 0x2 is click and 0x4 is a full rebind. The higher bits are only ever set
     * on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public DlgFerryTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: indices 0 to 8 hold the tagged views, and 9 and 10 hold the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DlgFerryTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This slot order fixes which view becomes which field: 7 is cancel, 8 is confirm, 2 is
        // the pick type row and 1 is the content text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.llPickType.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selsaza.p.core.custom.FontIconView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selsaza.p.core.custom.FontIconView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        mCallback2 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        mCallback5 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 4);
        mCallback3 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which both the 0x4 and 0x5 masks cover, so the first pass attaches
                // listeners and writes every view value.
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
        // Ids 4 and 1 are the values that setDataMap and setClick pass to notifyPropertyChanged;
        // any other id returns false.
        if (4 == variableId) {
            setDataMap((Map<String, Object>) variable);
        }
        else if (1 == variableId) {
            setClick((OnRvItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataMap(@Nullable Map<String, Object> dataMap) {
        this.mDataMap = dataMap;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost while executeBindings is copying and
            // zeroing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2 lies outside both the 0x4 and 0x5 masks, so a new listener alone redraws
            // nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means changes made during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, Object> dataMap = mDataMap;
        OnRvItemClickListener Click = mClick;
        java.lang.Object dataMapGetNeedPickUpType = null;
        java.lang.Object dataMapGetTitle = null;
        java.lang.Object dataMapGetPickUpType = null;
        boolean needPickUpType = false;
        boolean dataMapGetTitleEmpty = false;
        boolean pickUpTypeTwo = false;
        boolean pickUpTypeOne = false;
        int llPickTypeVisibility = 0;
        int mboundView4TextColor = 0;
        int mboundView6TextColor = 0;
        Spanned mboundView4Text = null;
        Spanned mboundView6Text = null;

        // Runs for a new map (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null map leaves every entry null, which gives the same result as an empty map.
                if (dataMap != null) {
                    // read dataMap.get("isFerryTransferNeedPickUpType")
                    dataMapGetNeedPickUpType = dataMap.get("isFerryTransferNeedPickUpType");
                    // read dataMap.get("title")
                    dataMapGetTitle = dataMap.get("title");
                    // read dataMap.get("pickUpType")
                    dataMapGetPickUpType = dataMap.get("pickUpType");
                }


                // read "1".equals(dataMap.get("isFerryTransferNeedPickUpType"))
                needPickUpType = "1".equals(dataMapGetNeedPickUpType);
                // read dataMap.get("title") == null
                dataMapGetTitleEmpty = (dataMapGetTitle) == (null);
                // read "2".equals(dataMap.get("pickUpType"))
                pickUpTypeTwo = "2".equals(dataMapGetPickUpType);
                // read "1".equals(dataMap.get("pickUpType"))
                pickUpTypeOne = "1".equals(dataMapGetPickUpType);
                // The comparisons above use String.equals, so only the strings "1" and "2" match;
                // an Integer 1, for example, does not.
                if((dirtyFlags & 0x5L) != 0) {
                    if(needPickUpType) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataMapGetTitleEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(pickUpTypeTwo) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(pickUpTypeOne) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read needPickUpType ? View.VISIBLE : View.GONE
                llPickTypeVisibility = ((needPickUpType) ? (View.VISIBLE) : (View.GONE));
                // read "2".equals(dataMap.get("pickUpType")) ? blue : grey
                mboundView6TextColor = ((pickUpTypeTwo) ? (getColorFromResource(this.mboundView6, R.color.dy_text_blue2)) : (getColorFromResource(this.mboundView6, R.color.dy_text_grey)));
                // read Html.fromHtml("2".equals(dataMap.get("pickUpType")) ? "&#xe637;" : "&#xe623;")
                mboundView6Text = Html.fromHtml((pickUpTypeTwo) ? ("&#xe637;") : ("&#xe623;"));
                // read "1".equals(dataMap.get("pickUpType")) ? blue : grey
                mboundView4TextColor = ((pickUpTypeOne) ? (getColorFromResource(this.mboundView4, R.color.dy_text_blue2)) : (getColorFromResource(this.mboundView4, R.color.dy_text_grey)));
                // read Html.fromHtml("1".equals(dataMap.get("pickUpType")) ? "&#xe637;" : "&#xe623;")
                mboundView4Text = Html.fromHtml((pickUpTypeOne) ? ("&#xe637;") : ("&#xe623;"));
        }

        // Listeners are attached only on a full rebind, since each one reads mClick and mDataMap
        // when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCancel.setOnClickListener(mCallback4);
            this.btnConfirm.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        // Example: pickUpType "1" makes mboundView4 blue with the &#xe637; entity and mboundView6
        // grey with &#xe623;; "2" swaps them; any other value, or none, leaves both grey with
        // &#xe623;. llPickType shows only when isFerryTransferNeedPickUpType is "1"; otherwise it
        // is GONE and takes no space.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llPickType.setVisibility(llPickTypeVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            this.mboundView4.setTextColor(mboundView4TextColor);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
            this.mboundView6.setTextColor(mboundView6TextColor);
            // A missing title shows an empty string. A title that is present must be a
            // CharSequence or the cast throws.
            TextViewBindingAdapter.setText(this.tvContent, (CharSequence) ((dataMapGetTitleEmpty) ? ("") : (dataMapGetTitle)));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataMap
        Map<String, Object> dataMap = mDataMap;
        // Click
        OnRvItemClickListener Click = mClick;
        // The position passed to the listener is 1 and 2 for the two choice rows, -1 for cancel
        // and -2 for confirm.
        int callbackArg_01;
        // Click != null
        boolean ClickJavaLangObjectNull = false;



        // A source id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                callbackArg_01 = 1;


                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    // Passes the map as it is at click time, so the listener sees the latest data,
                    // or null if none was set.
                    Click.onItemClick(callbackArg_0, dataMap, callbackArg_01);
                }
                break;
            }
            case 2: {
                callbackArg_01 = 2;


                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onItemClick(callbackArg_0, dataMap, callbackArg_01);
                }
                break;
            }
            case 3: {
                callbackArg_01 = -1;


                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onItemClick(callbackArg_0, dataMap, callbackArg_01);
                }
                break;
            }
            case 4: {
                callbackArg_01 = -2;


                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {




                    Click.onItemClick(callbackArg_0, dataMap, callbackArg_01);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
