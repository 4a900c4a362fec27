/*
 * Plain RecyclerView adapter that renders lesson rows with the teacher's avatar and name, the
 * lesson type, the lesson name and the time, plus an action area whose state comes from the
 * lesson. onBindViewHolder fills the fixed fields, wires both buttons and then picks exactly one
 * state. A lesson that is deleted or closed is canceled; otherwise the state follows the client
 * state, and state 0 is resolved against the current time. Every state method starts from
 * hideAllActions, so a recycled holder never keeps views that its previous lesson left visible.
 */
package com.zenvevio.lancher.modules.firstpage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.util.LessonTypeFormatter;
import com.zenvevio.lancher.modules.firstpage.model.LessonEntity;

import java.util.ArrayList;
import java.util.List;

public class LessPopAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LessonEntity> lessons;
    private LessPopAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(LessPopAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public LessPopAdapter(Context context) {
        this.context = context;
        lessons = new ArrayList<LessonEntity>();
    }

    public LessPopAdapter(Context context, List<LessonEntity> lessons) {
        this.context = context;
        // Keeps the caller's list reference. getItemCount calls size() on it, so it must not be
        // null.
        this.lessons = lessons;
    }

    public void setLessons(List<LessonEntity> lessons) {
        // Swaps the list reference and redraws every row. No per-item change is reported.
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_window_less, null);
        return new LessPopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LessonEntity lesson = lessons.get(position);
        LessPopViewHolder pHolder = (LessPopViewHolder) holder;
        ImageLoader.getInstance().loadWithPlaceholder(lesson.getTeacherAvatarUrl(), R.drawable.home_list_pic, pHolder.teacherAvatar);
        pHolder.teacherName.setText(lesson.getTeacherName());
        LessonTypeFormatter.showLessonType(context, pHolder.lessonType, lesson.getLessonType());
        LessonTypeFormatter.showLessonName(context, pHolder.instrument, lesson.getLesName());
        pHolder.lessonTime.setText(lesson.getLessonTime());
        // Only the last row drops its divider. With a single lesson, that row is both first and
        // last, so no divider shows.
        if (position == lessons.size() - 1) {
            pHolder.divider.setVisibility(View.GONE);
        } else {
            pHolder.divider.setVisibility(View.VISIBLE);
        }
        // Both buttons report the same lesson through the same listener, which can tell prepare
        // from begin only by the view it receives, for example by its id.
        pHolder.prepareButton.setOnClickListener((View view) -> onPrepareClicked(lesson, view));
        pHolder.beginButton.setOnClickListener((View view) -> onBeginClicked(lesson, view));

        // Cancellation wins over every other state: a non-null deletedAt or any positive isClose
        // shows the canceled icon even when the client state says live.
        if (lesson.getDeletedAt() != null || lesson.getIsClose() > 0) {
            bindCanceledState(pHolder);
            return;
        }
        // State 1 is live and state 0 is decided by time. Any other value, including a negative
        // one, is shown as finished.
        switch (lesson.getClientState()) {
            case 0:
                bindTimeState(pHolder, lesson);
                break;
            case 1:
                bindLiveState(pHolder, lesson);
                break;
            default:
                bindFinishedState(pHolder);
                break;
        }
    }

    private void onPrepareClicked(LessonEntity lesson, View v) {
        // Clicks are dropped until a listener is set.
        if (listener != null) {
            listener.onClick(v, lesson);
        }
    }

    private void onBeginClicked(LessonEntity lesson, View v) {
        if (listener != null) {
            listener.onClick(v, lesson);
        }
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    private void bindTimeState(LessPopViewHolder holder, LessonEntity lesson) {
        // Times are compared with System.currentTimeMillis, so start and end are read as epoch
        // milliseconds. More than 20 minutes before start, the row shows the prepare state. From
        // 20 minutes before start until end, it shows live, and after end it shows finished.
        // Example: a start 10 minutes away gives dt = 600000, which is not above 1200000, so the
        // begin button already appears. At exactly 20 minutes, the row is also live.
        long start = lesson.getLesStartTime();
        long end = lesson.getLesEndTime();
        long now = System.currentTimeMillis();
        if (now < start) {
            long dt = start - now;
            if (dt > 4 * 60 * 60 * 1000) {
                bindPrepareState(holder, lesson);
            } else if (dt > 20 * 60 * 1000) {
                bindPrepareState(holder, lesson);
            } else {
                bindLiveState(holder, lesson);
            }
        } else if (now < end) {
            bindLiveState(holder, lesson);
        } else {
            bindFinishedState(holder);
        }
    }

    private void bindPrepareState(LessPopViewHolder holder, LessonEntity lesson) {
        hideAllActions(holder);
        // The prepare state shows the time and the prepare button. The button's label depends on
        // whether the music picture was uploaded, and the upload status hint appears only when it
        // was not.
        holder.lessonTime.setVisibility(View.VISIBLE);
        holder.prepareButton.setVisibility(View.VISIBLE);
        if (!lesson.isUploadMusicPic()) {
            holder.prepareButton.setText(R.string.prepare_pages);
            holder.uploadStatus.setVisibility(View.VISIBLE);
        } else {
            holder.prepareButton.setText(R.string.check_pic);
        }
    }

    /**
     * The live state shows the begin button instead of the prepare button and still flags a
     * missing upload.
     */
    private void bindLiveState(LessPopViewHolder holder, LessonEntity lesson) {
        hideAllActions(holder);
        holder.lessonTime.setVisibility(View.VISIBLE);
        holder.beginButton.setVisibility(View.VISIBLE);
        if (!lesson.isUploadMusicPic()) {
            holder.uploadStatus.setVisibility(View.VISIBLE);
        }
    }

    private void bindFinishedState(LessPopViewHolder holder) {
        hideAllActions(holder);
        holder.finishedText.setVisibility(View.VISIBLE);
    }

    private void bindCanceledState(LessPopViewHolder holder) {
        hideAllActions(holder);
        holder.canceledIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The time becomes INVISIBLE rather than GONE, so finished and canceled rows keep the space
     * the time occupies.
     */
    private void hideAllActions(LessPopViewHolder holder) {
        holder.lessonTime.setVisibility(View.INVISIBLE);
        holder.prepareButton.setVisibility(View.GONE);
        holder.beginButton.setVisibility(View.GONE);
        holder.finishedText.setVisibility(View.GONE);
        holder.canceledIcon.setVisibility(View.GONE);
        holder.uploadStatus.setVisibility(View.GONE);

    }

    /**
     * Looks up each child view once per holder, so binding a row does not repeat findViewById.
     */
    class LessPopViewHolder extends RecyclerView.ViewHolder {
        ImageView teacherAvatar;
        TextView teacherName;
        TextView lessonTime;
        TextView lessonType;
        TextView instrument;
        Button prepareButton;
        Button beginButton;
        TextView divider;
        TextView finishedText;
        TextView uploadStatus;
        ImageView canceledIcon;


        public LessPopViewHolder(View itemView) {
            super(itemView);
            teacherAvatar = (ImageView) itemView.findViewById(R.id.img_teacher_icon);
            teacherName = (TextView) itemView.findViewById(R.id.txt_teacher_name);
            lessonTime = (TextView) itemView.findViewById(R.id.txt_lesson_time);
            lessonType = (TextView) itemView.findViewById(R.id.img_lesson_type);
            divider = (TextView) itemView.findViewById(R.id.line);
            prepareButton = (Button) itemView.findViewById(R.id.btn_prepare);
            beginButton = (Button) itemView.findViewById(R.id.btn_begin);
            finishedText = (TextView) itemView.findViewById(R.id.txt_lesson_finish);
            instrument = (TextView) itemView.findViewById(R.id.instrument);
            uploadStatus = itemView.findViewById(R.id.tv_upload_status);
            canceledIcon = itemView.findViewById(R.id.iv_lesson_canceled);
        }
    }

    /**
     * Receives the clicked view and that row's lesson. It is used for both the prepare button and
     * the begin button.
     */
    public interface OnItemClickListener {
        void onClick(View v, LessonEntity entity);
    }
}
