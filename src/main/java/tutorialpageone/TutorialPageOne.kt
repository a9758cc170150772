/*
 * First page of the app tutorial: a stateless fragment whose view is the root of a data binding
 * inflated from fragment_tutorial1. No variables are set and the binding is not kept.
 */
package tutorialpageone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import jp.sytatro.kakari_clinic.R

/**
 * チュートリアルの1ページ目（かかりつけ医とつながる）
 */
class TutorialPageOne : Fragment() {

    companion object {
        fun create() = TutorialPageOne()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_tutorial1, container, false).root
}
