/*
 * Binds a list of function-entry maps to fn_item cells through SimpleAdapter, then adjusts each
 * cell. An entry with a blank "name" gets no icon and a plain white background. The two named
 * to-do entries show a count read from the owning HomeFragment.
 */
package cn.quadavan.maindriver.ui.home

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.SimpleAdapter
import android.widget.TextView

import cn.quadavan.maindriver.R

import org.apache.commons.lang3.StringUtils

class HomeFragmentInitGvAdapterClosure internal constructor(private val fnsMap: List<Map<String, *>>, private val fragment: HomeFragment, context: Context?, from: Array<String>?, to: IntArray?)
    : SimpleAdapter(context, fnsMap, R.layout.fn_item, from, to) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)
        val tvToDoNum = v.findViewById<TextView>(R.id.tvTodoNum)
        // Prefixing "" always yields a String, so a null entry becomes the text "null" and still
        // shows its icon.
        val fnName = "" + fnsMap[position]["name"]
        v.findViewById<View>(R.id.iv).visibility = if (StringUtils.isBlank(fnName))
            View.GONE
        else View.VISIBLE
        val root = v.findViewById<View>(R.id.root)
        if (StringUtils.isBlank(fnName)) {
            root.setBackgroundColor(Color.WHITE)
        } else {
            root.setBackgroundResource(R.drawable.press_white_grey)
        }
        if (fnName == "车辆待办") {
            tvToDoNum.text = "" + fragment.vehicleTasksCount
            // INVISIBLE keeps the badge's space in the cell, so a count of 0 hides it without
            // shifting the layout, while 3 shows "3".
            tvToDoNum.visibility = if (fragment.vehicleTasksCount > 0) View.VISIBLE else View.INVISIBLE
        } else if (fnName == "待办事项") {
            tvToDoNum.text = "" + fragment.todoCount
            tvToDoNum.visibility = if (fragment.todoCount > 0) View.VISIBLE else View.INVISIBLE
        } else {
            tvToDoNum.visibility = View.INVISIBLE
        }
        return v
    }
}
