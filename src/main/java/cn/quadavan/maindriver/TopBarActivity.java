package cn.quadavan.maindriver;

import cn.quadavan.maindriver.common.MyApplication;

/**
 * 带顶部标题栏的Activity基类（应用版）：加上取应用对象
 */
public class TopBarActivity extends com.selsaza.p.core.ui.TopBarActivity {

    public MyApplication getMyApp() {
        return (MyApplication) getApplication();
    }
}
