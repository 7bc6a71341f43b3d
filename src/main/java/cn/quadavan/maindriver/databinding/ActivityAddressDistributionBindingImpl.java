/*
 * Binds the address distribution screen's top hint from the detail map's "topHint" entry. The text
 * view shows that value, or an empty string when it is null. The view is hidden when
 * MyHelper.isEmpty reports the value as empty. The map view in slot 2 is found by id, while the
 * root layout and hint text view in slots 0 and 1 are found by tag. The same dirty flag scheme
 * applies: setDetailMap sets 0x1, invalidateAll sets 0x2, and executeBindings acts when either bit
 * is set.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaza.p.dycom.common.MyHelper;

public class ActivityAddressDistributionBindingImpl extends ActivityAddressDistributionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so no nested bindings exist.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.quadavan.maindriver.R.id.mapView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Three slots: the root layout, the hint text view and the map view.
     */
    public ActivityAddressDistributionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddressDistributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.TextureMapView) bindings[2]
            );
        // The root and hint view have no public fields, so they are held privately here to be
        // updated in executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind, since executeBindings checks the mask 0x3.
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
        // Id 6 is detailMap. Other ids return false, and a non-Map value fails the cast.
        if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        // Stores the map, marks bit 0x1, notifies property 6 and requests a rebind; a null map
        // leaves "topHint" null.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch always falls through to false, since no observable fields are
        // registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a concurrent setDetailMap causes a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapTopHint = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailMapTopHintAndroidDatabindingLibBindingAdaptersZero = false;
        boolean detailMapTopHintJavaLangObjectNull = false;
        int detailMapTopHintEmptyInt0Int8 = 0;

        // Reads "topHint" once and derives both the displayed text and the visibility from that
        // single value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (detailMap != null) {
                // read detailMap.get("topHint")
                detailMapTopHint = detailMap.get("topHint");
            }


            // read MyHelper.isEmpty(detailMap.get("topHint"))
            androidxDatabindingViewDataBindingSafeUnboxDetailMapTopHintAndroidDatabindingLibBindingAdaptersZero = MyHelper.isEmpty(detailMapTopHint);


            // read detailMap.get("topHint") == null
            detailMapTopHintJavaLangObjectNull = (detailMapTopHint) == (null);


            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDetailMapTopHintAndroidDatabindingLibBindingAdaptersZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapTopHintJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read MyHelper.isEmpty(detailMap.get("topHint")) ? 8 : 0
            detailMapTopHintEmptyInt0Int8 = ((androidxDatabindingViewDataBindingSafeUnboxDetailMapTopHintAndroidDatabindingLibBindingAdaptersZero) ? (8) : (0));
        }
        // Example: a null "topHint" becomes "", so setText gets an empty string rather than null;
        // any other value is passed through unchanged.
        java.lang.Object detailMapTopHintJavaLangObjectNull1 = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // read detailMap.get("topHint") == null ? "" : detailMap.get("topHint")
                detailMapTopHintJavaLangObjectNull1 = ((detailMapTopHintJavaLangObjectNull) ? ("") : (detailMapTopHint));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The value is cast to CharSequence, so a non-text "topHint" throws
            // ClassCastException.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) detailMapTopHintJavaLangObjectNull1);
            // 8 is View.GONE and 0 is View.VISIBLE: the hint disappears from the layout when
            // MyHelper.isEmpty is true and shows otherwise.
            this.mboundView1.setVisibility(detailMapTopHintEmptyInt0Int8);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
