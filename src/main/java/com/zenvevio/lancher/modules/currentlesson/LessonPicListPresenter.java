/*
 * Fetches the student and teacher courseware lists for a lesson and passes each result to the
 * attached LessonPicListFragment. Both methods make the same repository call with a different user
 * string and differ only in which view setter receives the data. Failures go to
 * ErrorHandler.handle.
 */
package com.zenvevio.lancher.modules.currentlesson;

import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;
import com.zenvevio.mvp.net.BaseEntity;

import java.util.List;

public class LessonPicListPresenter extends BasePresenter2<LessonPicListFragment> {

    /**
     * 加载学生课件列表
     */
    public void loadStudentLessons(int lessonID, String user) {
        // The user argument ("student" or "teacher" from the fragment) selects which list the
        // repository returns. The method makes no thread switch itself, so the thread that runs
        // the callback depends on the Observable that findTablatures returns.
        LessonRepository.findTablatures(lessonID, user)
                .subscribe(new io.reactivex.functions.Consumer<BaseEntity<List<TablatureBean>>>() {
                    @Override
                    public void accept(BaseEntity<List<TablatureBean>> it) {
                        // Only code 0 passes the data on; any other code is dropped silently, so
                        // the view keeps its previously merged list.
                        if (it.getCode() == 0) {
                            getV().setStudentList(it.getData());
                        }
                    }
                }, ErrorHandler::handle);
    }

    /**
     * 加载老师课件列表
     */
    public void loadTeacherLessons(int lessonID, String user) {
        LessonRepository.findTablatures(lessonID, user)
                .subscribe(new io.reactivex.functions.Consumer<BaseEntity<List<TablatureBean>>>() {
                    @Override
                    public void accept(BaseEntity<List<TablatureBean>> it) {
                        if (it.getCode() == 0) {
                            getV().setTeacherList(it.getData());
                        }
                    }
                }, ErrorHandler::handle);
    }


}
