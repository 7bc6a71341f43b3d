package cn.quadavan.maindriver.ui.Independent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.quadavan.maindriver.BR;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.TopBarActivity;
import cn.quadavan.maindriver.common.MyHelper;
import cn.quadavan.maindriver.databinding.ActivityProblemSolveBinding;

import com.google.gson.JsonObject;
import com.selsaza.p.core.util.GsonHelper;

/**
 * APP问题处理：显示应用配置中的两个求助电话（phone1、phone2），点击拨打
 */
public class ProblemSolveActivity extends TopBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContentView(R.layout.activity_problem_solve);
        setTopBarTitle("APP问题处理");

        JsonObject config = getMyApp().getConfig();
        ActivityProblemSolveBinding b = (ActivityProblemSolveBinding) binding;
        b.phone1.setText(GsonHelper.joAsString(config, "phone1"));
        b.phone2.setText(GsonHelper.joAsString(config, "phone2"));
        binding.setVariable(BR.click, this);
    }

    @Override
    public void onItemClick(View view, Object item, int type) {
        if (type == 2 || type == 3) {
            MyHelper.callMobile(this, ((TextView) view).getText().toString());
        }
    }
}
