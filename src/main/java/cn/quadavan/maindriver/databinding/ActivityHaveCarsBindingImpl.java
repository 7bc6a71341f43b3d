/*
 * Copies twelve entries of a detail map into twelve TextViews. setDetailMap stores the map, sets
 * dirty bit 0x1 and schedules a rebind. invalidateAll sets the full-refresh bit 0x2.
 * executeBindings takes and clears the bits, and when either bit is set it reads every key and
 * writes every text in one pass. No fields are observed, so only those two calls cause work.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;

import java.util.Map;

public class ActivityHaveCarsBindingImpl extends ActivityHaveCarsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only tag lookups plus the five
        // id-based views below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-found views take slots 13 to 17 and tagged bound views take slots 0 to 12, for 18
        // slots in total.
        sViewsWithIds.put(R.id.incl, 13);
        sViewsWithIds.put(R.id.hsv, 14);
        sViewsWithIds.put(R.id.llHSV, 15);
        sViewsWithIds.put(R.id.tvTab0, 16);
        sViewsWithIds.put(R.id.vTab0, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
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
    private final TextView mboundView4;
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

    public ActivityHaveCarsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityHaveCarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change tracking, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (HorizontalScrollView) bindings[14]
            , (View) bindings[13]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found each bound view by its tag; the tag is cleared once the view is stored
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.mboundView4 = (TextView) bindings[4];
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
        setRootTag(root);
        // Queues the first binding pass, so the texts show whatever map has been set before that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x2 alone satisfies
                // the 0x3 mask in executeBindings.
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
        // Only id 6 is handled; any other id returns false and nothing changes.
        if (6 == variableId) {
            setDetailMap((Map<String, Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable Map<String, Object> DetailMap) {
        // The field is written before the bit, so the pass scheduled below reads this map; null is
        // accepted.
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and reset under the lock, so a setDetailMap during binding sets
        // the bit again and is picked up by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, Object> detailMap = mDetailMap;
        Object ownerName = null;
        Object fuelTypeName = null;
        Object carTypeName = null;
        Object dyCompanyName = null;
        Object brandName = null;
        Object vin = null;
        Object vehicleColorName = null;
        Object model = null;
        Object certifyDate = null;
        Object engineId = null;
        Object belongLineGroup = null;
        Object seats = null;

        // Mask 0x3 covers both the map bit and the full-refresh bit, so either one rereads all
        // twelve keys.
        if ((dirtyFlags & 0x3L) != 0) {

                // read detailMap
                detailMap = mDetailMap;

                // A null map leaves all twelve values null, which empties every text below.
                if (detailMap != null) {
                    // read detailMap.get("owner_name")
                    ownerName = detailMap.get("owner_name");
                    // read detailMap.get("fuel_type_name")
                    fuelTypeName = detailMap.get("fuel_type_name");
                    // read detailMap.get("car_type_name")
                    carTypeName = detailMap.get("car_type_name");
                    // read detailMap.get("dy_company_name")
                    dyCompanyName = detailMap.get("dy_company_name");
                    // read detailMap.get("brand_name")
                    brandName = detailMap.get("brand_name");
                    // read detailMap.get("vin")
                    vin = detailMap.get("vin");
                    // read detailMap.get("vehicle_color_name")
                    vehicleColorName = detailMap.get("vehicle_color_name");
                    // read detailMap.get("model")
                    model = detailMap.get("model");
                    // read detailMap.get("certify_date")
                    certifyDate = detailMap.get("certify_date");
                    // read detailMap.get("engine_id")
                    engineId = detailMap.get("engine_id");
                    // read detailMap.get("belong_line_group")
                    belongLineGroup = detailMap.get("belong_line_group");
                    // read detailMap.get("seats")
                    seats = detailMap.get("seats");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each map value is cast to CharSequence as it is. The pairing follows the slots, for
            // example belong_line_group to mboundView1, seats to mboundView8 and vin to
            // mboundView10.
            TextViewBindingAdapter.setText(this.mboundView1, (CharSequence)belongLineGroup);
            TextViewBindingAdapter.setText(this.mboundView10, (CharSequence)vin);
            TextViewBindingAdapter.setText(this.mboundView11, (CharSequence)certifyDate);
            TextViewBindingAdapter.setText(this.mboundView12, (CharSequence)fuelTypeName);
            TextViewBindingAdapter.setText(this.mboundView2, (CharSequence)carTypeName);
            TextViewBindingAdapter.setText(this.mboundView3, (CharSequence)ownerName);
            TextViewBindingAdapter.setText(this.mboundView4, (CharSequence)dyCompanyName);
            TextViewBindingAdapter.setText(this.mboundView5, (CharSequence)brandName);
            TextViewBindingAdapter.setText(this.mboundView6, (CharSequence)model);
            TextViewBindingAdapter.setText(this.mboundView7, (CharSequence)vehicleColorName);
            TextViewBindingAdapter.setText(this.mboundView8, (CharSequence)seats);
            TextViewBindingAdapter.setText(this.mboundView9, (CharSequence)engineId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
