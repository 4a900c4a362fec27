/*
 * Profile editing screen: shows the student's name, gender, birthday, grading level and avatar,
 * and sends each change through PersonalInfoPresenter.updateStuInfo with the whole current
 * StuInfo. initData starts two loads: the student info, which returns through showStuInfo, and the
 * grading-organisation list, which returns through setRankOrgList. Updates need that list, so the
 * presenter rejects edits made before it arrives. A new avatar flows through ImageSelectorPopup,
 * the photo picker and onActivityResult into the presenter's photo handling.
 */
package com.zenvevio.lancher.modules.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenvevio.chat.library.image.ImageLoader;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.base.ZmBaseActivity;
import com.zenvevio.lancher.databinding.PersonalInfoBinding;
import com.zenvevio.lancher.net.bean.RankOrgDist;
import com.zenvevio.lancher.net.bean.StuInfo;
import com.zenvevio.lancher.util.Analytics;
import com.zenvevio.lancher.widgets.picker.DatePickerHelper;
import com.zenvevio.lancher.widgets.picker.LinkagePickerHelper;
import com.zenvevio.lancher.widgets.picker.OptionsPickerHelper;
import com.zenvevio.mvp.cache.CacheManager;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import me.iwf.photopicker.PhotoPicker;

public class PersonalInfoActivity extends ZmBaseActivity<PersonalInfoBinding, PersonalInfoPresenter> {
  /**
   * Holds the values being edited; pickers take their initial selection from it, and showStuInfo
   * swaps in the server copy after the load and after each successful update.
   */
  private StuInfo stuInfo = new StuInfo();
  private List<String> genderList;
  /**
   * Null until loadRankOrgList succeeds; until then the grading tap does nothing and other updates
   * are reported as failed.
   */
  private List<RankOrgDist.ListBean> rankOrgList;

  @Override
  public PersonalInfoPresenter newP() {
    return new PersonalInfoPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_personal_info;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    getP().loadStuInfo();
    getP().loadRankOrgList();
    genderList = Arrays.asList(getResources().getStringArray(R.array.gender));
  }

  @Override
  public void bindUI(View rootView) {
    super.bindUI(rootView);
    binding.changeIcon.setOnClickListener(view -> {
      ImageSelectorPopup selectorPopup = new ImageSelectorPopup(context);
      selectorPopup.setListener(new ImageSelectorPopup.ImageSourceListener() {
        @Override
        public void onTakePhoto() {
          // Camera and album both use request code 233, which onActivityResult checks before
          // passing the result on.
          PhotoPicker.builder().openCamera().start(PersonalInfoActivity.this, 233);
          selectorPopup.dismiss();
        }

        @Override
        public void onPickFromAlbum() {
          PhotoPicker.builder()
              .setPhotoCount(1)
              .setShowCamera(true)
              .setShowGif(true)
              .setPreviewEnabled(false)
              .start(PersonalInfoActivity.this, 233);
          selectorPopup.dismiss();
        }

        @Override
        public void onCancel() {
          selectorPopup.dismiss();
        }
      });
      selectorPopup.showAtLocation(binding.bodyLayout, Gravity.CENTER, 0, 0);
    });
    binding.sexyLayout.setOnClickListener(view ->
        OptionsPickerHelper.create(context, getResources().getString(R.string.choice_sex), genderList, stuInfo.getGender())
            .setOnOptionsSelectListener((index, selectedOption) -> {
              // Index 0 is never applied, so only the later gender entries are stored and sent.
              if (index != 0) {
                binding.gender.setText(selectedOption);
                stuInfo.setGender(selectedOption);
                getP().updateStuInfo(stuInfo, rankOrgList);
                Analytics.trackEventWithLabel(context, "my_imfor_sex", "个人信息_修改性别");
              }
            }).show());
    binding.birthday.setOnClickListener(view ->
        DatePickerHelper.create(context, getResources().getString(R.string.change_birthday), stuInfo.getBirthday())
            .setOnDateSelectListener((date, formatString) -> {
              // The birthday is kept as the formatted string, and the whole binding is rebound so
              // the new value shows.
              stuInfo.setBirthday(formatString);
              binding.setStuInfo(stuInfo);
              getP().updateStuInfo(stuInfo, rankOrgList);
              Analytics.trackEventWithLabel(context, "my_imfor_birth", "个人信息_修改生日");
            })
            .show());
    binding.titleBar.backButton.setOnClickListener(view -> onBackPressed());
    binding.titleBar.titleText.setText(R.string.main_personal);

    binding.editName.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sanitizes, then length-limits, the name on each change. setText inside this callback
        // fires it again, and the equality checks end that second pass because the text no longer
        // changes. Example: typing "ab c!" leaves "abc".
        String input = binding.editName.getText().toString();
        String output = sanitizeName(input);
        if (!input.equals(output)) {
          binding.editName.setText(output);
          binding.editName.setSelection(output.length());
        }
        limitNameInput();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // Runs once after the listeners are attached, so the screen opens without the name field
    // holding focus.
    hideKeyboard();

    binding.gradingTest.setOnClickListener(view -> {
      if (rankOrgList == null || rankOrgList.size() == 0) {
        return;
      }
      LinkagePickerHelper.create(context, getResources().getString(R.string.grading_test), rankOrgList)
          .setSelectedOptions(stuInfo.getRankOrg(), stuInfo.getRank())
          .setOnLinkageSelectListener((items1, items2, items3, v, option1, option2, option3) -> {
            // items1 is the organisation name and items2 the level; both are stored as display
            // text, which the presenter maps back to codes.
            binding.gradingTestLevel.setText(items1 + " " + items2);
            stuInfo.setRankOrg(items1);
            stuInfo.setRank(items2);
            getP().updateStuInfo(stuInfo, rankOrgList);
          })
          .show();
    });
  }

  //隐藏软键盘
  void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromInputMethod(binding.editName.getWindowToken(), 0);
    }
    // Makes the first child of the content view focusable and gives it focus, pulling focus away
    // from the name field.
    View temp = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    temp.setFocusable(true);
    temp.setFocusableInTouchMode(true);
    temp.setClickable(true);
    temp.requestFocusFromTouch();
  }

  /**
   * 限制昵称（学生姓名）输入
   */
  void limitNameInput() {
    String input = binding.editName.getText().toString();
    String output = truncateName(input);
    if (!input.equals(output)) {
      binding.editName.setText(output);
      binding.editName.setSelection(output.length());
    }
  }

  public static String sanitizeName(String str) throws PatternSyntaxException {
    // Keeps only ASCII letters, digits and CJK ideographs in U+4E00–U+9FA5, so spaces and
    // punctuation are removed.
    String regex = "[^a-zA-Z0-9\u4e00-\u9fa5]";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(str);
    return matcher.replaceAll("").trim();
  }

  /*
   * 将输入框内容长度限制为14个英文字符
   */
  private static String truncateName(String str) {
    // Each ideograph counts 2 and every other char counts 1; the string is cut before the char
    // that pushes the total past 14. Example: "abc" then six ideographs reaches 15 at index 8, so
    // the first eight chars (weight 13) are kept.
    int cnt = 0;
    char[] stringArray = str.toCharArray();
    for (int i = 0; i < stringArray.length; i++) {
      if (PersonalInfoActivity.isChinese(stringArray[i])) {
        cnt += 2;
      } else {
        cnt += 1;
      }
      if (cnt > 14) {
        return str.substring(0, i);
      }
    }
    return str;
  }

  /**
   * 根据Unicode编码判断中文汉字
   */
  private static boolean isChinese(char c) {
    return c >= 0x4E00 && c <= 0x9FA5;
  }

  @Override
  protected void onEditFinished(EditText editText) {
    super.onEditFinished(editText);
    switch (editText.getId()) {
      case R.id.edit_name:
        String studentName = binding.editName.getText().toString();
        // A request is sent only when the finished name differs from the stored one, so leaving
        // the field unchanged costs nothing.
        if (!studentName.equals(stuInfo.getFirstName())) {
          stuInfo.setFirstName(studentName);
          getP().updateStuInfo(stuInfo, rankOrgList);
          Analytics.trackEventWithLabel(context, "my_imfor_nicheng", "个人信息_修改昵称");
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks are ignored; only OK results with data reach the presenter.
    if (resultCode == RESULT_OK) {
      if (requestCode == 233 && data != null) {
        getP().handlePickedPhoto(data);
      }
    }
  }

  @Override
  public int getStatusBarColor() {
    return 0;
  }

  public void loadAvatar(String path) {
    ImageLoader.getInstance().preloadWithPlaceholder(path, R.drawable.student_account_pic_l, binding.iconImg);
  }

  public void setRankOrgList(List<RankOrgDist.ListBean> rankOrgList) {
    this.rankOrgList = rankOrgList;
  }

  public void showStuInfo(StuInfo info) {
    this.stuInfo = info;
    binding.setStuInfo(info);
    binding.instrument.setText(info.getInstrument());
    // Shown as organisation and rank joined by a space, the same form the grading picker writes.
    binding.gradingTestLevel.setText(info.getRankOrg() + " " + info.getRank());
    // setText runs the TextWatcher, so a name from the server is sanitized and truncated in the
    // field too; getFirstName must be non-null for the setSelection call.
    binding.editName.setText(info.getFirstName());
    binding.editName.setSelection(info.getFirstName().length());
    loadAvatar(info.getAvatar());
    CacheManager.getInstance(context).put("stu_info", info);
  }
}
