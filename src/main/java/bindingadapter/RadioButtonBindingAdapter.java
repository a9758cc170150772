package bindingadapter;

/** The checked-state adapter under this package's name; see bindingadapters.RadioButtonBindingAdapter. */
public class RadioButtonBindingAdapter extends bindingadapters.RadioButtonBindingAdapter {
}
