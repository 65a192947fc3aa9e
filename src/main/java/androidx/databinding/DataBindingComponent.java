package androidx.databinding;

/**
 * The data-binding compiler writes this interface into every app; this app's layouts use no
 * instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
