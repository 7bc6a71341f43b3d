/*
 * Fills the activity_join_rank views from the "uid", "credit1" and "nickname" entries of a
 * bindable map. The constructor collects the layout's views into an array through mapBindings,
 * hands the id'd ones to the parent, clears binding tags and marks everything dirty. setDetailMap,
 * called directly or through setVariable, sets a dirty bit and asks for a rebind. executeBindings
 * then takes the bits under the lock and rewrites the card visibility, the hint visibility and
 * three text views. mDirtyFlags is shared between these paths and guarded by synchronizing on the
 * binding.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.R;

public class ActivityJoinRankBindingImpl extends ActivityJoinRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids get array slots 6 to 9. Slots 0 to 5 belong to views placed by the
        // binding index in their layout tags, which is why mapBindings is told 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etContent, 6);
        sViewsWithIds.put(R.id.llSearch, 7);
        sViewsWithIds.put(R.id.tvResend, 8);
        sViewsWithIds.put(R.id.tvJoin, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView3;
    @NonNull
    private final android.widget.TextView boundView4;
    @NonNull
    private final android.widget.TextView boundView5;
    // bit 0x1: detailMap changed, bit 0x2: full rebind, higher bits: expression branches
    private long mDirtyFlags = -1L;

    public ActivityJoinRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityJoinRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Every view that mapBindings placed by binding tag (slots 0 to 5) has that tag cleared
        // here. setRootTag then ties the root back to this binding.
        this.cvCarInfo.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit, so the first pass writes
        // every view even before any map is set.
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false so the caller knows nothing
        // was stored.
        if (6 == variableId) {
            setDetailMap((java.util.Map<String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailMap(@Nullable java.util.Map<String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is set before listeners are notified and the rebind is requested, so the pass
        // that follows sees the new map.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setDetailMap call made while binding
        // runs then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapCredit1 = null;
        java.lang.Object detailMapNickname = null;
        java.lang.Object detailMapUid = null;
        boolean detailMapUidIsNull = false;
        boolean detailMapUidIsEmpty = false;
        // Starts true so that a null uid, which skips the later assignment, counts as missing.
        boolean uidMissing = true;
        int cvCarInfoVisibility = 0;
        int tvHintVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (detailMap != null) {
                    // read detailMap.get("nickname")
                    detailMapNickname = detailMap.get("nickname");
                    // read detailMap.get("uid")
                    detailMapUid = detailMap.get("uid");
                    // read detailMap.get("credit1")
                    detailMapCredit1 = detailMap.get("credit1");
                }

                // read (detailMap.get("uid")) == (null)
                detailMapUidIsNull = (detailMapUid) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapUidIsNull) {
                        // Bit 0x40 marks a non-null uid and gates the empty-string test below, so
                        // equals runs only when there is a value to compare.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read ("").equals(detailMap.get("uid"))
                detailMapUidIsEmpty = ("").equals(detailMapUid);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read (detailMap.get("uid") == null) || ("".equals(detailMap.get("uid")))
                if (!detailMapUidIsNull) {
                    uidMissing = detailMapUidIsEmpty;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if (uidMissing) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // For example, a uid of "" or no map at all gives the card INVISIBLE, still taking
                // its space, and the hint VISIBLE. A uid of "A7" gives the card VISIBLE and the
                // hint GONE.
                cvCarInfoVisibility = (uidMissing) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                tvHintVisibility = (uidMissing) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // A map change and a full rebind both rewrite all five views, because every expression
        // depends only on detailMap. With no map, the three text views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cvCarInfo.setVisibility(cvCarInfoVisibility);
            TextViewBindingAdapter.setText(this.boundView3, (java.lang.CharSequence) detailMapUid);
            TextViewBindingAdapter.setText(this.boundView4, (java.lang.CharSequence) detailMapCredit1);
            TextViewBindingAdapter.setText(this.boundView5, (java.lang.CharSequence) detailMapNickname);
            this.tvHint.setVisibility(tvHintVisibility);
        }
    }
}
