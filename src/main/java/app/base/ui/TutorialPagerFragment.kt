/*
 * Adds shared helpers for pager-based activities: a spacer shown only on wide screens and TalkBack
 * previous/next buttons. The buttons never move the pager directly; they write a checked index
 * into the shared tutorialPosition LiveData. Its observer then moves the ViewPager2, updates both
 * buttons' visibility and refocuses the root view.
 */
package app.base.ui

import android.view.View
import android.widget.Button
import android.widget.Space
import adapters.NotificationUtil
import adapters.observeWithOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.ui.requestAccessibilityFocus

/**
 * TutorialPagerAdapter を利用した ViewPager2 を実装する際の
 * ViewPager2 単体ではつらい部分をある程度共通化したクラスです。
 */
abstract class TutorialPagerFragment : BaseActivity() {

    /**
     * TutorialPagerAdapterを構成するアイテム数 [itemCount] と現在ページ [tutorialPosition] 、移動先ページ [index] を元に
     * ページをスクロールします
     */
    private fun scrollToPage(itemCount: Int, tutorialPosition: MutableLiveData<Int>, index: Int) {
        // Out-of-range targets are ignored: with itemCount 3 on page 2, next asks for 3 and
        // nothing changes.
        if (index >= 0 && index < itemCount) {
            tutorialPosition.value = index
        }
    }

    /**
     * 画面サイズの比率が閾値を超える場合のみスペースを表示する
     */
    fun updateSpacer(spacer: Space) {
        // Width divided by height; 2400×1080 gives about 2.22, above the threshold, so the spacer
        // shows, while 1080×2400 gives 0.45 and hides it.
        val screenScale: Float =
            ((NotificationUtil.screenWidth(this).toFloat() / NotificationUtil.screenHeight(this).toFloat()))
        val scaleThreshold = 2.1f

        if (screenScale > scaleThreshold) {
            spacer.visibility = View.VISIBLE
        } else {
            spacer.visibility = View.GONE
        }
    }

    /**
     * TalkBack利用時専用のUIを組み込みます
     * 前後のボタンでページ移動ができるようになります
     */
    fun setupTalkback(
        root: View,
        viewPager: ViewPager2,
        talkbackNextButton: Button,
        talkbackPreviousButton: Button,
        itemCount: Int,
        tutorialPosition: MutableLiveData<Int>
    ) {
        // The previous button keeps its layout visibility until the first position value arrives.
        talkbackNextButton.visibility = View.VISIBLE

        tutorialPosition.observeWithOwner(this) {
            viewPager.setCurrentItem(it)
            // INVISIBLE rather than GONE keeps the layout from shifting on the first and last
            // pages.
            talkbackPreviousButton.visibility = if (it == 0) View.INVISIBLE else View.VISIBLE
            talkbackNextButton.visibility = if (it == itemCount - 1) View.INVISIBLE else View.VISIBLE
            root.requestAccessibilityFocus()
        }

        talkbackPreviousButton.setOnClickListener { v ->
            if (v.visibility == View.VISIBLE) {
                // The target is based on the pager's current item rather than the LiveData value.
                scrollToPage(itemCount, tutorialPosition, viewPager.currentItem - 1)
            }
        }

        talkbackNextButton.setOnClickListener { v ->
            if (v.visibility == View.VISIBLE) {
                scrollToPage(itemCount, tutorialPosition, viewPager.currentItem + 1)
            }
        }
    }
}
