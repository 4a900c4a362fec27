/*
 * Shows the lesson's courseware as a horizontal list: the teacher's items first, then the
 * student's, with the item in current use marked as selected. bindUI registers for EventBus
 * events, reads the lesson ids from the arguments and installs an adapter with no data. initData
 * and both event handlers ask LessonPicListPresenter to load the two lists, and each response
 * replaces its list and rebuilds the merged list. onDestroy unregisters from EventBus.
 */
package com.zenvevio.lancher.modules.currentlesson;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zenvevio.chat.library.event.EventBusHelper;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.FragmentPicListBinding;
import com.zenvevio.lancher.entities.tablature.TablatureBean;
import com.zenvevio.lib.signal.bean.music.LessonStartNowPPTEvent;
import com.zenvevio.lib.signal.bean.music.RefreshPPTEvent;
import com.zenvevio.mvp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonPicListFragment extends BaseFragment {

    public static final String TAG = "LessonPicListFragment";

    private LessonPicListAdapter adapter;

    /**
     * Both ids start as empty strings and are replaced from the arguments in bindUI. lessonId is
     * later passed to Integer.parseInt, so the argument must hold a decimal integer.
     */
    private String lessonId = "";
    private String lessonUid = "";

    //合并重新排列
    private List<TablatureBean> mergedList = new ArrayList<>();
    //学生课件列表
    private List<TablatureBean> studentList = new ArrayList<>();
    //老师课件列表
    private List<TablatureBean> teacherList = new ArrayList<>();
    //当前使用的课件
    private TablatureBean selectedTablature = new TablatureBean();

    /**
     * The bundle keys written here must match the ones bindUI reads back.
     */
    public static LessonPicListFragment newInstance(String lessonId, String lessonUid) {
        Bundle bundle = new Bundle();
        bundle.putString("lessonID", lessonId);
        bundle.putString("lessonUID", lessonUid);
        LessonPicListFragment fragment = new LessonPicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_list;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        EventBusHelper.register(this);
        // Registration happens before the arguments are read, so the fragment receives events from
        // the moment its UI is built.
        if (getArguments() != null) {
            lessonId = getArguments().getString("lessonID");
            lessonUid = getArguments().getString("lessonUID");
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((FragmentPicListBinding) binding).rvPicList.setLayoutManager(mLinearLayoutManager);

        // The adapter starts with no data; refreshSelection later hands it mergedList.
        adapter = new LessonPicListAdapter(getContext(), null);

        ((FragmentPicListBinding) binding).rvPicList.setAdapter(adapter);
    }

    /**
     * The two loads are independent, and whichever response arrives second produces the full
     * merged list, because each setter merges with the other list's current contents.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((LessonPicListPresenter) getP()).loadStudentLessons(Integer.parseInt(lessonId), "student");
        ((LessonPicListPresenter) getP()).loadTeacherLessons(Integer.parseInt(lessonId), "teacher");
    }

    @Override
    public Object newP() {
        return createPresenter();
    }

    public LessonPicListPresenter createPresenter() {
        return new LessonPicListPresenter();
    }

    /**
     * Delivered on an EventBus background thread. Clearing both lists first means a response
     * merges only with freshly loaded data, or with an empty list, never with stale items.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRefreshPPTEvent(RefreshPPTEvent event) {
        studentList.clear();
        teacherList.clear();

        ((LessonPicListPresenter) getP()).loadStudentLessons(Integer.parseInt(lessonId), "student");
        ((LessonPicListPresenter) getP()).loadTeacherLessons(Integer.parseInt(lessonId), "teacher");
    }

    /**
     * Only the hash is copied from the event, because refreshSelection compares items only by
     * getLesHash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonStartNowPPTEvent(LessonStartNowPPTEvent event) {
        TablatureBean tablatureBean = new TablatureBean();
        tablatureBean.setLesHash(event.getHash());
        //更新当前使用课件
        selectedTablature = tablatureBean;

        studentList.clear();
        teacherList.clear();

        ((LessonPicListPresenter) getP()).loadStudentLessons(Integer.parseInt(lessonId), "student");
        ((LessonPicListPresenter) getP()).loadTeacherLessons(Integer.parseInt(lessonId), "teacher");
    }

    /**
     * 加载学生端课件列表
     */
    public void setStudentList(List<TablatureBean> studentList) {
        // Both setters rebuild mergedList from scratch in the same order, teacher items first and
        // then student items, so the display order does not depend on which response arrives
        // first.
        mergedList.clear();
        this.studentList = studentList;
        mergedList.addAll(0, this.teacherList);
        mergedList.addAll(this.studentList);
        refreshSelection();
    }

    /**
     * 加载老师端课件列表
     */
    public void setTeacherList(List<TablatureBean> teacherList) {
        mergedList.clear();
        this.teacherList = teacherList;
        mergedList.addAll(0, this.teacherList);
        mergedList.addAll(this.studentList);
        refreshSelection();
    }

    /**
     * 更新课件列表当前选中的课件
     */
    private void refreshSelection() {
        // Every item's select flag is rewritten on each pass, so at most the items whose hash
        // equals the selected one stay marked, and a previously selected item is cleared.
        for (int i = 0; i < mergedList.size(); i++) {
            TablatureBean item = mergedList.get(i);
            if (null != selectedTablature && item.getLesHash().equals(selectedTablature.getLesHash())) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
        }
        if (mergedList.size() >= 0) {
            adapter.setData(mergedList);
        }
    }

    /**
     * Unregistering here matches the registration in bindUI, so no events are delivered after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
