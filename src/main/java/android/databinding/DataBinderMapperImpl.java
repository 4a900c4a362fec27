/*
 * Maps data-binding layouts to binding objects in both directions, and maps binding variable ids
 * to names. getDataBinder switches on a layout resource id, checks the root view's tag against the
 * one or two tag strings that layout accepts, and constructs the matching binding class.
 * getLayoutId turns such a tag string back into the layout id, and convertBrIdToString indexes a
 * static name array. The mapper has no instance fields, so calls need no order and one instance
 * can serve every lookup. A missing or unexpected tag for a known layout makes the view lookup
 * throw, while an unknown id or tag only yields null or 0.
 */
package android.databinding;

import android.view.View;

import com.zenvevio.lancher.R;
import com.zenvevio.lancher.databinding.AboutFragmentBinding;
import com.zenvevio.lancher.databinding.FragmentBasePrepareBinding;
import com.zenvevio.lancher.databinding.ActivityCurrentSongBinding;
import com.zenvevio.lancher.databinding.ActivityPrepareBinding;
import com.zenvevio.lancher.databinding.ActivityLocalUploadBinding;
import com.zenvevio.lancher.databinding.ActivityUseLastBinding;
import com.zenvevio.lancher.databinding.ActivityRemarkBinding;
import com.zenvevio.lancher.databinding.UploadConflictFragmentBinding;
import com.zenvevio.lancher.databinding.AboutLessonTimeBinding;
import com.zenvevio.lancher.databinding.ActivityBooksDetailUploadBinding;
import com.zenvevio.lancher.databinding.ActivityDetectionBinding;
import com.zenvevio.lancher.databinding.ActivityMusicDetectionBinding;
import com.zenvevio.lancher.databinding.ItemMusicDetectionBinding;
import com.zenvevio.lancher.databinding.ActivityInputBinding;
import com.zenvevio.lancher.databinding.ActivityLessonTablatureBinding;
import com.zenvevio.lancher.databinding.ActivityLoginBinding;
import com.zenvevio.lancher.databinding.ActivityMainBinding;
import com.zenvevio.lancher.databinding.ActivityMessageCenterBinding;
import com.zenvevio.lancher.databinding.ActivityMusicLibraryBinding;
import com.zenvevio.lancher.databinding.ActivityOlduserBinding;
import com.zenvevio.lancher.databinding.ActivitySimpleNotificationBinding;
import com.zenvevio.lancher.databinding.ActivitySingleBinding;
import com.zenvevio.lancher.databinding.ActivitySpareTimeBinding;
import com.zenvevio.lancher.databinding.ActivityFeedbackBinding;
import com.zenvevio.lancher.databinding.ActivitySparringSampleBinding;
import com.zenvevio.lancher.databinding.ActivityEventPageBinding;
import com.zenvevio.lancher.databinding.ItemPersonalBinding;
import com.zenvevio.lancher.databinding.FragmentAccountSecurityBinding;
import com.zenvevio.lancher.databinding.FragmentCreateNameBinding;
import com.zenvevio.lancher.databinding.ActivityAreaCodeBinding;
import com.zenvevio.lancher.databinding.FragmentDeleteAccountBinding;
import com.zenvevio.lancher.databinding.ActivityDeleteAccountBinding;
import com.zenvevio.lancher.databinding.ActivityBuyingDetailBinding;
import com.zenvevio.lancher.databinding.FragmentRemainTimeBinding;
import com.zenvevio.lancher.databinding.FragmentStudyrecordBinding;
import com.zenvevio.lancher.databinding.ActivityStudyRecordBinding;
import com.zenvevio.lancher.databinding.ItemSampleBinding;
import com.zenvevio.lancher.databinding.ActivitySparringDetailBinding;
import com.zenvevio.lancher.databinding.BasicLoginFragmentBinding;
import com.zenvevio.lancher.databinding.CalendarFragmentBinding;
import com.zenvevio.lancher.databinding.CalendarRootBindingImpl;
import com.zenvevio.lancher.databinding.CallTeacherFragmentBinding;
import com.zenvevio.lancher.databinding.CleanDialogFragmentBinding;
import com.zenvevio.lancher.databinding.CourseSituationBinding;
import com.zenvevio.lancher.databinding.CreatePwdBinding;
import com.zenvevio.lancher.databinding.DetailedEvaluationBinding;
import com.zenvevio.lancher.databinding.FirstPagerBinding;
import com.zenvevio.lancher.databinding.ForgetBinding;
import com.zenvevio.lancher.databinding.ForgetPwdBinding;
import com.zenvevio.lancher.databinding.FragmentNeedDetectionBinding;
import com.zenvevio.lancher.databinding.FragmentNetworkDialogBinding;
import com.zenvevio.lancher.databinding.FragmentNoNetworkDialogBinding;
import com.zenvevio.lancher.databinding.FragmentPersonalBinding;
import com.zenvevio.lancher.databinding.FragmentPersonalInfoBinding;
import com.zenvevio.lancher.databinding.FragmentPicListBinding;
import com.zenvevio.lancher.databinding.FragmentRegisterBinding;
import com.zenvevio.lancher.databinding.FragmentRemindChangePwdBinding;
import com.zenvevio.lancher.databinding.FragmentSearchBooksBinding;
import com.zenvevio.lancher.databinding.FragmentSearchSelectBooksBinding;
import com.zenvevio.lancher.databinding.FragmentSearchSelectTracksBinding;
import com.zenvevio.lancher.databinding.FragmentSearchTracksBinding;
import com.zenvevio.lancher.databinding.FragmentSettingBinding;
import com.zenvevio.lancher.databinding.FragmentShareDialogBinding;
import com.zenvevio.lancher.databinding.FragmentShareImgBinding;
import com.zenvevio.lancher.databinding.FragmentSimpleDialogBinding;
import com.zenvevio.lancher.databinding.FragmentSingleBinding;
import com.zenvevio.lancher.databinding.FragmentSparringBinding;
import com.zenvevio.lancher.databinding.FragmentSuggestBinding;
import com.zenvevio.lancher.databinding.FragmentTablatureBinding;
import com.zenvevio.lancher.databinding.FragmentTablatureMusicBinding;
import com.zenvevio.lancher.databinding.FragmentUpdateDialogBinding;
import com.zenvevio.lancher.databinding.FragmentUpdateNameBinding;
import com.zenvevio.lancher.databinding.FragmentUpdatePwdBinding;
import com.zenvevio.lancher.databinding.FragmentVerificationBinding;
import com.zenvevio.lancher.databinding.FragmentVideoDialogBinding;
import com.zenvevio.lancher.databinding.FragmentVoiceDialogBinding;
import com.zenvevio.lancher.databinding.GradeInClassBinding;
import com.zenvevio.lancher.databinding.GuidanceActivityBinding;
import com.zenvevio.lancher.databinding.InputCodeBinding;
import com.zenvevio.lancher.databinding.ItemBooksDetailUploadBinding;
import com.zenvevio.lancher.databinding.ItemBuyingBinding;
import com.zenvevio.lancher.databinding.ItemCourseSituationBinding;
import com.zenvevio.lancher.databinding.ItemDetailBinding;
import com.zenvevio.lancher.databinding.ItemHomeBinding;
import com.zenvevio.lancher.databinding.ItemLessonBinding;
import com.zenvevio.lancher.databinding.ItemMainTabBinding;
import com.zenvevio.lancher.databinding.ItemLessonChangeBinding;
import com.zenvevio.lancher.databinding.ItemLessonDateBinding;
import com.zenvevio.lancher.databinding.ItemLessonEvaluationBinding;
import com.zenvevio.lancher.databinding.ItemLessonScheduleBinding;
import com.zenvevio.lancher.databinding.ItemLessonScheduleDetailBinding;
import com.zenvevio.lancher.databinding.ItemMusicBinding;
import com.zenvevio.lancher.databinding.ItemSparringBinding;
import com.zenvevio.lancher.databinding.ItemSparringBindingImpl;
import com.zenvevio.lancher.databinding.ItemTrainingResultsRecordBinding;
import com.zenvevio.lancher.databinding.LayoutCommonListBinding;
import com.zenvevio.lancher.databinding.ActivityPhotoPreviewUploadBinding;
import com.zenvevio.lancher.databinding.LayoutToolbarBinding;
import com.zenvevio.lancher.databinding.LessonRemindBinding;
import com.zenvevio.lancher.databinding.LineInMessageCenterBinding;
import com.zenvevio.lancher.databinding.MessageCenterBinding;
import com.zenvevio.lancher.databinding.MessageToTeacherBinding;
import com.zenvevio.lancher.databinding.PersonalInfoBinding;
import com.zenvevio.lancher.databinding.RemindTipBinding;
import com.zenvevio.lancher.databinding.ScoringBinding;
import com.zenvevio.lancher.databinding.ScoringHeaderBinding;
import com.zenvevio.lancher.databinding.SearchBinding;
import com.zenvevio.lancher.databinding.SearchSelectBinding;
import com.zenvevio.lancher.databinding.SettingBinding;
import com.zenvevio.lancher.databinding.ShareImgDetailBinding;
import com.zenvevio.lancher.databinding.ShareImgToBinding;
import com.zenvevio.lancher.databinding.ShareItemBinding;
import com.zenvevio.lancher.databinding.SparringDetailBinding;
import com.zenvevio.lancher.databinding.SparringDetailComprehensivePerformance2Binding;
import com.zenvevio.lancher.databinding.SparringDetailComprehensivePerformanceSingleGuideBinding;
import com.zenvevio.lancher.databinding.SparringDetailComprehensivePerformanceTripleGuideBinding;
import com.zenvevio.lancher.databinding.SparringDetailHead2Binding;
import com.zenvevio.lancher.databinding.SparringDetailHeadBinding;
import com.zenvevio.lancher.databinding.SparringDetailSpeechEvaluationBinding;
import com.zenvevio.lancher.databinding.SparringTopFrameBinding;
import com.zenvevio.lancher.databinding.SplashBinding;
import com.zenvevio.lancher.databinding.TablatureBinding;
import com.zenvevio.lancher.databinding.TeacherEvaluationBinding;
import com.zenvevio.lancher.databinding.TitleBarBinding;
import com.zenvevio.lancher.databinding.TrainingResultsBinding;
import com.zenvevio.lancher.databinding.ZmAudioViewBinding;
import com.zenvevio.lancher.databinding.ZmWebViewBinding;
import com.zenvevio.mvp.databinding.DataBindingVariableIdBinding;

/**
 * Each layout appears in two places: as a case keyed by resource id in the view-based
 * getDataBinder, and as a case keyed by tag string in getLayoutId. Adding or renaming a layout
 * means editing both switches so the tag accepted by one and the id returned by the other stay
 * paired. The new binding class must also be imported.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is initialised, because the only data any lookup reads is the static name array in the
   * nested class. Building several mappers therefore changes no behaviour.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves a binding for an inflated root view in two steps: the layout id picks a case, then
   * the view's tag must equal one of that case's literal strings. A view inflated from
   * about_lesson_time whose tag is layout/about_lesson_time_0 yields a new AboutLessonTimeBinding.
   * The same id throws RuntimeException when the tag is null and IllegalArgumentException for any
   * other tag. An id with no case returns null. Every successful call constructs a new binding,
   * and nothing is cached between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels are layout resource ids, so two layouts cannot share a case and the order of
    // cases has no effect on which one runs. An id absent from every case leaves the switch
    // unmatched and reaches the closing return null. That outcome differs from the exceptions
    // thrown for a known id with a bad tag.
    switch(layoutId) {
      // Trace for this case: a tag of layout/about_lesson_time_0 returns the binding, a tag of
      // layout/activity_login_0 throws IllegalArgumentException naming about_lesson_time, and no
      // tag at all throws RuntimeException. Every case below follows these same three outcomes.
      case R.layout.about_lesson_time: {
        // The tag is read once into a final local. Each case declares its own copy inside its
        // braces, which lets the same name be reused in every block. Only the tag on the view
        // passed in is examined.
        final Object tag = view.getTag();
        // A missing tag is reported separately, with RuntimeException instead of
        // IllegalArgumentException, so a caller can tell an untagged view from a view tagged for
        // another layout. The equals test below would reject null by itself, but the message would
        // then read Received: null.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, cannot throw here. String.equals returns false for it, and control drops to the
        // IllegalArgumentException. The comparison is exact and case-sensitive, with no trimming.
        if("layout/about_lesson_time_0".equals(tag)) {
          return new AboutLessonTimeBinding(bindingComponent, view);
        }
        // String concatenation calls toString on the tag, so the message shows whatever object was
        // stored. This throw is reached only after a non-null tag failed every comparison in the
        // case.
        throw new IllegalArgumentException("The tag for about_lesson_time is invalid. Received: " + tag);
      }
      // The tag accepted here, layout/activity_books_detail_upload_0, is the string getLayoutId
      // maps back to R.layout.activity_books_detail_upload. Resolving a view's tag to an id and
      // then binding with that id therefore accepts the same view.
      case R.layout.activity_books_detail_upload: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_books_detail_upload_0".equals(tag)) {
          return new ActivityBooksDetailUploadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_books_detail_upload is invalid. Received: " + tag);
      }
      // This case lists a single tag, so unlike calendar_root it rejects a layout-sw600dp prefixed
      // variant with IllegalArgumentException. A second accepted tag would have to be added here
      // and in getLayoutId.
      case R.layout.activity_photo_preview_upload: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_photo_preview_upload_0".equals(tag)) {
          return new ActivityPhotoPreviewUploadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_preview_upload is invalid. Received: " + tag);
      }
      // activity_music_detection and item_music_detection are neighbouring cases whose tags differ
      // only in the first word. Because comparison is exact, a view inflated from one layout
      // cannot be bound through the other's id.
      case R.layout.activity_music_detection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_music_detection_0".equals(tag)) {
          return new ActivityMusicDetectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_detection is invalid. Received: " + tag);
      }
      case R.layout.item_music_detection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_music_detection_0".equals(tag)) {
          return new ItemMusicDetectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_music_detection is invalid. Received: " + tag);
      }
      // activity_detection is a separate id from activity_music_detection, with its own tag. The
      // shorter name never matches the longer through a partial comparison, because equals
      // compares whole strings.
      case R.layout.activity_detection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_detection_0".equals(tag)) {
          return new ActivityDetectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_detection is invalid. Received: " + tag);
      }
      // The layout is activity_guidance but the class built is GuidanceActivityBinding. The class
      // name does not follow the layout name here, so the pairing has to be read from this case
      // rather than inferred from the pattern.
      case R.layout.activity_guidance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_guidance_0".equals(tag)) {
          return new GuidanceActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guidance is invalid. Received: " + tag);
      }
      // ActivityInputBinding is unrelated to InputCodeBinding, which is bound from
      // fragment_inputcode further down. A view tagged layout/fragment_inputcode_0 passed with
      // this id fails with IllegalArgumentException.
      case R.layout.activity_input: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_input_0".equals(tag)) {
          return new ActivityInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_input is invalid. Received: " + tag);
      }
      // activity_lesson_tablature is one of four tablature layouts, alongside activity_tablature,
      // fragment_tablature and fragment_tablature_music. Each has its own id, tag and binding
      // class, and none accepts another's tag.
      case R.layout.activity_lesson_tablature: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_lesson_tablature_0".equals(tag)) {
          return new ActivityLessonTablatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_tablature is invalid. Received: " + tag);
      }
      // The login layouts are split across ids: this one builds ActivityLoginBinding, while
      // fragment_basiclogin builds BasicLoginFragmentBinding. Picking the binding type means
      // picking the id.
      case R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // ActivityMainBinding is built only for the activity_main tag. item_main_tab, the next case,
      // shares the word main in its name but is matched independently.
      case R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case R.layout.item_main_tab: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_main_tab_0".equals(tag)) {
          return new ItemMainTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
      }
      // Two message-center layouts exist. This id gives ActivityMessageCenterBinding, while
      // message_center gives MessageCenterBinding and line_in_message_center gives
      // LineInMessageCenterBinding. The caller's id, not the class it expects, decides which
      // constructor runs.
      case R.layout.activity_message_center: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case R.layout.activity_music_library: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_music_library_0".equals(tag)) {
          return new ActivityMusicLibraryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_library is invalid. Received: " + tag);
      }
      // ActivityOlduserBinding is tied to the lower-case tag layout/activity_olduser_0. A tag
      // spelled with different capitalisation fails the exact equals and throws.
      case R.layout.activity_olduser: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_olduser_0".equals(tag)) {
          return new ActivityOlduserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_olduser is invalid. Received: " + tag);
      }
      // The activity layout activity_personal_info builds PersonalInfoBinding, with no Activity
      // prefix. The fragment layout fragment_personal_info builds FragmentPersonalInfoBinding.
      // Casting the result of one to the other's class would fail at run time.
      case R.layout.activity_personal_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_personal_info_0".equals(tag)) {
          return new PersonalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      // activity_scoring builds ScoringBinding. The header part, scoring_header, is a separate id
      // building ScoringHeaderBinding, so inflating the header alone never yields a
      // ScoringBinding.
      case R.layout.activity_scoring: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_scoring_0".equals(tag)) {
          return new ScoringBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scoring is invalid. Received: " + tag);
      }
      // activity_search builds SearchBinding, and activity_search_select builds
      // SearchSelectBinding. The four fragment_search cases further down build their own
      // Fragment-prefixed classes.
      case R.layout.activity_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case R.layout.activity_search_select: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_search_select_0".equals(tag)) {
          return new SearchSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_select is invalid. Received: " + tag);
      }
      // activity_setting builds SettingBinding, while fragment_setting builds
      // FragmentSettingBinding. The two ids are distinct, so each view must be passed with its own
      // layout's id.
      case R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_setting_0".equals(tag)) {
          return new SettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // ActivitySimpleNotificationBinding has no counterpart dialog here. fragment_simple_dialog
      // is a different id with a different class.
      case R.layout.activity_simple_notification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_simple_notification_0".equals(tag)) {
          return new ActivitySimpleNotificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_notification is invalid. Received: " + tag);
      }
      // activity_single and fragment_single are separate cases building ActivitySingleBinding and
      // FragmentSingleBinding respectively.
      case R.layout.activity_single: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_single_0".equals(tag)) {
          return new ActivitySingleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_single is invalid. Received: " + tag);
      }
      // Note the spelling difference: this layout is activity_study_record with an underscore,
      // while the next is fragment_studyrecord without one. Tags are compared literally, so each
      // string must keep its own spelling.
      case R.layout.activity_study_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_study_record_0".equals(tag)) {
          return new ActivityStudyRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_record is invalid. Received: " + tag);
      }
      case R.layout.fragment_studyrecord: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_studyrecord_0".equals(tag)) {
          return new FragmentStudyrecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_studyrecord is invalid. Received: " + tag);
      }
      // FragmentRemainTimeBinding is built only when the view carries
      // layout/fragment_remain_time_0. Like most cases, it accepts no qualified variant.
      case R.layout.fragment_remain_time: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_remain_time_0".equals(tag)) {
          return new FragmentRemainTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remain_time is invalid. Received: " + tag);
      }
      // activity_buying_detail builds ActivityBuyingDetailBinding. The row layout item_buying
      // builds ItemBuyingBinding under its own id.
      case R.layout.activity_buying_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_buying_detail_0".equals(tag)) {
          return new ActivityBuyingDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_buying_detail is invalid. Received: " + tag);
      }
      // activity_delete_account and fragment_delete_account are adjacent cases with parallel tags.
      // Swapping the id and the view between them throws IllegalArgumentException.
      case R.layout.activity_delete_account: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case R.layout.fragment_delete_account: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_delete_account_0".equals(tag)) {
          return new FragmentDeleteAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      // ActivityAreaCodeBinding is constructed from the same component and view as every other
      // case. No case passes extra arguments.
      case R.layout.activity_area_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_area_code_0".equals(tag)) {
          return new ActivityAreaCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_area_code is invalid. Received: " + tag);
      }
      case R.layout.fragment_create_name: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_create_name_0".equals(tag)) {
          return new FragmentCreateNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_name is invalid. Received: " + tag);
      }
      case R.layout.fragment_account_security: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_account_security_0".equals(tag)) {
          return new FragmentAccountSecurityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_security is invalid. Received: " + tag);
      }
      // item_personal builds ItemPersonalBinding. fragment_personal and activity_personal_info are
      // unrelated ids despite the shared word.
      case R.layout.item_personal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_personal_0".equals(tag)) {
          return new ItemPersonalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_personal is invalid. Received: " + tag);
      }
      case R.layout.activity_event_page: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_event_page_0".equals(tag)) {
          return new ActivityEventPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_page is invalid. Received: " + tag);
      }
      // activity_sparring_sample builds ActivitySparringSampleBinding, and its row layout
      // item_sample, the next case, builds ItemSampleBinding.
      case R.layout.activity_sparring_sample: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_sparring_sample_0".equals(tag)) {
          return new ActivitySparringSampleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sparring_sample is invalid. Received: " + tag);
      }
      case R.layout.item_sample: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_sample_0".equals(tag)) {
          return new ItemSampleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sample is invalid. Received: " + tag);
      }
      case R.layout.activity_feedback: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // ActivitySpareTimeBinding is matched on layout/activity_spare_time_0 only, so a spelling
      // close to sparring does not reach the sparring cases.
      case R.layout.activity_spare_time: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_spare_time_0".equals(tag)) {
          return new ActivitySpareTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_spare_time is invalid. Received: " + tag);
      }
      // This id builds ActivitySparringDetailBinding. The next case, activity_sparring_detail_v2,
      // builds SparringDetailBinding instead. The similar class names belong to different layouts,
      // so changes to one must not be copied into the other.
      case R.layout.activity_sparring_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_sparring_detail_0".equals(tag)) {
          return new ActivitySparringDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sparring_detail is invalid. Received: " + tag);
      }
      // The v2 layout builds SparringDetailBinding, and the tag carries the _v2 part before the _0
      // suffix. getLayoutId maps that exact tag back to R.layout.activity_sparring_detail_v2.
      case R.layout.activity_sparring_detail_v2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_sparring_detail_v2_0".equals(tag)) {
          return new SparringDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sparring_detail_v2 is invalid. Received: " + tag);
      }
      // activity_splash builds SplashBinding, without an Activity prefix. The pairing comes from
      // this case alone.
      case R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_splash_0".equals(tag)) {
          return new SplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // fragment_upload_conflict builds UploadConflictFragmentBinding, with the word Fragment
      // moved to the end of the class name.
      case R.layout.fragment_upload_conflict: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_upload_conflict_0".equals(tag)) {
          return new UploadConflictFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_conflict is invalid. Received: " + tag);
      }
      case R.layout.activity_remark: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_remark_0".equals(tag)) {
          return new ActivityRemarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_remark is invalid. Received: " + tag);
      }
      case R.layout.activity_use_last: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_use_last_0".equals(tag)) {
          return new ActivityUseLastBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_use_last is invalid. Received: " + tag);
      }
      case R.layout.activity_local_upload: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_local_upload_0".equals(tag)) {
          return new ActivityLocalUploadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_upload is invalid. Received: " + tag);
      }
      // activity_prepare and fragment_base_prepare are separate ids building
      // ActivityPrepareBinding and FragmentBasePrepareBinding.
      case R.layout.activity_prepare: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_prepare_0".equals(tag)) {
          return new ActivityPrepareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prepare is invalid. Received: " + tag);
      }
      case R.layout.activity_current_song: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_current_song_0".equals(tag)) {
          return new ActivityCurrentSongBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_current_song is invalid. Received: " + tag);
      }
      case R.layout.fragment_base_prepare: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_base_prepare_0".equals(tag)) {
          return new FragmentBasePrepareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_prepare is invalid. Received: " + tag);
      }
      // activity_tablature builds TablatureBinding, while fragment_tablature builds
      // FragmentTablatureBinding. The two classes are not interchangeable.
      case R.layout.activity_tablature: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_tablature_0".equals(tag)) {
          return new TablatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tablature is invalid. Received: " + tag);
      }
      // activity_zmwebview builds ZmWebViewBinding. The tag keeps the layout's lower-case spelling
      // layout/activity_zmwebview_0.
      case R.layout.activity_zmwebview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_zmwebview_0".equals(tag)) {
          return new ZmWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_zmwebview is invalid. Received: " + tag);
      }
      // This layout accepts two tags, and they build different classes: the plain tag gives
      // CalendarRootBindingImpl and the layout-sw600dp tag gives CalendarFragmentBinding. The same
      // id can therefore return either type depending on the view's tag, so code that casts the
      // result must allow for both.
      case R.layout.calendar_root: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/calendar_root_0".equals(tag)) {
          return new CalendarRootBindingImpl(bindingComponent, view);
        }
        // This test runs only after the plain tag failed. The two strings cannot both equal one
        // tag, so the order of the tests does not change the result. Any other tag still reaches
        // the throw below.
        if("layout-sw600dp/calendar_root_0".equals(tag)) {
          return new CalendarFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calendar_root is invalid. Received: " + tag);
      }
      case R.layout.course_situation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/course_situation_0".equals(tag)) {
          return new CourseSituationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for course_situation is invalid. Received: " + tag);
      }
      // fragment_basiclogin builds BasicLoginFragmentBinding. Its tag has no underscore between
      // basic and login.
      case R.layout.fragment_basiclogin: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_basiclogin_0".equals(tag)) {
          return new BasicLoginFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basiclogin is invalid. Received: " + tag);
      }
      // fragment_call_teacher builds CallTeacherFragmentBinding, and fragment_clean_dialog below
      // builds CleanDialogFragmentBinding. Both put Fragment last in the class name.
      case R.layout.fragment_call_teacher: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_call_teacher_0".equals(tag)) {
          return new CallTeacherFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_teacher is invalid. Received: " + tag);
      }
      case R.layout.fragment_clean_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_clean_dialog_0".equals(tag)) {
          return new CleanDialogFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clean_dialog is invalid. Received: " + tag);
      }
      // fragment_createpwd builds CreatePwdBinding. fragment_update_pwd and
      // fragment_remind_change_pwd are separate ids with Fragment-prefixed classes.
      case R.layout.fragment_createpwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_createpwd_0".equals(tag)) {
          return new CreatePwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_createpwd is invalid. Received: " + tag);
      }
      case R.layout.fragment_first_pager: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_first_pager_0".equals(tag)) {
          return new FirstPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_pager is invalid. Received: " + tag);
      }
      // fragment_forget and fragment_forgetpwd differ only by the trailing pwd. Because equals
      // needs the whole string, layout/fragment_forget_0 never matches the forgetpwd case, and the
      // reverse also holds.
      case R.layout.fragment_forget: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_forget_0".equals(tag)) {
          return new ForgetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget is invalid. Received: " + tag);
      }
      case R.layout.fragment_forgetpwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_forgetpwd_0".equals(tag)) {
          return new ForgetPwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgetpwd is invalid. Received: " + tag);
      }
      case R.layout.fragment_inputcode: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_inputcode_0".equals(tag)) {
          return new InputCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inputcode is invalid. Received: " + tag);
      }
      case R.layout.fragment_need_detection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_need_detection_0".equals(tag)) {
          return new FragmentNeedDetectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_need_detection is invalid. Received: " + tag);
      }
      // fragment_network_dialog and fragment_no_network_dialog are distinct ids. Each checks only
      // its own tag, so the no-network view cannot be bound as the network one.
      case R.layout.fragment_network_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_network_dialog_0".equals(tag)) {
          return new FragmentNetworkDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_dialog is invalid. Received: " + tag);
      }
      case R.layout.fragment_no_network_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_no_network_dialog_0".equals(tag)) {
          return new FragmentNoNetworkDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_network_dialog is invalid. Received: " + tag);
      }
      case R.layout.fragment_personal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_personal_0".equals(tag)) {
          return new FragmentPersonalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case R.layout.fragment_personal_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_personal_info_0".equals(tag)) {
          return new FragmentPersonalInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
      }
      case R.layout.fragment_pic_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_pic_list_0".equals(tag)) {
          return new FragmentPicListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pic_list is invalid. Received: " + tag);
      }
      // FragmentRegisterBinding is constructed for the register fragment tag. As in every case, a
      // mismatched tag reports the layout name in the exception.
      case R.layout.fragment_register: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case R.layout.fragment_remind_change_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_remind_change_pwd_0".equals(tag)) {
          return new FragmentRemindChangePwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remind_change_pwd is invalid. Received: " + tag);
      }
      // There are four search fragments: books, select books, select tracks and tracks. Each has
      // its own id and exact tag, so adding a fifth needs a new case here and a new tag in
      // getLayoutId.
      case R.layout.fragment_search_books: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_search_books_0".equals(tag)) {
          return new FragmentSearchBooksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_books is invalid. Received: " + tag);
      }
      case R.layout.fragment_search_select_books: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_search_select_books_0".equals(tag)) {
          return new FragmentSearchSelectBooksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_select_books is invalid. Received: " + tag);
      }
      case R.layout.fragment_search_select_tracks: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_search_select_tracks_0".equals(tag)) {
          return new FragmentSearchSelectTracksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_select_tracks is invalid. Received: " + tag);
      }
      case R.layout.fragment_search_tracks: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_search_tracks_0".equals(tag)) {
          return new FragmentSearchTracksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tracks is invalid. Received: " + tag);
      }
      case R.layout.fragment_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case R.layout.fragment_share_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_share_dialog_0".equals(tag)) {
          return new FragmentShareDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_dialog is invalid. Received: " + tag);
      }
      case R.layout.fragment_share_img: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_share_img_0".equals(tag)) {
          return new FragmentShareImgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_img is invalid. Received: " + tag);
      }
      case R.layout.fragment_simple_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_simple_dialog_0".equals(tag)) {
          return new FragmentSimpleDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_dialog is invalid. Received: " + tag);
      }
      case R.layout.fragment_single: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_single_0".equals(tag)) {
          return new FragmentSingleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single is invalid. Received: " + tag);
      }
      case R.layout.fragment_sparring: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_sparring_0".equals(tag)) {
          return new FragmentSparringBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sparring is invalid. Received: " + tag);
      }
      case R.layout.fragment_suggest: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_suggest_0".equals(tag)) {
          return new FragmentSuggestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suggest is invalid. Received: " + tag);
      }
      case R.layout.fragment_tablature: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_tablature_0".equals(tag)) {
          return new FragmentTablatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tablature is invalid. Received: " + tag);
      }
      case R.layout.fragment_tablature_music: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_tablature_music_0".equals(tag)) {
          return new FragmentTablatureMusicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tablature_music is invalid. Received: " + tag);
      }
      // The update dialog, update name and update pwd layouts follow each other and differ only
      // after fragment_update_, which exact matching keeps apart.
      case R.layout.fragment_update_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_update_dialog_0".equals(tag)) {
          return new FragmentUpdateDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_dialog is invalid. Received: " + tag);
      }
      case R.layout.fragment_update_name: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_update_name_0".equals(tag)) {
          return new FragmentUpdateNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_name is invalid. Received: " + tag);
      }
      case R.layout.fragment_update_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_update_pwd_0".equals(tag)) {
          return new FragmentUpdatePwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_pwd is invalid. Received: " + tag);
      }
      case R.layout.fragment_verification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_verification_0".equals(tag)) {
          return new FragmentVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
      }
      case R.layout.fragment_video_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_video_dialog_0".equals(tag)) {
          return new FragmentVideoDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_dialog is invalid. Received: " + tag);
      }
      case R.layout.fragment_voice_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_voice_dialog_0".equals(tag)) {
          return new FragmentVoiceDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_dialog is invalid. Received: " + tag);
      }
      // GradeInClassBinding is built for grade_in_class, a layout name without an activity or
      // fragment prefix. The tag still uses the same layout/ folder and _0 form.
      case R.layout.grade_in_class: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/grade_in_class_0".equals(tag)) {
          return new GradeInClassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for grade_in_class is invalid. Received: " + tag);
      }
      case R.layout.item_books_detail_upload: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_books_detail_upload_0".equals(tag)) {
          return new ItemBooksDetailUploadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_books_detail_upload is invalid. Received: " + tag);
      }
      case R.layout.item_buying: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_buying_0".equals(tag)) {
          return new ItemBuyingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_buying is invalid. Received: " + tag);
      }
      case R.layout.item_course_situation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_course_situation_0".equals(tag)) {
          return new ItemCourseSituationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_course_situation is invalid. Received: " + tag);
      }
      case R.layout.item_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_detail_0".equals(tag)) {
          return new ItemDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
      }
      case R.layout.item_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_home_0".equals(tag)) {
          return new ItemHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
      }
      // There are six item_lesson layouts: the base, change, date, evaluation, schedule and
      // schedule_detail. layout/item_lesson_0 matches only this case, never the longer names.
      case R.layout.item_lesson: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_lesson_0".equals(tag)) {
          return new ItemLessonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson is invalid. Received: " + tag);
      }
      case R.layout.item_lesson_change: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_lesson_change_0".equals(tag)) {
          return new ItemLessonChangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_change is invalid. Received: " + tag);
      }
      case R.layout.item_lesson_date: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_lesson_date_0".equals(tag)) {
          return new ItemLessonDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_date is invalid. Received: " + tag);
      }
      case R.layout.item_lesson_evaluation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_lesson_evaluation_0".equals(tag)) {
          return new ItemLessonEvaluationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_evaluation is invalid. Received: " + tag);
      }
      case R.layout.item_lesson_schedule: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_lesson_schedule_0".equals(tag)) {
          return new ItemLessonScheduleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_schedule is invalid. Received: " + tag);
      }
      case R.layout.item_lesson_schedule_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_lesson_schedule_detail_0".equals(tag)) {
          return new ItemLessonScheduleDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_schedule_detail is invalid. Received: " + tag);
      }
      case R.layout.item_music: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_music_0".equals(tag)) {
          return new ItemMusicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
      }
      // Both the plain and the layout-sw600dp tag build ItemSparringBindingImpl. Unlike
      // calendar_root, the result type does not depend on the tag here; the second test only
      // widens what is accepted.
      case R.layout.item_sparring: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_sparring_0".equals(tag)) {
          return new ItemSparringBindingImpl(bindingComponent, view);
        }
        if("layout-sw600dp/item_sparring_0".equals(tag)) {
          return new ItemSparringBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sparring is invalid. Received: " + tag);
      }
      case R.layout.item_training_results_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_training_results_record_0".equals(tag)) {
          return new ItemTrainingResultsRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_training_results_record is invalid. Received: " + tag);
      }
      case R.layout.lesson_remind: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lesson_remind_0".equals(tag)) {
          return new LessonRemindBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lesson_remind is invalid. Received: " + tag);
      }
      case R.layout.line_in_message_center: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/line_in_message_center_0".equals(tag)) {
          return new LineInMessageCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for line_in_message_center is invalid. Received: " + tag);
      }
      case R.layout.message_center: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_center_0".equals(tag)) {
          return new MessageCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_center is invalid. Received: " + tag);
      }
      case R.layout.message_to_teacher: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_to_teacher_0".equals(tag)) {
          return new MessageToTeacherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_to_teacher is invalid. Received: " + tag);
      }
      case R.layout.share_img_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/share_img_detail_0".equals(tag)) {
          return new ShareImgDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_img_detail is invalid. Received: " + tag);
      }
      case R.layout.share_img_to: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/share_img_to_0".equals(tag)) {
          return new ShareImgToBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_img_to is invalid. Received: " + tag);
      }
      case R.layout.share_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/share_item_0".equals(tag)) {
          return new ShareItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for share_item is invalid. Received: " + tag);
      }
      // The plain tag builds SparringDetailComprehensivePerformanceSingleGuideBinding, while the
      // layout-sw600dp tag builds the TripleGuide class. Callers casting the result need to handle
      // both, since the choice follows the view's tag.
      case R.layout.sparring_detail_comprehensive_performance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sparring_detail_comprehensive_performance_0".equals(tag)) {
          return new SparringDetailComprehensivePerformanceSingleGuideBinding(bindingComponent, view);
        }
        if("layout-sw600dp/sparring_detail_comprehensive_performance_0".equals(tag)) {
          return new SparringDetailComprehensivePerformanceTripleGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sparring_detail_comprehensive_performance is invalid. Received: " + tag);
      }
      // The layout ending in 2 is a separate id with a single plain tag and its own Performance2
      // class. It is not a third variant of the case above.
      case R.layout.sparring_detail_comprehensive_performance2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sparring_detail_comprehensive_performance2_0".equals(tag)) {
          return new SparringDetailComprehensivePerformance2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sparring_detail_comprehensive_performance2 is invalid. Received: " + tag);
      }
      case R.layout.sparring_detail_head: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sparring_detail_head_0".equals(tag)) {
          return new SparringDetailHeadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sparring_detail_head is invalid. Received: " + tag);
      }
      // sparring_detail_head and sparring_detail_head2 are separate cases with separate classes.
      // Their tags differ only by the 2, which exact matching respects.
      case R.layout.sparring_detail_head2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sparring_detail_head2_0".equals(tag)) {
          return new SparringDetailHead2Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sparring_detail_head2 is invalid. Received: " + tag);
      }
      case R.layout.sparring_detail_speech_evaluation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sparring_detail_speech_evaluation_0".equals(tag)) {
          return new SparringDetailSpeechEvaluationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sparring_detail_speech_evaluation is invalid. Received: " + tag);
      }
      // sparring_detail_teacher_evaluation builds TeacherEvaluationBinding. Its neighbours build
      // SparringTopFrameBinding and TrainingResultsBinding, so the class names drop the
      // sparring_detail part in different ways.
      case R.layout.sparring_detail_teacher_evaluation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sparring_detail_teacher_evaluation_0".equals(tag)) {
          return new TeacherEvaluationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sparring_detail_teacher_evaluation is invalid. Received: " + tag);
      }
      case R.layout.sparring_detail_top_frame: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sparring_detail_top_frame_0".equals(tag)) {
          return new SparringTopFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sparring_detail_top_frame is invalid. Received: " + tag);
      }
      case R.layout.sparring_detail_training_results: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sparring_detail_training_results_0".equals(tag)) {
          return new TrainingResultsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sparring_detail_training_results is invalid. Received: " + tag);
      }
      // The id and the tag both spell this layout sparring_detal_detailed_evaluation. The tag
      // literal has to keep that exact spelling, because a view tagged with the spelling detail
      // would be rejected here and would get 0 from getLayoutId.
      case R.layout.sparring_detal_detailed_evaluation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sparring_detal_detailed_evaluation_0".equals(tag)) {
          return new DetailedEvaluationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sparring_detal_detailed_evaluation is invalid. Received: " + tag);
      }
      // This case uses the layout id from com.zenvevio.mvp.R. It must stay distinct from every app
      // layout id, or the switch will not compile.
      case com.zenvevio.mvp.R.layout.data_binding_variable_id: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // DataBindingVariableIdBinding comes from a different databinding package than every other
        // binding built here. Its tag uses the same layout/ and _0 form as the app's layouts.
        if("layout/data_binding_variable_id_0".equals(tag)) {
          return new DataBindingVariableIdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for data_binding_variable_id is invalid. Received: " + tag);
      }
      // fragment_about builds AboutFragmentBinding. It is unrelated to about_lesson_time, the
      // first case.
      case R.layout.fragment_about: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_about_0".equals(tag)) {
          return new AboutFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case R.layout.layout_common_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_common_list_0".equals(tag)) {
          return new LayoutCommonListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_list is invalid. Received: " + tag);
      }
      // layout_toolbar and title_bar are separate ids building LayoutToolbarBinding and
      // TitleBarBinding. Neither accepts the other's tag.
      case R.layout.layout_toolbar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case R.layout.remind_tip: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/remind_tip_0".equals(tag)) {
          return new RemindTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_tip is invalid. Received: " + tag);
      }
      case R.layout.scoring_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/scoring_header_0".equals(tag)) {
          return new ScoringHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scoring_header is invalid. Received: " + tag);
      }
      case R.layout.title_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/title_bar_0".equals(tag)) {
          return new TitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
      }
      // zm_audio_view builds ZmAudioViewBinding and is the last case. An id past this point has no
      // match.
      case R.layout.zm_audio_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/zm_audio_view_0".equals(tag)) {
          return new ZmAudioViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for zm_audio_view is invalid. Received: " + tag);
      }
    }
    // Reached only when no case label equals layoutId. For example, a 0 such as getLayoutId
    // returns for an unknown tag matches no layout resource id, so passing that 0 straight back
    // yields null rather than an exception.
    return null;
  }

  /**
   * Reverses the tag check: an exact tag string gives the layout id whose case in getDataBinder
   * accepts it. For example, layout-sw600dp/item_sparring_0 and layout/item_sparring_0 both return
   * R.layout.item_sparring. The id therefore loses which variant was tagged, and getDataBinder
   * recovers it by reading the tag again.
   */
  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException, so null is turned into 0 before the
    // switch. The same 0 is returned for any unlisted tag, making 0 the single not-found value.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by equals, so case order carries no meaning, and ordering these
    // differently from getDataBinder has no effect. Duplicate labels do not compile, which keeps
    // each tag mapped to at most one id.
    switch(tag) {
      // layout/fragment_forget_0 maps to fragment_forget only. Under exact matching, the forgetpwd
      // tag further down cannot land here.
      case "layout/fragment_forget_0": {
        return R.layout.fragment_forget;
      }
      case "layout/fragment_single_0": {
        return R.layout.fragment_single;
      }
      case "layout/fragment_network_dialog_0": {
        return R.layout.fragment_network_dialog;
      }
      case "layout/fragment_tablature_0": {
        return R.layout.fragment_tablature;
      }
      case "layout/fragment_sparring_0": {
        return R.layout.fragment_sparring;
      }
      // The tag for activity_sparring_detail returns its own id. That id makes getDataBinder build
      // ActivitySparringDetailBinding, not the v2 class.
      case "layout/activity_sparring_detail_0": {
        return R.layout.activity_sparring_detail;
      }
      case "layout/item_home_0": {
        return R.layout.item_home;
      }
      // This tag returns R.layout.activity_personal_info, the id whose case builds
      // PersonalInfoBinding.
      case "layout/activity_personal_info_0": {
        return R.layout.activity_personal_info;
      }
      case "layout/sparring_detail_teacher_evaluation_0": {
        return R.layout.sparring_detail_teacher_evaluation;
      }
      case "layout/message_center_0": {
        return R.layout.message_center;
      }
      case "layout/item_buying_0": {
        return R.layout.item_buying;
      }
      case "layout/activity_setting_0": {
        return R.layout.activity_setting;
      }
      case "layout/line_in_message_center_0": {
        return R.layout.line_in_message_center;
      }
      // This tag resolves to an id from com.zenvevio.mvp.R, not the app's R. Its case in the
      // view-based method must use the same R class, or the two lookups stop agreeing.
      case "layout/data_binding_variable_id_0": {
        return com.zenvevio.mvp.R.layout.data_binding_variable_id;
      }
      case "layout/fragment_need_detection_0": {
        return R.layout.fragment_need_detection;
      }
      case "layout/fragment_search_select_books_0": {
        return R.layout.fragment_search_select_books;
      }
      case "layout/fragment_search_tracks_0": {
        return R.layout.fragment_search_tracks;
      }
      // Both this layout-sw600dp tag and the plain tag further down return the same id. Which
      // binding class gets built is decided afterwards in getDataBinder from the tag itself.
      case "layout-sw600dp/sparring_detail_comprehensive_performance_0": {
        return R.layout.sparring_detail_comprehensive_performance;
      }
      case "layout/fragment_call_teacher_0": {
        return R.layout.fragment_call_teacher;
      }
      case "layout/fragment_clean_dialog_0": {
        return R.layout.fragment_clean_dialog;
      }
      case "layout/fragment_suggest_0": {
        return R.layout.fragment_suggest;
      }
      case "layout/fragment_no_network_dialog_0": {
        return R.layout.fragment_no_network_dialog;
      }
      // The layout-sw600dp item_sparring tag returns the same id as the plain one. Either way
      // getDataBinder builds ItemSparringBindingImpl.
      case "layout-sw600dp/item_sparring_0": {
        return R.layout.item_sparring;
      }
      case "layout/sparring_detail_top_frame_0": {
        return R.layout.sparring_detail_top_frame;
      }
      case "layout/fragment_search_select_tracks_0": {
        return R.layout.fragment_search_select_tracks;
      }
      case "layout/activity_scoring_0": {
        return R.layout.activity_scoring;
      }
      case "layout/sparring_detail_head_0": {
        return R.layout.sparring_detail_head;
      }
      case "layout/fragment_register_0": {
        return R.layout.fragment_register;
      }
      case "layout/fragment_forgetpwd_0": {
        return R.layout.fragment_forgetpwd;
      }
      case "layout/fragment_update_pwd_0": {
        return R.layout.fragment_update_pwd;
      }
      case "layout/activity_music_library_0": {
        return R.layout.activity_music_library;
      }
      // The plain comprehensive_performance tag returns the same id as its layout-sw600dp twin.
      // With that id, getDataBinder builds the SingleGuide class for this tag.
      case "layout/sparring_detail_comprehensive_performance_0": {
        return R.layout.sparring_detail_comprehensive_performance;
      }
      case "layout/activity_books_detail_upload_0": {
        return R.layout.activity_books_detail_upload;
      }
      case "layout/activity_photo_preview_upload_0": {
        return R.layout.activity_photo_preview_upload;
      }
      case "layout/item_lesson_date_0": {
        return R.layout.item_lesson_date;
      }
      case "layout/activity_guidance_0": {
        return R.layout.activity_guidance;
      }
      // The layout-sw600dp calendar_root tag maps to R.layout.calendar_root. With that id,
      // getDataBinder builds CalendarFragmentBinding for this tag and CalendarRootBindingImpl for
      // the plain one.
      case "layout-sw600dp/calendar_root_0": {
        return R.layout.calendar_root;
      }
      case "layout/activity_olduser_0": {
        return R.layout.activity_olduser;
      }
      case "layout/activity_lesson_tablature_0": {
        return R.layout.activity_lesson_tablature;
      }
      case "layout/share_img_to_0": {
        return R.layout.share_img_to;
      }
      case "layout/activity_single_0": {
        return R.layout.activity_single;
      }
      case "layout/sparring_detail_comprehensive_performance2_0": {
        return R.layout.sparring_detail_comprehensive_performance2;
      }
      case "layout/scoring_header_0": {
        return R.layout.scoring_header;
      }
      case "layout/activity_login_0": {
        return R.layout.activity_login;
      }
      case "layout/message_to_teacher_0": {
        return R.layout.message_to_teacher;
      }
      case "layout/activity_zmwebview_0": {
        return R.layout.activity_zmwebview;
      }
      case "layout/fragment_video_dialog_0": {
        return R.layout.fragment_video_dialog;
      }
      case "layout/title_bar_0": {
        return R.layout.title_bar;
      }
      case "layout/fragment_createpwd_0": {
        return R.layout.fragment_createpwd;
      }
      case "layout/activity_music_detection_0": {
        return R.layout.activity_music_detection;
      }
      case "layout/item_music_detection_0": {
        return R.layout.item_music_detection;
      }
      case "layout/activity_detection_0": {
        return R.layout.activity_detection;
      }
      case "layout/grade_in_class_0": {
        return R.layout.grade_in_class;
      }
      case "layout/fragment_voice_dialog_0": {
        return R.layout.fragment_voice_dialog;
      }
      case "layout/fragment_tablature_music_0": {
        return R.layout.fragment_tablature_music;
      }
      case "layout/activity_search_0": {
        return R.layout.activity_search;
      }
      case "layout/item_course_situation_0": {
        return R.layout.item_course_situation;
      }
      case "layout/lesson_remind_0": {
        return R.layout.lesson_remind;
      }
      case "layout/fragment_setting_0": {
        return R.layout.fragment_setting;
      }
      case "layout/activity_search_select_0": {
        return R.layout.activity_search_select;
      }
      case "layout/fragment_update_dialog_0": {
        return R.layout.fragment_update_dialog;
      }
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/item_main_tab_0": {
        return R.layout.item_main_tab;
      }
      case "layout/item_lesson_change_0": {
        return R.layout.item_lesson_change;
      }
      // The v2 tag returns the v2 id, which getDataBinder pairs with SparringDetailBinding.
      case "layout/activity_sparring_detail_v2_0": {
        return R.layout.activity_sparring_detail_v2;
      }
      case "layout/item_sparring_0": {
        return R.layout.item_sparring;
      }
      case "layout/fragment_inputcode_0": {
        return R.layout.fragment_inputcode;
      }
      case "layout/item_detail_0": {
        return R.layout.item_detail;
      }
      case "layout/fragment_update_name_0": {
        return R.layout.fragment_update_name;
      }
      case "layout/fragment_basiclogin_0": {
        return R.layout.fragment_basiclogin;
      }
      case "layout/zm_audio_view_0": {
        return R.layout.zm_audio_view;
      }
      case "layout/sparring_detail_speech_evaluation_0": {
        return R.layout.sparring_detail_speech_evaluation;
      }
      case "layout/fragment_share_img_0": {
        return R.layout.fragment_share_img;
      }
      case "layout/item_lesson_evaluation_0": {
        return R.layout.item_lesson_evaluation;
      }
      case "layout/course_situation_0": {
        return R.layout.course_situation;
      }
      // The plain calendar_root tag returns the same id as its layout-sw600dp variant, so either
      // tag leads back to the two-tag case.
      case "layout/calendar_root_0": {
        return R.layout.calendar_root;
      }
      case "layout/item_books_detail_upload_0": {
        return R.layout.item_books_detail_upload;
      }
      case "layout/layout_common_list_0": {
        return R.layout.layout_common_list;
      }
      case "layout/item_lesson_schedule_0": {
        return R.layout.item_lesson_schedule;
      }
      case "layout/share_item_0": {
        return R.layout.share_item;
      }
      case "layout/fragment_verification_0": {
        return R.layout.fragment_verification;
      }
      case "layout/fragment_first_pager_0": {
        return R.layout.fragment_first_pager;
      }
      case "layout/fragment_personal_info_0": {
        return R.layout.fragment_personal_info;
      }
      case "layout/about_lesson_time_0": {
        return R.layout.about_lesson_time;
      }
      case "layout/activity_message_center_0": {
        return R.layout.activity_message_center;
      }
      case "layout/activity_input_0": {
        return R.layout.activity_input;
      }
      case "layout/fragment_share_dialog_0": {
        return R.layout.fragment_share_dialog;
      }
      case "layout/remind_tip_0": {
        return R.layout.remind_tip;
      }
      case "layout/fragment_remind_change_pwd_0": {
        return R.layout.fragment_remind_change_pwd;
      }
      case "layout/activity_splash_0": {
        return R.layout.activity_splash;
      }
      case "layout/fragment_simple_dialog_0": {
        return R.layout.fragment_simple_dialog;
      }
      case "layout/item_lesson_0": {
        return R.layout.item_lesson;
      }
      case "layout/item_music_0": {
        return R.layout.item_music;
      }
      case "layout/share_img_detail_0": {
        return R.layout.share_img_detail;
      }
      case "layout/activity_simple_notification_0": {
        return R.layout.activity_simple_notification;
      }
      case "layout/fragment_about_0": {
        return R.layout.fragment_about;
      }
      case "layout/sparring_detail_head2_0": {
        return R.layout.sparring_detail_head2;
      }
      case "layout/fragment_personal_0": {
        return R.layout.fragment_personal;
      }
      case "layout/activity_study_record_0": {
        return R.layout.activity_study_record;
      }
      case "layout/fragment_studyrecord_0": {
        return R.layout.fragment_studyrecord;
      }
      case "layout/fragment_remain_time_0": {
        return R.layout.fragment_remain_time;
      }
      case "layout/activity_buying_detail_0": {
        return R.layout.activity_buying_detail;
      }
      case "layout/activity_delete_account_0": {
        return R.layout.activity_delete_account;
      }
      case "layout/fragment_delete_account_0": {
        return R.layout.fragment_delete_account;
      }
      case "layout/activity_area_code_0": {
        return R.layout.activity_area_code;
      }
      case "layout/fragment_create_name_0": {
        return R.layout.fragment_create_name;
      }
      case "layout/fragment_account_security_0": {
        return R.layout.fragment_account_security;
      }
      case "layout/item_personal_0": {
        return R.layout.item_personal;
      }
      case "layout/activity_event_page_0": {
        return R.layout.activity_event_page;
      }
      case "layout/activity_sparring_sample_0": {
        return R.layout.activity_sparring_sample;
      }
      case "layout/item_sample_0": {
        return R.layout.item_sample;
      }
      case "layout/activity_feedback_0": {
        return R.layout.activity_feedback;
      }
      case "layout/activity_spare_time_0": {
        return R.layout.activity_spare_time;
      }
      case "layout/fragment_search_books_0": {
        return R.layout.fragment_search_books;
      }
      case "layout/layout_toolbar_0": {
        return R.layout.layout_toolbar;
      }
      case "layout/sparring_detail_training_results_0": {
        return R.layout.sparring_detail_training_results;
      }
      case "layout/item_lesson_schedule_detail_0": {
        return R.layout.item_lesson_schedule_detail;
      }
      case "layout/fragment_upload_conflict_0": {
        return R.layout.fragment_upload_conflict;
      }
      case "layout/activity_remark_0": {
        return R.layout.activity_remark;
      }
      case "layout/activity_use_last_0": {
        return R.layout.activity_use_last;
      }
      case "layout/activity_local_upload_0": {
        return R.layout.activity_local_upload;
      }
      case "layout/activity_prepare_0": {
        return R.layout.activity_prepare;
      }
      case "layout/activity_current_song_0": {
        return R.layout.activity_current_song;
      }
      case "layout/fragment_base_prepare_0": {
        return R.layout.fragment_base_prepare;
      }
      case "layout/activity_tablature_0": {
        return R.layout.activity_tablature;
      }
      // The tag keeps the detal spelling of the layout name. Any other spelling falls through to
      // 0.
      case "layout/sparring_detal_detailed_evaluation_0": {
        return R.layout.sparring_detal_detailed_evaluation;
      }
      case "layout/item_training_results_record_0": {
        return R.layout.item_training_results_record;
      }
      case "layout/fragment_pic_list_0": {
        return R.layout.fragment_pic_list;
      }
    }
    // Any non-null tag not listed above ends here. A 0 is indistinguishable from the null-tag
    // result, so callers cannot tell the two apart from the return value.
    return 0;
  }

  /**
   * Looks up a variable name by its numeric id in the static array. With five names, ids 0 to 4
   * are valid: 0 gives _all, 3 gives stuInfo and 4 gives viewModel. An id of -1 or 5 returns null
   * instead of throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are needed because ids are plain ints: a negative id or one equal to the length
    // would otherwise throw ArrayIndexOutOfBoundsException. The test must stay ahead of the
    // indexing.
    if(localId < 0 || localId >= a_2.a.length) {
      return null;
    }
    // The id is used directly as the array index, so the name returned depends only on position.
    return a_2.a[localId];
  }

  /**
   * Always returns null, whatever the id or views. None of the layouts above is resolved from an
   * array of root views here, so a caller using this overload must handle a null binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  // Binding variable names, indexed by their id.
  private static class a_2 {
    /**
     * Position in the array is the id, so inserting a name anywhere but the end shifts every later
     * id and changes what convertBrIdToString returns for it. The array is static and shared by
     * all mapper instances.
     */
    static String[] a = {"_all", "onClickPresenter", "onLongClickPresenter", "stuInfo", "viewModel"};
  }
}
