package app.util;

import androidx.databinding.adapters.ViewBindingAdapter;

/** setBackground(View, Drawable), from the library's ViewBindingAdapter. */
public class BackgroundBindingAdapter extends ViewBindingAdapter {
}
