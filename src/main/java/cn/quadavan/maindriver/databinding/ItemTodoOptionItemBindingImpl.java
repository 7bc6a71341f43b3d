/*
 * Binds one item of a to-do option to a row holding a title, an image, an editable input field and
 * a read-only value text. setItemsBean and setClick mark bits 0x1 and 0x2 in mDirtyFlags, and
 * invalidateAll sets 0x4. executeBindings then derives the title label, and which of the image,
 * input field and value view to show, from the bean's type, required and edite values. Two inverse
 * listeners write text from the input field and the value view back into the bean. A tap on the
 * image reaches the click listener through mCallback2 and _internalCallbackOnClick.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quadavan.maindriver.util.ImageUtil;
import com.selsaza.p.dycom.util.NumUtil;

public class ItemTodoOptionItemBindingImpl extends ItemTodoOptionItemBinding implements cn.quadavan.maindriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItemsBean.inputText
            //         is mItemsBean.setInputText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // mItemsBean
            cn.quadavan.maindriver.bean.ToDoOption.ItemsBean mItemsBean = ItemTodoOptionItemBindingImpl.this.mItemsBean;
            // mItemsBean != null
            boolean mItemsBeanJavaLangObjectNull = false;



            mItemsBeanJavaLangObjectNull = (mItemsBean) != (null);
            if (mItemsBeanJavaLangObjectNull) {



                mItemsBean.setInputText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Does the same write-back for the value view, storing its text in the bean's value field.
     */
    private androidx.databinding.InverseBindingListener mValueTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItemsBean.value
            //         is mItemsBean.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // mItemsBean
            cn.quadavan.maindriver.bean.ToDoOption.ItemsBean mItemsBean = ItemTodoOptionItemBindingImpl.this.mItemsBean;
            // mItemsBean != null
            boolean mItemsBeanJavaLangObjectNull = false;



            mItemsBeanJavaLangObjectNull = (mItemsBean) != (null);
            if (mItemsBeanJavaLangObjectNull) {



                mItemsBean.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ItemTodoOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the view array. Index 2 is the image, handed to the superclass as the public
        // image field; the other views stay private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTodoOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new cn.quadavan.maindriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped; 0x4
                // already passes every test they would.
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
        // Ids other than 14 and 1 return false, which tells the caller this layout has no such
        // variable.
        if (14 == variableId) {
            setItemsBean((cn.quadavan.maindriver.bean.ToDoOption.ItemsBean) variable);
        }
        else if (1 == variableId) {
            setClick((com.selsaza.p.core.custom.OnRvItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemsBean(@Nullable cn.quadavan.maindriver.bean.ToDoOption.ItemsBean ItemsBean) {
        this.mItemsBean = ItemsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
        // No observable fields are tracked. User edits are pushed into the bean, but changes made
        // to the bean elsewhere show only after setItemsBean is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter running meanwhile sets fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.quadavan.maindriver.bean.ToDoOption.ItemsBean mItemsBean = this.mItemsBean;
        com.selsaza.p.core.custom.OnRvItemClickListener mClick = this.mClick;
        java.lang.String mItemsBeanValue = null;
        java.lang.String mItemsBeanRequired = null;
        java.lang.String mItemsBeanFullPath = null;
        java.lang.String mItemsBeanInputText = null;
        java.lang.String mItemsBeanType = null;
        java.lang.String mItemsBeanTitle = null;
        java.lang.String mItemsBeanTitleLabel = null;
        boolean mItemsBeanRequiredEqual1 = false;
        boolean mItemsBeanTypeImage = false;
        boolean mItemsBeanTypeText = false;
        boolean mItemsBeanEdite = false;
        boolean mItemsBeanNotEdite = false;
        int imageVisibility = 0;
        int mboundView3Visibility = 0;
        int mboundView4Visibility = 0;

        // 0x5 means the bean changed or a full refresh is due. A new click listener alone (0x2)
        // updates no view, since the listener is read at click time.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every string stays null and type matches neither "image" nor
                // "text", so the image, input field and value view are all hidden. The title label
                // then starts with "null", because Java string concatenation prints a null as
                // "null".
                if (mItemsBean != null) {
                    // read mItemsBean.value
                    mItemsBeanValue = mItemsBean.getValue();
                    // read mItemsBean.required
                    mItemsBeanRequired = mItemsBean.getRequired();
                    // read mItemsBean.full_path
                    mItemsBeanFullPath = mItemsBean.getFull_path();
                    // read mItemsBean.inputText
                    mItemsBeanInputText = mItemsBean.getInputText();
                    // read mItemsBean.type
                    mItemsBeanType = mItemsBean.getType();
                    // read mItemsBean.title
                    mItemsBeanTitle = mItemsBean.getTitle();
                }


                // read com.selsaza.p.dycom.util.NumUtil.getInt(mItemsBean.required) == 1
                mItemsBeanRequiredEqual1 = NumUtil.getInt(mItemsBeanRequired) == 1;


                // A null type leaves both matches false. The comparison is case-sensitive, so any
                // other value also hides the image and both text fields.
                if (mItemsBeanType != null) {
                    // read mItemsBean.type.equals("image")
                    mItemsBeanTypeImage = mItemsBeanType.equals("image");
                    // read mItemsBean.type.equals("text")
                    mItemsBeanTypeText = mItemsBeanType.equals("text");
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(mItemsBeanTypeImage) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // Bits 0x1000 and 0x4000 are set only for text items. Together they make up the
                // 0x5000 mask tested below, which keeps edite from being read for other types.
                if(mItemsBeanTypeText) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // NumUtil.getInt converts the required string. Only a result of exactly 1 appends the
            // required marker to the title; anything else appends a single space.
            if((dirtyFlags & 0x5L) != 0) {
                if(mItemsBeanRequiredEqual1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mItemsBean.type.equals("image") ? android.view.View.VISIBLE : android.view.View.GONE
                imageVisibility = mItemsBeanTypeImage ? View.VISIBLE : View.GONE;
                // read mItemsBean.title + (required ? "(必填)" : " ")
                mItemsBeanTitleLabel = (mItemsBeanTitle) + (mItemsBeanRequiredEqual1 ? "(必填)" : " ");
        }
        // the edite flag is only read for text items
        if ((dirtyFlags & 0x5000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(mItemsBean.edite)
                mItemsBeanEdite = ViewDataBinding.safeUnbox(mItemsBean != null ? mItemsBean.getEdite() : null);
            // 0x4000 is always set together with 0x1000, so for a text item the negated edite is
            // always computed here.
            if ((dirtyFlags & 0x4000L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(mItemsBean.edite)
                mItemsBeanNotEdite = !mItemsBeanEdite;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // When the type is not "text", both edit flags end up false, so the input field
                // and the value view are both hidden.
                if (!mItemsBeanTypeText) {
                    mItemsBeanEdite = false;
                }
                if (!mItemsBeanTypeText) {
                    mItemsBeanNotEdite = false;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(mItemsBeanEdite) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(mItemsBeanNotEdite) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // editable text items show the input field, read-only text items show the value
                mboundView3Visibility = mItemsBeanEdite ? View.VISIBLE : View.GONE;
                // Worked cases: type "text" with edite true shows only the input field. Type
                // "text" with edite false or null shows only the value view, since safeUnbox gives
                // false. Type "image" shows only the image.
                mboundView4Visibility = mItemsBeanNotEdite ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.image.setVisibility(imageVisibility);
            // ImageUtil.setImage receives full_path on every refresh, even when the image view is
            // hidden for non-image items.
            ImageUtil.setImage(this.image, mItemsBeanFullPath);
            TextViewBindingAdapter.setText(this.mboundView1, mItemsBeanTitleLabel);
            this.mboundView3.setVisibility(mboundView3Visibility);
            TextViewBindingAdapter.setText(this.mboundView3, mItemsBeanInputText);
            this.mboundView4.setVisibility(mboundView4Visibility);
            TextViewBindingAdapter.setText(this.mboundView4, mItemsBeanValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(mCallback2);
            // The watchers are registered only on the 0x4 pass and then stay for all later
            // rebinds. The three nulls mean no before, on or after text-change callbacks besides
            // the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mInputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mValueTextAttrChanged);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mItemsBean
        cn.quadavan.maindriver.bean.ToDoOption.ItemsBean mItemsBean = this.mItemsBean;
        // mClick != null
        boolean mClickJavaLangObjectNull = false;
        // mClick
        com.selsaza.p.core.custom.OnRvItemClickListener mClick = this.mClick;



        // With a null listener a tap does nothing.
        mClickJavaLangObjectNull = (mClick) != (null);
        if (mClickJavaLangObjectNull) {



            // The view passed is the image, the position is always 0, and the bean may be null.
            mClick.onItemClick(callbackArg_0, mItemsBean, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemsBean
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
