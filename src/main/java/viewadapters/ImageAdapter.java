package viewadapters;

/** The image adapters under this name; see bindingadapters.ImageBindingAdapter. */
public class ImageAdapter extends bindingadapters.ImageBindingAdapter {
}
