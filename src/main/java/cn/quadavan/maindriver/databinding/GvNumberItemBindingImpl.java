/*
 * Binds one numbered cell, a single TextView, to an item map: the cell shows the map's "text", and
 * its background and text colour depend on whether that text matches "currentNum", on "isDone" and
 * on "model". Setting the map or the click listener sets a dirty bit and requests a rebind.
 * executeBindings later copies and clears the bits under the lock and redraws from the map. A
 * click is passed to whatever listener is held at that moment, together with the map.
 */
package cn.quadavan.maindriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;
import cn.quadavan.maindriver.generated.callback.OnClickListener;

import java.util.Map;

public class GvNumberItemBindingImpl extends GvNumberItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback38;

    /**
     * mapBindings collects the one bound view, the root TextView, and passes it to the private
     * constructor at index 0.
     */
    public GvNumberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GvNumberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // The field initializer set every dirty bit before this body ran; invalidateAll narrows
        // them to 0x4. The 0x6 mask treats 0x4 as a map change, and 0x4 alone attaches the
        // callback created above with id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full refresh, 0x1 marks a new click listener and 0x2 a new item
                // map.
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
        // Id 1 goes to setClick and 13 to setItemMap; any other id changes nothing and returns
        // false.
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
     * Bit 0x1 lies outside the 0x6 mask, so a new listener alone redraws nothing; the listener is
     * read only when a click arrives.
     */
    public void setClick(@Nullable OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies within the 0x6 mask, so the next executeBindings recomputes text, background
     * and colour.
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
        // Copying and clearing the bits under the lock means a setter called during binding
        // schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Map<String, Object> ItemMap = mItemMap;
        String itemMapText = null;
        boolean isCurrentNum = false;
        boolean isDone = false;
        boolean isNotRecite = false;
        Drawable doneBackground = null;
        Drawable background = null;
        int textColor = 0;

        // Both values go through string concatenation, so different types can match: a text of
        // Integer 5 and a currentNum of "5" both become "5" and mark the current cell. A null map
        // or two missing keys give "null" on both sides, and that cell also counts as current.
        if ((dirtyFlags & 0x6L) != 0) {
            Object currentNum = null;
            Object text = null;
            if (ItemMap != null) {
                currentNum = ItemMap.get("currentNum");
                text = ItemMap.get("text");
            }
            String currentNumText = "" + currentNum;
            itemMapText = "" + text;
            isCurrentNum = itemMapText.equals(currentNumText);
            // The current cell sets 0x10 and 0x100 instead of 0x8 and 0x80, so the done checks
            // below, gated on 0x88, are skipped for it.
            if (isCurrentNum) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            Object done = null;
            if (ItemMap != null) {
                done = ItemMap.get("isDone");
            }
            // safeUnbox turns a missing isDone into false; a value that is not a Boolean throws
            // ClassCastException here.
            isDone = safeUnbox((Boolean) done);
            if (isDone) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // The model is looked up only for done cells; any other value, a missing one included,
        // counts as not in the 背题 model.
        if ((dirtyFlags & 0x400L) != 0) {
            isNotRecite = !"背题".equals(ItemMap != null ? ItemMap.get("model") : null);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // done items are highlighted unless the map is in recite mode
            boolean isHighlighted = isDone && isNotRecite;
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= isHighlighted ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= isHighlighted ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x8L) != 0) {
                doneBackground = AppCompatResources.getDrawable(mboundView0.getContext(),
                        isHighlighted ? R.drawable.bg_subject_no_2 : R.drawable.bg_subject_no_0);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                textColor = getColorFromResource(mboundView0,
                        isHighlighted ? R.color.ml_text_orange : R.color.ml_hint_grey);
            }
        }
        // The current cell always gets bg_subject_no_1 and blue text; otherwise the choice made
        // above is used. Example: not current, isDone true, model absent gives bg_subject_no_2
        // with orange text; isDone false gives bg_subject_no_0 with grey.
        if ((dirtyFlags & 0x6L) != 0) {
            background = isCurrentNum
                    ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_subject_no_1)
                    : doneBackground;
            if (isCurrentNum) {
                textColor = getColorFromResource(mboundView0, R.color.ml_text_blue2);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, background);
            TextViewBindingAdapter.setText(this.mboundView0, itemMapText);
            this.mboundView0.setTextColor(textColor);
        }
        // The listener is attached only on a full refresh, because the same callback object serves
        // every later click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback38);
        }
    }
    /**
     * Only one callback exists, created with id 1, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OnRvItemClickListener Click = mClick;
        Map<String, Object> ItemMap = mItemMap;
        // Click != null
        boolean JavaLangObjectNull = false;



        // With no listener set the click is dropped; otherwise the clicked view, the current map
        // and a fixed position of 0 are passed on.
        JavaLangObjectNull = (Click) != (null);
        if (JavaLangObjectNull) {
            Click.onItemClick(callbackArg_0, ItemMap, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
