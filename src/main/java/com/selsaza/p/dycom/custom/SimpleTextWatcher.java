package com.selsaza.p.dycom.custom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现的 TextWatcher，只需覆写用到的方法
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
