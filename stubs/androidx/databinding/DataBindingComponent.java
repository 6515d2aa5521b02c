/* Stand-in for the data-binding runtime (androidx.databinding, not served): the component type the bindings pass on. */
package androidx.databinding;

public interface DataBindingComponent {
}
