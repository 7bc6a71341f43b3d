/*
 * Binds an item map and an optional click listener to a FlexboxLayout row of text buttons, showing
 * each button only when its map entry is the String "1". Setters record dirty bits (0x1 click, 0x2
 * map, 0x4 full rebind) and request a rebind. executeBindings then takes and clears those bits
 * under the lock, recomputes every visibility when bit 0x2 or 0x4 is set, and attaches the fixed
 * click listeners only on a full rebind. Each tap comes back through _internalCallbackOnClick with
 * a source id 1 to 8, which forwards the view, the current map and a fixed code to the listener.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppointOrderOperationsBindingImpl extends AppointOrderOperationsBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null, so view mapping uses no included layouts and no views found
     * only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root and fills a 9-slot array, one slot per bound view, which the
     * private constructor then unpacks.
     */
    public AppointOrderOperationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppointOrderOperationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives 0 observable local fields, which is why onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvPrint.setTag(null);
        // Storing this binding on the root lets a later bind of the same root find this instance.
        setRootTag(root);
        // listeners
        mCallback23 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 7);
        mCallback19 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        mCallback24 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 8);
        mCallback17 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        mCallback21 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 5);
        mCallback20 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 4);
        mCallback22 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 6);
        mCallback18 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        // Runs last, after all views and listeners exist, so the first bind sees fully built
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4 alone. 0x4 passes both the
                // 0x6 and the 0x4 tests in executeBindings, so every view and listener is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending; there are no
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
            }
            else if (13 == variableId) {
                setItemMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        // Bit 0x1 is never tested in executeBindings, so a new listener changes no view. The
        // callbacks read mClick at tap time, so taps still reach the new listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> ItemMap) {
        // Bit 0x2 is inside the 0x6 mask, so a new map recomputes every visibility, colour and
        // background on the next bind.
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step, so a setter called during this bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The map is read once into a local, so one pass works from a single map even if
        // setItemMap runs meanwhile.
        java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
        boolean countDownFinished = false;
        android.graphics.drawable.Drawable countDownBackground = null;
        int countDownTextColor = 0;
        int realNameQRCodeVisibility = 0;
        int passengerInfoVisibility = 0;
        int orderReturnVisibility = 0;
        int canTransferVisibility = 0;
        int printVisibility = 0;
        int canFerryVisibility = 0;
        int payForAnotherVisibility = 0;
        boolean hasCountDownText = false;
        boolean driverComing = false;
        boolean hasDriverName = false;
        int mboundView1Visibility = 0;

        // 0x6 means the map changed or a full rebind was asked for; without either, none of the
        // derived values below are computed.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.Object isShowRealNameQRCodeInList = null;
                java.lang.Object isFlowDriverCountDownFinish = null;
                java.lang.Object isShowPassengerInfoBtn = null;
                java.lang.Object isShowOrderReturnBtn = null;
                java.lang.Object canTransfer = null;
                java.lang.Object isShowPrintInList = null;
                java.lang.Object canFerry = null;
                java.lang.Object canPayForAnother = null;

                // A null map leaves every entry null. Since "1".equals(null) is false, every
                // button flag comes out false.
                if (itemMap != null) {
                    // read itemMap.get("isShowRealNameQRCodeInList")
                    isShowRealNameQRCodeInList = itemMap.get("isShowRealNameQRCodeInList");
                    // read itemMap.get("isFlowDriverCountDownFinish")
                    isFlowDriverCountDownFinish = itemMap.get("isFlowDriverCountDownFinish");
                    // read itemMap.get("isShowPassengerInfoBtn")
                    isShowPassengerInfoBtn = itemMap.get("isShowPassengerInfoBtn");
                    // read itemMap.get("is_show_order_return_btn")
                    isShowOrderReturnBtn = itemMap.get("is_show_order_return_btn");
                    // read itemMap.get("canTransfer")
                    canTransfer = itemMap.get("canTransfer");
                    // read itemMap.get("isShowPrintInList")
                    isShowPrintInList = itemMap.get("isShowPrintInList");
                    // read itemMap.get("canFerry")
                    canFerry = itemMap.get("canFerry");
                    // read itemMap.get("can_pay_for_another")
                    canPayForAnother = itemMap.get("can_pay_for_another");
                }

                // Only the exact String "1" counts. An Integer 1 or Boolean true entry gives false
                // and hides the button.
                boolean showRealNameQRCode = ("1").equals(isShowRealNameQRCodeInList);
                countDownFinished = ("1").equals(isFlowDriverCountDownFinish);
                // String concatenation turns a null entry into the text "null", so
                // countDownFinishText is never null.
                java.lang.String countDownFinishText = "" + isFlowDriverCountDownFinish;
                boolean showPassengerInfo = ("1").equals(isShowPassengerInfoBtn);
                boolean showOrderReturn = ("1").equals(isShowOrderReturnBtn);
                boolean showCanTransfer = ("1").equals(canTransfer);
                boolean showPrint = ("1").equals(isShowPrintInList);
                boolean showCanFerry = ("1").equals(canFerry);
                boolean showPayForAnother = ("1").equals(canPayForAnother);

            // The branch bits set from here on only record which case was chosen; of them, only
            // 0x4000000 and 0x100 are read later in this method.
            if ((dirtyFlags & 0x6L) != 0) {
                if(showRealNameQRCode) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(countDownFinished) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(showPassengerInfo) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(showOrderReturn) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(showCanTransfer) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(showPrint) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(showCanFerry) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(showPayForAnother) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read showRealNameQRCode ? View.VISIBLE : View.GONE
                realNameQRCodeVisibility = showRealNameQRCode ? android.view.View.VISIBLE : android.view.View.GONE;
                // read AppCompatResources.getDrawable(mboundView1.getContext(), countDownFinished ? R.drawable.press_conner25_blue : R.drawable.grey_stroke_conner25_white)
                countDownBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), countDownFinished ? cn.quadavan.maindriver.R.drawable.press_conner25_blue : cn.quadavan.maindriver.R.drawable.grey_stroke_conner25_white);
                // read countDownFinished ? @android:color/white : @color/ml_border_grey
                countDownTextColor = getColorFromResource(mboundView1, countDownFinished ? android.R.color.white : cn.quadavan.maindriver.R.color.ml_border_grey);
                // read !MyHelper.isEmpty(countDownFinishText)
                hasCountDownText = !com.selsaza.p.dycom.common.MyHelper.isEmpty(countDownFinishText);
                passengerInfoVisibility = showPassengerInfo ? android.view.View.VISIBLE : android.view.View.GONE;
                orderReturnVisibility = showOrderReturn ? android.view.View.VISIBLE : android.view.View.GONE;
                canTransferVisibility = showCanTransfer ? android.view.View.VISIBLE : android.view.View.GONE;
                printVisibility = showPrint ? android.view.View.VISIBLE : android.view.View.GONE;
                canFerryVisibility = showCanFerry ? android.view.View.VISIBLE : android.view.View.GONE;
                payForAnotherVisibility = showPayForAnother ? android.view.View.VISIBLE : android.view.View.GONE;
            // Bit 0x4000000 is what later gates the flowDriverNotCome lookup, so that entry is
            // read only when the countdown text is non-empty.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasCountDownText) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
                java.lang.Object flowDriverNotCome = null;

                if (itemMap != null) {
                    // read itemMap.get("flowDriverNotCome")
                    flowDriverNotCome = itemMap.get("flowDriverNotCome");
                }

                // A missing key or any value other than "1" counts as the driver coming, so an
                // absent flowDriverNotCome gives true.
                driverComing = !("1").equals(flowDriverNotCome);
        }
        // Clearing driverComing when there is no countdown text makes mboundView1's visibility
        // depend on all three conditions in turn.
        if ((dirtyFlags & 0x6L) != 0) {
            // only counts when a countdown text is present
            if (!hasCountDownText) {
                driverComing = false;
            }
            if(driverComing) {
                        dirtyFlags |= 0x100L;
            } else {
                        dirtyFlags |= 0x80L;
            }
        } else {
            driverComing = false;
        }
        // The driver name is read only when driverComing chose bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
                java.lang.Object driverName = null;

                if (itemMap != null) {
                    // read itemMap.get("km_driver_name")
                    driverName = itemMap.get("km_driver_name");
                }

                // read !MyHelper.isEmpty(driverName)
                hasDriverName = !com.selsaza.p.dycom.common.MyHelper.isEmpty(driverName);
        }
        // Example: isFlowDriverCountDownFinish "1", flowDriverNotCome "0" and a non-empty
        // km_driver_name give VISIBLE. Making flowDriverNotCome "1" gives GONE whatever the name
        // is.
        if ((dirtyFlags & 0x6L) != 0) {
            // only counts when the driver is still coming
            if (!driverComing) {
                hasDriverName = false;
            }
            if(hasDriverName) {
                        dirtyFlags |= 0x4000L;
            } else {
                        dirtyFlags |= 0x2000L;
            }
            mboundView1Visibility = hasDriverName ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // All view writes happen after every value is computed, so a pass never shows a
                // mix of old and new map values.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, countDownBackground);
                this.mboundView1.setTextColor(countDownTextColor);
                this.mboundView1.setVisibility(mboundView1Visibility);
                // The clickable flag is countDownFinished, so mboundView1 holds mCallback17 but
                // only responds to taps once the countdown has finished.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback17, countDownFinished);
                this.mboundView3.setVisibility(payForAnotherVisibility);
                this.mboundView4.setVisibility(orderReturnVisibility);
                this.mboundView5.setVisibility(canTransferVisibility);
                this.mboundView6.setVisibility(canFerryVisibility);
                this.mboundView7.setVisibility(realNameQRCodeVisibility);
                this.mboundView8.setVisibility(passengerInfoVisibility);
                this.tvPrint.setVisibility(printVisibility);
        }
        // These listener objects never change after construction, so they are attached only on a
        // full rebind (0x4), not on every map change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback19);
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView5.setOnClickListener(mCallback21);
            this.mboundView6.setOnClickListener(mCallback22);
            this.mboundView7.setOnClickListener(mCallback23);
            this.mboundView8.setOnClickListener(mCallback24);
            this.tvPrint.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                    // localize variables for thread safety
                    // click
                    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                    // itemMap
                    java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                    // click != null
                    boolean hasClick = false;



                    hasClick = (click) != (null);
                    if (hasClick) {
                            click.onItemClick(view, itemMap, 61);
                    }
                    break;
                }
            case 2: {
                    // localize variables for thread safety
                    // click
                    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                    // itemMap
                    java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                    // click != null
                    boolean hasClick = false;



                    hasClick = (click) != (null);
                    if (hasClick) {
                            click.onItemClick(view, itemMap, 62);
                    }
                    break;
                }
            case 3: {
                    // localize variables for thread safety
                    // click
                    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                    // itemMap
                    java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                    // click != null
                    boolean hasClick = false;



                    hasClick = (click) != (null);
                    if (hasClick) {
                            click.onItemClick(view, itemMap, 63);
                    }
                    break;
                }
            case 4: {
                    // localize variables for thread safety
                    // click
                    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                    // itemMap
                    java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                    // click != null
                    boolean hasClick = false;



                    hasClick = (click) != (null);
                    if (hasClick) {
                            click.onItemClick(view, itemMap, 64);
                    }
                    break;
                }
            case 5: {
                    // localize variables for thread safety
                    // click
                    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                    // itemMap
                    java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                    // click != null
                    boolean hasClick = false;



                    hasClick = (click) != (null);
                    if (hasClick) {
                            click.onItemClick(view, itemMap, 65);
                    }
                    break;
                }
            case 6: {
                    // localize variables for thread safety
                    // click
                    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                    // itemMap
                    java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                    // click != null
                    boolean hasClick = false;



                    hasClick = (click) != (null);
                    if (hasClick) {
                            click.onItemClick(view, itemMap, 66);
                    }
                    break;
                }
            case 7: {
                    // localize variables for thread safety
                    // click
                    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                    // itemMap
                    java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                    // click != null
                    boolean hasClick = false;



                    hasClick = (click) != (null);
                    if (hasClick) {
                            // mboundView7, the real-name QR code button, passes 68 rather than 67.
                            click.onItemClick(view, itemMap, 68);
                    }
                    break;
                }
            case 8: {
                    // localize variables for thread safety
                    // click
                    com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                    // itemMap
                    java.util.Map<java.lang.String, java.lang.Object> itemMap = mItemMap;
                    // click != null
                    boolean hasClick = false;



                    hasClick = (click) != (null);
                    if (hasClick) {
                            // mboundView8, the passenger info button, passes 67.
                            click.onItemClick(view, itemMap, 67);
                    }
                    break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
