/*
 * Exposes the running application as MyApplication from top-bar activities and fragments through a
 * cast.
 */
package cn.quadavan.maindriver.kt

import cn.quadavan.maindriver.common.MyApplication
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.ui.TopBarFragment

val TopBarActivity.myApp: MyApplication
    get() = this.application as MyApplication

/**
 * Requires an attached fragment, because a null activity makes the cast throw.
 */
val TopBarFragment.myApp: MyApplication
    get() = this.activity?.application as MyApplication
