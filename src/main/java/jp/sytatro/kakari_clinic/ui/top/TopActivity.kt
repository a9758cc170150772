/*
 * Runs the top screen, where a grid of bottom menu items switches between four fragments under the
 * control of ListViewModel. onCreate binds the layout and then observes the ViewModel's streams:
 * menus, selected menu, refresh requests, exit requests and new arrivals. Each stream goes to a
 * private handler that looks up fragments in the support FragmentManager by the menu's
 * fragmentTag. Fragments are added once and then hidden or shown, and the primary navigation
 * fragment marks which one is current. Companion functions start this activity in a cleared new
 * task and can pass the menu and announcement type as extras.
 */
package jp.sytatro.kakari_clinic.ui.top

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.announcement.AnnouncementListFragment
import app.clinic.ui.BottomMenuItem
import navigation.BottomNavigationBinder
import app.databinding.GridRefreshBinding
import list.ListViewModel
import app.mypage.MyPageFragment
import app.mireto.home.MireToFragment
import resources.Layouts
import resources.Strings
import app.resources2.ViewIds
import app.ui.top.TopFragment
import adapters.observeWithOwner
import adapters.requireValue
import app.dialogs.AlertDialogHelper
import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum
import jp.sytatro.kakari_clinic.enums.BottomMenuTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.NewArrivals

/**
 * ボトムメニューで各画面を切り替えるトップ画面（Activity）
 */
class TopActivity()
    : HiltTopActivity()
    , AnnouncementListFragment.Delegate
{
    /** 画面フィールド */
    private lateinit var binding: GridRefreshBinding
    /** 画面の ViewModel */
    private val viewModel: ListViewModel by viewModels()

    /** メニューごとのフラグメントを表示する */
    private fun
        showBottomMenuFragment(menu: BottomMenuTypeEnum)
    {
        // The title and the expanded app bar are reset on every switch, including when the same
        // menu is selected again.
        title = getString(menu.label)
        binding.appBar.setExpanded(true, true)

        // 表示だけ切り替えて使い回す
        val ft = supportFragmentManager.beginTransaction()
        // The primary navigation fragment is the one set by the previous call, so hiding it leaves
        // a single visible fragment. On the first call it is null and nothing is hidden.
        val current = supportFragmentManager.primaryNavigationFragment
        if (current != null)
        {
            ft.hide(current)
        }
        val next = supportFragmentManager.findFragmentByTag(menu.fragmentTag)
        // A fragment is created when its tag is not found, or when returningToMenu is set. In that
        // case the existing fragment is removed and replaced. The flag is cleared only when an
        // existing fragment was found, so a first-time creation leaves it unchanged.
        if (next == null || viewModel.returningToMenu)
        {
            next?.also {
                ft.remove(it)
                viewModel.returningToMenu = false
            }
            // The when has no else, so it must cover all four menu types.
            val newFrg = when (menu)
            {
                BottomMenuTypeEnum.Information -> TopFragment.newInstance()
                BottomMenuTypeEnum.MireTo -> MireToFragment.newInstance()
                // The announcement list is built from the ViewModel's current new arrivals and
                // announcement type, and gets this activity as its delegate so that onDismissed
                // reaches it.
                BottomMenuTypeEnum.Announcement ->
                    AnnouncementListFragment.newInstance(viewModel.currentNewArrivals(), viewModel.announcementType.requireValue())
                        .also { it.setDelegate(this) }
                BottomMenuTypeEnum.MyPage -> MyPageFragment.newInstance()
            }
            // The tag is what later findFragmentByTag calls in this class use to find the fragment
            // again.
            ft.add(ViewIds.fragmentContainer, newFrg, menu.fragmentTag)
            ft.setPrimaryNavigationFragment(newFrg)
        }
        else
        {
            // If the same menu is selected again, current and next are the same fragment: it is
            // hidden and shown in one transaction and ends up visible. The delegate is set again
            // on every show.
            ft.show(next)
            ft.setPrimaryNavigationFragment(next)
            (next as? AnnouncementListFragment)?.setDelegate(this)
        }
        // commit schedules the transaction and does not run it right away, so a tag lookup made
        // directly afterwards may not see the new fragment yet.
        ft.commit()

        // Only the item whose menuType matches gets visible = true. For example, selecting MyPage
        // sets the MyPage item true and every other item false.
        viewModel.bottomMenus.value?.forEach { e ->
            e.visible.set(e.menuType == menu)
        }
    }

    /** メニューごとのフラグメントを更新する */
    private fun
        refreshMenuFragment(menu: BottomMenuTypeEnum)
    {
        // The pull-to-refresh spinner is stopped at once, before any fragment has done its work.
        binding.refreshLayout.isRefreshing = false
        when (menu)
        {
            // For Information, a refresh only scrolls to the top. For any menu, a fragment that is
            // missing or of another type is skipped by the safe cast.
            BottomMenuTypeEnum.Information -> (supportFragmentManager.findFragmentByTag(menu.fragmentTag) as? TopFragment)?.scrollToTop()
            BottomMenuTypeEnum.MireTo -> (supportFragmentManager.findFragmentByTag(menu.fragmentTag) as? MireToFragment)?.refreshPrescriptions()
            BottomMenuTypeEnum.Announcement -> (supportFragmentManager.findFragmentByTag(menu.fragmentTag) as? AnnouncementListFragment)?.loadAnnouncements()
            BottomMenuTypeEnum.MyPage -> (supportFragmentManager.findFragmentByTag(menu.fragmentTag) as? MyPageFragment)?.refresh()
        }
    }

    private fun
        // Does nothing until the announcement fragment has been created. A hidden one still
        // receives the data.
        updateAnnouncement(newArrivals: NewArrivals)
    {
        // 新着情報をお知らせリストに反映する
        (supportFragmentManager.findFragmentByTag(BottomMenuTypeEnum.Announcement.fragmentTag) as? AnnouncementListFragment)
            ?.showNewArrivals(newArrivals)
    }

    /** ViewModel のメニューを Binder と紐づける */
    private fun bindBottomNavigation(menus: List<BottomMenuItem>)
    {
        // 16 はメニュー項目のデータバインディング変数 ID
        BottomNavigationBinder.bind(
            binding.gridView,
            menus,
            16,
            Layouts.bottomMenuItemLayout
        ) { pair -> viewModel.selectMenu(BottomMenuTypeEnum.values()[pair.first!!]) }
    }

    /** ViewModel の状態を監視する */
    private fun observeViewModel()
    {
        // Each emission of the menu list rebinds the whole grid.
        viewModel.bottomMenus.observeWithOwner(this) { menus ->
            bindBottomNavigation(menus)
        }
        // Every emitted menu, even the one already shown, runs the full hide/show transaction.
        viewModel.selectedMenu.observeWithOwner(this) { menu ->
            showBottomMenuFragment(menu!!)
        }
        viewModel.menuRefreshes.observeWithOwner(this) { menu ->
            refreshMenuFragment(menu!!)
        }
        // Only the positive button finishes the activity. The dialog title is empty and the
        // negative button does nothing.
        viewModel.exitRequests.observeWithOwner(this) {
            AlertDialogHelper.show(
                supportFragmentManager,
                "",
                getString(Strings.exitDialogMessage),
                positiveText = getString(Strings.exitDialogOk),
                onPositive = { finish() },
                negativeText = getString(Strings.exitDialogCancel),
                onNegative = {}
            )
        }
        viewModel.newArrivals.observeWithOwner(this) { newArrivals ->
            updateAnnouncement(newArrivals!!)
        }
    }

    override fun
        onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // init View
        binding = DataBindingUtil.setContentView(this, Layouts.activityTopLayout)
        // The binding has to exist before observeViewModel, because the handlers use
        // binding.appBar, refreshLayout and gridView.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Registering the ViewModel as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        setSupportActionBar(binding.toolbar)
        observeViewModel()

        // バックキーの処理は ViewModel に任せる
        onBackPressedDispatcher.addCallback(this) {
            // This callback is always enabled, so the default back behavior never runs and the
            // ViewModel decides what back does.
            viewModel.onBackPressed()
        }
    }

    override fun
        onDismissed()
    {
        // Called through AnnouncementListFragment.Delegate, and passed on to the ViewModel.
        viewModel.dismissAnnouncement()
    }

    /** 医院が選択されたときの処理 */
    fun onClinicSelected(clinicId: String)
    {
        // The clinicId is ignored unless the Information menu is selected.
        val menu = viewModel.selectedMenu.value
        if (menu != BottomMenuTypeEnum.Information)
        {
            return
        }
        (supportFragmentManager.findFragmentByTag(BottomMenuTypeEnum.Information.fragmentTag) as TopFragment?)?.selectClinic(clinicId)
    }

    /** お知らせを再読み込み */
    fun refreshAnnouncements()
    {
        // Announcements are always reloaded in the ViewModel. The fragment refreshes only while
        // its menu is selected.
        viewModel.reloadAnnouncements()

        // お知らせを表示中のときはフラグメントも更新する
        val menu = viewModel.selectedMenu.value
        if (menu != BottomMenuTypeEnum.Announcement)
        {
            return
        }
        (supportFragmentManager.findFragmentByTag(BottomMenuTypeEnum.Announcement.fragmentTag) as AnnouncementListFragment?)?.refresh()
    }

    /** 他の画面からは TopActivity.Launcher.start でも呼び出す */
    object Launcher
    {
        // Calls the same start as the companion, for callers that use Launcher.
        fun start(activity: Context) = TopActivity.start(activity)
    }

    companion object
    {
        // Aliases: launch, launcher, openCompletion and startBehind call start. The two-argument
        // launch and startWithMenu call startWithAnnouncement. openNewMedicalInterview calls
        // startMyPage. launchMireTo and moveToPrescription call startMireTo.
        fun launch(activity: Context) = start(activity)
        fun launcher(activity: Context) = start(activity)
        fun openCompletion(activity: Context) = start(activity)
        /** 処方箋詳細などを上に開くとき、その下に置く */
        fun startBehind(activity: Context) = start(activity)
        fun launch(activity: Context, announcementType: AnnouncementTypeEnum) = startWithAnnouncement(activity, announcementType)
        fun startWithMenu(activity: Context, announcementType: AnnouncementTypeEnum) = startWithAnnouncement(activity, announcementType)
        /** 新しい問診はマイページから始めるので、終わったらマイページへ戻る */
        fun openNewMedicalInterview(activity: Context) = startMyPage(activity)
        fun launchMireTo(activity: Context) = startMireTo(activity)
        fun moveToPrescription(activity: Context) = startMireTo(activity)

        /** 他の画面からこの画面を呼び出す */
        fun
            start(activity: Context)
        {
            val intent = Intent(activity, TopActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the existing task, so this activity becomes
            // its only root and back leaves the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }

        /** お知らせを選択した状態でこの画面を呼び出す */
        fun
            startWithAnnouncement(activity: Context, announcementType: AnnouncementTypeEnum)
        {
            val intent = Intent(activity, TopActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // The enum values go in as Serializable extras. Any reader must use these exact key
            // strings.
            intent.putExtra("KEY_BOTTOM_MENU", BottomMenuTypeEnum.Announcement)
            intent.putExtra("KEY_ANNOUNCEMENT_TYPE", announcementType)
            activity.startActivity(intent)
        }

        /** マイページを選択した状態でこの画面を呼び出す */
        fun
            startMyPage(activity: Context)
        {
            val intent = Intent(activity, TopActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("KEY_BOTTOM_MENU", BottomMenuTypeEnum.MyPage)
            activity.startActivity(intent)
        }

        /** 処方箋送信を選択した状態でこの画面を呼び出す */
        fun
            startMireTo(activity: Context)
        {
            val intent = Intent(activity, TopActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("KEY_BOTTOM_MENU", BottomMenuTypeEnum.MireTo)
            activity.startActivity(intent)
        }
    }
}
