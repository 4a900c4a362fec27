/*
 * Full-screen popup that offers three image sources (take photo, pick from album, cancel) and
 * forwards each tap to an ImageSourceListener. The constructor inflates the layout before
 * configuring the window, so contentView already exists when setContentView uses it. The popup
 * never dismisses itself, so the listener's handlers must call dismiss, as the activity using it
 * does.
 */
package com.zenvevio.lancher.modules.personal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvevio.lancher.R;

public class ImageSelectorPopup extends PopupWindow implements View.OnClickListener {
  private View contentView;
  private TextView takePhotoView;
  private TextView fromAlbumView;
  private TextView cancelView;
  /**
   * Optional; while it is null, taps on the three buttons do nothing.
   */
  private ImageSourceListener listener;

  public interface ImageSourceListener {
    void onTakePhoto();

    void onPickFromAlbum();

    void onCancel();
  }

  public void setListener(ImageSourceListener listener) {
    this.listener = listener;
  }

  public ImageSelectorPopup(Context context) {
    super(context);

    initViews(context);
    setupWindow();
    takePhotoView.setOnClickListener(this);
    fromAlbumView.setOnClickListener(this);
    cancelView.setOnClickListener(this);
  }

  private void initViews(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    contentView = inflater.inflate(R.layout.window_image_selector, null);
    takePhotoView = (TextView) contentView.findViewById(R.id.select_tv_take_photo);
    fromAlbumView = (TextView) contentView.findViewById(R.id.select_tv_from_album);
    cancelView = (TextView) contentView.findViewById(R.id.select_tv_cancel);
    takePhotoView.setOnClickListener(this);
    fromAlbumView.setOnClickListener(this);
    cancelView.setOnClickListener(this);
  }

  /**
   * The window covers the whole screen with black at alpha 0x80 (about half opacity), dimming what
   * lies behind. Being focusable and outside-touchable with a background drawable set lets touches
   * outside the content close the window.
   */
  private void setupWindow() {
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(Color.argb(0x80, 0, 0, 0)));
  }

  @Override
  public void onClick(View view) {
    // Dispatches on the tapped view's id to the matching listener method; any other id falls
    // through with no action.
    switch (view.getId()) {
      case R.id.select_tv_take_photo:
        if (listener != null) {
          listener.onTakePhoto();
        }
        break;
      case R.id.select_tv_from_album:
        if (listener != null) {
          listener.onPickFromAlbum();
        }
        break;
      case R.id.select_tv_cancel:
        if (listener != null) {
          listener.onCancel();
        }
        break;
    }
  }
}
