package androidx.databinding;

/**
 * Written by the data binding compiler into every app (with a getter per instance binding adapter);
 * databinding-runtime refers to it but does not ship it. pyramid4 has no instance adapters.
 */
public interface DataBindingComponent {
}
