/*
 * Presenter for the scoring screen. It builds five groups of selectable tags from string-array
 * resources and hands them to the view. It also submits a lesson evaluation to the server. Both
 * paths act on the attached ScoringActivity through getV(), so they must run only while a view is
 * attached. A successful submission shows a toast and opens MainActivity.
 */
package com.zenvevio.lancher.modules.scoring;

import android.content.Intent;
import android.support.annotation.ArrayRes;
import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.MainActivity;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class ScoringPresenter extends BasePresenter2<ScoringActivity> {
    
    /**
     * The groups are added in a fixed order, tags through tags5, so each inner list's index in the
     * view matches its resource position.
     */
    public void loadTags() {
        List<List<CourseSituationItem>> list = new ArrayList<>();
        list.add(loadTagList(R.array.tags));
        list.add(loadTagList(R.array.tags2));
        list.add(loadTagList(R.array.tags3));
        list.add(loadTagList(R.array.tags4));
        list.add(loadTagList(R.array.tags5));
        getV().setSituationGroups(list);
    }

    /**
     * tagIds is passed through as one string whose format the caller decides. Only code 0 counts
     * as success; other codes are ignored and errors go to ErrorHandler.
     */
    public void submitScore(int lessonStar, String tagIds, String feedback, String lessonCode) {
        LancherApi.submitLessonEvaluation(lessonStar, tagIds, feedback, lessonCode)
                .compose(getV().bindToLifecycle())
                .subscribe(listBean -> {
                    if (listBean.getCode() == 0) {
                        ToastUtils.show(getV(), "评价成功", Toast.LENGTH_SHORT);
                        getV().startActivity(new Intent(getV(), MainActivity.class));
                    }
                }, ErrorHandler::handle);
    }

    /**
     * Each string in the array becomes one item with 0 as its second argument; an empty array
     * yields an empty list.
     */
    private List<CourseSituationItem> loadTagList(@ArrayRes int array) {
        List<CourseSituationItem> list = new ArrayList<>();
        String[] tags = getV().getResources().getStringArray(array);
        for (int i = 0; i < tags.length; i++) {
            CourseSituationItem item = new CourseSituationItem(tags[i], 0);
            list.add(item);
        }
        return list;
    }
}
