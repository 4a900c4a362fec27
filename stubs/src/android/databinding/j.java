// Stand-in for the Android data-binding runtime (not served): the mapper base class that the
// app's mapper k extends (obfuscated name of DataBinderMapper).
package android.databinding;

import android.view.View;

public abstract class j {
    public abstract ViewDataBinding a(l bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding a(l bindingComponent, View[] views, int layoutId);

    public abstract int a(String tag);

    public abstract String a(int brId);
}
