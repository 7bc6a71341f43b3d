/*
 * An Android screen that pages through a trip's passengers and lets the driver confirm each
 * passenger's health code. onCreate hides or restyles the inherited preview layout's bars. init
 * then parses the "detail" extra, takes its passenger_list, and routes pager page changes to
 * changePassenger, which updates the title and the confirm button. Tapping tvConfirm opens a
 * dialog, and on acceptance confirmHealthCode sends the current passenger's JSON, merges the
 * returned data into it and re-renders. currentPassengerIndex is the state shared by the pager
 * path and the confirm path.
 */
package com.selsaza.p.dydriver.ui.health_code

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.selsaza.p.core.util.GsonHelper
import com.selsaza.p.core.util.ScreenUtil
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.DyApplication
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.util.DialogUtil
import com.selsaza.p.dydriver.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.previewlibrary.GPreviewActivity

/**
 * 健康码查看
 */
class CheckHealthCodeActivity : GPreviewActivity(), View.OnClickListener {

    /**
     * Set in init from the intent extra; as a lateinit it must not be read before init runs.
     */
    private lateinit var detail : JsonObject

    /**
     * Pager page positions are used directly as indices into this array.
     */
    private lateinit var passengers : JsonArray

    /**
     * Written only by changePassenger after its bounds check, and read by confirmHealthCode to
     * pick which passenger to send.
     */
    private var currentPassengerIndex = 0

    override fun setContentLayout(): Int {
        return R.layout.activity_check_health_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSpitGap()
        hideTopRightIcon()
        immergeBar()
        // Must run after immergeBar because it overwrites decorView.systemUiVisibility, replacing
        // LAYOUT_STABLE with LIGHT_STATUS_BAR while keeping LAYOUT_FULLSCREEN.
        setAndroidNativeLightStatusBar(true)
        init()
    }

    private fun init() {
        detail = GsonHelper.fromObject(intent.getStringExtra("detail"))
        passengers = detail.getAsJsonArray("passenger_list")
        initGallery()
        // Renders the first passenger without waiting for a page event; with an empty list it does
        // nothing.
        changePassenger(0)
    }

    private fun initGallery() {
        this.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                changePassenger(position)
            }
        })
    }

    private fun changePassenger(index: Int) {
        // Out-of-range positions are ignored, leaving the title, button and current index
        // unchanged.
        if (index < 0 || index >= passengers.size()) {
            return
        }
        currentPassengerIndex = index
        val passenger = passengers[index]
        val seatName = passenger.joAsString("seat_name")
        // For example, user_name "Li" and seat_name "A1" give the title "Li(A1)".
        setTopBarTitle(passenger.joAsString("user_name") + "(${seatName})")
        val isConfirmChecked = (1 == passenger.joAsInt("is_confirm"))
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        // The button is hidden only when is_confirm equals 1; any other value keeps it visible.
        tvConfirm.visibility = if (isConfirmChecked) View.GONE else View.VISIBLE
    }

    private fun setTopBarTitle(title: CharSequence) {
        val tvTopTitle = findViewById<View>(R.id.tvTopTitle)
        if (tvTopTitle != null && tvTopTitle is TextView) {
            tvTopTitle.paint.isFakeBoldText = true
            tvTopTitle.text = title
        }
    }

    private fun hideSpitGap() {
        val vBar = findViewById<View>(R.id.vSpitGap)
        if (vBar != null) {
            vBar.visibility = View.GONE
        }
    }

    private fun immergeBar() {
        val vBar = findViewById<TextView>(R.id.tvBar)
        if (vBar != null) {
            immergeBar(vBar)
        }
    }

    /**
     * From Lollipop on, sizes the bar view to the status bar height, makes both system bars
     * transparent and lays content beneath them; on KitKat it uses the translucent status flag
     * instead.
     */
    private fun immergeBar(vBar : TextView?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(vBar != null) {
                vBar.height = ScreenUtil.getStatusBarHeight(this)
            }
            window.run {
                clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if(vBar != null) {
                vBar.height = ScreenUtil.getStatusBarHeight(this)
            }
        }
        vBar?.clearFocus()
    }

    /**
     * A true argument sets LIGHT_STATUS_BAR, which draws dark status bar icons for a light
     * background.
     */
    private fun setAndroidNativeLightStatusBar(dark: Boolean) {
        val decor = window.decorView
        if (dark) {
            decor.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private fun hideTopRightIcon() {
        val fivTopRight = findViewById<View>(R.id.fivTopRight)
        if (fivTopRight != null) {
            fivTopRight.visibility = View.GONE
        }
    }

    private val driverApp : DyApplication
        get() = (application as DyApplication)

    private fun confirmHealthCode() {
        // The array entry itself is used rather than a copy, so the merge below updates the stored
        // passenger.
        val passenger = passengers[currentPassengerIndex].asJsonObject
        val transParams = driverApp.getTransParams("confirmHealthCode",passenger)
        DyHpTask().launchTrans(this, transParams) {
            val data = it.getAsJsonObject("data")
            val entrySet = data.entrySet()
            for (entry in entrySet) {
                // Returned keys overwrite same-named fields, so a response carrying is_confirm 1
                // hides the button on the re-render that follows.
                passenger.add(entry.key, entry.value)
            }
            changePassenger(currentPassengerIndex)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Both ids are checked independently; only the confirm tap goes through a dialog first.
        if (v.id == R.id.fivTopLeft) {
            finish()
        }
        if (v.id == R.id.tvConfirm) {
            DialogUtil.showCancelConfirmDlg(this, "是否确认乘客健康码？") {
                confirmHealthCode()
            }
        }
    }
}
