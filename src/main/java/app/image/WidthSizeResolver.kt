/*
 * Coil calls size() when it needs a target; this always returns the width passed in.
 */
package app.image

import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

/** Asks for images [width] pixels wide, with the height left to the image's aspect ratio. */
class WidthSizeResolver(private val width: Int) : SizeResolver {
    override suspend fun size() = Size(Dimension(width), Dimension.Undefined)
}
