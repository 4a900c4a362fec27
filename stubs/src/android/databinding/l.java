// Stand-in for the Android data-binding runtime (not served): the component under the
// obfuscated name the generated bindings use; a(View) is DataBindingUtil.bind(View).
package android.databinding;

import android.view.View;

public interface l extends DataBindingComponent {
    static <T extends ViewDataBinding> T a(View root) {
        return DataBindingUtil.bind(root);
    }
}
