package com.selsaza.p.core.util

import android.content.Context
import android.view.View

object ScreenUtil {

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dip2px(context, dp)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun px2sp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun getVirtualNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    /** 窗口坐标(x, y)是否落在view内 */
    @JvmStatic
    fun touchEventInView(view: View, x: Float, y: Float): Boolean {
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        return x >= loc[0] && x < loc[0] + view.width && y >= loc[1] && y < loc[1] + view.height
    }

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
