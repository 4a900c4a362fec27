/*
 * Presenter that makes every server call of the page-preparation fragment. Through
 * LessonRepository it uploads, deletes, moves and lists tablature pages. Through LancherApi it
 * reads or saves the lesson remark and reuses the previous lesson's pages. Each change that
 * returns code 0 reloads the list with loadTablatures, which ends in the fragment's
 * showTablatures, and posts a refresh event through the fragment. Errors go to ErrorHandler
 * everywhere; only the LancherApi calls are bound to the view lifecycle.
 */
package com.zenvevio.lancher.modules.tablature;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.net.LessonRepository;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.List;

public class TablatureMusicPresenter extends BasePresenter2<TablatureMusicFragment> {
    public void uploadPhotos(ArrayList<String> fileUrls, boolean useLast, String role, int lessonId, String musicBookUid) {
        LessonRepository.uploadTablatures(fileUrls, role, lessonId, musicBookUid)
                .subscribe(listBaseEntity -> {
                    if (listBaseEntity.getCode() == 0) {
                        Analytics.trackEventWithLabel(getV().getContext(), "class_qinpu_up" ,"教室_琴谱_上传");
                        // Reloads with the caller's role, then notifies other screens.
                        loadTablatures(lessonId, role);
                        getV().postRefreshEvent();
                    }
                }, ErrorHandler::handle);
    }

    /**
     * Sends deleteTablature for one id with role "student". It reloads only when the code is 0 and
     * the boolean data is true.
     */
    public void checkLessonAvailable(int id, int lessonId, String role) {
        LessonRepository.deleteTablature(id, "student")
                .subscribe(body -> {
                    if (body.getCode() == 0) {
                        if (body.getData()) {
                            loadTablatures(lessonId, "student");
                            getV().postRefreshEvent();
                        }
                    }
                }, ErrorHandler::handle);
    }

    public void deletePhotos(List<Integer> photoIds, int lessonId, String musicBookUid) {
        // With no ids, the list is simply reloaded.
        if(photoIds.size() == 0) {
            loadTablatures(lessonId, "student");
            return ;
        }
        // One request per id, and each success reloads on its own. Deleting three pages can
        // trigger up to three reloads and three refresh events.
        for (Integer id : photoIds) {
            checkLessonAvailable(id, lessonId, "student");
            Analytics.trackEventWithLabel(getV().getContext(), "class_qinpu_del" ,"教室_琴谱_删除");
        }
    }

    public void loadTablatures(int lessonId, String role) {
        // Not bound to the lifecycle; only code 0 reaches showTablatures.
        LessonRepository.findTablatures(lessonId, role).subscribe(listBaseEntity -> {
            if (listBaseEntity.getCode() == 0) {
                getV().showTablatures(listBaseEntity.getData());
            }
        }, ErrorHandler::handle);
    }

    public void copyTablature(int sourceId, int targetId, int lessonId) {
        // sourceId is the dragged item and targetId the item before it, or 0 at the front.
        LessonRepository.moveTablature(sourceId, targetId, "student")
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        loadTablatures(lessonId, "student");
                        getV().postRefreshEvent();
                    }
                }, ErrorHandler::handle);
    }

    public void saveRemark(int lessonId, String remark) {
        // A null or empty remark is not sent; a toast is shown instead.
        if (remark != null && !TextUtils.isEmpty(remark)) {
            LancherApi.submitRemark(lessonId, remark)
                    .compose(getV().bindToLifecycle())
                    .subscribe(remarkBody -> {
                        if (remarkBody.getCode() == 0) {
                            getV().showSubmitSuccess();
                        }
                    }, ErrorHandler::handle);
        } else {
            ToastUtils.show(getV().getContext(), "备注不能为空", Toast.LENGTH_SHORT);
        }
    }

    public void loadRemark(int lessonId) {
        LancherApi.getRemark(lessonId)
                .compose(getV().bindToLifecycle())
                .subscribe(remarkBody -> {
                    if (remarkBody.getCode() == 0) {
                        // lastLessonId is stored before the button becomes visible, so a press
                        // sends the fetched value.
                        getV().setLastLessonId(remarkBody.getData().getLastLessonId());
                        getV().setUseLastVisible(remarkBody.getData().isEnableUseLast());
                        getV().showRemark(remarkBody.getData().getRemark());
                    }
                }, ErrorHandler::handle);
    }

    public void submitTablature(int lessonId, String musicBookUid, int lastLessonId) {
        LancherApi.updateLastLesson(lessonId, musicBookUid, lastLessonId)
                .compose(getV().bindToLifecycle())
                .subscribe(remarkBody -> {
                    if (remarkBody.getCode() == 0) {
                        // The fragment answers by calling loadTablatures again.
                        getV().refreshTablatures();
                    }
                }, ErrorHandler::handle);
    }
}
