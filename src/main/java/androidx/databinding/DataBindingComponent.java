package androidx.databinding;

/**
 * The component that data binding hands to each binding. No layout of this app uses a binding
 * adapter that needs an instance, so the interface declares no getters.
 */
public interface DataBindingComponent {
}
