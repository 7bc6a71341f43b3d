package com.dy.easy.library_base.app

import android.app.Application

/** 各模块单独运行时的Application基类 */
open class BaseApplication : Application()
