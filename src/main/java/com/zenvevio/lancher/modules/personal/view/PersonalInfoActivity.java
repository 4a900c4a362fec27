/*
 * Lets the student view and edit profile fields: name, gender, birthday, instrument, grade and
 * avatar. initData either shows a StuInfo passed in the Intent and loads only rank data, or asks
 * the presenter for both. The presenter answers through onInfoLoaded or onRankLoaded, which store
 * instrumentList and set infoLoaded; every picker handler returns early until that flag is set.
 * Each edit changes the stuInfo field in place and sends the whole object, with instrumentList, to
 * updateStuInfo. Avatar choice goes out through PicSelectorLauncher and comes back in
 * onActivityResult to uploadAvatar, while loadAvatar displays a given URL.
 */
package com.zenvevio.lancher.modules.personal.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvevio.chat.library.image.loader.ImageLoader;
import com.zenvevio.chat.library.utils.ToastUtil;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.ActivityPersonalInfoBinding;
import com.zenvevio.lancher.helper.UserHelper;
import com.zenvevio.lancher.helper.EditTextHelper;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.utils.EventTracker;
import com.zenvevio.lancher.modules.personal.presenter.PersonalInfoPresenter;
import com.zenvevio.lancher.nethttp.bean.RankOrgDist;
import com.zenvevio.lancher.nethttp.bean.StuInfo;
import com.zenvevio.lancher.widgets.dialog.DatePickerDialog;
import com.zenvevio.lancher.widgets.dialog.GenderPickerDialog;
import com.zenvevio.lancher.widgets.dialog.GradePickerDialog;
import com.zenvevio.lancher.widgets.dialog.InstrumentPickerDialog;
import com.zenvevio.lancher.widgets.selector.PicSelectorLauncher;
import com.zenvevio.mvp.mvp.Presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PersonalInfoActivity extends ZmBaseActivity {

    /**
     * Replaced wholesale by showStuInfo; the empty default only covers the time before that call.
     */
    private StuInfo stuInfo = new StuInfo();
    /**
     * Gate for every picker. It stays false until onInfoLoaded or onRankLoaded runs, so
     * showStuInfo alone does not open editing.
     */
    private boolean infoLoaded;
    /**
     * Filled from R.array.gender at the end of initData.
     */
    private List<String> genderList;
    /**
     * Instrument options with their ranks, taken from RankOrgDist.getList. The list is also sent
     * along with every update.
     */
    private List<RankOrgDist.ListBean> instrumentList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object createBasePresenter() {
        return newPresenter();
    }

    /**
     * A click on the avatar row goes to onRankClick, which opens the picture selector through
     * showRankSelector. The text watcher runs EditTextHelper.filterInput on the name field on each
     * change. hideKeyboard runs after the name field is wired, so the screen opens with focus away
     * from that field.
     */
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        ((ActivityPersonalInfoBinding) binding).avatarLayout.setOnClickListener(this::onRankClick);
        ((ActivityPersonalInfoBinding) binding).genderItem.setOnClickListener(this::onGenderClick);
        ((ActivityPersonalInfoBinding) binding).birthdayItem.setOnClickListener(this::onBirthdayClick);
        ((ActivityPersonalInfoBinding) binding).titleBar.backView.setOnClickListener(this::onBackClick);
        ((ActivityPersonalInfoBinding) binding).titleBar.titleText.setText(R.string.main_personal);

        ((ActivityPersonalInfoBinding) binding).nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextHelper.filterInput(((ActivityPersonalInfoBinding) binding).nameEdit);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        hideKeyboard();

        ((ActivityPersonalInfoBinding) binding).instrumentItem.setOnClickListener(this::onInstrumentClick);

        ((ActivityPersonalInfoBinding) binding).gradeItem.setOnClickListener(this::onGradeClick);
    }

    private void onRankClick(View view) {
        if (!isInfoLoaded()) {
            return;
        }
        showRankSelector();
    }

    private void onGenderClick(View view) {

        if (!isInfoLoaded()) {
            return;
        }

        GenderPickerDialog.create(context, getResources().getString(R.string.choice_sex), genderList, stuInfo.getGender())
                .setOnSelectListener((index, content) -> onGenderSelected(index, content)).show();
    }

    /**
     * Position 0 of the picker is ignored. Any other position updates the label and stuInfo, sends
     * the update, and logs the event.
     */
    private void onGenderSelected(int pos, String gender) {
        if (pos != 0) {
            ((ActivityPersonalInfoBinding) binding).genderItem.setTextRight(gender);
            stuInfo.setGender(gender);

            ((PersonalInfoPresenter) getPresenter()).updateStuInfo(stuInfo, instrumentList);
            EventTracker.onEvent(context, "my_imfor_sex", "个人信息_修改性别");
        }
    }

    private void onBirthdayClick(View view) {
        if (!isInfoLoaded()) {
            return;
        }

        DatePickerDialog.create(context, getResources().getString(R.string.change_birthday), stuInfo.getBirthday())
                .setOnSelectListener((date, content) -> onBirthdaySelected(date, content)).show();
    }

    /**
     * Only the formatted content string is stored; the Date argument is not used.
     */
    private void onBirthdaySelected(Date date, String content) {

        stuInfo.setBirthday(content);
        ((ActivityPersonalInfoBinding) binding).birthdayItem.setTextRight(content);
        ((PersonalInfoPresenter) getPresenter()).updateStuInfo(stuInfo, instrumentList);

        EventTracker.onEvent(context, "my_imfor_birth", "个人信息_修改生日");
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The dialog receives the label of each instrumentList entry, in order. The current instrument
     * is captured as selected before the dialog opens, so onInstrumentSelected compares against
     * the value at open time.
     */
    private void onInstrumentClick(View view) {
        if (!isInfoLoaded()) {
            return;
        }

        List<String> instruments = new ArrayList<>();
        for (RankOrgDist.ListBean rankOrgDistBean : instrumentList) {
            instruments.add(rankOrgDistBean.getLabel());
        }
        String selected = stuInfo.getInstrument();

        InstrumentPickerDialog.create(context,"修改乐器", instruments, selected)
                .setOnSelectListener((index, content) -> onInstrumentSelected(selected, index, content)).show();
    }

    /**
     * Picking the same instrument does nothing. A different instrument clears the grade: rank org
     * and rank both become 无, shown as "无 无" in the same "org rank" form that showStuInfo builds.
     */
    private void onInstrumentSelected(String oldInstrument, int index, String instrument) {
        if (!TextUtils.equals(oldInstrument, instrument)) {
            ((ActivityPersonalInfoBinding) binding).instrumentItem.setTextRight(instrument);

            ((ActivityPersonalInfoBinding) binding).gradeItem.setTextRight("无 无");
            stuInfo.setInstrument(instrument);
            stuInfo.setRankOrg("无");
            stuInfo.setRank("无");

            ((PersonalInfoPresenter) getPresenter()).updateStuInfo(stuInfo, instrumentList);

        }

    }

    /**
     * There are three guards: info must be loaded, the instrument list must be non-empty, and the
     * instrument row's displayed text must be non-empty. If that text is empty, a toast asks the
     * user to choose an instrument first. The dialog is preset to the current rank org and rank.
     */
    private void onGradeClick(View view) {
        if (!isInfoLoaded()) {
            return;
        }

        if (instrumentList == null || instrumentList.size() == 0) {
            return;
        }

        String instrument = ((ActivityPersonalInfoBinding) binding).instrumentItem.getTextRight();
        if(TextUtils.isEmpty(instrument)) {
            ToastUtil.show(context,"请先选择乐器", Toast.LENGTH_SHORT);
            return;
        }
        GradePickerDialog.create(context,  getResources().getString(R.string.grading_test), instrumentList, stuInfo.getInstrument())
                .setSelected(stuInfo.getRankOrg(), stuInfo.getRank())
                .setOnSelectListener((category, rank1, rank2, v, index, index1, index2) ->
                        onRankSelected(category, rank1, rank2, v, index, index1, index2)).show();
    }

    /**
     * Only category and gte are kept; lt, the view and the three indices are ignored. For category
     * A and gte 3, the row reads "A 3" and stuInfo gets rank org A and rank 3.
     */
    private void onRankSelected(String category, String gte, String lt, View view, int type, int index, int rankType) {
        ((ActivityPersonalInfoBinding) binding).gradeItem.setTextRight(category + " " + gte);

        stuInfo.setRankOrg(category);
        stuInfo.setRank(gte);

        ((PersonalInfoPresenter) getPresenter()).updateStuInfo(stuInfo, instrumentList);
    }

    private void showRankSelector() {
        PicSelectorLauncher.launch(this, ((ActivityPersonalInfoBinding) binding).getRoot(), 1, false);
    }

    /**
     * Moves focus off the name field. The first child of android.R.id.content is made focusable
     * and requests focus from touch, so the edit text does not hold focus when the screen opens.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromInputMethod(((ActivityPersonalInfoBinding) binding).nameEdit.getWindowToken(), 0); //强制隐藏键盘
        }

        View focusView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        focusView.setClickable(true);
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocusFromTouch();
    }

    /**
     * Only edit_name is handled. The update is sent only when the text differs from stuInfo's
     * first name, so finishing an edit with no change sends nothing.
     */
    @Override
    protected void onEditFinished(EditText editText) {
        super.onEditFinished(editText);

        int resId = editText.getId();
        if (resId == R.id.edit_name) {
            String nickname = ((ActivityPersonalInfoBinding) binding).nameEdit.getText().toString();
            if(!TextUtils.equals(nickname, stuInfo.getFirstName())) {
                stuInfo.setFirstName(nickname);

                ((PersonalInfoPresenter) getPresenter()).updateStuInfo(stuInfo, instrumentList);

                EventTracker.onEvent(context, "my_imfor_nicheng", "个人信息_修改昵称");
            }
        }
    }

    /**
     * Any other request code or a non-OK result is ignored, and a null Intent stops before the
     * upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: result of the picture selector
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            if (data == null) {
                return;
            }

            ((PersonalInfoPresenter) getPresenter()).uploadAvatar(data);
        }
    }

    public void loadAvatar(String url) {
        ImageLoader.getInstance().loadImage(url, R.mipmap.default_student_head_photo, ((ActivityPersonalInfoBinding) binding).avatarImage);
    }

    public PersonalInfoPresenter newPresenter() {
        return new PersonalInfoPresenter();
    }

    /**
     * A non-null stuInfo extra, as PersonalFragment sends, is shown immediately and only rank data
     * is fetched. Without it, the presenter loads the full info. genderList is set after that
     * branch.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        StuInfo info = (StuInfo) getIntent().getSerializableExtra("stuInfo");
        if (info != null) {
            showStuInfo(info);
            ((PersonalInfoPresenter) getPresenter()).loadRankOrgDist();
        } else {
            ((PersonalInfoPresenter) getPresenter()).loadStuInfo();
        }

        genderList = Arrays.asList(getResources().getStringArray(R.array.gender));
    }

    /**
     * Sets the field first so later pickers read these values. The grade row is built as "rankOrg
     * rank", for example "A 3", and the info is also saved through UserHelper.
     */
    public void showStuInfo(StuInfo info) {
        this.stuInfo = info;

        ((ActivityPersonalInfoBinding) binding).genderItem.setTextRight(info.getGender());
        ((ActivityPersonalInfoBinding) binding).birthdayItem.setTextRight(info.getBirthday());
        ((ActivityPersonalInfoBinding) binding).instrumentItem.setTextRight(info.getInstrument());
        ((ActivityPersonalInfoBinding) binding).gradeItem.setTextRight(info.getRankOrg() + " " + info.getRank());
        String firstName = info.getFirstName();
        ((ActivityPersonalInfoBinding) binding).nameEdit.setText(firstName);

        loadAvatar(info.getAvatar());

        UserHelper.saveStuInfo(info);
    }

    public void setInstrumentList(List<RankOrgDist.ListBean> instrumentList) {
        this.instrumentList = instrumentList;
    }

    private boolean isInfoLoaded() {
        return infoLoaded;
    }

    /**
     * Result of the full load: shows the info, stores the list, then opens editing. nameEdit is
     * enabled only here and in onRankLoaded.
     */
    public void onInfoLoaded(StuInfo info, RankOrgDist data) {
        showStuInfo(info);

        setInstrumentList(data.getList());

        infoLoaded = true;

        ((ActivityPersonalInfoBinding) binding).nameEdit.setEnabled(true);

    }

    /**
     * Result of the rank-only load that follows an Intent-provided StuInfo; the info itself was
     * already shown by initData.
     */
    public void onRankLoaded(RankOrgDist data) {
        setInstrumentList(data.getList());
        infoLoaded = true;

        ((ActivityPersonalInfoBinding) binding).nameEdit.setEnabled(true);
    }
}
