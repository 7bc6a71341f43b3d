/*
 * Lets the user pick one of two feedback categories, type some text and post it to the server.
 * Clicks on the two category views call changeRab, which stores the choice in selectedRab and
 * recolours both tabs. The submit click reads the text, maps selectedRab to a type code and passes
 * it to submitContent. submitContent disables the button while the request runs, then closes the
 * screen on success, shows a banned-word dialog when a failed response carries data, or otherwise
 * shows a generic error.
 */
package cn.quadavan.maindriver.ui.mine;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import com.selsaza.p.dycom.util.EditTextUtil;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.http.OkHttpHelper;
import cn.quadavan.maindriver.http.ResponseData;
import cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.Observable;

import java.util.HashMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class AdviceActivity extends TopBarActivity {
    /**
     * Holds the label of the selected category. onClick sends content type "1" when it equals the
     * first label and "2" for any other value.
     */
    private String selectedRab="问题反馈";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        setTopBarTitle("问题或建议反馈");
        hideSpitLine();
        showSpitGap();

        // Paints both tabs so the first category shows as selected, matching the field's initial
        // value.
        changeRab("问题反馈");

        EditText et= (EditText) findViewById(R.id.etContent);
        EditTextUtil.addEmoticonFilter(et,200);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the activity directly and consumes the event, so the superclass
        // never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changeRab(String rab){
        selectedRab=rab;
        final String values[]={"问题反馈","我的建议"};
        final int[] rabIds={R.id.fivProblem,R.id.fivAdvice};
        final int[] rabNameIds={R.id.tvProblem,R.id.tvAdvice};
        // indexOf returns -1 for a label not in values, and then neither tab is highlighted.
        int checkedIndex=ArrayUtils.indexOf(values,rab);
        // Emits 0 and 1 synchronously, once per tab. Index i pairs values[i] with rabIds[i] and
        // rabNameIds[i], so the three arrays must stay the same length and order.
        Observable.range(0,2).forEach(index->{
            TextView icon= (TextView) findViewById(rabIds[index]);
            TextView name= (TextView) findViewById(rabNameIds[index]);
            icon.setText(Html.fromHtml(checkedIndex==index?"&#xe617;":"&#xe623;"));
            icon.setTextColor(getResources().getColor(checkedIndex==index?R.color.ml_bg_blue:R.color.ml_text_grey));
            name.setTextColor(getResources().getColor(checkedIndex==index?R.color.ml_bg_blue:R.color.ml_text_grey));
        });
    }

    private void submitContent(final View v, String contentType, String content){
        // Disabling the button before the request stops repeated taps from sending duplicate
        // submissions. The callback re-enables it and restores its label.
        v.setEnabled(false);
        ((TextView)v).setText("正在提交");
        HashMap<String,String> params=getMyApp().getReqParams();
        params.put("content_type",contentType);
        params.put("content",content);
        OkHttpHelper.postMap(this, "advice_feedback","submit_driver_feedback", params, new OkHttpHelper.IOnCallback() {
            @Override
            public void onCallback(ResponseData rd) {
                v.setEnabled(true);
                ((TextView)v).setText("提 交");
                if(rd.isSuccess()){
                    MyHelper.showMsg(AdviceActivity.this,rd.getMsg());
                    finish();
                }else if(!MyHelper.isEmpty(rd.getData())){
                    /** 禁词提示弹窗 **/
                    JSONObject data=rd.getData();
                    new SweetAlertDialog(AdviceActivity.this,SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(rd.getMsg())
                            .setContentText("注意：您填写的内容涉及'"+data.optString("text")+"'等违禁词汇，请检查修改。")
                            .setConfirmText("确 定")
                            .show();
                }else{
                    MyHelper.showMsg(AdviceActivity.this,"提交失败，请检查您的内容");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId=v.getId();
        if(viewId==R.id.btnSubmit){
            String content=MyHelper.getText(this,R.id.etContent);
            if(StringUtils.isBlank(content)){
                MyHelper.showMsg(this,"请填写问题或建议内容");
                return;
            }
            String contentType="问题反馈".equals(selectedRab)?"1":"2";
            submitContent(v,contentType,content);
        }else if(viewId==R.id.rbAdvice){
            changeRab("我的建议");
        }else if(viewId==R.id.rbProblem){
            changeRab("问题反馈");
        }else{
            // View ids not handled here fall through to the base class handler.
            super.onClick(v);
        }
    }
}
