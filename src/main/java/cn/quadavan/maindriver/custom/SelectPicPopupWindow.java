package cn.quadavan.maindriver.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.quadavan.maindriver.R;

/**
 * 选择头像来源：拍照(takePhotoBtn)或相册(pickPhotoBtn)，点击交给itemsOnClick
 */
public class SelectPicPopupWindow extends PopupWindow {
    public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.custom_select_pic_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.takePhotoBtn).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.pickPhotoBtn).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
