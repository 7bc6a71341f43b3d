/*
 * Wires the problem-solve layout's three clickable views to one click handler. Each view gets a
 * listener carrying a source id of 1, 2 or 3, installed once during the first bind. On a click,
 * _internalCallbackOnClick reads the current click listener and detail map, so setClick and
 * setDetailMap take effect without another bind. The setters still mark dirty bits and schedule
 * rebinds, but executeBindings acts only on the invalidation bit.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsaza.p.core.custom.OnRvItemClickListener;

public class ActivityProblemSolveBindingImpl extends ActivityProblemSolveBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views found only by id;
        // every view is reached through a slot.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Each listener routes its click to _internalCallbackOnClick with its own source id, so the
     * three views share one handler.
     */
    private final android.view.View.OnClickListener mPhone2ClickListener;
    private final android.view.View.OnClickListener mPhone1ClickListener;
    private final android.view.View.OnClickListener mBoundView1ClickListener;

    public ActivityProblemSolveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, mboundView1 and the two phone views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProblemSolveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.phone1.setTag(null);
        this.phone2.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 go to mboundView1, phone1 and phone2 respectively, matching the
        // cases in _internalCallbackOnClick.
        mPhone2ClickListener = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        mPhone1ClickListener = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        mBoundView1ClickListener = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings checks, so a full invalidation
                // reinstalls the click listeners.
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
        // Id 1 sets the click listener and id 6 the detail map, matching the ids passed to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setClick((OnRvItemClickListener) variable);
        }
        else if (6 == variableId) {
            setDetailMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks bit 0x1, which executeBindings does not act on; the new listener is read at
            // click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
        // Listeners are set only on a full invalidation; changing the map or the click listener
        // needs no view update, because both are read when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mBoundView1ClickListener);
            this.phone1.setOnClickListener(mPhone1ClickListener);
            this.phone2.setOnClickListener(mPhone2ClickListener);
        }
    }
    // the source id (1, 2 or 3) is passed on as the item position
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                OnRvItemClickListener click = mClick;
                java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
                // A click made before setClick is called, or after it is set to null, does
                // nothing.
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onItemClick(callbackArg_0, detailMap, 1);
                }
                break;
            }
            case 2: {
                OnRvItemClickListener click = mClick;
                java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onItemClick(callbackArg_0, detailMap, 2);
                }
                break;
            }
            case 3: {
                OnRvItemClickListener click = mClick;
                java.util.Map<java.lang.String, java.lang.Object> detailMap = mDetailMap;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onItemClick(callbackArg_0, detailMap, 3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
