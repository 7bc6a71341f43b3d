/*
 * Handles the shunt response for one order row by keeping only the shunts whose coordinates match
 * the ticket's own start and end addresses. The filtered response object is attached to the shared
 * ticket under "shuntDriver", and the row's data is then rewritten and redrawn. The ticket
 * reference must hold a value before success runs.
 */
package cn.quadavan.maindriver.ui.appointment

import cn.quadavan.maindriver.bean.BaseResponse
import cn.quadavan.maindriver.http.rx.DefaultSubscriber

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.concurrent.atomic.AtomicReference

class AppointmentOrdersActivity3GetOrderExtendWithShuntByOrderItemNosClosure(val activity: AppointmentOrdersActivity3, val position: Int, val ticket: AtomicReference<JsonObject?>) : DefaultSubscriber<BaseResponse<JsonObject>>(activity) {
    override fun success(t: BaseResponse<JsonObject>) {
        // A response without data returns here and leaves the row unchanged.
        t.data ?: return

        // Rows of any other view type are left untouched.
        if (activity.orderAdapter.getItemViewType(position) != 2) return

        val shunt = t.data
        // keep only the shunts located at the ticket's own start/end addresses
        val startShunt = JsonArray()
        val endShunt = JsonArray()
        // Coordinates are compared as exact strings, so "31.2" does not match "31.20". A shunt
        // matching two start addresses is added twice.
        ticket.get()!!.getAsJsonArray("startAddress").forEach { startAddress ->
            shunt.getAsJsonArray("startShuntList").forEach { startAddressShunt ->
                if (startAddress.asJsonObject["lat"].asString == startAddressShunt.asJsonObject["lat"].asString
                    && startAddress.asJsonObject["lng"].asString == startAddressShunt.asJsonObject["lng"].asString) {
                    startShunt.add(startAddressShunt)
                }
            }
        }
        // This replaces the unfiltered list inside the response object itself.
        shunt.add("startShuntList", startShunt)
        ticket.get()!!.getAsJsonArray("endAddress").forEach { endAddress ->
            shunt.getAsJsonArray("endShuntList").forEach { endAddressShunt ->
                if (endAddress.asJsonObject["lat"].asString == endAddressShunt.asJsonObject["lat"].asString
                    && endAddress.asJsonObject["lng"].asString == endAddressShunt.asJsonObject["lng"].asString) {
                    endShunt.add(endAddressShunt)
                }
            }
        }
        shunt.add("endShuntList", endShunt)
        ticket.get()!!.add("shuntDriver", shunt)

        // The row stores the ticket as serialized JSON, so it must be rewritten before notifying
        // the adapter.
        activity.orderAdapter.itemList[position]["_data"] = ticket.get()!!.toString()
        activity.orderAdapter.notifyItemChanged(position)
    }


}
