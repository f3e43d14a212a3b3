package androidx.databinding;

/**
 * The component that binding classes take: the app's binding adapters are all static, so it
 * holds no instance adapters.
 */
public interface DataBindingComponent {
}
