/*
 * Rates a lesson's teacher. startScoring packs the lesson and teacher details into the intent, and
 * bindUI reads them back and wires the stars, tag grid, message box and submit button. initData
 * asks the presenter for the tag groups, which return through setSituationGroups. The star count
 * and the loaded groups together decide, through showGroup, which group the single adapter shows.
 * Submitting reads the stars, the chosen tags of the matching group and the trimmed message and
 * passes them to the presenter.
 */
package com.zenvevio.lancher.modules.scoring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.ScoringBinding;
import com.zenvevio.lancher.modules.firstpage.LessonTypeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rates the teacher of a lesson: one to five stars, the tags of the group that belongs to the
 * chosen number of stars, and a message of at most MAX_WORDS characters.
 */
public class ScoringActivity extends ZmBaseActivity<ScoringBinding, ScoringPresenter> {
    /**
     * Used both as the length filter on the message box and as the limit shown in the counter, so
     * the two cannot disagree.
     */
    private static final int MAX_WORDS = 200;

    private int lessonId;
    private CourseSituationAdapter adapter;
    /**
     * One tag list per star count, at index star - 1; it starts empty so showGroup hides the tags
     * until the presenter supplies groups.
     */
    private List<List<CourseSituationItem>> situationGroups = new ArrayList<>();

    /**
     * The extra keys must match the ones bindUI reads; a missing lessonId reads back as 0.
     */
    public static void startScoring(Context context, int lessonId, String teacherName, String teacherAvatar, String lessonType, String date) {
        Intent intent = new Intent(context, ScoringActivity.class);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("teacherAvatar", teacherAvatar);
        intent.putExtra("lessonType", lessonType);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scoring;
    }

    @Override
    public ScoringPresenter newP() {
        return new ScoringPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId", 0);

        binding.titleBar.title.setText(R.string.scoring_teacher);
        binding.titleBar.imgLeft.setOnClickListener(v -> finish());

        binding.scoringHeader.teacherName.setText(intent.getStringExtra("teacherName"));
        binding.scoringHeader.lessonTime.setText(intent.getStringExtra("date"));
        LessonTypeHelper.setLessonType(context, binding.scoringHeader.lessonType, intent.getStringExtra("lessonType"));
        ImageLoader.getInstance().preloadWithPlaceholder(intent.getStringExtra("teacherAvatar"), R.drawable.peilian_details_pic, binding.scoringHeader.lessonAvatar);

        adapter = new CourseSituationAdapter(context);
        // Tags are laid out three to a row.
        binding.courseSituation.courseSituationRv.setLayoutManager(new GridLayoutManager(context, 3));
        binding.courseSituation.courseSituationRv.setAdapter(adapter);
        // The tags shown are the group of the chosen number of stars; none before a star is chosen.
        binding.gradeInClass.gradeInClassStar.setOnStarChangeListener(star -> showGroup(star));

        // The filter cuts typed or pasted text at MAX_WORDS characters, so the counter never
        // passes the limit.
        binding.messageToTeacher.messageToTeacherMessage.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAX_WORDS)});
        binding.messageToTeacher.messageToTeacherMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the current length and MAX_WORDS to the scoring_word_number string, e.g.
                // 37 and 200.
                binding.messageToTeacher.messageToTeacherWordNumber.setText(getString(R.string.scoring_word_number, s.length(), MAX_WORDS));
            }
        });

        binding.submitButton.setOnClickListener(v -> submit());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getP().loadTags();
    }

    /**
     * Groups may arrive after a star was already tapped; showing the current star's group at once
     * keeps the grid in step without another tap.
     */
    public void setSituationGroups(List<List<CourseSituationItem>> groups) {
        situationGroups = groups;
        showGroup(binding.gradeInClass.gradeInClassStar.getStar());
    }

    private void showGroup(int star) {
        // Covers 0 stars and a star count with no group, e.g. 4 stars with only 3 groups; the
        // adapter is emptied too so no tags of an earlier group stay in it.
        if (star < 1 || star > situationGroups.size()) {
            binding.courseSituation.getRoot().setVisibility(View.GONE);
            adapter.setData(new ArrayList<>());
            return;
        }
        binding.courseSituation.getRoot().setVisibility(View.VISIBLE);
        adapter.setData(situationGroups.get(star - 1));
    }

    /**
     * Sends the stars, the chosen tags of the shown group (joined by commas) and the message; a
     * rating without stars is not sent.
     */
    private void submit() {
        int star = binding.gradeInClass.gradeInClassStar.getStar();
        if (star == 0) {
            ToastUtils.show(context, getString(R.string.scoring_no_star), 0);
            return;
        }
        List<String> tags = new ArrayList<>();
        // Star is at least 1 here, so star - 1 is a valid index whenever the size check passes.
        // Items keep their counts when another group is shown, but only the group of the final
        // star is read, so tags chosen under another star count are not sent.
        for (CourseSituationItem item : star <= situationGroups.size() ? situationGroups.get(star - 1) : new ArrayList<CourseSituationItem>()) {
            if (item.getCount() > 0) {
                tags.add(item.getTag());
            }
        }
        // Trimmed, so a message of only spaces is sent as an empty string.
        String message = binding.messageToTeacher.messageToTeacherMessage.getText().toString().trim();
        // The presenter hands its arguments on in this order: lesson, stars, tags, message.
        getP().submitScore(lessonId, String.valueOf(star), TextUtils.join(",", tags), message);
    }
}
