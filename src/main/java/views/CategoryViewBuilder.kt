/*
 * Every public method ends in build, which clears the container and inflates one row per item. The
 * other methods differ only in name and in whether a tap handler is passed.
 */
package views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Fills a container with one data-bound row per item: the container's children are replaced, and
 * each row's binding variable [cs] is set to its item. With [onClick], a tap on a row passes
 * (row index, item) to it.
 */
object CategoryViewBuilder {
    /**
     * cs is the data binding variable id that each row's item is set on, and id is the row layout,
     * which must be a data binding layout.
     */
    fun build(container: ViewGroup, data: List<*>, cs: Int, id: Int, onClick: ((Pair<Any, Any>) -> Unit)? = null) {
        // Clearing first makes each call replace the rows: two calls with three items leave three
        // rows, not six. An empty list leaves the container empty.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        data.forEachIndexed { index, item ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, container, false)
            binding.setVariable(cs, item)
            // Null when the container has no lifecycle owner in its view tree yet; LiveData
            // expressions in the row then are not observed.
            binding.lifecycleOwner = container.findViewTreeLifecycleOwner()
            // Binds immediately so the row already holds its values when added, instead of waiting
            // for the next frame.
            binding.executePendingBindings()
            // Captures this row's own index: tapping the third row passes (2, item).
            if (onClick != null) binding.root.setOnClickListener { onClick(Pair(index, item as Any)) }
            container.addView(binding.root)
        }
    }

    /**
     * Like the three below, a plain build without taps. addItems also clears first, so it replaces
     * the rows rather than appending.
     */
    fun buildInto(container: ViewGroup, data: List<*>, cs: Int, id: Int) = build(container, data, cs, id)

    fun buildCategory(container: ViewGroup, data: List<*>, cs: Int, id: Int) = build(container, data, cs, id)

    fun updateViewWithBinder(container: ViewGroup, data: List<*>, cs: Int, id: Int) = build(container, data, cs, id)

    fun addItems(container: ViewGroup, data: List<*>, cs: Int, id: Int) = build(container, data, cs, id)

    fun addClickableItems(container: ViewGroup, data: List<*>, cs: Int, id: Int, onClick: (Pair<Any, Any>) -> Unit) =
        build(container, data, cs, id, onClick)
}
