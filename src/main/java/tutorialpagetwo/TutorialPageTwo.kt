/*
 * Same shape as the first page, using fragment_tutorial2. DataBindingUtil requires it to be a data
 * binding layout, and only its root view is returned.
 */
package tutorialpagetwo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import jp.sytatro.kakari_clinic.R

/**
 * チュートリアルの2ページ目（予約・オンライン診療）
 */
class TutorialPageTwo : Fragment() {

    companion object {
        /**
         * Takes no arguments; the default constructor is also what the framework uses to recreate
         * the page.
         */
        fun create() = TutorialPageTwo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_tutorial2, container, false).root
}
