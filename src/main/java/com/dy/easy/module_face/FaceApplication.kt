/*
 * Application for the face module: on creation, it passes itself to the shared module lifecycle
 * config.
 */
package com.dy.easy.module_face

import com.dy.easy.library_base.app.BaseApplication
import com.dy.easy.library_base.config.ModuleLifecycleConfig

class FaceApplication : BaseApplication() {
    override fun onCreate() {
        // The base class's onCreate runs before initModuleAhead is called.
        super.onCreate()
        //派发Application的生命周期给予其它组件初始化操作
        ModuleLifecycleConfig.lifecycleConfig.initModuleAhead(this)
    }
}
