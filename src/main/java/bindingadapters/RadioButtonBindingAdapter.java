package bindingadapters;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/** setChecked(CompoundButton, boolean), from the library's CompoundButtonBindingAdapter. */
public class RadioButtonBindingAdapter extends CompoundButtonBindingAdapter {
}
