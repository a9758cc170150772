package compat;

import androidx.core.content.ContextCompat;

/** getDrawable(Context, int), from ContextCompat. */
public class ContextDrawableHelper extends ContextCompat {
}
