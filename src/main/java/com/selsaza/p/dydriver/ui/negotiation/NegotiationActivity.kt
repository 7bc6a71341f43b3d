/*
 * Shows a payment QR code built from the detail data's "order_center_url". A tap on tvPay sends
 * the "negotiation" transaction request and passes the returned payPs to driverApp.toWxPay. This
 * activity is passed as the IPayProc, so the three pay callbacks below report the outcome.
 */
package com.selsaza.p.dydriver.ui.negotiation

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dy.lib.zxing.DyZxingHp
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.ButtonUtils
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.dycom.http.DyHpTask
import com.selsaza.p.dycom.third.wx.IPayProc
import com.selsaza.p.dydriver.R
import com.selsaza.p.dydriver.driverApp

class NegotiationActivity : TopBarActivity(), IPayProc {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_negotiation)
        setTopBarTitle("支付信息")
        showSpitLine();hideSpitGap()
        init()
    }

    private fun init() {
        loadData()
    }

    private fun loadData() {
        generatePayQRCode()
    }

    private fun generatePayQRCode() {
        val qrUrl = detailData.joAsString("order_center_url")
        val iv = findViewById<ImageView>(R.id.iv)
        if (!TextUtils.isEmpty(qrUrl)) {
            // The QR bitmap is 480 by 480 pixels; when the URL is empty, the image view is left
            // unset.
            val createQRCode = DyZxingHp.createQRCode(qrUrl, 480, 480)
            Glide.with(this).load(createQRCode).into(iv)
        }
    }

    /**
     * Only success closes the screen; failure and cancel keep it open so the user can pay again.
     */
    override fun paySuccess(orderId: String) {
        toastMsg("支付成功")
        finish()
    }

    override fun payFail(msg: String) {
        toastMsg("支付失败，请重试")
    }

    override fun payCancel() {
        toastMsg("支付已取消")
    }

    override fun onClick(v: View?) {
        // Stops a double tap from launching two transactions.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v != null && v.id == R.id.tvPay) {
            val orderParams = driverApp.getTransParams("negotiation", detailData)
            DyHpTask().launchTrans(this, orderParams) {
                // toString() serializes the payPs element as JSON text, whatever its type, before
                // it is handed to the pay call.
                val repairPayPs = it.getAsJsonObject("data").get("payPs").toString()
                driverApp.toWxPay(this, this, repairPayPs)
            }
        } else {
            // Clicks on other views go to the base class handler.
            super.onClick(v)
        }
    }

}
