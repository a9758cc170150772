/*
 * Third prescription-send tutorial page, inflating fragment_prescription_send_tutorial3 without
 * data binding or arguments. Each create() call gives a separate fragment instance.
 */
package tutorialstepthree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.sytatro.kakari_clinic.R

/**
 * 処方箋送信チュートリアルの3ページ目
 */
class TutorialStepThreeFragment : Fragment() {

    companion object {
        fun create() = TutorialStepThreeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prescription_send_tutorial3, container, false)
}
