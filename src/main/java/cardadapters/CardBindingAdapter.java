package cardadapters;

/** The card error adapters under this package's name; see cards.CardBindingAdapter. */
public class CardBindingAdapter extends cards.CardBindingAdapter {
}
