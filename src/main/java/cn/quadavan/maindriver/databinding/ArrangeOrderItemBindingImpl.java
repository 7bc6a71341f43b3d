/*
 * Binds one row of an order table to a list of up to four column maps. Each map gives one column a
 * name, an image source and an isBeyondLine flag, and the first map also decides, through
 * innerType and rowNo, whether the header group or the footer view shows and what the third column
 * shows. Setters record dirty bits and request a rebind. executeBindings later reads the list once
 * and pushes text, images, visibility and colour to the views. Taps on the four icons return
 * through _internalCallbackOnClick, which hands the whole list and a column index to the click
 * listener.
 */
package cn.quadavan.maindriver.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

import com.selsaza.p.dycom.util.NumUtil;

import java.util.Map;

public class ArrangeOrderItemBindingImpl extends ArrangeOrderItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id get fixed slots 11 to 15 in the bindings array. Slot 0 is the
        // root and slots 1 to 10 are the tagged views, which makes 16 slots in all, as passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vR1, 11);
        sViewsWithIds.put(R.id.tvR1C1, 12);
        sViewsWithIds.put(R.id.tvR1C2, 13);
        sViewsWithIds.put(R.id.tvR1C3, 14);
        sViewsWithIds.put(R.id.tvR1C4, 15);
    }
    // views
    @Nullable
    private final android.view.View mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener is created with the source id that _internalCallbackOnClick switches on; by
     * field name that is 74→1, 75→2, 76→3 and 77→4, so the numbers in the names do not follow the
     * icon order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public ArrangeOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into the 16-slot array first, then the private constructor
        // casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ArrangeOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags the layout carried, now that mapBindings has resolved the views.
        this.grpR1.setTag(null);
        this.ivR2C1.setTag(null);
        this.ivR2C2.setTag(null);
        this.ivR2C3.setTag(null);
        this.ivR2C4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.tvR2C1.setTag(null);
        this.tvR2C2.setTag(null);
        this.tvR2C3.setTag(null);
        this.tvR2C4.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // listeners
        mCallback74 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        mCallback76 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 3);
        mCallback75 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 2);
        mCallback77 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 alone, so the first
        // executeBindings fills every view and attaches the icon listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is click, 0x2 is itemMap and 0x4 is a full rebind. Assigning instead
                // of OR-ing drops any pending bits, which is harmless because every view update
                // also runs on 0x4.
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
        // Accepts only ids 1 and 13, the same ids setClick and setItemMap announce. Any other id
        // returns false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else if (13 == variableId) {
            setItemMap((java.util.List<java.util.Map<java.lang.String,java.lang.Object>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        // Only bit 0x1 is set, and executeBindings never tests it, so no view is redrawn. The icon
        // callbacks read mClick at tap time, which is how a new listener takes effect.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItemMap(@Nullable java.util.List<java.util.Map<java.lang.String,java.lang.Object>> ItemMap) {
        // Bit 0x2 combines with 0x4 in the 0x6 mask that gates every view update in
        // executeBindings.
        this.mItemMap = ItemMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter racing with this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
        java.util.List<java.util.Map<java.lang.String,java.lang.Object>> itemMap = mItemMap;
        int itemMapSize = 0;
        Map<String, Object> itemMap0 = null;
        Map<String, Object> itemMap1 = null;
        Map<String, Object> itemMap2 = null;
        Map<String, Object> itemMap3 = null;
        Map<String, Object> itemMapLast = null;
        Object itemMap0Name = null;
        Object itemMap0InnerType = null;
        Object itemMap0ImageSrc = null;
        Object itemMap0IsBeyondLine = null;
        Object itemMap0RowNo = null;
        Object itemMap1Name = null;
        Object itemMap1ImageSrc = null;
        Object itemMap1IsBeyondLine = null;
        Object itemMap2Name = null;
        Object itemMap2ImageSrc = null;
        Object itemMap3Name = null;
        Object itemMapLastImageSrc = null;
        Object itemMapLastIsBeyondLine = null;
        boolean itemMapSizeIs4 = false;
        boolean innerTypeIsTail = false;
        boolean innerTypeIsHead = false;
        boolean itemMap0BeyondLine = false;
        boolean itemMap1BeyondLine = false;
        boolean itemMapLastBeyondLine = false;
        boolean ivR2C3Shown = false;
        int itemMap0ImageRes = 0;
        int itemMap1ImageRes = 0;
        int itemMap2ImageRes = 0;
        int itemMapLastImageRes = 0;
        int grpR1Visibility = 0;
        int mboundView10Visibility = 0;
        int ivR2C1Visibility = 0;
        int ivR2C2Visibility = 0;
        int ivR2C3Visibility = 0;
        int ivR2C4Visibility = 0;
        int tvR2C3TextColor = 0;
        String tvR2C3TextColorValue = null;
        Object tvR2C3Text = null;
        Object tvR2C4Text = null;

        // Example: with three maps, the size is 3 and not 4. tvR2C3 then shows map 0's rowNo in
        // #111111, tvR2C4 shows map 2's name, and ivR2C3 stays invisible. With four maps, tvR2C3
        // and tvR2C4 show the names of maps 2 and 3 in #ffffff.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemMap != null) {
                // The library helper returns null for an index past the end, so a shorter list
                // leaves the later slots null. The null checks below then skip them.
                itemMap0 = getFromList(itemMap, 0);
                itemMap1 = getFromList(itemMap, 1);
                itemMap2 = getFromList(itemMap, 2);
                // The size stays 0 when the list is null, so such a row takes the non-four
                // branches.
                itemMapSize = itemMap.size();
            }
            if (itemMap0 != null) {
                itemMap0Name = itemMap0.get("name");
                itemMap0InnerType = itemMap0.get("innerType");
                itemMap0ImageSrc = itemMap0.get("imageSrc");
                itemMap0IsBeyondLine = itemMap0.get("isBeyondLine");
            }
            if (itemMap1 != null) {
                itemMap1ImageSrc = itemMap1.get("imageSrc");
                itemMap1Name = itemMap1.get("name");
                itemMap1IsBeyondLine = itemMap1.get("isBeyondLine");
            }
            if (itemMap2 != null) {
                itemMap2ImageSrc = itemMap2.get("imageSrc");
            }
            itemMapSizeIs4 = itemMapSize == 4;
            if (itemMapSizeIs4) {
                // These bits only steer the branches below. 0x100 loads map 3's name, 0x80000
                // loads map 0's rowNo, and both branches include a bit of 0x100080, so map 2's
                // name is always read.
                dirtyFlags |= 0x100L | 0x400L | 0x10000L | 0x100000L;
            }
            else {
                dirtyFlags |= 0x80L | 0x200L | 0x8000L | 0x80000L;
            }

            // "表尾" marks the footer row, "表头" the header row
            innerTypeIsTail = "表尾".equals(itemMap0InnerType);
            innerTypeIsHead = "表头".equals(itemMap0InnerType);
            itemMap0ImageRes = NumUtil.getInt(itemMap0ImageSrc);
            // Only the string "1" counts as true; a numeric 1 or Boolean true fails equals and
            // hides the icon.
            itemMap0BeyondLine = "1".equals(itemMap0IsBeyondLine);
            itemMap1ImageRes = NumUtil.getInt(itemMap1ImageSrc);
            itemMap1BeyondLine = "1".equals(itemMap1IsBeyondLine);
            itemMap2ImageRes = NumUtil.getInt(itemMap2ImageSrc);
            tvR2C3TextColorValue = itemMapSizeIs4 ? "#ffffff" : "#111111";
            dirtyFlags |= innerTypeIsTail ? 0x40L : 0x20L;
            dirtyFlags |= innerTypeIsHead ? 0x1000L : 0x800L;
            dirtyFlags |= itemMap0BeyondLine ? 0x4000L : 0x2000L;
            dirtyFlags |= itemMap1BeyondLine ? 0x400000L : 0x200000L;

            if (itemMap != null) {
                // Index size - 1 is map 3 in a four-item row and map 2 in a three-item row. An
                // empty list asks for index -1, which comes back null and is checked below.
                itemMapLast = getFromList(itemMap, itemMapSize - 1);
            }
            mboundView10Visibility = innerTypeIsTail ? View.VISIBLE : View.GONE;
            grpR1Visibility = innerTypeIsHead ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE, so a hidden icon still takes its column's space.
            ivR2C1Visibility = itemMap0BeyondLine ? View.VISIBLE : View.INVISIBLE;
            ivR2C2Visibility = itemMap1BeyondLine ? View.VISIBLE : View.INVISIBLE;
            // Parses one of two fixed colour strings, so it cannot fail on the row's data.
            tvR2C3TextColor = Color.parseColor(tvR2C3TextColorValue);
            if (itemMapLast != null) {
                itemMapLastIsBeyondLine = itemMapLast.get("isBeyondLine");
                itemMapLastImageSrc = itemMapLast.get("imageSrc");
            }
            itemMapLastBeyondLine = "1".equals(itemMapLastIsBeyondLine);
            itemMapLastImageRes = NumUtil.getInt(itemMapLastImageSrc);
            dirtyFlags |= itemMapLastBeyondLine ? 0x40000L : 0x20000L;
            ivR2C4Visibility = itemMapLastBeyondLine ? View.VISIBLE : View.INVISIBLE;
        }
        // Map 3's name is read only in four-item rows, the only case where tvR2C4 shows it.
        if ((dirtyFlags & 0x100L) != 0) {
            if (itemMap != null) {
                itemMap3 = getFromList(itemMap, 3);
            }
            if (itemMap3 != null) {
                itemMap3Name = itemMap3.get("name");
            }
        }
        // Map 2's name feeds tvR2C4 in short rows (0x80) and tvR2C3 in four-item rows (0x100000),
        // hence the combined mask.
        if ((dirtyFlags & 0x100080L) != 0) {
            if (itemMap2 != null) {
                itemMap2Name = itemMap2.get("name");
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the third icon is only shown in four-item rows
            ivR2C3Shown = itemMapSizeIs4 && itemMap2 != null && "1".equals(itemMap2.get("isBeyondLine"));
            dirtyFlags |= ivR2C3Shown ? 0x10L : 0x8L;
            ivR2C3Visibility = ivR2C3Shown ? View.VISIBLE : View.INVISIBLE;
        }
        // The row number is read only in rows that are not four items long, where it fills tvR2C3.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (itemMap0 != null) {
                itemMap0RowNo = itemMap0.get("rowNo");
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // four-item rows show every name; other rows show the row number in the third column
            tvR2C4Text = itemMapSizeIs4 ? itemMap3Name : itemMap2Name;
            tvR2C3Text = itemMapSizeIs4 ? itemMap2Name : itemMap0RowNo;
        }

        // Each name and rowNo value is cast to CharSequence before setText, so the maps must hold
        // CharSequence or null under those keys.
        if ((dirtyFlags & 0x6L) != 0) {
            this.grpR1.setVisibility(grpR1Visibility);
            this.ivR2C1.setVisibility(ivR2C1Visibility);
            com.selsaza.p.core.adapter.RvBindAdapter.setImageResource(this.ivR2C1, itemMap0ImageRes);
            com.selsaza.p.core.adapter.RvBindAdapter.setImageResource(this.ivR2C2, itemMap1ImageRes);
            this.ivR2C2.setVisibility(ivR2C2Visibility);
            com.selsaza.p.core.adapter.RvBindAdapter.setImageResource(this.ivR2C3, itemMap2ImageRes);
            this.ivR2C3.setVisibility(ivR2C3Visibility);
            com.selsaza.p.core.adapter.RvBindAdapter.setImageResource(this.ivR2C4, itemMapLastImageRes);
            this.ivR2C4.setVisibility(ivR2C4Visibility);
            this.mboundView10.setVisibility(mboundView10Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvR2C1, (CharSequence) itemMap0Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvR2C2, (CharSequence) itemMap1Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvR2C3, (CharSequence) tvR2C3Text);
            this.tvR2C3.setTextColor(tvR2C3TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvR2C4, (CharSequence) tvR2C4Text);
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivR2C1.setOnClickListener(mCallback74);
            this.ivR2C2.setOnClickListener(mCallback75);
            this.ivR2C3.setOnClickListener(mCallback76);
            this.ivR2C4.setOnClickListener(mCallback77);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 3 report fixed columns 0 to 2, and id 4 reports the last index. In a three-item
        // row, ids 3 and 4 therefore both report index 2.
        switch(sourceId) {
            case 1: {
                com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                java.util.List<java.util.Map<java.lang.String,java.lang.Object>> itemMap = mItemMap;

                // Only the listener is null-checked here; the list is passed on as stored and may
                // be null.
                boolean clickNotNull = (click) != (null);

                if (clickNotNull) {
                    click.onItemClick(callbackArg_0, itemMap, 0);
                }
                break;
            }
            case 4: {
                com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                java.util.List<java.util.Map<java.lang.String,java.lang.Object>> itemMap = mItemMap;

                boolean clickNotNull = (click) != (null);
                boolean itemMapNotNull = (itemMap) != (null);

                if (clickNotNull) {
                    if (itemMapNotNull) {
                        // The list is required here because its size gives the index, for example
                        // 4 - 1 = 3.
                        click.onItemClick(callbackArg_0, itemMap, itemMap.size() - 1);
                    }
                }
                break;
            }
            case 2: {
                com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                java.util.List<java.util.Map<java.lang.String,java.lang.Object>> itemMap = mItemMap;

                boolean clickNotNull = (click) != (null);

                if (clickNotNull) {
                    click.onItemClick(callbackArg_0, itemMap, 1);
                }
                break;
            }
            case 3: {
                com.selsaza.p.core.custom.OnRvItemClickListener click = mClick;
                java.util.List<java.util.Map<java.lang.String,java.lang.Object>> itemMap = mItemMap;

                boolean clickNotNull = (click) != (null);

                if (clickNotNull) {
                    click.onItemClick(callbackArg_0, itemMap, 2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
