package bindings;

/** The image adapters under this package's name; see bindingadapters.ImageBindingAdapter. */
public class ImageBindingAdapter extends bindingadapters.ImageBindingAdapter {
}
