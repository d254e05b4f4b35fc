// Stand-in for the list-adapter library com.chad.library (BaseRecyclerViewAdapterHelper), which is
// published only outside the registries here: a RecyclerView adapter over a list of items with
// one row layout, clicks on registered child views, and an empty view shown while the list is
// empty.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: List<T>? = null,
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data?.toMutableList() ?: ArrayList()
        internal set

    private var recyclerView: RecyclerView? = null
    private var emptyLayout: FrameLayout? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemChildClickListener: OnItemChildClickListener? = null

    /** The context of the RecyclerView this adapter is attached to. */
    val context: Context
        get() = checkNotNull(recyclerView) { "The adapter is not attached to a RecyclerView" }.context

    protected abstract fun convert(holder: VH, item: T)

    /** The view type of a data row; a subclass overrides this, as the empty view keeps its own type. */
    protected open fun getDefItemViewType(position: Int): Int = 0

    private fun isShowingEmpty(): Boolean = data.isEmpty() && emptyLayout?.childCount ?: 0 > 0

    override fun getItemCount(): Int = if (isShowingEmpty()) 1 else data.size

    override fun getItemViewType(position: Int): Int =
        if (isShowingEmpty()) EMPTY_VIEW else getDefItemViewType(position)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == EMPTY_VIEW) {
            val layout = emptyLayout!!
            (layout.parent as? ViewGroup)?.removeView(layout)
            return BaseViewHolder(layout) as VH
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = BaseViewHolder(view) as VH
        bindChildClicks(holder)
        return holder
    }

    private fun bindChildClicks(holder: VH) {
        for (id in childClickViewIds) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemChildClickListener?.onItemChildClick(this, v, position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) return
        convert(holder, data[position])
    }

    /**
     * Ignores payloads and rebinds the whole row. The library passes a non-empty payload list to a
     * payload convert overload, which this stub lacks.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun getItem(position: Int): T = data[position]

    fun addData(item: T) {
        data.add(item)
        // Redraws the whole list, while the library's addData notifies only the inserted range.
        notifyDataSetChanged()
    }

    fun addData(items: Collection<T>) {
        data.addAll(items)
        notifyDataSetChanged()
    }

    fun setData(index: Int, item: T) {
        if (index >= data.size) return
        data[index] = item
        notifyItemChanged(index)
    }

    /** Replaces the rows with a copy of list (none when null). */
    fun setList(list: Collection<T>?) {
        // Assigns a new list, so a list taken earlier from data no longer changes. The library
        // clears and refills its own list.
        data = list?.toMutableList() ?: ArrayList()
        notifyDataSetChanged()
    }

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /** The view with viewId in the row shown at position, or null when that row is not laid out. */
    fun getViewByPosition(position: Int, @IdRes viewId: Int): View? {
        val holder = recyclerView?.findViewHolderForLayoutPosition(position) as? BaseViewHolder
        return holder?.getViewOrNull(viewId)
    }

    /** Shows emptyView as the only row while the list is empty. */
    fun setEmptyView(emptyView: View) {
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also {
            it.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            emptyLayout = it
        }
        layout.removeAllViews()
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        layout.addView(emptyView)
        notifyDataSetChanged()
    }

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        // Throws when the adapter is not attached, while the library's setEmptyView by layout id
        // does nothing in that case.
        val parent = checkNotNull(recyclerView) { "The adapter is not attached to a RecyclerView" }
        setEmptyView(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}
