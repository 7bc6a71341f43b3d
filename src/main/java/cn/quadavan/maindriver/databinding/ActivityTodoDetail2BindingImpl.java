/*
 * Binds a to-do detail screen to a string-keyed map. title and when_send_text fill the title and
 * time views. refuse_reason fills a text view that is shown only for status 9, and the submit view
 * is hidden for status 7 or 8. setDetailMap and invalidateAll set dirty bits 0x1 and 0x2 under
 * synchronized(this) and request a rebind. executeBindings copies and clears those bits, computes
 * texts and visibilities, then applies them. The WebView and the two RecyclerViews are found by id
 * but receive nothing here.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

import java.util.Map;

public class ActivityTodoDetail2BindingImpl extends ActivityTodoDetail2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The WebView and both lists have no binding expressions, so they are placed by id into
        // slots 5 to 7.
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.rv_option, 6);
        sViewsWithIds.put(R.id.rv_item, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityTodoDetail2BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // In the 8-slot array, slot 0 is the root, 1 is title, 2 is time, 3 is the
        // rejection-reason text and 4 is submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTodoDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Only the views driven by expressions had binding tags to clear; the views found by id
        // are left as they are.
        this.submit.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test, so replacing any pending 0x1 loses nothing.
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

    /**
     * Accepts only id 6 (detailMap), with an unchecked cast. Other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the detailMap variable
        if (6 == variableId) {
            setDetailMap((Map<java.lang.String, java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The map is stored before bit 0x1 is set, so the next pass reads it. notifyPropertyChanged(6)
     * informs listeners.
     */
    public void setDetailMap(@Nullable Map<java.lang.String, java.lang.Object> DetailMap) {
        this.mDetailMap = DetailMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock lets a concurrent setDetailMap schedule a fresh
		// pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String mboundView3AndroidStringMDetailMapWhenSendText = null;
		java.lang.String mboundView3AndroidStringMDetailMapRefuseReason = null;
		int mboundView3VisibilityGoneVisibleInvisible = 0;
		java.lang.Object DetailMapTitle = null;
		int DetailMapStatusIntegerParseIntDetailMapStatus = 0;
		boolean DetailMapStatusEq9 = false;
		boolean DetailMapStatusEq7 = false;
		boolean DetailMapStatusEq8 = false;
		boolean DetailMapStatusEq7OrEq8 = false;
		int submitVisibilityGoneVisibleInvisible = 0;
		java.lang.Object DetailMapWhenSendText = null;
		java.util.Map<java.lang.String, java.lang.Object> DetailMap = mDetailMap;
		java.lang.Object DetailMapRefuseReason = null;
		java.lang.Object DetailMapStatus = null;

		// With a null map all four lookups stay null. String concatenation then gives each label
		// prefix followed by "null".
		if ((dirtyFlags & 0x3L) != 0) {


			if (DetailMap != null) {
				// read detailMap.get("refuse_reason")
				DetailMapRefuseReason = DetailMap.get("refuse_reason");
				// read detailMap.get("status")
				DetailMapStatus = DetailMap.get("status");
				// read detailMap.get("when_send_text")
				DetailMapWhenSendText = DetailMap.get("when_send_text");
				// read detailMap.get("title")
				DetailMapTitle = DetailMap.get("title");
			}


			// read ("驳回原因：") + (detailMap.get("refuse_reason"))
			mboundView3AndroidStringMDetailMapRefuseReason = ("驳回原因：") + ((DetailMapRefuseReason));
			// read NumUtil.getInt(detailMap.get("status"))
			DetailMapStatusIntegerParseIntDetailMapStatus = com.selsaza.p.dycom.util.NumUtil.getInt(DetailMapStatus);
			// read ("截止时间：") + (detailMap.get("when_send_text"))
			mboundView3AndroidStringMDetailMapWhenSendText = ("截止时间：") + ((DetailMapWhenSendText));
			// read NumUtil.getInt(detailMap.get("status")) == 9
			DetailMapStatusEq9 = (DetailMapStatusIntegerParseIntDetailMapStatus) == (9);
			// read NumUtil.getInt(detailMap.get("status")) == 7
			DetailMapStatusEq7 = (DetailMapStatusIntegerParseIntDetailMapStatus) == (7);
			// Bits 0x8/0x4 record on the local copy whether status is 9. Bits 0x80/0x40 record
			// whether it is 7, and 0x40 gates the status-8 check below.
			if ((dirtyFlags & 0x3L) != 0) {
				if (DetailMapStatusEq9) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (DetailMapStatusEq7) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}

			// read NumUtil.getInt(detailMap.get("status")) == 9 ? View.VISIBLE : View.GONE
			mboundView3VisibilityGoneVisibleInvisible = ((DetailMapStatusEq9) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// read NumUtil.getInt(detailMap.get("status")) == 8, only evaluated when the status is not 7
		DetailMapStatusEq8 = ((dirtyFlags & 0x40L) != 0) && ((DetailMapStatusIntegerParseIntDetailMapStatus) == (8));
		// Trace: status 7 makes Eq7 true, leaves 0x40 unset and Eq8 false, so submit is GONE.
		// Status 8 sets 0x40, making Eq8 true and submit GONE. Status 9 shows the rejection text
		// and keeps submit VISIBLE. Outside a due pass 0x40 is never set, so Eq8 stays false.
		if ((dirtyFlags & 0x3L) != 0) {


			// read NumUtil.getInt(detailMap.get("status")) == 7 ? true : NumUtil.getInt(detailMap.get("status")) == 8
			DetailMapStatusEq7OrEq8 = ((DetailMapStatusEq7) ? (true) : (DetailMapStatusEq8));
			// Bits 0x20/0x10 record the 7-or-8 result on the local copy only.
			if ((dirtyFlags & 0x3L) != 0) {
				if (DetailMapStatusEq7OrEq8) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			// read (status == 7 || status == 8) ? View.GONE : View.VISIBLE
			submitVisibilityGoneVisibleInvisible = ((DetailMapStatusEq7OrEq8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		// The rejection-reason view gets its prefixed text even when hidden. title is cast to
		// CharSequence, so a non-text title throws ClassCastException.
		if ((dirtyFlags & 0x3L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringMDetailMapRefuseReason);
			this.mboundView3.setVisibility(mboundView3VisibilityGoneVisibleInvisible);
			this.submit.setVisibility(submitVisibilityGoneVisibleInvisible);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, mboundView3AndroidStringMDetailMapWhenSendText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, (java.lang.CharSequence) DetailMapTitle);
		}
	}
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
