/*
 * Third tutorial page: inflates fragment_tutorial3 with the plain inflater and holds no state, so
 * recreating it after a configuration change simply inflates again.
 */
package tutorialpagethree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.sytatro.kakari_clinic.R

/**
 * チュートリアルの3ページ目（医療機関からのメッセージ）。データバインディングを使わない
 */
class TutorialPageThree : Fragment() {

    companion object {
        fun create() = TutorialPageThree()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tutorial3, container, false)
}
