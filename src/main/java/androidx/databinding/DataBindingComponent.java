package androidx.databinding;

/**
 * Stands in for the interface the data binding generator writes. The app has no binding
 * adapters that need a component, so it is empty.
 */
public interface DataBindingComponent {
}
