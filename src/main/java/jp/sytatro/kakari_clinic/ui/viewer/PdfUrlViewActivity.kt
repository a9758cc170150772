/*
 * Downloads the PDF at the URL from the intent into a cache file, then shows each page as a
 * zoomable bitmap in a horizontal pager. The FileDownloader listener toggles the inherited loading
 * flag. On success it opens the file with PdfRenderer and attaches PageAdapter, and every page
 * read goes through the shared renderer field. The menu download action, after the storage
 * permission request, and a confirmed long press on a page both call ViewerViewModel.dispatchLoad;
 * the event it emits is passed to startFileDownload. onDestroy closes the renderer and deletes the
 * cache file.
 */
package jp.sytatro.kakari_clinic.ui.viewer

import adapters.observeWithOwner
import adapters.startFileDownload
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.getstream.photoview.OnMatrixChangedListener
import io.getstream.photoview.PhotoView
import app.databinding.PagerToolbarBinding
import app.dialogs.AlertDialogHelper
import download.DownloadListener
import file.download.FileDownloader
import java.io.File
import jp.sytatro.kakari_clinic.enums.ViewerTypeEnum
import jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel.Companion.KEY_FILE_NAME
import jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel.Companion.KEY_FILE_URL
import jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel.Companion.KEY_REACQUIRE_ID
import jp.sytatro.kakari_clinic.ui.viewer.ViewerViewModel.Companion.KEY_VIEWER_TYPE
import resources.LayoutIds
import resources.MenuIds
import resources.StringIds
import app.resources2.ViewIds

class PdfUrlViewActivity : BasePdfUrlViewActivity() {

    /**
     * Named after the current time in milliseconds inside cacheDir; FileDownloader writes into it,
     * and onDestroy deletes it.
     */
    private lateinit var downloadFile: File
    private val viewModel by viewModels<ViewerViewModel>()
    /**
     * Stays null until the download succeeds; meanwhile the adapter reports zero pages and
     * renderPage draws nothing.
     */
    private var renderer: PdfRenderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required; a missing one throws a NullPointerException here, ending
        // onCreate before downloadFile is assigned.
        val fileName: String = intent.extras!!.getString(KEY_FILE_NAME)!!
        val fileUrl: String = intent.extras!!.getString(KEY_FILE_URL)!!
        downloadFile = File(cacheDir, System.currentTimeMillis().toString())
        val binding = DataBindingUtil.setContentView<PagerToolbarBinding>(
            this,
            LayoutIds.layoutPdfUrlView
        ).also {
            it.lifecycleOwner = this
            // Registering the view model lets its onCreate run, which checks the reacquire id for
            // payment receipts.
            lifecycle.addObserver(viewModel)
            observeViewModel()
            title = fileName
            setSupportActionBar(it.toolbar)
            it.toolbar.setNavigationOnClickListener(::onNavigationClicked)
            it.viewPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
            }
        }

        // Started after the layout is set because onSuccess writes binding.viewPager.adapter;
        // until then the pager has no adapter and shows nothing.
        FileDownloader(object : DownloadListener {
            override fun showLoading() {
                loading.set(true)
            }

            // The dialog's only button finishes the activity, so a failed download never leaves an
            // empty viewer open.
            override fun showErrorDialog() {
                loading.set(false)
                AlertDialogHelper.show(
                    this@PdfUrlViewActivity.supportFragmentManager,
                    title = "",
                    message = getString(StringIds.errorMessage),
                    positive = getString(StringIds.positiveButton),
                    onPositiveButtonClicked = { this@PdfUrlViewActivity.finish() }
                )
            }

            override fun onSuccess() {
                val descriptor = ParcelFileDescriptor.open(
                    downloadFile,
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
                // Assigned before the adapter is attached so the first getItemCount call already
                // sees the page count.
                renderer = PdfRenderer(descriptor)
                binding.viewPager.adapter = PageAdapter()
                loading.set(false)
            }
        }).download(fileUrl, downloadFile)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.pdfViewerMenu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // downloadFile is only set after the required extras are read. Without this check, an
        // early failure in onCreate would make onDestroy throw as well.
        // Closing the renderer also closes the descriptor it was opened with.
        renderer?.close()
        renderer = null
        if (::downloadFile.isInitialized) {
            downloadFile.delete()
        }
        super.onDestroy()
    }

    /**
     * Only the download item is consumed; returning false leaves other items to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.menuDownload -> {
                onActionRequested()
                true
            }

            else -> false
        }
    }

    inner class PageAdapter : RecyclerView.Adapter<PageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            return PageViewHolder(
                layoutInflater.inflate(LayoutIds.layoutPdfPage, parent, false)
            )
        }

        override fun getItemCount(): Int = renderer?.pageCount ?: 0

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            // A recycled holder is rendered again for its new position rather than reusing its old
            // bitmap.
            holder.renderPage(position)
        }
    }

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Owned by this holder and recycled before the next page is drawn, so only one page bitmap
         * per holder is kept.
         */
        private var bitmap: Bitmap? = null
        private val photoView = itemView.findViewById<PhotoView>(ViewIds.photoView)!!

        fun renderPage(position: Int) {
            // PdfRenderer allows only one open page at a time, so the page is closed at the end of
            // this block before any other holder can open one.
            renderer?.openPage(position)?.let { pdfPage ->
                bitmap?.recycle()
                // Rendered at twice the page size so zooming stays sharp
                bitmap = Bitmap.createBitmap(pdfPage.width * 2, pdfPage.height * 2, Bitmap.Config.ARGB_8888)
                // For a page 600 by 800 wide and high, the bitmap is 1200 by 1600 ARGB_8888
                // pixels, at 4 bytes each about 7.7 MB.
                bitmap?.let { bmp ->
                    pdfPage.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    photoView.setImageBitmap(bmp)
                    // Listeners are set again on every bind, replacing those from the holder's
                    // previous page.
                    photoView.setOnMatrixChangeListener(object : OnMatrixChangedListener { override fun onMatrixChanged(rect: RectF?) { rect?.let(::updateEdgeIntercept) } })
                    photoView.setOnLongClickListener {
                        onPhotoLongPress()
                        true
                    }
                }
                pdfPage.close()
            }
        }

        /**
         * Confirming calls dispatchLoad directly, without the storage permission request the menu
         * action goes through; the negative button does nothing.
         */
        private fun onPhotoLongPress() {
            AlertDialogHelper.show(
                this@PdfUrlViewActivity.supportFragmentManager,
                title = "",
                message = getString(StringIds.retryMessage),
                positive = getString(StringIds.positiveButton),
                onPositiveButtonClicked = { viewModel.dispatchLoad() },
                negative = this@PdfUrlViewActivity.getString(StringIds.negativeButton),
                onNegativeButtonClicked = {},
            )
        }

        // Lets the pager take the swipe once the zoomed page reaches an edge
        private fun updateEdgeIntercept(rectF: RectF) {
            // Exact float comparison: interception is allowed only when a displayed edge lines up
            // precisely with the view's left or right coordinate.
            if (rectF.right == photoView.right.toFloat() || rectF.left == photoView.left.toFloat()) {
                photoView.setAllowParentInterceptOnEdge(true)
            } else {
                photoView.setAllowParentInterceptOnEdge(false)
            }
        }
    }

    private fun onNavigationClicked(view: View) {
        this@PdfUrlViewActivity.finish()
    }

    private fun onActionRequested() {
        // The base class reports the grant result to onActionConfirmed.
        requestStoragePermission(::onActionConfirmed)
    }

    private fun onActionConfirmed(isGranted: Boolean) {
        // A denied permission ends the action silently, with no message.
        if (!isGranted) {
            return
        }
        viewModel.dispatchLoad()
    }

    private fun observeViewModel() {
        // Delivered through the view model's SingleLiveEvent, each download request reaches this
        // handler once.
        viewModel.downloadEvent.observeWithOwner(this) { openDownloadedFile(it) }
    }

    private fun openDownloadedFile(request: ViewerViewModel.SelectDownloadEvent) {
        // The toast is shown first; the actual download is handed to startFileDownload with the
        // event's URL and name.
        Toast.makeText(this, StringIds.downloadingText, Toast.LENGTH_SHORT).show()
        startFileDownload(
            this,
            request.fileUrl,
            request.fileName
        )
    }

    companion object {
        /**
         * The view model reads these same keys from its SavedStateHandle, so the file name, URL
         * and viewer type must be given here; reacquireId may stay null except for payment
         * receipts.
         */
        fun start(
            activity: Activity,
            fileName: String,
            fileUrl: String,
            viewerType: ViewerTypeEnum,
            reacquireId: String? = null
        ) = activity.startActivity(
            Intent(activity, PdfUrlViewActivity::class.java).apply {
                putExtra(KEY_FILE_NAME, fileName)
                putExtra(KEY_FILE_URL, fileUrl)
                putExtra(KEY_VIEWER_TYPE, viewerType)
                putExtra(KEY_REACQUIRE_ID, reacquireId)
            })
    }
}
