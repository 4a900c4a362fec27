package com.zenvevio.lancher.widgets.selector;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;

import com.zenvevio.lancher.modules.personal.ImageSelectorPopup;
import com.zenvevio.lancher.modules.tablature.MusicLibraryActivity;
import com.zenvevio.lancher.modules.tablature.TablatureRouter;
import com.zenvevio.lancher.modules.tablature.view.LocalUploadActivity;

import me.iwf.photopicker.PhotoPicker;

/**
 * Where pictures come from: songs for a lesson (the music library or the student's own upload),
 * the options of one song, and photos from the camera or the album (answered under 233).
 */
public class PicSelectorLauncher {

    /** The options of a song. */
    public static class Labels {
        public static String getAddLabel() {
            return "添加图片";
        }

        public static String getDeleteLabel() {
            return "删除曲目";
        }
    }

    /** Songs for a lesson: from the music library, or uploaded by the student. */
    public static void launch(Context context, int lessonId, String lessonUid, int subjectId, View root) {
        // Position 0, the first option, opens the music library; any other position opens the
        // upload screen.
        OptionDialog.show(context, new String[]{"曲谱库", "自主上传"}, (title, position) -> {
            if (position == 0) {
                MusicLibraryActivity.start(context, lessonId, lessonUid, TablatureRouter.TABLATURE_DEST);
            } else {
                LocalUploadActivity.start(context, lessonId, lessonUid, subjectId);
            }
        });
    }

    /** The options of a song: add pictures, delete it. */
    public static void launch(Context context, View root, OptionDialog.OptionListener listener) {
        // Position 0 adds pictures; position 1 deletes.
        OptionDialog.show(context, new String[]{Labels.getAddLabel(), Labels.getDeleteLabel()}, listener);
    }

    /** The options of a song of the teacher's side: delete it. */
    public static void launchFolder(Context context, View root, OptionDialog.OptionListener listener) {
        // This list has only one option, so delete arrives as position 0, not 1 as in the list
        // above.
        OptionDialog.show(context, new String[]{Labels.getDeleteLabel()}, listener);
    }

    /** Up to max photos, answered to the fragment. */
    public static void launchWithLimit(Context context, Fragment fragment, View root, int max, boolean showGif) {
        // The camera takes a single shot. The album allows up to max photos and shows GIFs only
        // when asked.
        popup(context, root, () -> PhotoPicker.builder().openCamera().start(context, fragment),
                () -> PhotoPicker.builder().setPhotoCount(max).setShowGif(showGif).start(context, fragment));
    }

    /** More photos for a list that has selected of at most max, answered to the activity. */
    public static void show(Activity activity, View root, int selected, int max) {
        // This allows the room left in the list: selected 3 of max 9 lets up to 6 more be picked.
        // GIFs are never offered here.
        launch(activity, root, max - selected, false);
    }

    /** Up to count photos, answered to the activity. */
    public static void launch(Activity activity, View root, int count, boolean showGif) {
        popup(activity, root, () -> PhotoPicker.builder().openCamera().start(activity),
                () -> PhotoPicker.builder().setPhotoCount(count).setShowGif(showGif).start(activity));
    }

    /**
     * Each choice closes the popup before running its action; cancel only closes it.
     */
    private static void popup(Context context, View root, Runnable camera, Runnable album) {
        ImageSelectorPopup popup = new ImageSelectorPopup(context);
        popup.setListener(new ImageSelectorPopup.ImageSourceListener() {
            @Override
            public void onTakePhoto() {
                popup.dismiss();
                camera.run();
            }

            @Override
            public void onPickFromAlbum() {
                popup.dismiss();
                album.run();
            }

            @Override
            public void onCancel() {
                popup.dismiss();
            }
        });
        popup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }
}
