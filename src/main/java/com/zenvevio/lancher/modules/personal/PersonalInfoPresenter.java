/*
 * Backs PersonalInfoActivity: loads the student info and the grading-organisation list, sends
 * profile updates, and turns a picked photo into a local file that is shown and uploaded. Results
 * reach the view only when the server code is 0; other codes are ignored, and errors go to
 * ErrorHandler. updateStuInfo depends on the list that loadRankOrgList delivers, because it
 * converts the display names held in StuInfo into the organisation and rank codes the update call
 * takes.
 */
package com.zenvevio.lancher.modules.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.zenvevio.chat.library.util.BitmapUtils;
import com.zenvevio.chat.library.util.ToastUtils;
import com.zenvevio.lancher.net.LancherApi;
import com.zenvevio.lancher.net.bean.RankOrgDist;
import com.zenvevio.lancher.net.bean.StuInfo;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.mvp.error.ErrorHandler;
import com.zenvevio.mvp.mvp.BasePresenter2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PersonalInfoPresenter extends BasePresenter2<PersonalInfoActivity> {

    public void loadStuInfo() {
        LancherApi.getStudentInfo()
                .compose(getV().bindToLifecycle())
                .subscribe(stuInfoBody -> {
                    if (stuInfoBody.getCode() == 0) {
                        StuInfo stuInfo = stuInfoBody.getData();
                        getV().showStuInfo(stuInfo);
                    }
                }, ErrorHandler::handle);
    }

    /**
     * 更改个人信息
     *
     * @param stuInfo:      原始个人信息
     * @param rankOrgList： 分级考级列表：获取rankCode，rankOrgCode字段
     */
    public void updateStuInfo(StuInfo stuInfo, List<RankOrgDist.ListBean> rankOrgList) {
        // A null list means the organisation list has not loaded yet; the change is reported as
        // failed and nothing is sent.
        if (stuInfo == null || rankOrgList == null) {
            ToastUtils.showToast(getV().getApplicationContext(), "修改失败", Toast.LENGTH_SHORT);
            return;
        }
        int rankOrg_position = 0;

        String rankOrgPickerViewText = stuInfo.getRankOrg();
        String rankPickerViewText = stuInfo.getRank();
        String rankOrgCode = "";
        String rankCode = "";

        // Finds the organisation whose display text equals the stored name. If none matches, the
        // position stays 0 and rankOrgCode stays empty. Both names from StuInfo are dereferenced,
        // so they must be non-null.
        for (int i = 0; i < rankOrgList.size(); i++) {
            //比较rankOrgText和rankOrgName，得到rankOrgCode和rankOrg_position
            if (rankOrgPickerViewText.equals(rankOrgList.get(i).getPickerViewText())) {
                rankOrg_position = i;
                rankOrgCode = rankOrgList.get(i).getValue();
                break;
            }
        }

        List<List<RankOrgDist.ListBean.ChildrenBean>> rankItemLists_tmp = new ArrayList<>();
        for (RankOrgDist.ListBean listBean : rankOrgList) {
            List<RankOrgDist.ListBean.ChildrenBean> childrenBeans = listBean.getChildren();
            rankItemLists_tmp.add(childrenBeans);
        }

        // The rank is searched only among the children of the matched organisation; for example, a
        // name matched at index 2 searches only index 2's children.
        List<RankOrgDist.ListBean.ChildrenBean> subList = rankItemLists_tmp.get(rankOrg_position);
        for (int j = 0; j < subList.size(); j++) {
            if (rankPickerViewText.equals(subList.get(j).getPickerViewText())) {
                rankCode = subList.get(j).getValue();
                break;
            }
        }
        // Every editable field is sent each time, so any single change resubmits the full profile.
        // On success the server's copy is shown, which also replaces the activity's stuInfo.
        LancherApi.updateStudentInfo(stuInfo.getBirthday(), stuInfo.getGender(), stuInfo.getFirstName(), stuInfo.getInstrument(), rankOrgCode, rankCode)
                .compose(getV().bindToLifecycle())
                .subscribe(
                        stuInfoBody -> {
                            if (stuInfoBody.getCode() == 0) {
                                ToastUtils.showToast(getV().getApplicationContext(), "修改成功", Toast.LENGTH_SHORT);
                                StuInfo stuInfo1 = stuInfoBody.getData();
                                getV().showStuInfo(stuInfo1);
                            }
                        }, ErrorHandler::handle);
    }

    public void handlePickedPhoto(Intent data) {
        if (data == null) {
            return;
        }
        // The picker returns its paths under "SELECTED_PHOTOS"; only the first is used, decoded
        // with a requested size of 400 by 400.
        ArrayList<String> initialPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(initialPaths.get(0), 400, 400);
        if (bitmap == null) {
            Toast.makeText(getV(), "图片处理失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Written to the external storage root under a millisecond timestamp name, so each pick
        // gets a new file.
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");

        boolean error = false;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //三个参数分别为
            //1.位图格式
            //2.图片压缩率，0-100，0 意味着小尺寸压缩，100意味着高质量压缩
            //3.数据输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            error = true;
        }

        try {
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            error = true;
        }
        // The bitmap is recycled after writing, whether or not the write worked.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (error) {
            Toast.makeText(getV(), "图片处理失败", Toast.LENGTH_SHORT).show();
            return;
        }
      // The avatar is shown from the local file before the upload finishes; the upload result only
      // shows a toast and logs an event, with no reload.
      getV().loadAvatar(file.getPath());
        uploadAvatar(file);
    }

    private void uploadAvatar(File file) {
        LancherApi.uploadAvatar(file)
                .compose(getV().bindToLifecycle())
                .subscribe(stuInfoBody -> {
                            if (stuInfoBody.getCode() == 0) {
                                ToastUtils.showToast(getV().getApplicationContext(), "头像保存成功", Toast.LENGTH_SHORT);
                                Analytics.trackEventWithLabel(getV(), "my_imfor_touxiang", "个人信息_修改头像");
                            }
                        }, ErrorHandler::handle
                );
    }

    public void loadRankOrgList() {
        LancherApi.getRankOrgDist()
                .compose(getV().bindToLifecycle())
                .subscribe(rankOrgDistBody -> {
                    // Non-zero codes leave the activity's rankOrgList null.
                    if (rankOrgDistBody.getCode() == 0) {
                        RankOrgDist rankOrgDist = rankOrgDistBody.getData();
                        List<RankOrgDist.ListBean> rankOrgList = rankOrgDist.getList();
                        getV().setRankOrgList(rankOrgList);
                    }
                }, ErrorHandler::handle);
    }
}
