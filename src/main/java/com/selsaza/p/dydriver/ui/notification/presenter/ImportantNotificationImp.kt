/*
 * Drives one important-notification screen that is bound to a data-binding layout. The constructor
 * finds the views, loads the notification JSON into detailMap, builds the option rows and loads
 * the HTML content. Option selection is tracked through selectOptionIndex and optionsMaps, and the
 * chosen option's fields are merged into detailMap. A picked photo is uploaded through OssHelper,
 * whose progress messages reach the main-thread handler and update detailMap. Confirmation sends
 * detailMap through the presenter, but only once the scroll view is at its bottom, and countDown
 * decides when the confirm button appears.
 */
package com.selsaza.p.dydriver.ui.notification.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.hutool.core.lang.UUID
import com.bumptech.glide.Glide
import com.daimajia.numberprogressbar.NumberProgressBar
import com.selsaza.p.core.custom.OnRvItemClickListener
import com.selsaza.p.core.util.joAsInt
import com.selsaza.p.core.util.joAsString
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.bean.UploadPhoto
import com.selsaza.p.dycom.common.MyHelper
import com.selsaza.p.dycom.common.OssHelper
import com.selsaza.p.dycom.util.NumUtil
import com.selsaza.p.dydriver.BR
import com.selsaza.p.dydriver.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import java.util.concurrent.TimeUnit

/**
 * Callers set onConfirmSuc and onConfirmFail, pass picker results to onPhotoChosen and call
 * countDown; the bound layout drives everything else through the click variable.
 */
class ImportantNotificationImp(
    private val context: Activity,
    private val binding: ViewDataBinding,
    private val data: JsonObject
) : OnRvItemClickListener, View.OnClickListener {

    companion object {
        const val PHOTO_SUB_PATH = "important_notification"
    }

    var onConfirmSuc: ((JsonObject) -> Unit)? = null
    var onConfirmFail: (() -> Unit)? = null
    /**
     * Set by onPhotoChosen; its status decides whether tapping the photo area opens the picker or
     * the full-size viewer.
     */
    internal var photo: UploadPhoto? = null
    private lateinit var presenter: ImportantNotificationPresenter
    private lateinit var wv: WebView
    private lateinit var numProgressBar: NumberProgressBar
    private lateinit var tvReceived: TextView
    /**
     * Holds the fields sent on confirmation and is bound as BR.detailMap. It starts from the
     * notification JSON and gains the selected option's fields, the upload status and the uploaded
     * file name.
     */
    internal val detailMap: MutableMap<String, Any> = mutableMapOf()
    /**
     * Pairs each option row's binding with its map, in inflation order. onItemClick indexes into
     * this list with the option's optionIndex, so that value must match the row's position.
     */
    private val optionsMaps: ArrayList<Pair<ViewDataBinding, MutableMap<String, Any>>> = arrayListOf()
    /**
     * -1 means no option is selected.
     */
    private var selectOptionIndex = -1

    /**
     * Runs before the handler and ossHelper delegates below are created, so init() and everything
     * it calls must not use them.
     */
    init {
        init()
    }

    /**
     * Message contents are ignored and the state is read from photo instead. Each message
     * refreshes the status and the percentage, and once the upload completes it also sets the
     * image_url that confirm sends.
     */
    private val handler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                photo?.apply {
                    detailMap["_uploadStatus"] = status
                    numProgressBar.progress = uploadedPercent
                    if (isUploadCompleted) {
                        // Stores the generated upload name, not a local path.
                        detailMap["image_url"] = name
                    }
                    rebindDetail()
                }
            }
        }
    }

    /**
     * Created on the first photo pick or full-size view, which also creates the handler at that
     * point.
     */
    private val ossHelper by lazy {
        OssHelper(context, handler)
    }

    private fun init() {
        presenter = ImportantNotificationPresenter(context)
        wv = binding.root.findViewById(R.id.wv)
        numProgressBar = binding.root.findViewById(R.id.numProgressBar)
        tvReceived = binding.root.findViewById(R.id.tvReceived)
        tvReceived.visibility = View.GONE
        tvReceived.setOnClickListener(this)
        binding.root.findViewById<View>(R.id.clUploadPhoto).setOnClickListener(this)
        binding.setVariable(BR.click, this)

        loadData()
    }

    private fun loadData() {
        binding.root.findViewById<TextView>(R.id.tvTitle)?.text = data.joAsString("title")
        // Set first so the key always exists; putAll overwrites it when the notification already
        // carries an image_url.
        detailMap["image_url"] = ""
        detailMap.putAll(data.toMap(true))
        // Guarantees an options array so that loadOptions can call getAsJsonArray safely; a
        // missing or non-array value becomes an empty list, and no rows are shown.
        if (!data.run { has("options") && get("options").isJsonArray })
            data.add("options", JsonArray(0))
        loadOptions()
        loadContent()
        rebindDetail()
    }

    private fun loadOptions() {
        binding.root.findViewById<ViewGroup>(R.id.tlOptions).run {
            // Clearing the views and optionsMaps together keeps rows and list entries aligned by
            // index.
            removeAllViews()
            optionsMaps.clear()
            val jArr = data.getAsJsonArray("options")
            val maps = jArr.map { it.asJsonObject.toMap() }
            for (map in maps) {
                val childBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(context),
                    R.layout.notification_option_item,
                    this,
                    false
                )
                childBinding.setVariable(BR.itemMap, map)
                childBinding.setVariable(BR.click, this@ImportantNotificationImp)
                addView(childBinding.root)
                optionsMaps.add(Pair(childBinding, map))
                // Restores a preselected option; onItemClick ignores the type argument. Because
                // only rows added so far are in optionsMaps, the option's optionIndex must not
                // point past the current row.
                if (NumUtil.getInt(map["isSelected"]) == 1) {
                    onItemClick(childBinding.root, map, 2)
                }
            }
        }
    }

    private fun loadContent() {
        // contentHtml holds markup, not an address; it is loaded as an HTML string with a null
        // base URL.
        val url = data.joAsString("contentHtml")
        wv.settings.apply {
            builtInZoomControls = true
            displayZoomControls = false
            blockNetworkImage = false
            if (Build.VERSION.SDK_INT >= 21)
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        wv.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null)
    }

    internal fun rebindDetail() {
        // A missing or empty image_url leaves the ImageView unchanged; only a non-empty value
        // starts a Glide load.
        val imgUrl = (detailMap["image_url"] ?: "").toString()
        if (!TextUtils.isEmpty(imgUrl)) {
            val iv = binding.root.findViewById<ImageView>(R.id.ivPhoto)
            Glide.with(context)
                .load(imgUrl)
                .into(iv)
        }
        // Rebinds the same map instance so the layout re-reads its current values.
        binding.setVariable(BR.detailMap, detailMap)
    }


    fun onPhotoChosen(data: Intent) {
        val resultPhotos =
            data.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)
        // Only the first chosen photo is used.
        if (resultPhotos.isEmpty()) return
        val photo = resultPhotos[0]
        val uploadPhoto = UploadPhoto(photo)
        uploadPhoto.run {
            // Builds a random hutool UUID in its simple form plus the original extension, taken
            // from the last dot; for example, "IMG_1.jpg" becomes a UUID string ending in ".jpg".
            this.name = UUID.randomUUID().toString(true) + StringUtils.substring(
                photo.name,
                photo.name.lastIndexOf(".")
            )
        }
        this.photo = uploadPhoto
        // Cleared so the previous image is not sent while the new upload runs; the handler fills
        // it in on completion.
        detailMap["image_url"] = ""
        ossHelper.uploadPhoto(uploadPhoto, PHOTO_SUB_PATH, 1)
        rebindDetail()
    }

    private fun confirm() {
        val nsv = binding.root.findViewById<NestedScrollView>(R.id.nsv)
        // Unread text remains while the content is taller than scrollY plus the viewport. For
        // example, with content 2000, viewport 800 and scrollY 1000, 2000 > 1800, so the message
        // is shown and nothing is sent.
        if (nsv.getChildAt(0).height > nsv.scrollY + nsv.height) {
            MyHelper.showMsg(context, "滑至底部，阅读全文后可关闭")
            return
        }
        // Once success has run, isSuc turns the failure callback into a no-op in case the
        // presenter also calls it.
        var isSuc = false
        presenter.confirmImportantNotification(detailMap, {
            isSuc = true
            onConfirmSuc?.invoke(it)
        }, {
            if (!isSuc) onConfirmFail?.invoke()
        })
    }

    fun countDown() {
        val llTime = binding.root.findViewById<View>(R.id.llTime)
        val tvTime = binding.root.findViewById<TextView>(R.id.tvTime)
        val second = data.joAsInt("second")
        val hasReceivedTime = !TextUtils.isEmpty(data.joAsString("confirm_time_text"))
        // No wait is needed here. The timer row is hidden, and the confirm button shows unless
        // confirm_time_text records an earlier confirmation.
        if (second <= 0) {
            llTime.visibility = View.GONE
            tvReceived.visibility = if (hasReceivedTime) {
                View.GONE
            } else View.VISIBLE
        } else {
            // Emits 0 through second-1, one per second, starting immediately. For example, second
            // = 3 shows "3秒" and then "2秒"; at tick 2 the timer hides and the confirm button
            // shows.
            Observable.intervalRange(0, second.toLong(), 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it == (second - 1).toLong()) {
                        llTime.visibility = View.GONE
                        tvReceived.visibility = View.VISIBLE
                    } else tvTime.text = "${second - it}秒"
                }
        }
    }

    // OnRvItemClickListener
    override fun onItemClick(view: View?, item: Any?, type: Int) {
        // item must be an option map; any other type fails this cast.
        val item = item as MutableMap<String, Any>
        // 取消上一次选择
        if (selectOptionIndex != -1) {
            // Uses the stored map, not item, so the old row is rebound without isSelected even
            // when the same option is tapped again.
            val childBindingLLast = optionsMaps[selectOptionIndex].first
            val map = optionsMaps[selectOptionIndex].second
            map.remove("isSelected")
            childBindingLLast.setVariable(BR.itemMap, (map))
        }
        // 重新选择项
        selectOptionIndex = NumUtil.getInt(item["optionIndex"], -1)
        if (selectOptionIndex != -1) {
            val childBindingO = optionsMaps[selectOptionIndex].first
            val map = optionsMaps[selectOptionIndex].second
            // The option's fields overwrite same-named keys in detailMap. Fields from an earlier
            // selection stay unless they are overwritten.
            detailMap.putAll(map)
            rebindDetail()
            // Marked after the merge, so isSelected is not copied into detailMap by this
            // selection.
            map["isSelected"] = "1"
            childBindingO.setVariable(BR.itemMap, map)
        }
    }

    // OnClickListener
    override fun onClick(v: View?) {
        if (v == null) return

        val id = v.id
        when (id) {
            R.id.clUploadPhoto -> {
                // A new photo may be chosen only when no upload is running
                val isUploadIdle = TextUtils.isEmpty(photo?.status) || photo?.isUploadFinish == true
                // Any _isNeedReceive value other than 1 makes the photo area view-only.
                val isReceiveNotNeeded = 1 != data.joAsInt("_isNeedReceive")
                // A running upload or a view-only notice opens the full-size viewer on the
                // image_url from data, not the one in detailMap.
                if (!isUploadIdle || isReceiveNotNeeded) {
                    val url = data.joAsString("image_url")
                    ossHelper.fullPhoto(0, mutableListOf(url))
                } else
                    ossHelper.openChoosePhoto(1, 1)
            }
            // Confirming is allowed only through this button, which countDown reveals.
            R.id.tvReceived -> confirm()
            else -> {
            }
        }
    }
}
