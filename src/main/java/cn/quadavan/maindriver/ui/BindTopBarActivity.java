package cn.quadavan.maindriver.ui;

import cn.quadavan.maindriver.TopBarActivity;

/**
 * 以数据绑定加载页面的标题栏Activity基类（bindContentView、detailMap、rebindDetail）
 */
public class BindTopBarActivity extends TopBarActivity {
}
