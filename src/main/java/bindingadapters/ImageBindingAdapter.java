package bindingadapters;

import androidx.databinding.adapters.ImageViewBindingAdapter;

/** setImageDrawable(ImageView, Drawable), from the library's ImageViewBindingAdapter. */
public class ImageBindingAdapter extends ImageViewBindingAdapter {
}
