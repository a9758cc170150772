/*
 * Lists a clinic's announcements and opens a selected one in an authenticated web view. onCreate
 * binds clinic_notice_base to a ClinicNoticeViewModel and registers observers. It then binds the
 * RecyclerView to the view model's adapter with a reload handler and a row tap handler, and calls
 * load. Each delivered batch of notices is appended to noticeItems and pushed to the adapter. A
 * tapped row is marked read and passed to selectItem, and the resulting selection opens its URL.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.notice

import adapters.ListUpdater
import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import clinicnotice.ClinicNoticeViewModel
import app.databinding.ClinicNoticeBaseBinding
import app.clinic.ui.AnnouncementReadItem
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.rest.dto.response.PromoteAnnouncements
import jp.sytatro.kakari_clinic.ui.webView.WebViewAuthActivity
import app.list.RecyclerViewBinder
import resources.R

class ClinicNoticeActivity : BaseClinicNoticeActivity() {

  // ViewModel
  private val viewModel: ClinicNoticeViewModel by viewModels()

  private val vm get() = viewModel

  // DataBinding
  private lateinit var binding: ClinicNoticeBaseBinding

  // 画面初期化
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // DataBinding
    binding = DataBindingUtil.setContentView(this, R.layout.clinic_notice_base)
    binding.viewModel = vm
    binding.lifecycleOwner = this
    lifecycle.addObserver(vm)

    // The observers are set up before vm.load() at the end of onCreate, so they are in place when
    // loading starts.
    observeData()

    // リストの読み込み
    RecyclerViewBinder.bind(binding.noticeList, vm.adapter, BR.viewModel, R.layout.row_clinic_notice_list, vm.loadingState, { vm.reload() }) { vm.selectItem((it.second as AnnouncementReadItem).also { item -> item.isRead.value = true }) }

    setSupportActionBar(binding.toolbar)
    binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

    vm.load()
  }

  // データ受信設定
  private fun observeData() {
    observeWithOwner(vm.notices, this) {
      // Each batch is appended to noticeItems rather than replacing it, and the whole accumulated
      // list is then handed to ListUpdater together with the value 20.
      vm.noticeItems.addAll(it)
      ListUpdater.update(vm.adapter, 20, vm.noticeItems)
    }

    observeWithOwner(vm.selectedAnnouncement, this) {
      val url = it.announcement.url
      // An announcement with a null url opens nothing, and its tap only marks the row as read.
      if (url != null) {
        WebViewAuthActivity.start(this, it.announcement.title, url)
      }
    }
  }

  companion object {
    fun start(activity: Context, promoteAnnouncements: PromoteAnnouncements) {
      val intent = Intent(activity, ClinicNoticeActivity::class.java)
      intent.putExtra("KEY_PROMOTE_ANNOUNCEMENTS", promoteAnnouncements)
      // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
      // activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      activity.startActivity(intent)
    }
  }

}
