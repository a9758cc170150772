package androidx.databinding;

/**
 * The binding component the data-binding compiler writes for each app. This app's binding
 * adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
