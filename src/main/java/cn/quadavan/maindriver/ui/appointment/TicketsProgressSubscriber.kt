/*
 * Turns a ticket list response into display rows for the appointment orders screen. Each ticket
 * object gets fixed view flags, a seat count, up to six seat name keys and a connecting-order
 * text. The array is then stored under "tickets" in the activity's data, tab "1" is renamed with
 * the count, and loadData runs last. onComplete ends the refresh and records its time.
 */
package cn.quadavan.maindriver.ui.appointment

import cn.quadavan.maindriver.bean.BaseResponse
import com.selsaza.p.core.util.GsonHelper
import cn.quadavan.maindriver.http.rx.ProgressSubscriber
import cn.quadavan.maindriver.util.TimeUtil

import com.google.gson.JsonArray

class TicketsProgressSubscriber(val activity: AppointmentOrdersActivity3) : ProgressSubscriber<BaseResponse<JsonArray>>(activity) {
    override fun success(t: BaseResponse<JsonArray>) {
        val tickets = t.data
        // A null data field skips all of this, so the tab name and loadData stay unchanged.
        if (tickets != null) {
            tickets.forEach { ticket ->
                val ticketObj = ticket.asJsonObject

                ticketObj.addProperty("itemViewType", 2)

                ticketObj.addProperty("isShowOperations", 1)

                ticketObj.addProperty("canFerry", 1)

                ticketObj.addProperty("canTransfer", 1)
                //是否需要接送机
                ticketObj.addProperty("isFerryTransferNeedPickUpType", 1)

                //查找乘客信息
                val passengerList = ticketObj.getAsJsonArray("seatNameList")
                // seatCount keeps the full list size, but only indices 0 to 5 get name keys; eight
                // passengers give seatCount 8 and keys _seat0Name through _seat5Name.
                ticketObj.addProperty("seatCount", passengerList.size())
                passengerList.forEachIndexed { i, passenger ->
                    if (i < 6) {
                        val keyName = "_seat${i}Name"
                        ticketObj.addProperty(keyName, passenger.asString)
                    }
                }
                //查找联程单
                val orderList = ticketObj.getAsJsonArray("boundOrderList")
                val orderListSb = StringBuffer()
                orderList.forEachIndexed { i, order ->
                    orderListSb.append(GsonHelper.joAsString(order, "arrangeSectionName"))
                    orderListSb.append("\n(")
                    // Times are reformatted from yyyy-MM-dd HH:mm:ss to MM-dd HH:mm.
                    orderListSb.append(TimeUtil.formatDate(GsonHelper.joAsString(order, "departureTime"),"yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"))
                    orderListSb.append(" - ")
                    orderListSb.append(TimeUtil.formatDate(GsonHelper.joAsString(order, "arrivalTime"),"yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"))

                    // Only the last order closes without a newline, so two orders give "name\n(dep
                    // - arr)\nname\n(dep - arr)" with no trailing line break.
                    if (i == orderList.size() - 1)
                        orderListSb.append(")")
                    else
                        orderListSb.append(")\n")
                }
                ticketObj.addProperty("boundOrders", orderListSb.toString())
            }

            val data = activity.data
            // This is the same array mutated above, so the added keys go with it.
            data.add("tickets", tickets)

            //设置数量
            activity.getTab("1")?.addProperty("tabName", "座位单(${tickets.size()})")

            activity.loadData()
        }
    }

    override fun onComplete() {
        super.onComplete()
        activity.refreshLayout.finishRefresh()
        activity.lastRefreshTime = System.currentTimeMillis()
    }
}
