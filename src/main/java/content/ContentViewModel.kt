/*
 * A Fragment despite its name: it shows the fourth tutorial page by inflating fragment_tutorial4
 * with data binding and passes itself as the layout's viewModel, so layout expressions call into
 * this fragment.
 */
package content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ContentBinding
import jp.sytatro.kakari_clinic.R

/**
 * チュートリアルの4ページ目（処方箋を薬局へ）。レイアウトの viewModel 変数にこのページ自身を渡す
 */
class ContentViewModel : Fragment() {

    companion object {
        fun create() = ContentViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<ContentBinding>(inflater, R.layout.fragment_tutorial4, container, false)
        binding.setViewModel(this)
        return binding.root
    }
}
