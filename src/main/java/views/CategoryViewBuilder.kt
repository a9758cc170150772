package views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Fills a container with one data-bound row per item: the container's children are replaced, and
 * each row's binding variable [cs] is set to its item.
 */
object CategoryViewBuilder {
    fun build(container: ViewGroup, data: List<*>, cs: Int, id: Int) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        data.forEach { item ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, container, false)
            binding.setVariable(cs, item)
            binding.lifecycleOwner = container.findViewTreeLifecycleOwner()
            binding.executePendingBindings()
            container.addView(binding.root)
        }
    }

    fun buildInto(container: ViewGroup, data: List<*>, cs: Int, id: Int) = build(container, data, cs, id)

    fun buildCategory(container: ViewGroup, data: List<*>, cs: Int, id: Int) = build(container, data, cs, id)

    fun updateViewWithBinder(container: ViewGroup, data: List<*>, cs: Int, id: Int) = build(container, data, cs, id)

    fun addItems(container: ViewGroup, data: List<*>, cs: Int, id: Int) = build(container, data, cs, id)

    /** As [build]; a tap on a row passes its item, a pair, to [onClick]. */
    fun addClickableItems(container: ViewGroup, data: List<*>, cs: Int, id: Int, onClick: (Pair<*, *>) -> Unit) {
        build(container, data, cs, id)
        data.forEachIndexed { index, item ->
            container.getChildAt(index).setOnClickListener { onClick(item as Pair<*, *>) }
        }
    }
}
