/*
 * List row for one consultation category; tapping it hands that category to the callback
 * unchanged.
 */
package app.clinic.ui

import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationCategories

class ConsultationCategoryItem(
    private val actions: ConsultationCategoryActions,
    val category: ConsultationCategories.Categories
) {
    fun select() {
        actions.onSelect(category)
    }

    interface ConsultationCategoryActions {
        fun onSelect(category: ConsultationCategories.Categories)
    }
}
