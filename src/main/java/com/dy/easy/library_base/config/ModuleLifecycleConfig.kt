package com.dy.easy.library_base.config

import android.app.Application
import java.util.ServiceLoader

/** 把Application的启动派发给各模块的初始化器（在META-INF/services中登记的ModuleInit） */
class ModuleLifecycleConfig private constructor() {
    fun interface ModuleInit {
        fun onInitAhead(application: Application)
    }

    fun initModuleAhead(application: Application) {
        ServiceLoader.load(ModuleInit::class.java).forEach { it.onInitAhead(application) }
    }

    companion object {
        val lifecycleConfig = ModuleLifecycleConfig()
    }
}
