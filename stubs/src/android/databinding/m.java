// Stand-in for the Android data-binding runtime (not served): DataBindingUtil under the
// obfuscated name the generated bindings use.
package android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class m {
    public static l a() {
        return (l) DataBindingUtil.getDefaultComponent();
    }

    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, l bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
