// Stand-in for the Android data-binding adapters (not served): the text setter bindings call.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Null text over empty text is still set here, whereas the library skips it.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
