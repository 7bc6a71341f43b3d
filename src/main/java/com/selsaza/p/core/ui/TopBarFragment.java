package com.selsaza.p.core.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.selsaza.p.core.BR;
import com.selsaza.p.core.R;

import java.util.HashMap;
import java.util.Map;

/** 带顶部标题栏的Fragment基类：标题栏各视图（tvBar、fivTopLeft、tvTopTitle等）在子类的页面视图contentView中 */
public class TopBarFragment extends Fragment {

    public View contentView;
    public ViewDataBinding binding;
    public final Map<String, Object> detailMap = new HashMap<>();
    public final Map<String, Object> controlMap = new HashMap<>();

    public void setContentView(View view) {
        contentView = view;
    }

    public void rebindDetail() {
        if (binding != null) binding.setVariable(BR.detailMap, detailMap);
    }

    public void rebindControl() {
        if (binding != null) binding.setVariable(BR.controlMap, controlMap);
    }

    /** 沉浸式状态栏，状态栏位置由tvBar占位 */
    public void immergeBar() {
        TopBarActivity.immerge(requireActivity(), contentView == null ? null : contentView.findViewById(R.id.tvBar));
    }

    public void setTopBarTitle(String title) {
        TextView tv = contentView == null ? null : contentView.findViewById(R.id.tvTopTitle);
        if (tv != null) tv.setText(title);
    }

    public void showSpitLine() {
        setVisibility(R.id.vSpitLine, View.VISIBLE);
    }

    public void hideSpitLine() {
        setVisibility(R.id.vSpitLine, View.GONE);
    }

    public void showSpitGap() {
        setVisibility(R.id.vSpitGap, View.VISIBLE);
    }

    public void hideSpitGap() {
        setVisibility(R.id.vSpitGap, View.GONE);
    }

    public void showTopLeftIcon() {
        setVisibility(R.id.fivTopLeft, View.VISIBLE);
    }

    public void hideTopLeftIcon() {
        setVisibility(R.id.fivTopLeft, View.GONE);
    }

    public void hideTopRightIcon() {
        setVisibility(R.id.fivTopRight, View.GONE);
    }

    private void setVisibility(int id, int visibility) {
        View v = contentView == null ? null : contentView.findViewById(id);
        if (v != null) v.setVisibility(visibility);
    }

    public int getResColor(int id) {
        return ContextCompat.getColor(requireContext(), id);
    }

    public float getResDimension(int id) {
        return getResources().getDimension(id);
    }
}
