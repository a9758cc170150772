/*
 * Pairs a bottom menu type with observable flags for showing and highlighting its entry.
 */
package app.clinic.ui

import androidx.databinding.ObservableBoolean
import jp.sytatro.kakari_clinic.enums.BottomMenuTypeEnum

class BottomMenuItem(
    val menuType: BottomMenuTypeEnum
) {
    val visible = ObservableBoolean()
    val highlighted = ObservableBoolean()
}
