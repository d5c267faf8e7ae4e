package androidx.databinding;

/**
 * Holds the instance binding adapters of the app. None of the bindings uses an instance adapter
 * (all of them call static ones), so it declares no getter.
 */
public interface DataBindingComponent {
}
