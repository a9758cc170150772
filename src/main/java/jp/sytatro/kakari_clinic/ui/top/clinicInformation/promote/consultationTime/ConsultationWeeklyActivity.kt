/*
 * Shows a clinic's weekly consultation hours as a swipeable pager with one page per day type.
 * onCreate binds the toolbar_pager layout to a ConsultationViewModel and feeds its items into the
 * pager. It then registers observers for the selected type and the weekly data, and calls load.
 * Weekly data is split among the page items by their timeType. A swipe calls selectType, and each
 * selected type moves the pager to its page, with a TalkBack announcement once the screen is
 * ready.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.consultationTime

import accessibility.announceMessage
import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import consultationtime.ConsultationViewModel
import app.databinding.ToolbarPagerBinding
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationWeekly
import app.pager.PagerBinder
import resources.R

class ConsultationWeeklyActivity : BaseActivity() {

    // ViewModel
    private val viewModel: ConsultationViewModel by viewModels()
    /**
     * A short alias that reads viewModel each time it is used.
     */
    private val vm get() = viewModel

    // DataBinding
    private lateinit var binding: ToolbarPagerBinding

    // フラグ
    private var isReady = false

    // 画面初期化
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.toolbar_pager)
        binding.presenter = vm
        binding.lifecycleOwner = this
        // The view model must implement a lifecycle observer interface for this call, and it then
        // receives this activity's lifecycle events.
        lifecycle.addObserver(vm)

        // ViewPager
        PagerBinder.bind(binding.viewPager, vm.items as androidx.databinding.ObservableList<Any>, R.layout.consultation_time_page, BR.viewModel) { handleTypeSelected(it) }

        // The observers are registered here, before vm.load() below, so they are already in place
        // when loading starts.
        observeData()

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // データ読み込み
        vm.load()

        // 300ms後に準備完了とする
        Handler(Looper.getMainLooper()).postDelayed({ isReady = true }, 300)
    }

    // データ受信設定
    private fun observeData() {
        // Each selected type moves the pager to the page whose index equals type.number. The
        // announcement is skipped until isReady turns true, 300 ms after onCreate, and also when
        // the pager already shows that page, as after a swipe to index 2 that selected the type
        // whose number is 2.
        observeWithOwner(vm.selectedType, this) { type ->
            if (isReady && binding.viewPager.currentItem != type.number) {
                // TalkBackのアナウンス
                val msg = getString(R.string.consultation_day_announcement) + ConsultationTimeTypeEnum.getContentDescription(type)
                announceMessage(binding.root, msg)
            }
            binding.viewPager.setCurrentItem(type.number, true)
        }

        // Each page item loads the part of the weekly model that matches its timeType, so the
        // HOLIDAY item gets model.holiday.
        observeWithOwner(vm.weekly, this) { model ->
            // 曜日ごとのViewModelにデータを読み込む
            vm.items.map { item ->
                when (item.timeType) {
                    ConsultationTimeTypeEnum.MONDAY -> item.load(model.monday)
                    ConsultationTimeTypeEnum.TUESDAY -> item.load(model.tuesday)
                    ConsultationTimeTypeEnum.WEDNESDAY -> item.load(model.wednesday)
                    ConsultationTimeTypeEnum.THURSDAY -> item.load(model.thursday)
                    ConsultationTimeTypeEnum.FRIDAY -> item.load(model.friday)
                    ConsultationTimeTypeEnum.SATURDAY -> item.load(model.saturday)
                    ConsultationTimeTypeEnum.SUNDAY -> item.load(model.sunday)
                    ConsultationTimeTypeEnum.HOLIDAY -> item.load(model.holiday)
                }
            }
        }
    }

    // 曜日を切り替える
    private fun handleTypeSelected(it: Pair<Int, *>) {
        // The pager index in first is used as a position in ConsultationTimeTypeEnum.values(), so
        // the pages must follow the enum's declaration order, with index 0 giving the first
        // constant. An index past the last constant throws ArrayIndexOutOfBoundsException.
        vm.selectType(ConsultationTimeTypeEnum.values()[it.first])
    }

    companion object {
        fun start(activity: Context, consultationWeekly: ConsultationWeekly) {
            val intent = Intent(activity, ConsultationWeeklyActivity::class.java)
            intent.putExtra("KEY_CONSULTATION_WEEKLY", consultationWeekly)
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a Context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

}
