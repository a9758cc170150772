package bindingadapters;

/** setDrawable(TextView, Drawable): the bound start drawable of a text view; see TextBindingAdapter. */
public class DrawableBindingAdapter extends TextBindingAdapter {
}
