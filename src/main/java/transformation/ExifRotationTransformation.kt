package transformation

/** The rotating Coil transformation, under the name the insurance-card screens use. */
typealias ExifRotationTransformation = image.ImageTransformation
