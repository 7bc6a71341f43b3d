package cn.quadavan.maindriver.ui;

import cn.quadavan.maindriver.TopBarActivity;

/**
 * 承载Fragment的标题栏Activity基类
 */
public class TopBarFragmentActivity extends TopBarActivity {
}
