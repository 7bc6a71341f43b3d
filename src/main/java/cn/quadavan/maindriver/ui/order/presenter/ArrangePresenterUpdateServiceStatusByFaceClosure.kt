/*
 * Callback invoked with a service-status response that updates the given ArrangeInfo in place. It
 * reads four fields from the nested "data" object of the response. When the status name is the
 * finish-service value, it also notifies both fence singletons. It then passes the same response
 * on to the optional dealer.
 */
package cn.quadavan.maindriver.ui.order.presenter

import cn.quadavan.maindriver.bean.ArrangeInfo
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.http.OnFBCommuFinish
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceCreator
import cn.quadavan.maindriver.ui.order.model.ArrangeFenceReporter
import com.google.gson.JsonObject

internal class ArrangePresenterUpdateServiceStatusByFaceClosure(
    private val arrange: ArrangeInfo,
    private val statusName: String,
    private val dealer: OnFBCommuFinish?
): (JsonObject?) -> Unit {
    override fun invoke(data: JsonObject?) {
        arrange.apply {
            driverConfirmStatus = GsonHelper.joAsString(data, "data.status")
            billStatus = GsonHelper.joAsString(data, "data.bill_status")
            mainDriverServiceStatus = GsonHelper.joAsInt(data, "data.main_driver_service_status")
            driverPayStatus = GsonHelper.joAsInt(data, "data.driver_pay_status")
        }

        // The constant comes first in the comparison, so this is only a string equality check and
        // both fence objects are told only for this one status.
        if ("完成服务" == statusName) {
            ArrangeFenceReporter.getInstance().doneService()
            ArrangeFenceCreator.getInstance().doneService()
        }

        // The dealer receives the response after the arrange fields are updated, so it sees the
        // new values.
        dealer?.onFBCommuFinish(data, "")
    }
}
