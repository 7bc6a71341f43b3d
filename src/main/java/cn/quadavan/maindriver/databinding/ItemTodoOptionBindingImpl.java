/*
 * Binds one to-do option row to its views. setToDoOption, setClick and setVariable mark bits in
 * mDirtyFlags and request a rebind. executeBindings later clears those bits and copies the bean's
 * name, a selected-state icon and that icon's color into the three views. Bit 0x1 means the bean
 * changed, 0x2 the listener changed, and 0x4 a full refresh from invalidateAll, which also
 * attaches the row click handler. Row clicks go through mCallback1 to _internalCallbackOnClick,
 * which reads the listener and bean at click time, so replacing either takes effect without a
 * rebind.
 */
package cn.quadavan.maindriver.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;

public class ItemTodoOptionBindingImpl extends ItemTodoOptionBinding  implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds all three views through
     * their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selsaza.p.core.custom.FontIconView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemTodoOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the array that mapBindings fills; the private constructor reads indexes 0 to
        // 2 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTodoOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view; the icon view at index 1 gets a
        // fixed string tag instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selsaza.p.core.custom.FontIconView) bindings[1];
        this.mboundView1.setTag("图标");
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings both fills the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; 0x4 alone
                // already passes both the 0x5 and the 0x4 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x2 from setClick, which updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 22 and 1 return false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (22 == variableId) {
            setToDoOption((cn.quadavan.maindriver.bean.ToDoOption) variable);
        }
        else         if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToDoOption(@Nullable cn.quadavan.maindriver.bean.ToDoOption ToDoOption) {
        this.mToDoOption = ToDoOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setClick(@Nullable com.selsaza.p.core.custom.OnRvItemClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super constructor got a local field count
        // of 0. Changes made inside the bean reach the views only when setToDoOption is called
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that runs during binding sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mToDoOptionIsselect = null;
        cn.quadavan.maindriver.bean.ToDoOption mToDoOption = this.mToDoOption;
        java.lang.String mToDoOptionName = null;
        int mToDoOptionIconNameIconColorInt = 0;
        com.selsaza.p.core.custom.OnRvItemClickListener mClick = this.mClick;
        android.text.Spanned mToDoOptionIconNameIconFromHtml = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMToDoOptionIsselect = false;
        int mToDoOptionIconColorMlTextBlueMToDoOptionIconColorMlHintGrey = 0;
        java.lang.String mToDoOptionIconName = null;

        // 0x5 means the bean changed or a full refresh is due. With only 0x2 set (a new click
        // listener), this block and the view updates are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves isselect and name null, and safeUnbox turns a null Boolean
                // into false. The row then shows the unselected icon in the hint grey color and no
                // name.
                if (mToDoOption != null) {
                    // read mToDoOption.isselect
                    mToDoOptionIsselect = mToDoOption.getIsselect();
                    // read mToDoOption.name
                    mToDoOptionName = mToDoOption.getName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mToDoOption.isselect)
                androidxDatabindingViewDataBindingSafeUnboxMToDoOptionIsselect = androidx.databinding.ViewDataBinding.safeUnbox(mToDoOptionIsselect);
            // The selected state picks both an HTML character reference, which Html.fromHtml turns
            // into the icon text, and a color resource resolved against the icon view.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMToDoOptionIsselect) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mToDoOption.isselect) ? &#xe637; : &#xe623;
                mToDoOptionIconName = androidxDatabindingViewDataBindingSafeUnboxMToDoOptionIsselect ? "&#xe637;" : "&#xe623;";
                // read androidx.databinding.ViewDataBinding.safeUnbox(mToDoOption.isselect) ? @color/ml_text_blue : @color/ml_hint_grey
                mToDoOptionIconColorMlTextBlueMToDoOptionIconColorMlHintGrey = androidxDatabindingViewDataBindingSafeUnboxMToDoOptionIsselect ? getColorFromResource(mboundView1, R.color.ml_text_blue) : getColorFromResource(mboundView1, R.color.ml_hint_grey);


                // read android.text.Html.fromHtml(mToDoOptionIconName)
                mToDoOptionIconNameIconFromHtml = Html.fromHtml(mToDoOptionIconName);
        }
        // Only the 0x4 refresh attaches the listener; the one mCallback1 object serves every later
        // bean because it reads the current fields itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mToDoOptionIconNameIconFromHtml);
            // Icon text and color come from the same unboxed isselect value, so they always agree.
            this.mboundView1.setTextColor(mToDoOptionIconColorMlTextBlueMToDoOptionIconColorMlHintGrey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mToDoOptionName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean mClickJavaLangObjectNull = false;
        // Click
        com.selsaza.p.core.custom.OnRvItemClickListener mClick = this.mClick;
        // mToDoOption
        cn.quadavan.maindriver.bean.ToDoOption mToDoOption = this.mToDoOption;



        // With a null listener a click does nothing.
        mClickJavaLangObjectNull = (mClick) != (null);
        if (mClickJavaLangObjectNull) {



            // The position argument is always 0, and the bean passed may be null.
            mClick.onItemClick(callbackArg_0, mToDoOption, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toDoOption
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
