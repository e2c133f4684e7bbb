// Stands in for androidx.databinding:databinding-runtime (not served): the component generated bindings take.
package androidx.databinding;

public interface DataBindingComponent {
}
