package cn.quadavan.maindriver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 旧版页面基类：标题栏在上，页面布局放在其下
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.app_base);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.flBaseContent), true);
        findViewById(R.id.ibTopBack).setOnClickListener(v -> finish());
    }

    public void setTopTitle(String title) {
        ((TextView) findViewById(R.id.tvBaseTitle)).setText(title);
    }

    public void hideBottomLine() {
        findViewById(R.id.vBaseLine).setVisibility(View.GONE);
    }
}
