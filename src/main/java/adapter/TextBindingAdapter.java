package adapter;

/** The text adapters under this package's name; see bindingadapters.TextBindingAdapter. */
public class TextBindingAdapter extends bindingadapters.TextBindingAdapter {
}
