/*
 * A Coil transformation that rotates the decoded bitmap, applied only when backward is set.
 */
package image

import android.graphics.Bitmap
import android.graphics.Matrix
import coil.size.Size
import coil.transform.Transformation

/**
 * Coil transformation that turns the decoded bitmap by [degrees] when [backward] (the image lies
 * sideways) is set; otherwise the bitmap is left as it is.
 */
class ImageTransformation(
    private val backward: Boolean = false,
    private val degrees: Float = 0f,
) : Transformation {

    /**
     * Both parameters are part of the key, so results for different settings get different cache
     * entries.
     */
    override val cacheKey: String = "${ImageTransformation::class.java.name}-$backward-$degrees"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val angle = if (backward) degrees else 0f
        // Whole turns such as 0, 360 or -720 return the input without making a copy.
        if (angle % 360f == 0f) return input
        val matrix = Matrix().apply { postRotate(angle) }
        // The new bitmap takes the rotated bounds, so 90 degrees turns 400x300 into 300x400;
        // filter smooths the result.
        return Bitmap.createBitmap(input, 0, 0, input.width, input.height, matrix, true)
    }
}

/** The same transformation under the name the prescription-photo screens use. */
typealias RotateTransformation = ImageTransformation
