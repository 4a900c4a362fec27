package com.zenvevio.chat.library.dependence.basecomponents;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Base fragment of the chat library.
 */
public abstract class BasicFragment extends Fragment {

    public abstract NavigationUpFragment getNavigtionUpToFragment();

    /**
     * Returns true when the fragment handled back itself.
     */
    public boolean onBackPressed() {
        // False by default, so the host goes on with its own back handling.
        return false;
    }

    /**
     * Does nothing by default; a subclass overrides it to react to a new intent.
     */
    public void onNewIntent(Intent intent) {

    }
}
