/*
 * Binds one list item's map of string keys to the views of a card: texts for name, phone, ID and
 * upload status, the visibility of the upload, progress and action areas, and five click targets.
 * Callers set the item map and a click listener through setItemMap and setClick. Each setter
 * records a dirty bit and asks for a rebind. executeBindings later reads both fields, derives
 * every text and visibility from the map in one pass, and writes them to the views. Clicks go
 * through listener objects numbered 1 to 5 that call back into _internalCallbackOnClick, which
 * passes the view, the current map and a per-view code to the click listener.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.generated.callback.OnClickListener;

/**
 * Dirty bits are 0x1 for click, 0x2 for the item map and 0x4 for full invalidation; every higher
 * bit exists only in the local copy inside executeBindings, where it records which side of a
 * condition was taken.
 */
public class HealthCodeItemBindingImpl extends HealthCodeItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the health code image has an id without a binding expression, so mapBindings puts
        // it at index 15, after the fifteen expression-bound views at indices 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHealthCode, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Each listener carries a source id set in the constructor, which _internalCallbackOnClick
     * maps to the code it passes on; they are created once and attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HealthCodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 16-slot array, one slot per view
        // index, which the private constructor then casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HealthCodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable local fields, and hands the id-only image from slot 15 and the
        // progress bar from slot 9 to the superclass, which keeps them as fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.daimajia.numberprogressbar.NumberProgressBar) bindings[9]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each setTag(null) clears the layout tag that was used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Only the source id matters, not the order of creation; ids 1 to 5 must match the cases
        // in _internalCallbackOnClick.
        mCallback9 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with bit 0x4 and schedules the first
        // executeBindings, which also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped; 0x4
                // alone makes executeBindings recompute every text and visibility and attach every
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setClick alone, even though
            // executeBindings writes nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 12 are the binding ids for click and itemMap, and any other id returns false;
        // an object of the wrong class throws ClassCastException at the cast.
        if (2 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (12 == variableId) {
            setItemMap((java.util.Map<String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 drives no view writes, because the click targets read mClick when tapped, so
            // a new listener works without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItemMap(@Nullable java.util.Map<String, Object> ItemMap) {
        this.mItemMap = ItemMap;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read every key of the map.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared under the lock, so a setter that runs during
        // binding marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<String, java.lang.Object> itemMap = mItemMap;
        java.lang.Object idCard = null;
        java.lang.Object healthCodeImg = null;
        java.lang.Object mobile = null;
        java.lang.Object isConfirm = null;
        java.lang.Object isUpload = null;
        java.lang.Object userName = null;
        java.lang.Object uploadStatus = null;
        java.lang.Object uploadButtonText = null;
        android.text.Spanned mobileFuzzed = null;
        boolean idCardNull = false;
        boolean healthCodeImgEmpty = false;
        boolean mobileNull = false;
        boolean isConfirmEqualOne = false;
        boolean isUploadEqualOne = false;
        boolean userNameNull = false;
        boolean uploadStatusEmpty = false;
        boolean uploadStatusNull = false;
        boolean notUploaded = false;
        boolean hasUploadStatus = false;
        boolean notReUploadStatus = false;
        boolean passengerIdEqualZero = false;
        boolean passengerIdNotZero = false;
        boolean showProgress = false;
        boolean confirmedOrPassengerIdZero = false;
        boolean confirmedWithPassenger = false;
        boolean imgEmptyOrConfirmedOrPassengerIdZero = false;
        boolean hideMboundView12 = false;
        int mboundView14Visibility = 0;
        int mboundView5Visibility = 0;
        int mboundView7Visibility = 0;
        int progressBarVisibility = 0;
        int mboundView10Visibility = 0;
        int mboundView12Visibility = 0;

        // Runs when bit 0x2 or 0x4 is set; with a null map every value stays null, so the texts
        // fall back to the defaults below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemMap != null) {
                    // read itemMap.get("id_card")
                    idCard = itemMap.get("id_card");
                    // read itemMap.get("health_code_img")
                    healthCodeImg = itemMap.get("health_code_img");
                    // read itemMap.get("mobile")
                    mobile = itemMap.get("mobile");
                    // read itemMap.get("is_confirm")
                    isConfirm = itemMap.get("is_confirm");
                    // read itemMap.get("is_upload")
                    isUpload = itemMap.get("is_upload");
                    // read itemMap.get("user_name")
                    userName = itemMap.get("user_name");
                    // read itemMap.get("_uploadStatus")
                    uploadStatus = itemMap.get("_uploadStatus");
                }


                idCardNull = idCard == null;
                healthCodeImgEmpty = cn.quadavan.maindriver.common.MyHelper.isEmpty(healthCodeImg);
                mobileNull = mobile == null;
                // String.equals means only the String "1" matches; an Integer 1 or "01" in the map
                // reads as not confirmed, and the same holds for is_upload and the passenger_id
                // check.
                isConfirmEqualOne = "1".equals(isConfirm);
                isUploadEqualOne = "1".equals(isUpload);
                userNameNull = userName == null;
                uploadStatusEmpty = cn.quadavan.maindriver.common.MyHelper.isEmpty(uploadStatus);
                uploadStatusNull = uploadStatus == null;

            // Of the branch bits set from here on, only 0x100 and the pair 0x20000/0x4000000 are
            // tested later, to decide whether to compute notReUploadStatus and whether to read
            // passenger_id.
            if((dirtyFlags & 0x6L) != 0) {
                if(idCardNull) {
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(healthCodeImgEmpty) {
                        dirtyFlags |= 0x400000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(mobileNull) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isConfirmEqualOne) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isUploadEqualOne) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userNameNull) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(uploadStatusNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            mboundView14Visibility = healthCodeImgEmpty ? View.GONE : View.VISIBLE;
            // Example: is_upload "1" makes mboundView5 VISIBLE and mboundView7 INVISIBLE, and any
            // other value swaps them, so one of the two shows while the other keeps its space.
            mboundView5Visibility = isUploadEqualOne ? View.VISIBLE : View.INVISIBLE;
            notUploaded = !isUploadEqualOne;
            hasUploadStatus = !uploadStatusEmpty;
            if((dirtyFlags & 0x6L) != 0) {
                if(notUploaded) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasUploadStatus) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            mboundView7Visibility = notUploaded ? View.VISIBLE : View.INVISIBLE;
        }

        // only evaluated when an upload status is present
        if ((dirtyFlags & 0x100L) != 0) {
                // Compares the raw map value before the null substitution further down. When bit
                // 0x100 is clear this stays false, and hasUploadStatus is false as well, so
                // showProgress is false either way.
                notReUploadStatus = !"\u91cd\u65b0\u4e0a\u4f20".equals(uploadStatus);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // Order matters: the button text tests the null flag before uploadStatus is
                // overwritten. A null status puts one literal on mboundView8 and the other on
                // mboundView6, while a non-null status shows on both.
                uploadButtonText = uploadStatusNull ? "\u4e0a\u4f20\u56fe\u7247" : uploadStatus;
                if (uploadStatusNull) {
                    uploadStatus = "\u91cd\u65b0\u4e0a\u4f20";
                }
                if (userNameNull) {
                    userName = "";
                }
                if (idCardNull) {
                    idCard = "";
                }
                // The mobile becomes a string (empty when absent), is passed through
                // MyHelper.fuzzMobile, and is wrapped in <u> tags so Html.fromHtml returns
                // underlined text.
                mobileFuzzed = android.text.Html.fromHtml("<u>" + cn.quadavan.maindriver.common.MyHelper.fuzzMobile("" + (mobileNull ? "" : mobile)) + "</u>");
        }

        // Whenever the map was re-read, either 0x20000 (not confirmed) or 0x4000000 (confirmed) is
        // set, so passenger_id is read on every such pass; its negation is computed only for
        // confirmed items, the one case where confirmedWithPassenger uses it.
        if ((dirtyFlags & 0x4020000L) != 0) {
                // read "0".equals(itemMap.get("passenger_id"))
                passengerIdEqualZero = "0".equals(itemMap != null ? itemMap.get("passenger_id") : null);
            if ((dirtyFlags & 0x4000000L) != 0) {
                passengerIdNotZero = !passengerIdEqualZero;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                showProgress = hasUploadStatus && notReUploadStatus;
                // Example: is_confirm "1" with passenger_id "12" makes confirmedWithPassenger
                // true, so mboundView10 and mboundView11 become VISIBLE; passenger_id "0" or
                // is_confirm "0" hides both with GONE.
                confirmedOrPassengerIdZero = isConfirmEqualOne || passengerIdEqualZero;
                confirmedWithPassenger = isConfirmEqualOne && passengerIdNotZero;
            if((dirtyFlags & 0x6L) != 0) {
                if(showProgress) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(confirmedOrPassengerIdZero) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(confirmedWithPassenger) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            progressBarVisibility = showProgress ? View.VISIBLE : View.INVISIBLE;
            mboundView10Visibility = confirmedWithPassenger ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                imgEmptyOrConfirmedOrPassengerIdZero = healthCodeImgEmpty || confirmedOrPassengerIdZero;
            if((dirtyFlags & 0x6L) != 0) {
                if(imgEmptyOrConfirmedOrPassengerIdZero) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // mboundView12 and mboundView13 are VISIBLE only when the image is not empty, the
                // item is not confirmed, passenger_id is not "0" and MyHelper.isEmpty reports the
                // upload status as empty; any one of these failing hides both.
                hideMboundView12 = imgEmptyOrConfirmedOrPassengerIdZero || hasUploadStatus;
            if((dirtyFlags & 0x6L) != 0) {
                if(hideMboundView12) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }
            mboundView12Visibility = hideMboundView12 ? View.GONE : View.VISIBLE;
        }


        if ((dirtyFlags & 0x6L) != 0) {
            // The casts to CharSequence need the map values to be text; a non-text value such as a
            // Number throws ClassCastException here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) userName);
            this.mboundView10.setVisibility(mboundView10Visibility);
            // Two views share each computed visibility: 10 with 11, and 12 with 13.
            this.mboundView11.setVisibility(mboundView10Visibility);
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.mboundView13.setVisibility(mboundView12Visibility);
            this.mboundView14.setVisibility(mboundView14Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mobileFuzzed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence) idCard);
            this.mboundView5.setVisibility(mboundView5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (java.lang.CharSequence) uploadStatus);
            this.mboundView7.setVisibility(mboundView7Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (java.lang.CharSequence) uploadButtonText);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Listeners are attached only on full invalidation because the callback objects never
        // change, and they read mClick and mItemMap at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView12.setOnClickListener(mCallback9);
            this.mboundView14.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // itemMap
        java.util.Map<String, java.lang.Object> itemMap = null;
        // click
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        // itemMap
        itemMap = mItemMap;



        // Each tap reads mClick and mItemMap as they are at that moment and does nothing when no
        // click listener is set. Source ids map to codes as follows: 1 (mboundView2) gives 5, 2
        // (mboundView5) gives 1, 3 (mboundView7) gives 2, 4 (mboundView12) gives 3, and 5
        // (mboundView14) gives 4.
        switch(sourceId) {
            case 1: {
                // event binding null-safety (click) target not at root
                // clickJavaLangObjectNull
                if (clickJavaLangObjectNull) {


                    // The third argument lets the one listener tell the five targets apart, and
                    // the view passed is the tapped one.
                    click.onItemClick(callbackArg_0, itemMap, 5);
                }
                break;
            }
            case 4: {
                // event binding null-safety (click) target not at root
                // clickJavaLangObjectNull
                if (clickJavaLangObjectNull) {


                    click.onItemClick(callbackArg_0, itemMap, 3);
                }
                break;
            }
            case 3: {
                // event binding null-safety (click) target not at root
                // clickJavaLangObjectNull
                if (clickJavaLangObjectNull) {


                    click.onItemClick(callbackArg_0, itemMap, 2);
                }
                break;
            }
            case 5: {
                // event binding null-safety (click) target not at root
                // clickJavaLangObjectNull
                if (clickJavaLangObjectNull) {


                    click.onItemClick(callbackArg_0, itemMap, 4);
                }
                break;
            }
            case 2: {
                // event binding null-safety (click) target not at root
                // clickJavaLangObjectNull
                if (clickJavaLangObjectNull) {


                    click.onItemClick(callbackArg_0, itemMap, 1);
                }
                break;
            }
        }
    }
}
