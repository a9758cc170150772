/*
 * Promotion row built from a page entry: it maps the page's category code to an enum and sends the
 * category, title and url to the callback on open.
 */
package app.clinic.ui

import jp.sytatro.kakari_clinic.enums.ClinicPromoteTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.PromotionPages

class PromotePageItem(
    private val actions: PromotePageActions,
    promotePage: PromotionPages.Pages
) {
    val category = ClinicPromoteTypeEnum.getEnum(promotePage.categoryCode)
    val title = promotePage.title
    private val url = promotePage.url

    fun open() {
        actions.onOpen(category, title, url)
    }

    // The names the promotion row layout uses.
    val promoteType get() = category
    val label get() = title

    /**
     * Same as open, under the click name the layout binds.
     */
    fun onClick() = open()

    interface PromotePageActions {
        fun onOpen(category: ClinicPromoteTypeEnum, title: String, url: String?)
    }
}
