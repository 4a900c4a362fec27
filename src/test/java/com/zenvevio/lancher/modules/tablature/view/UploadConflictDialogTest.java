package com.zenvevio.lancher.modules.tablature.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zenvevio.lancher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The upload conflict dialog (other version). Nothing in the program opens it, so the test shows
 * it directly: the server's message is split into lines at "z_m", the back key can't close it,
 * confirm goes to the listener, and cancel without a listener closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadConflictDialogTest {

  @Test
  public void conflictAsksBeforeUploading() {
    FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
    boolean[] confirmed = {false};
    // "z_m" in the server's message marks a line break, and the text view shows "\n" in its place.
    UploadConflictDialogFragment dialog = UploadConflictDialogFragment.newInstance("曲目已存在z_m是否继续上传")
        .setConfirmListener(() -> confirmed[0] = true);
    dialog.show(host.getSupportFragmentManager(), "conflict");
    ShadowLooper.idleMainLooper();

    TextView message = dialog.getDialog().findViewById(R.id.tv_message);
    assertEquals("曲目已存在\n是否继续上传", message.getText().toString());
    // True means the back key is consumed, so back does not close the dialog.
    assertTrue(dialog.onKey(dialog.getDialog(), KeyEvent.KEYCODE_BACK, null));

    dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
    assertTrue(confirmed[0]);
    // Confirm only calls the listener, and the dialog stays open.
    assertTrue(dialog.getDialog().isShowing());

    dialog.getDialog().findViewById(R.id.tv_cancel).performClick();
    // Dismissal is posted, so the looper must run first; afterwards the dialog may be gone or only
    // hidden.
    ShadowLooper.idleMainLooper();
    assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
  }
}
