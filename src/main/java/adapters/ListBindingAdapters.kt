/*
 * Data-binding adapters that fill a LinearLayout with one inflated row per list item through
 * CategoryViewBuilder. Each adapter uses its own row layout and binds the item under BR.viewModel.
 * The clickable list opens an image viewer for the tapped item. The nullable forwarders skip the
 * update while their list is null.
 */
package adapters

import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableList
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsD
import jp.sytatro.kakari_clinic.BR
import views.CategoryViewBuilder
import jp.sytatro.kakari_clinic.enums.ViewerTypeEnum
import jp.sytatro.kakari_clinic.ui.viewer.ImageUrlViewActivity

/**
 * リスト表示用のBindingAdapters
 */
object ListBindingAdapters {

    @BindingAdapter("prescriptionList")
    @JvmStatic
    fun bindPrescriptionList(view: LinearLayout, list: List<*>) {
        CategoryViewBuilder.addItems(view, list, BR.viewModel, ResourceIdsA.prescriptionItemLayout)
    }

    @BindingAdapter("secondList")
    @JvmStatic
    fun bindSecondList(view: LinearLayout, list: List<*>) {
        CategoryViewBuilder.addItems(view, list, BR.viewModel, ResourceIdsA.secondItemLayout)
    }

    @BindingAdapter("observableList")
    @JvmStatic
    fun bindObservableList(view: LinearLayout, list: ObservableList<*>) {
        CategoryViewBuilder.addItems(view, list, BR.viewModel, ResourceIdsA.observableItemLayout)
    }

    @BindingAdapter("clickableList")
    @JvmStatic
    fun bindClickableList(view: LinearLayout, list: List<*>) {
        // The tapped item arrives as a Pair, and its second element is opened as the image.
        CategoryViewBuilder.addClickableItems(view, list, BR.viewModel, ResourceIdsA.clickableItemLayout) {
            view.openImageViewer(it)
        }
    }

    // The names the bindings call the adapters above by.
    @JvmStatic
    fun setOpeningTimes(view: LinearLayout, list: List<*>?) {
        // Null until the item is bound; the rows stay as they are.
        bindSecondList(view, list ?: return)
    }

    @JvmStatic
    fun bindChildren(view: LinearLayout, list: List<*>?) {
        // A null list leaves the current rows as they are.
        bindClickableList(view, list ?: return)
    }

    /** A room's consultation days and times, one item_consultation_time row each. */
    @JvmStatic
    fun setItems(view: LinearLayout, list: List<*>?) {
        CategoryViewBuilder.addItems(view, list ?: return, BR.viewModel, ResourceIdsA.item_consultation_time)
    }

    private fun LinearLayout.openImageViewer(pair: Pair<*, *>) {
        // The context must be an AppCompatActivity and pair.second a Uri, otherwise these casts
        // throw ClassCastException.
        val activity = context as AppCompatActivity
        val title = context.getString(ResourceIdsD.imageViewerTitle)
        val imageUrl = (pair.second as Uri).toString()
        ImageUrlViewActivity.start(activity, title, imageUrl, ViewerTypeEnum.PRESCRIPTION_SEND)
    }

}
