/*
 * Shows lesson entities in a RecyclerView popup list, each row with teacher avatar, name, lesson
 * type and time, plus one of three states: a prepare button, a begin button or a finished mark.
 * onBindViewHolder picks the state from the entity's clientState, and for state 0 processState
 * compares the current time with the lesson start and end. Both buttons report to the single
 * listener set by setLessonListener, passing the row's entity.
 */
package com.zenvevio.lancher.modules.firstpage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;

import java.util.ArrayList;
import java.util.List;

public class LessPopAdapter extends RecyclerView.Adapter {

    private List<LessonEntity> data;
    private Context context;
    private OnClickListener lessonListener;

    /**
     * Time thresholds in milliseconds; for example, TWENTY_MINUTE is 20 × 60 × 1000 = 1,200,000.
     */
    private static final long TWENTY_MINUTE = 20*60*1000L;
    private static final long TWO_HOUR = 2*60*60*1000L;
    private static final long FOUR_HOUR = 4*60*60*1000L;

    public LessPopAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    /**
     * Keeps the passed list itself as the backing data, so later changes the caller makes to that
     * list show after a notify.
     */
    public LessPopAdapter(Context context, List<LessonEntity> list) {
        this.context = context;
        this.data = list;
    }

    /*** 更新数据
     */
    public void setData(List<LessonEntity> entities) {
        // Swaps in the new list reference without copying, then redraws every row.
        this.data = entities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_window_less,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LessonEntity entity = data.get(position);

        MyHolder h = (MyHolder) holder;
        ImageLoader.getInstance().preloadWithPlaceholder(entity.getTeacherAvatarUrl(),R.drawable.home_list_pic, h.imgTeacherIcon);
        h.txtTeacherName.setText(entity.getTeacherName());
        LessonTypeHelper.setLessonType(context,h.txtLessonType, entity.getLessonType());
        h.txtLessonTime.setText(entity.getLessonTime());

        // The divider under the last row is hidden. Rows are recycled, so the else branch must
        // make it visible again for other positions.
        if (position == data.size() - 1) {
            h.line.setVisibility(View.GONE);
        } else {
            h.line.setVisibility(View.VISIBLE);
        }

        // clientState 0 means decide by time, 1 forces begin, and any other number shows finished;
        // a non-numeric value makes parseInt throw.
        switch (Integer.parseInt(entity.getClientState())) {
            case 0:
                processState(h,entity);
                break;
            case 1:
                showBtnBegin(h);
                break;
            default:
                showImgComplete(h);
                break;
        }

        // Listeners are reassigned on each bind so a recycled holder reports its current entity.
        // lessonListener is read at click time, so setting it after binding still takes effect.
        h.btnPrepare.setOnClickListener(view -> {
            if (lessonListener != null) {
                lessonListener.onClick(view,entity);
            }
        });

        h.btnBegin.setOnClickListener(view -> {
            if (lessonListener != null) {
                lessonListener.onClick(view,entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgTeacherIcon;
        TextView txtTeacherName;
        TextView txtLessonTime;
        TextView txtLessonType;
        TextView line;
        Button btnPrepare;
        Button btnBegin;
        TextView txtFinish;

        public MyHolder(View itemView) {
            super(itemView);
            this.imgTeacherIcon = (ImageView) itemView.findViewById(R.id.img_teacher_icon);
            this.txtTeacherName = (TextView) itemView.findViewById(R.id.txt_teacher_name);
            this.txtLessonTime = (TextView) itemView.findViewById(R.id.txt_lesson_time);
            this.txtLessonType = (TextView) itemView.findViewById(R.id.img_lesson_type);
            this.line = (TextView) itemView.findViewById(R.id.line);
            this.btnPrepare = (Button) itemView.findViewById(R.id.btn_prepare);
            this.btnBegin = (Button) itemView.findViewById(R.id.btn_begin);
            this.txtFinish = (TextView) itemView.findViewById(R.id.txt_lesson_finish);
        }
    }

    /**
     * Before the start, a gap above 20 minutes shows prepare and a gap of at most 20 minutes shows
     * begin. Between start and end it shows begin, and from the end on it shows finished. For
     * example, a lesson 30 minutes ahead gives 1,800,000 ms, above 1,200,000, so prepare; one 10
     * minutes ahead gives 600,000, so begin. Both times must be numeric millisecond strings.
     */
    private void processState(MyHolder h,LessonEntity entity) {
        long begin = Long.parseLong(entity.getLesStartTime());
        long end = Long.parseLong(entity.getLesEndTime());
        long current = System.currentTimeMillis();

        if (current < begin) {
            long dValue = begin - current;
            if (dValue > FOUR_HOUR) {
                showBtnPrepare(h);
            } else if (dValue > TWENTY_MINUTE) {
                showBtnPrepare(h);
            } else {
                showBtnBegin(h);
            }
        } else if (current < end){
            showBtnBegin(h);
        } else {
            //完成
            showImgComplete(h);
        }
    }

    private void showBtnPrepare(MyHolder h) {
        h.txtLessonTime.setVisibility(View.VISIBLE);
        h.btnPrepare.setVisibility(View.VISIBLE);
        h.btnBegin.setVisibility(View.GONE);
        h.txtFinish.setVisibility(View.GONE);
    }

    private void showBtnBegin(MyHolder h) {
        h.txtLessonTime.setVisibility(View.VISIBLE);
        h.btnPrepare.setVisibility(View.GONE);
        h.btnBegin.setVisibility(View.VISIBLE);
        h.txtFinish.setVisibility(View.GONE);
    }

    private void showImgComplete(MyHolder h) {
        // INVISIBLE rather than GONE keeps the space the time text takes while the finished mark
        // shows.
        h.txtLessonTime.setVisibility(View.INVISIBLE);
        h.btnPrepare.setVisibility(View.GONE);
        h.btnBegin.setVisibility(View.GONE);
        h.txtFinish.setVisibility(View.VISIBLE);
    }

    interface OnClickListener {
        void onClick(View view,LessonEntity entity);
    }

    public void setLessonListener(OnClickListener lessonListener) {
        this.lessonListener = lessonListener;
    }
}
