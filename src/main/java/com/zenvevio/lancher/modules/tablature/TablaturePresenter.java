/*
 * Presenter for TablatureFragment with the same LessonRepository flows as the page-preparation
 * presenter: upload, delete, move and list pages. It reports to showSlides, sendRefreshEvent,
 * setPosition, setUploadVisible and reloadSlides, and it has no remark saving. Changes that return
 * code 0 reload the list and send a refresh event. Errors go to ErrorHandler, and only the
 * LancherApi calls are lifecycle-bound.
 */
package com.zenvevio.lancher.modules.tablature;

import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class TablaturePresenter extends BasePresenter2<TablatureFragment> {
    public void uploadPhotos(ArrayList<String> fileUrls, boolean useLast, String role, int lessonId, String musicBookUid) {
        LessonRepository.uploadTablatures(fileUrls, role, lessonId, musicBookUid)
                .subscribe(listBaseEntity -> {
                    if (listBaseEntity.getCode() == 0) {
                        Analytics.trackEventWithLabel(getV().getContext(), "class_qinpu_up" ,"教室_琴谱_上传");
                        loadTablatures(lessonId, role);
                        getV().sendRefreshEvent();
                    }
                }, ErrorHandler::handle);
    }

    public void checkLessonAvailable(int id, int lessonId, String role) {
        // Deletes one page as role "student". It reloads and notifies only when the code is 0 and
        // the data is true.
        LessonRepository.deleteTablature(id, "student")
                .subscribe(body -> {
                    if (body.getCode() == 0) {
                        if (body.getData()) {
                            loadTablatures(lessonId, "student");
                            getV().sendRefreshEvent();
                        }
                    }
                }, ErrorHandler::handle);
    }

    public void deletePhotos(List<Integer> photoIds, int lessonId, String musicBookUid) {
        // With no ids, the slides are just reloaded.
        if(photoIds.size() == 0) {
            loadTablatures(lessonId, "student");
            return ;
        }
        // Each id is its own request, so several deletions can each cause a reload and a refresh
        // event.
        for (Integer id : photoIds) {
            checkLessonAvailable(id, lessonId, "student");
            Analytics.trackEventWithLabel(getV().getContext(), "class_qinpu_del" ,"教室_琴谱_删除");
        }
    }

    public void loadTablatures(int lessonId, String role) {
        LessonRepository.findTablatures(lessonId, role).subscribe(listBaseEntity -> {
            if (listBaseEntity.getCode() == 0) {
                getV().showSlides(listBaseEntity.getData());
            }
        }, ErrorHandler::handle);
    }

    public void copyTablature(int sourceId, int targetId, int lessonId) {
        // Moves sourceId relative to targetId; a success reloads and notifies.
        LessonRepository.moveTablature(sourceId, targetId, "student")
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        loadTablatures(lessonId, "student");
                        getV().sendRefreshEvent();
                    }
                }, ErrorHandler::handle);
    }

    public void loadRemark(int lessonId) {
        LancherApi.getRemark(lessonId)
                .compose(getV().bindToLifecycle())
                .subscribe(remarkBody -> {
                    if (remarkBody.getCode() == 0) {
                         // The previous lesson id goes to setPosition and the enable flag to
                         // setUploadVisible. The remark text is not used here.
                         getV().setPosition(remarkBody.getData().getLastLessonId());
                         getV().setUploadVisible(remarkBody.getData().isEnableUseLast());
                    }
                }, ErrorHandler::handle);
    }

    public void submitTablature(int lessonId, String musicBookUid, int lastLessonId) {
        LancherApi.updateLastLesson(lessonId, musicBookUid, lastLessonId)
                .compose(getV().bindToLifecycle())
                .subscribe(remarkBody -> {
                    if (remarkBody.getCode() == 0) {
                            // Success only asks the fragment to reload its slides.
                            getV().reloadSlides();
                    }
                }, ErrorHandler::handle);
    }
}
