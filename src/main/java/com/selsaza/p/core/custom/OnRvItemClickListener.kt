/*
 * Callback for item clicks, passing the view, the item and an integer type.
 */
package com.selsaza.p.core.custom

import android.view.View

interface OnRvItemClickListener {
    fun onItemClick(view: View?, item: Any?, type: Int)
}
