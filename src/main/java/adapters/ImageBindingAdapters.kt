/*
 * Data-binding adapters that load images into ImageViews with Coil from a URL, file path, Uri or
 * drawable resource. Each loader builds an ImageRequest aimed at the view and enqueues it, so the
 * image arrives asynchronously. The loaders differ in placeholder, error image, sizing and corner
 * rounding. The last three functions forward to two of them.
 */
package adapters

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.image.WidthSizeResolver
import app.resources2.DrawableIds
import app.resources2.ResourceIdsC
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import java.io.File

object ImageBindingAdapters {

    @BindingAdapter("imagePath")
    @JvmStatic
    fun loadImage(imageView: ImageView, path: String?) {
        // A null or blank path leaves the view showing whatever it had.
        if (path.isNullOrBlank()) return

        // 画面サイズを取得
        val screenWidth: Int
        // Width of the window in pixels. API 30 and later read current window metrics; earlier
        // versions read the default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API30以上
            val wm = imageView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            screenWidth = wm.currentWindowMetrics.bounds.width()
        } else {
            // API30未満
            val dm = DisplayMetrics()
            val wm = imageView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(dm)
            screenWidth = dm.widthPixels
        }

        // サイズ0ではロードしない
        if (screenWidth == 0) return

        // A path starting with "http", which includes "https", is loaded from the network as a
        // string. Anything else is treated as a local file.
        val imageRef: Any = if (path.startsWith("http")) {
            // URLで取得
            path
        } else {
            // ファイルパスで取得
            File(path)
        }

        val imageLoader = Coil.imageLoader(imageView.context)
        val request =
            ImageRequest.Builder(imageView.context).data(imageRef).target(imageView)

        // リクエスト設定
        request.placeholder(DrawableIds.loadingPlaceholder)
        request.error(DrawableIds.errorPlaceholder)
        // The request is sized by the window width measured above.
        request.size(WidthSizeResolver(screenWidth))

        // 登録
        imageLoader.enqueue(request.build())
    }


    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImageUrl(imageView: ImageView, path: String?) {
        val imageLoader = Coil.imageLoader(imageView.context)
        // A null or blank path still enqueues the no-image drawable, so the view never keeps an
        // earlier picture.
        if (path.isNullOrBlank()) {
            val drawable = DrawableIds.noImagePlaceholder
            val request = ImageRequest.Builder(imageView.context).data(drawable).target(imageView).build()
            imageLoader.enqueue(request)
            return
        }

        // URLで取得
        val imageRef = path
        val request = ImageRequest.Builder(imageView.context).data(imageRef).target(imageView)

        // リクエスト設定
        request.error(DrawableIds.noImagePlaceholder)

        // 登録
        imageLoader.enqueue(request.build())
    }

    @BindingAdapter("image_resource")
    @JvmStatic
    fun loadImageResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }


    @BindingAdapter("loadUri")
    @JvmStatic
    fun loadImageUri(imageView: ImageView, uri: Uri?) {
        // A null Uri does nothing and leaves the current image.
        uri?.let {
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(uri)
                .target(imageView)
            
            request.error(DrawableIds.errorPlaceholder)
            imageLoader.enqueue(request.build())
        }
    }

    @BindingAdapter("roundedLoadUri")
    @JvmStatic
    fun loadRoundedImageUri(imageView: ImageView, uri: Uri?) {
        uri?.let {
            // The dimension is converted to whole pixels and then to float, and that one radius
            // rounds all four corners.
            val roundedCornerRadius = imageView.context.resources.getDimensionPixelSize(ResourceIdsC.roundedCornerRadius)
            val imageLoader = Coil.imageLoader(imageView.context)

            val request = ImageRequest.Builder(imageView.context)
                .data(uri)
                .target(imageView)
            
            request.error(DrawableIds.errorPlaceholder)
            request.transformations(RoundedCornersTransformation(roundedCornerRadius.toFloat()))
            imageLoader.enqueue(request.build())
        }
    }

    // The names the bindings call the loaders above by.
    @JvmStatic
    fun setImageUri(imageView: ImageView, uri: Uri?) = loadImageUri(imageView, uri)

    @JvmStatic
    fun setImageResource(imageView: ImageView, resource: Int) = loadImageResource(imageView, resource)

    @JvmStatic
    fun setIcon(imageView: ImageView, resource: Int) = loadImageResource(imageView, resource)
}
