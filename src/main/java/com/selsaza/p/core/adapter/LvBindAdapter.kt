package com.selsaza.p.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selsaza.p.core.custom.OnRvItemClickListener

/** 数据绑定的ListView适配器：条目布局的变量itemVarId为条目数据，clickVarId为点击监听 */
class LvBindAdapter<T>(
    private val context: Context,
    list: MutableList<T>?,
    private val layoutId: Int,
    private val itemVarId: Int,
    private val clickVarId: Int
) : BaseAdapter() {

    constructor(context: Context, layoutId: Int, itemVarId: Int, clickVarId: Int) :
            this(context, null, layoutId, itemVarId, clickVarId)

    val itemList: MutableList<T> = list ?: ArrayList()

    private var listener: OnRvItemClickListener? = null

    fun setOnRvItemClickListener(l: OnRvItemClickListener?) {
        listener = l
    }

    override fun getCount() = itemList.size

    override fun getItem(position: Int) = itemList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            ?: DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false)
        binding.setVariable(itemVarId, itemList[position])
        binding.setVariable(clickVarId, listener)
        binding.executePendingBindings()
        return binding.root
    }
}
