/*
 * Reports a problem with an arrangement. The user picks one issue label from a list, may type a
 * reason of up to 120 characters, then taps submit. Submitting needs a chosen label and a
 * confirmation; it then posts the label with values from detailMap. On success a dialog closes the
 * screen, and on failure the view passed to submit is re-enabled. Which label is selected is kept
 * in each label view's tag and in the chooseLabelV field.
 */
package cn.quadavan.maindriver.ui.arrange_sheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import com.selsaza.p.dycom.util.EditTextUtil;
import cn.quadavan.maindriver.common.MyHelper;
import com.selsaza.p.dycom.custom.SimpleTextWatcher;
import cn.quadavan.maindriver.http.HttpTask;
import cn.quadavan.maindriver.ui.BindTopBarActivity;
import com.selsaza.p.dycom.util.DialogUtil;
import com.selsaza.p.dycom.util.NumUtil;

import java.util.Map;

public class ArrangeMistakeActivity extends BindTopBarActivity {
    /**
     * Each string becomes one tappable label view in initLabels, shown in this order.
     */
    private final String[] labels = {"班次与其他班次有时间冲突", "班次与上一个班次有冲突", "其他"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindContentView(R.layout.activity_arrange_mistake);
        setBarBackgroundColor(Color.WHITE, true);
        showSpitGap();
        hideSpitLine();
        setTopBarTitle("报错");

        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        final EditText etReason = findViewById(R.id.etReason);
        EditTextUtil.addEmoticonFilter(etReason, 120);
        final TextView tvWordCount = findViewById(R.id.tvWordCount);
        etReason.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String reasonChange = etReason.getText().toString();
                int currentLength = reasonChange.length();
                // Longer input is cut back to its first 120 characters and the cursor moves to the
                // end. setText fires this watcher again, but that pass finds at most 120
                // characters and only refreshes the counter, so pasting 130 characters leaves 120.
                if (currentLength > 120) {
                    etReason.setText(reasonChange.substring(0, 120));
                    etReason.setSelection(120);
                }
                // Shows the count as, for example, "45/120". Math.min caps the number at 120
                // because reasonChange still holds the untrimmed text on an over-long pass.
                tvWordCount.setText(Html.fromHtml(String.format("<font color='#212121'>%1$d/</font><font color='#999999'>%2$d</font>", Math.min(reasonChange.length(), 120), 120)));
            }
        });

        initLabels();
    }

    private void initLabels() {
        ViewGroup wll = findViewById(R.id.wll);
        // Clearing first keeps repeated calls from adding the labels twice.
        wll.removeAllViews();

        for (String label : labels) {
            View labelV = getLayoutInflater().inflate(R.layout.arrange_mistake_item, null);
            // Tag 0 means unselected and 1 means selected. The fiv marker is visible only while
            // selected.
            labelV.setTag(0);
            labelV.findViewById(R.id.fiv).setVisibility(View.INVISIBLE);
            labelV.setOnClickListener(v -> {
                changeLabel(v);
            });
            ((TextView) labelV.findViewById(R.id.tv)).setText(label);
            wll.addView(labelV);
        }
    }

    private View chooseLabelV;

    private void changeLabel(View clickV) {
        // Resetting the previous choice first means at most one label ever looks selected.
        if (chooseLabelV != null) {
            chooseLabelV.setTag(0);
            ((TextView) chooseLabelV.findViewById(R.id.tv)).setTextColor(getResColor(R.color.ml_text_grey2));
            chooseLabelV.findViewById(R.id.fiv).setVisibility(View.INVISIBLE);
        }

        // The previous choice has just been reset to tag 0, so tapping the chosen label again
        // selects it once more rather than clearing it.
        boolean chooseOld = NumUtil.getInt(clickV.getTag()) == 1;
        clickV.setTag(chooseOld ? 0 : 1);
        clickV.findViewById(R.id.fiv).setVisibility(chooseOld ? View.INVISIBLE : View.VISIBLE);
        ((TextView) clickV.findViewById(R.id.tv)).setTextColor(getResColor(chooseOld ? R.color.ml_text_grey2 : R.color.ml_text_blue2));
        if (!chooseOld) {
            chooseLabelV = clickV;
        }
    }

    private void submit(View view) {
        // Disabled so repeated taps do not send duplicate requests. Only the failure callback
        // turns it back on.
        view.setEnabled(false);

        // The label is sent as the displayed text of the chosen label's tv.
        String lable = MyHelper.getText(chooseLabelV, R.id.tv);
        Map reqMap = getMyApp().getReqParams("api_arrange_assign", "push_issue");
        reqMap.put("rid", detailMap.get("id") + "");
        reqMap.put("lable", lable);
        reqMap.put("reason", detailMap.get("reason") + "");
        HttpTask.launchPost(this, reqMap, (stringJsonObjectMap, jsonObject) -> {
            DialogUtil.showConfirmDlg(this, "提交成功", v -> finish());
        }, () -> {
            view.setEnabled(true);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // Stops before the confirmation dialog when no label is chosen, so submit always
                // has a chosen view to read.
                if (chooseLabelV == null) {
                    toastMsg("请选择问题标签");
                    return;
                }
                DialogUtil.showCancelConfirmDlg(this, "是否确定提交？", view -> {
                    submit(view);
                });
                break;
            default:
                super.onClick(v);
        }
    }
}
