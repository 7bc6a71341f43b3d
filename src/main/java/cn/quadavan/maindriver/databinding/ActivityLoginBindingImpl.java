/*
 * Shows or hides parts of the activity_login screen from two entries of a bindable map.
 * "faceStatus" controls btnFaceLogin and boundView4. "isSMS" switches boundView2 against
 * boundView1 and boundView3. The constructor maps the layout's views into a 17-slot array and
 * passes the id'd ones to the parent. It then clears the binding tags on btnFaceLogin and
 * boundView0 to boundView4 and requests a first full pass. setDetailMap or setVariable marks the
 * map dirty and requests a rebind, and executeBindings later takes the flags under the lock and
 * applies the visibilities. No text is bound here.
 */
package cn.quadavan.maindriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quadavan.maindriver.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These eleven ids take slots 6 to 16. Slots 0 to 5 hold views placed by their binding
        // tags, which is why mapBindings is told 17.
        sViewsWithIds.put(R.id.tvBar, 6);
        sViewsWithIds.put(R.id.vBar, 7);
        sViewsWithIds.put(R.id.ivLogo, 8);
        sViewsWithIds.put(R.id.tvTopTitle, 9);
        sViewsWithIds.put(R.id.etMobile, 10);
        sViewsWithIds.put(R.id.etPassword, 11);
        sViewsWithIds.put(R.id.fivPassword, 12);
        sViewsWithIds.put(R.id.etSmsCode, 13);
        sViewsWithIds.put(R.id.btnGetSmsCode, 14);
        sViewsWithIds.put(R.id.btnLogin, 15);
        sViewsWithIds.put(R.id.btnFindPassword, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.widget.TableRow boundView1;
    @NonNull
    private final android.widget.TableRow boundView2;
    @NonNull
    private final android.widget.LinearLayout boundView3;
    @NonNull
    private final android.view.View boundView4;
    // bit 0x1: detailMap changed, bit 0x2: full rebind, higher bits: expression branches
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (com.selsaza.p.core.custom.FontIconView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            );
        // The views placed by binding tag have their tags cleared once they are mapped. setRootTag
        // then lets the root be traced back to this binding.
        this.btnFaceLogin.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.TableRow) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.TableRow) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.LinearLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.view.View) bindings[4];
        this.boundView4.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the full-rebind bit and schedules the first
        // executeBindings.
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
            // Any set bit, including the one left by the constructor, means the views still have
            // to be updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable. Other ids are rejected by returning false, and the map is
        // left untouched.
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
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The map is not observed. Edits made to it after setDetailMap mark nothing dirty, and
        // only calling setDetailMap again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags have been taken. A map set just before this pass is
        // the one applied, and a later one triggers its own pass.
        java.util.Map<String, java.lang.Object> detailMap = mDetailMap;
        java.lang.Object detailMapFaceStatus = null;
        java.lang.Boolean detailMapIsSMS = null;
        int faceLoginVisibility = 0;
        int smsVisibility = 0;
        int nonSmsVisibility = 0;

        // Bit 0x1 or 0x2 recomputes every visibility. With a null map, both entries stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (detailMap != null) {
                    // read detailMap.get("faceStatus")
                    detailMapFaceStatus = detailMap.get("faceStatus");
                    // read detailMap.get("isSMS")
                    detailMapIsSMS = (java.lang.Boolean) detailMap.get("isSMS");
                }

                // read ("2") == (detailMap.get("faceStatus"))
                boolean detailMapFaceStatusJavaLangStringEqualsTrue = ("2").equals(detailMapFaceStatus);
            // Only the String "2" matches. An Integer 2 or a missing entry leaves btnFaceLogin and
            // boundView4 GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailMapFaceStatusJavaLangStringEqualsTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (boolean)(detailMap.get("isSMS")), a missing value counts as false
                boolean isSMS = (detailMapIsSMS != null) ? detailMapIsSMS : false;
            // A map without an "isSMS" entry, or no map at all, behaves as false.
            if((dirtyFlags & 0x3L) != 0) {
                if(isSMS) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read ("2".equals(detailMap.get("faceStatus"))) ? (View.VISIBLE) : (View.GONE)
                faceLoginVisibility = ((detailMapFaceStatusJavaLangStringEqualsTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((boolean)(detailMap.get("isSMS"))) ? (View.VISIBLE) : (View.GONE)
                smsVisibility = ((isSMS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((boolean)(detailMap.get("isSMS"))) ? (View.GONE) : (View.VISIBLE)
                nonSmsVisibility = ((isSMS) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, isSMS true gives boundView2 VISIBLE and boundView1 and boundView3 GONE,
        // while false or a missing entry reverses that. All five views are written on each pass
        // started by bit 0x1 or 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnFaceLogin.setVisibility(faceLoginVisibility);
            this.boundView1.setVisibility(nonSmsVisibility);
            this.boundView2.setVisibility(smsVisibility);
            this.boundView3.setVisibility(nonSmsVisibility);
            this.boundView4.setVisibility(faceLoginVisibility);
        }
    }
}
