package viewadapters;

/** The text adapters under this name; see bindingadapters.TextBindingAdapter. */
public class TextAdapter extends bindingadapters.TextBindingAdapter {
}
