package resources;

/** The drawable lookup under this package's name; see compat.ContextDrawableHelper. */
public class ContextDrawableHelper extends compat.ContextDrawableHelper {
}
