/*
 * Declares the fields and factories for the problem-solve layout: a detail map, a click listener
 * and two phone text views. The static inflate and bind methods all resolve to the layout
 * activity_problem_solve, and the setters are left to a subclass that turns clicks into listener
 * calls.
 */
package cn.quadavan.maindriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quadavan.maindriver.R;
import com.selsaza.p.core.custom.OnRvItemClickListener;

public abstract class ActivityProblemSolveBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Bindable, so setters can raise property-change events for it; the subclass passes it on as
     * the payload of each click.
     */
    @androidx.databinding.Bindable
    protected java.util.Map<java.lang.String, java.lang.Object> mDetailMap;
    @androidx.databinding.Bindable
    protected OnRvItemClickListener mClick;

    /**
     * The two phone text views, handed in by the subclass constructor from the slots it resolved.
     */
    public final android.widget.TextView phone1;
    public final android.widget.TextView phone2;

    protected ActivityProblemSolveBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView phone1
        , android.widget.TextView phone2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phone1 = phone1;
        this.phone2 = phone2;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setDetailMap(@Nullable java.util.Map<java.lang.String, java.lang.Object> DetailMap);

    public abstract void setClick(@Nullable OnRvItemClickListener Click);

    @Nullable
    public java.util.Map<java.lang.String, java.lang.Object> getDetailMap() {
        return mDetailMap;
    }

    @Nullable
    public OnRvItemClickListener getClick() {
        return mClick;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ActivityProblemSolveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProblemSolveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityProblemSolveBinding>inflateInternal(inflater, R.layout.activity_problem_solve, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProblemSolveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProblemSolveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated unattached and layout parameters
        // from a parent are not applied.
        return androidx.databinding.ViewDataBinding.<ActivityProblemSolveBinding>inflateInternal(inflater, R.layout.activity_problem_solve, null, false, component);
    }
    @NonNull
    public static ActivityProblemSolveBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProblemSolveBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from
        // activity_problem_solve.
        return (ActivityProblemSolveBinding)bind(component, view, R.layout.activity_problem_solve);
    }
}
