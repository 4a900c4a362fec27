// Stand-in for the Android data-binding runtime (not served): the component interface.
package android.databinding;

public interface DataBindingComponent {
}
