/*
 * Shows the addresses from the activity's detailData on a Baidu map, with one marker and one
 * data-bound info window per address. Once the map reports it has loaded, each JSON address
 * becomes a LatLng, is drawn, and is collected so the camera can zoom onto a point or fit all
 * points. The info window layout binds this activity as its click handler, so taps reach
 * onItemClick to dial the contact or start navigation. The map view and the marker icon are
 * released in onDestroy.
 */
package cn.quadavan.maindriver.ui.appointment

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.quadavan.maindriver.BR
import cn.quadavan.maindriver.R
import cn.quadavan.maindriver.lbsapi.util.MapUtil
import cn.quadavan.maindriver.ui.order.presenter.OrderPresenter
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.selsaza.p.core.ui.TopBarActivity
import com.selsaza.p.core.util.ScreenUtil
import com.selsaza.p.core.util.joAsDouble
import com.selsaza.p.core.util.toMap
import com.selsaza.p.dycom.common.MyHelper
import com.selsaza.p.dycom.util.NumUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class AddressDistributionActivity : TopBarActivity() {

    /** 百度地图控件 */
    private lateinit var bMap: BaiduMap
    /** 地址位置图标 */
    private lateinit var iconAddressLocation: BitmapDescriptor
    /**
     * Created in init and used only by onItemClick to open navigation to an address.
     */
    private lateinit var orderPresenter: OrderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_address_distribution)
        setTopBarTitle("地址分布")
        hideSpitGap()
        hideSpitLine()
        init()
    }

    /**
     * The icon is created before loadMap because the markers drawn in the map-loaded callback use
     * it.
     */
    private fun init() {
        iconAddressLocation =
            BitmapDescriptorFactory.fromResourceWithDpi(R.mipmap.icon_address_location, -1)
        orderPresenter = OrderPresenter(this)
        loadMap()
    }

    private fun loadMap() {
        val mapView: TextureMapView = findViewById(R.id.mapView)
        mapView.showZoomControls(false)
        bMap = mapView.map
        bMap.clear()
        // Drawing waits until the map has loaded; if detailData or its addresses array is null,
        // nothing is drawn.
        bMap.setOnMapLoadedCallback {
            val detailData = detailData
            val addresses = detailData?.getAsJsonArray("addresses")
            addresses?.let {
                addDescriptions(it)
            }
        }
    }

    /**
     * Draws every address, then moves the camera. With one or two points it zooms to level 18 on
     * the first point only. With three or more it fits a box around all of them. An empty array
     * leaves the camera unchanged.
     */
    private fun addDescriptions(addresses: JsonArray) {
        val arr = mutableListOf<LatLng>()
        addresses.forEach {
            val latLng = addDescription(it.asJsonObject)
            arr.add(latLng)
        }

        if (arr.isEmpty()) return
        if (arr.size <= 2)
            MapUtil.getInstance(bMap).animateMapStatus(arr[0], 18f)
        else
            adjustMapByPolygon(arr)
    }

    /**
     * Reads addressLng and addressLat and passes latitude first to LatLng, then returns the point
     * so the caller can frame the camera.
     */
    private fun addDescription(order: JsonObject): LatLng {
        val lng = order.joAsDouble("addressLng")
        val lat = order.joAsDouble("addressLat")
        val latLng = LatLng(lat, lng)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.address_distribution_desc,
            null, false
        )

        // data-binding variable ids of the address item and its click handler
        binding.setVariable(BR.itemMap, order.toMap())
        binding.setVariable(BR.click, this)
        binding.executePendingBindings()

        // The view is measured before it is shown so the info window's offset can be its measured
        // height plus 5, e.g. 120 becomes 125.
        val infoWindowSize = unDisplayViewSize(binding.root)
        val infoWindow = InfoWindow(binding.root, latLng, infoWindowSize[1] + 5)
        bMap.showInfoWindow(infoWindow, false)


        val oo = MarkerOptions().position(latLng)
        bMap.addOverlay(oo.icon(iconAddressLocation))
        return latLng
    }

    /**
     * The map view is destroyed before super.onDestroy, and the shared marker icon is recycled
     * last.
     */
    override fun onDestroy() {
        findViewById<TextureMapView>(R.id.mapView).onDestroy()
        super.onDestroy()
        iconAddressLocation.recycle()
    }

    /**
     * Measures at the exact screen width with unbounded height and returns [width, height], so the
     * width always equals the screen width.
     */
    private fun unDisplayViewSize(view: View): IntArray {
        val result = IntArray(2)
        val w = View.MeasureSpec.makeMeasureSpec(
                ScreenUtil.getScreenWidth(
                    this
                ), View.MeasureSpec.EXACTLY
        )
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(w, h)
        result[0] = view.measuredWidth
        result[1] = view.measuredHeight
        return result
    }

    /**
     * Builds the smallest bounds that contain every point and animates the camera to fit them.
     */
    private fun adjustMapByPolygon(points: List<LatLng>) {
        val builder = LatLngBounds.Builder()
        for (latLng in points) {
            builder.include(latLng)
        }
        val latLngBounds = MapStatusUpdateFactory.newLatLngBounds(builder.build())
        bMap.animateMapStatus(latLngBounds)
    }

    /**
     * The item is the address map bound to the layout. Type 1 dials personMobile, or an empty
     * string if it is absent. Type 2 starts navigation to "lat,lng" with the address text. Other
     * types do nothing.
     */
    override fun onItemClick(view: View?, item: Any?, type: Int) {
        item as MutableMap<String, Any>
        when (type) {
            1 -> {
                val phone = "${item["personMobile"] ?: ""}"
                MyHelper.callMobile(this, phone)
            }

            2 -> {
                val addressLat = NumUtil.getDouble(item["addressLat"])
                val addressLng = NumUtil.getDouble(item["addressLng"])
                val address = "${item["address"] ?: ""}"
                orderPresenter.goToBaiDuMap(
                    "$addressLat,$addressLng",
                    address
                )
            }
        }
    }
}
