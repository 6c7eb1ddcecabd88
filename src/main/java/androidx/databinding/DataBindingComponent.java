package androidx.databinding;

/**
 * The component that supplies instance binding adapters; the app's adapters are all static, so
 * it declares none.
 */
public interface DataBindingComponent {
}
