// Stand-in for the Android data-binding runtime (not served): holds a ViewStub and the binding
// of the layout it inflates.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * After the stub inflates, the containing binding is neither invalidated nor rebound here, unlike
 * the library, which refreshes it at once.
 */
public class ViewStubProxy {
    private ViewStub viewStub;
    private ViewDataBinding containingBinding;
    private ViewDataBinding viewStubBinding;
    private View root;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            root = inflated;
            viewStubBinding = DataBindingUtil.bind(containingBinding == null ? null : containingBinding.component,
                    inflated, stub.getLayoutResource());
            this.viewStub = null;
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public boolean isInflated() {
        return root != null;
    }

    public View getRoot() {
        return root;
    }

    public ViewDataBinding getBinding() {
        return viewStubBinding;
    }

    public ViewStub getViewStub() {
        return viewStub;
    }
}
