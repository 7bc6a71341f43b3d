/*
 * Shows a modal progress dialog with an animated image and a line of text, styled by the core
 * loading dialog style and not dismissed by touches outside it.
 */
package com.selsaza.p.core.custom

import android.content.Context
import android.app.Dialog
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.selsaza.p.core.R

class LoadingDialog(context: Context) : Dialog(context, R.style.core_loading_dialog) {

    private var msgTv: TextView

    init {
        setContentView(R.layout.core_loading_dialog)
        setCanceledOnTouchOutside(false)

        val progress = findViewById<ImageView>(R.id.loading_img)
        val animation = AnimationUtils.loadAnimation(context,
            R.anim.core_loading_dialog_progressbar
        )
        progress.animation = animation
        msgTv = findViewById(R.id.loading_txt)
    }

    /**
     * Returns the dialog itself, so the text can be set in the same expression as construction or
     * show.
     */
    fun setMsg(msg: String): LoadingDialog {
        msgTv.text = msg
        return this
    }

}
