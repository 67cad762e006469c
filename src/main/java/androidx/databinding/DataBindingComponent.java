package androidx.databinding;

/**
 * The component interface the binding compiler generates for an app. No layout of this app uses an
 * instance binding adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
