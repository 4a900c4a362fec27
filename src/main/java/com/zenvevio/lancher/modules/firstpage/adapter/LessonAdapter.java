/*
 * Data-binding adapter for lesson items that follows the same state rules as LessPopAdapter, with
 * a status text and a third click target. Both onBindItem and onBindItemWithPosition funnel into
 * bindLesson. bindLesson fills the fixed fields, wires three click targets to the shared item
 * listener and sets one action state. Each state sets the visibility of every action view, so
 * running bindLesson more than once for the same row gives the same result.
 */
package com.zenvevio.lancher.modules.firstpage.adapter;

import android.content.Context;
import android.view.View;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ItemLessonBinding;
import com.zenvevio.lancher.util.LessonTypeFormatter;
import com.zenvevio.lancher.modules.firstpage.model.LessonEntity;
import com.zenvevio.mvp.common.databinding.SimpleRecAdapter;

public class LessonAdapter extends SimpleRecAdapter<LessonEntity, ItemLessonBinding> {
    public LessonAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(ItemLessonBinding b, LessonEntity item) {
        super.onBindItem(b, item);
        bindLesson(b, item);
    }

    private void bindLesson(ItemLessonBinding b, LessonEntity lesson) {
        if (lesson == null) {
            return;
        }
        // Only the canceled state shows this icon, so it is hidden first for every lesson to undo
        // a recycled canceled row.
        b.canceledIcon.setVisibility(View.GONE);
        b.lessonTime.setText(lesson.getLessonTime());
        ImageLoader.getInstance().loadWithPlaceholder(lesson.getTeacherAvatarUrl(), R.drawable.home_list_pic, b.teacherAvatar);
        b.teacherName.setText(lesson.getTeacherName());
        LessonTypeFormatter.showLessonType(context, b.lessonType, lesson.getLessonType());
        LessonTypeFormatter.showLessonName(context, b.instrument, lesson.getLesName());

        // All three targets report to the same itemClickListener with the clicked view, so the
        // listener tells them apart by that view.
        b.prepareButton.setOnClickListener((View v) -> this.onPrepareClicked(lesson, v));
        b.beginButton.setOnClickListener((View v) -> this.onBeginClicked(lesson, v));
        b.statusText.setOnClickListener((View v) -> this.onStatusClicked(lesson, v));

        // A non-null deletedAt or a positive isClose overrides the client state. A client state
        // other than 0 or 1 counts as finished.
        if (lesson.getDeletedAt() != null || lesson.getIsClose() > 0) {
            bindCanceledState(b, lesson);
            return;
        }
        switch (lesson.getClientState()) {
            case 0:
                bindTimeState(b, lesson);
                break;
            case 1:
                bindLiveState(b);
                break;
            default:
                bindFinishedState(b);
                break;
        }
    }

    private void onPrepareClicked(LessonEntity lesson, View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(v, lesson);
        }
    }

    private void onBeginClicked(LessonEntity lesson, View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(v, lesson);
        }
    }

    private void onStatusClicked(LessonEntity lesson, View v) {
        if (itemClickListener != null) {
            itemClickListener.onClick(v, lesson);
        }
    }

    /**
     * More than 20 minutes (1200000 ms) before start, the row shows prepare. Closer than that, or
     * during the lesson, it shows live, and past end it shows finished. Example: a start 3 hours
     * away gives dt = 10800000, which leads to prepare; at exactly 20 minutes, the row is live.
     */
    private void bindTimeState(ItemLessonBinding b, LessonEntity lesson) {
        long start = lesson.getLesStartTime();
        long end = lesson.getLesEndTime();
        long now = System.currentTimeMillis();
        if (now < start) {
            long dt = start - now;
            if (dt > 4 * 60 * 60 * 1000) {
                bindPrepareState(b, lesson);
            } else if (dt > 20 * 60 * 1000) {
                bindPrepareState(b, lesson);
            } else {
                bindLiveState(b);
            }
        } else if (now < end) {
            bindLiveState(b);
        } else {
            bindFinishedState(b);
        }
    }

    @Override
    public void onBindItemWithPosition(ItemLessonBinding b, LessonEntity lesson, int position) {
        super.onBindItemWithPosition(b, lesson, position);
        bindLesson(b, lesson);
        // The first row hides its top divider but keeps its space, so rows stay aligned.
        b.topDivider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void bindPrepareState(ItemLessonBinding b, LessonEntity lesson) {
        b.prepareButton.setVisibility(View.VISIBLE);
        b.beginButton.setVisibility(View.GONE);
        b.extraAction.setVisibility(View.GONE);
        // Without an uploaded music picture, the status text shows the no_upload_pic warning and
        // the button uses the prepare_pages label. With one, the status text is hidden and the
        // button uses check_pic.
        if (!lesson.isUploadMusicPic()) {
            b.statusText.setVisibility(View.VISIBLE);
            b.statusText.setText(R.string.no_upload_pic);
            b.prepareButton.setText(R.string.prepare_pages);
        } else {
            b.statusText.setVisibility(View.GONE);
            b.prepareButton.setText(R.string.check_pic);
        }
    }

    private void bindLiveState(ItemLessonBinding b) {
        b.prepareButton.setVisibility(View.GONE);
        b.beginButton.setVisibility(View.VISIBLE);
        b.extraAction.setVisibility(View.GONE);
        b.statusText.setVisibility(View.GONE);
    }

    private void bindFinishedState(ItemLessonBinding b) {
        b.prepareButton.setVisibility(View.GONE);
        b.beginButton.setVisibility(View.GONE);
        b.extraAction.setVisibility(View.GONE);
        b.statusText.setVisibility(View.VISIBLE);
        b.statusText.setText(R.string.item_lesson_finish);
        // The finished and canceled states strip any compound drawable from the status text, so
        // only the label shows.
        b.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void bindCanceledState(ItemLessonBinding b, LessonEntity lesson) {
        b.prepareButton.setVisibility(View.GONE);
        b.beginButton.setVisibility(View.GONE);
        b.extraAction.setVisibility(View.GONE);
        b.statusText.setVisibility(View.VISIBLE);
        b.canceledIcon.setVisibility(View.VISIBLE);
        b.statusText.setText(R.string.item_lesson_cancel);
        b.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_lesson;
    }
}
