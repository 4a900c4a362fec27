/*
 * Shows a lesson-review header with the subject, teacher name and start time, plus a back image
 * that closes the hosting activity. onCreateView inflates the layout and keeps its four views.
 * onActivityCreated runs after it and fills the texts from the "subject", "teacherName" and
 * "startTime" argument strings, then wires the back click. Without arguments, the texts stay as
 * the layout defines them.
 */
package com.zenvevio.lib.play;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevio.chat.library.dependence.basecomponents.BasicFragment;
import com.zenvevio.chat.library.dependence.basecomponents.NavigationUpFragment;

public class ReviewLessonTopFragment extends BasicFragment {
    public static final String TAG = "ReviewLessonTopFragment";
    private TextView lessonTypeView;
    private TextView teacherNameView;
    private TextView timeView;
    private ImageView backView;

    private String startTime;
    private String subject;
    private String teacherName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout params from the XML are not applied against the
        // container.
        View view = inflater.inflate(R.layout.review_lesson_top_fragment, null);
        lessonTypeView = view.findViewById(R.id.lesson_type);
        teacherNameView = view.findViewById(R.id.tv_teachername);
        timeView = view.findViewById(R.id.tv_time);
        backView = view.findViewById(R.id.img_back);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            startTime = bundle.getString("startTime");
            subject = bundle.getString("subject");
            teacherName = bundle.getString("teacherName");

            lessonTypeView.setText(subject);
            teacherNameView.setText(teacherName);
            timeView.setText(startTime);
        }

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached; the click then does
                // nothing.
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
    }

    @Override
    public NavigationUpFragment getNavigtionUpToFragment() {
        return null;
    }
}
