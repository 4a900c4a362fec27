/*
 * Maps this module's layout resources to the binding classes that wrap their inflated root views,
 * and maps root-view tags and BR ids back to layout ids and property names. A layout resource id
 * is first reduced to a small dense index through layoutIndexById. getDataBinder then switches on
 * that index and checks the root view's tag before calling the matching binding constructor.
 * getLayoutId and convertBrIdToString read two tables held in nested classes, and each table is
 * built on first use. collectDependencies returns three further mappers, so lookups that this
 * class answers with null or 0 can be tried there. All tables are filled once in static
 * initializers and are only read afterwards.
 */
package com.zenvevio.lancher;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zenvevio.lancher.a.ActivityMessageCenterBinding2;
import com.zenvevio.lancher.a.ActivityMusicDetectionBinding2;
import com.zenvevio.lancher.a.ActivityMusicLibraryBinding2;
import com.zenvevio.lancher.a.ActivityOlduserBinding;
import com.zenvevio.lancher.a.ActivityPersonalInfoBinding2;
import com.zenvevio.lancher.a.ActivityPrepareBinding2;
import com.zenvevio.lancher.a.ActivityRemarkBinding2;
import com.zenvevio.lancher.a.ActivityScoringBinding;
import com.zenvevio.lancher.a.ActivitySearchSelectBinding;
import com.zenvevio.lancher.a.ActivitySettingBinding;
import com.zenvevio.lancher.a.ActivitySimpleNotificationBinding2;
import com.zenvevio.lancher.a.ActivitySingleBinding;
import com.zenvevio.lancher.a.ActivitySparringDetailV2Binding;
import com.zenvevio.lancher.a.ActivitySparringSampleBinding;
import com.zenvevio.lancher.a.ActivitySplashBinding;
import com.zenvevio.lancher.a.ActivityStudyRecordBinding;
import com.zenvevio.lancher.a.ActivityUseLastBinding2;
import com.zenvevio.lancher.a.ActivityZmwebviewBinding;
import com.zenvevio.lancher.a.CalendarRootBinding;
import com.zenvevio.lancher.a.CourseSituationBinding;
import com.zenvevio.lancher.a.DialogfragmentNowifiBinding;
import com.zenvevio.lancher.a.FirstPagerBannerBinding;
import com.zenvevio.lancher.a.FirstPagerIntroductionBinding;
import com.zenvevio.lancher.a.FirstPagerNotifyBinding;
import com.zenvevio.lancher.a.FirstPagerReadingBinding2;
import com.zenvevio.lancher.a.FirstPagerV2Binding2;
import com.zenvevio.lancher.a.FragmentAboutBinding2;
import com.zenvevio.lancher.a.FragmentAccountSecurityBinding2;
import com.zenvevio.lancher.a.FragmentBasePrepareBinding;
import com.zenvevio.lancher.a.FragmentBasicloginBinding;
import com.zenvevio.lancher.a.FragmentCallTeacherBinding;
import com.zenvevio.lancher.a.FragmentCleanDialogBinding;
import com.zenvevio.lancher.a.FragmentCreateNameBinding2;
import com.zenvevio.lancher.a.FragmentCreatepwdBinding;
import com.zenvevio.lancher.a.FragmentDeleteAccountBinding;
import com.zenvevio.lancher.a.FragmentFirstPagerBinding;
import com.zenvevio.lancher.a.FragmentForgetBinding;
import com.zenvevio.lancher.a.FragmentInputcodeBinding;
import com.zenvevio.lancher.a.FragmentNeedDetectionBinding;
import com.zenvevio.lancher.a.ActivityAreaCodeBinding2;
import com.zenvevio.lancher.a.FragmentNoNetworkDialogBinding;
import com.zenvevio.lancher.a.FragmentPersonalBinding2;
import com.zenvevio.lancher.a.FragmentRegisterBinding;
import com.zenvevio.lancher.a.FragmentRemainTimeBinding;
import com.zenvevio.lancher.a.FragmentRemindChangePwdBinding;
import com.zenvevio.lancher.a.FragmentSearchSelectBooksBinding;
import com.zenvevio.lancher.a.FragmentSearchSelectTracksBinding;
import com.zenvevio.lancher.a.FragmentSettingBinding;
import com.zenvevio.lancher.a.FragmentShareDialogBinding;
import com.zenvevio.lancher.a.FragmentShareImgBinding;
import com.zenvevio.lancher.a.FragmentSimpleDialogBinding;
import com.zenvevio.lancher.a.FragmentSingleBinding;
import com.zenvevio.lancher.a.FragmentSparringBinding;
import com.zenvevio.lancher.a.FragmentStudyrecordBinding;
import com.zenvevio.lancher.a.FragmentSuggestBinding;
import com.zenvevio.lancher.a.FragmentUpdateNameBinding;
import com.zenvevio.lancher.a.FragmentUpdatePwdBinding;
import com.zenvevio.lancher.a.FragmentUploadConflictBinding;
import com.zenvevio.lancher.a.FragmentVerificationBinding;
import com.zenvevio.lancher.a.GradeInClassBinding;
import com.zenvevio.lancher.a.ItemAddPicBinding;
import com.zenvevio.lancher.a.ItemBooksDetailUploadBinding;
import com.zenvevio.lancher.a.ItemCalendarLessonBinding;
import com.zenvevio.lancher.a.ItemCourseSituationBinding;
import com.zenvevio.lancher.a.ItemDetailBinding;
import com.zenvevio.lancher.a.ItemDisplayPicBinding;
import com.zenvevio.lancher.a.ActivityBooksDetailUploadBinding2;
import com.zenvevio.lancher.a.ItemHomeBinding;
import com.zenvevio.lancher.a.ItemHomeLessonBinding;
import com.zenvevio.lancher.a.ItemHomeLessonInfoBinding;
import com.zenvevio.lancher.a.ItemLessonBinding2;
import com.zenvevio.lancher.a.ItemLessonChangeBinding;
import com.zenvevio.lancher.a.ItemLessonDateBinding;
import com.zenvevio.lancher.a.ItemLessonEvaluationBinding;
import com.zenvevio.lancher.a.ItemLessonScheduleBinding;
import com.zenvevio.lancher.a.ItemLessonScheduleDetailBinding;
import com.zenvevio.lancher.a.ItemMainTabBinding;
import com.zenvevio.lancher.a.ItemMsgBinding;
import com.zenvevio.lancher.a.ItemMusicBinding2;
import com.zenvevio.lancher.a.ItemMusicDetectionBinding2;
import com.zenvevio.lancher.a.ItemPersonalBinding2;
import com.zenvevio.lancher.a.ItemQuestionnaireBinding;
import com.zenvevio.lancher.a.ItemReadingBinding2;
import com.zenvevio.lancher.a.ItemRemarkPicBinding;
import com.zenvevio.lancher.a.ItemSampleBinding;
import com.zenvevio.lancher.a.ItemSparringBinding;
import com.zenvevio.lancher.a.ItemTagBinding;
import com.zenvevio.lancher.a.ItemThanksBinding;
import com.zenvevio.lancher.a.ItemTrainingResultsRecordBinding;
import com.zenvevio.lancher.a.ItemUseLastBinding;
import com.zenvevio.lancher.a.LessonRemindBinding;
import com.zenvevio.lancher.a.LineInMessageCenterBinding;
import com.zenvevio.lancher.a.MessageCenterBinding;
import com.zenvevio.lancher.a.ActivityBuyingDetailBinding;
import com.zenvevio.lancher.a.MessageToTeacherBinding;
import com.zenvevio.lancher.a.NetErrorBinding;
import com.zenvevio.lancher.a.PanelForDeleteAccountBinding;
import com.zenvevio.lancher.a.PanelForDeleteAccountSuccessBinding;
import com.zenvevio.lancher.a.PanelForPaidUserBinding;
import com.zenvevio.lancher.a.PanelForVerifyOkBinding;
import com.zenvevio.lancher.a.PopWindowCancelLessonBinding;
import com.zenvevio.lancher.a.ScoringHeaderBinding;
import com.zenvevio.lancher.a.ShareImgDetailBinding;
import com.zenvevio.lancher.a.ShareImgToBinding;
import com.zenvevio.lancher.a.ShareItemBinding;
import com.zenvevio.lancher.a.SparringDetailComprehensivePerformance2Binding;
import com.zenvevio.lancher.a.SparringDetailComprehensivePerformanceBinding;
import com.zenvevio.lancher.a.SparringDetailComprehensivePerformanceSw600dpBinding;
import com.zenvevio.lancher.a.SparringDetailGiftBinding;
import com.zenvevio.lancher.a.SparringDetailHead2Binding;
import com.zenvevio.lancher.a.SparringDetailHeadBinding;
import com.zenvevio.lancher.a.SparringDetailSpeechEvaluationBinding;
import com.zenvevio.lancher.a.SparringDetailTeacherEvaluationBinding;
import com.zenvevio.lancher.a.SparringDetailTopFrameBinding;
import com.zenvevio.lancher.a.SparringDetailTrainingResultsBinding;
import com.zenvevio.lancher.a.SparringDetalDetailedEvaluationBinding;
import com.zenvevio.lancher.a.TitleBarBinding;
import com.zenvevio.lancher.a.ZmAudioViewBinding;
import com.zenvevio.lancher.a.ActivityCurrentSongBinding2;
import com.zenvevio.lancher.a.ActivityDeleteAccountBinding;
import com.zenvevio.lancher.a.ActivityEventPageBinding2;
import com.zenvevio.lancher.a.ActivityFeedbackBinding2;
import com.zenvevio.lancher.a.ActivityGuidanceBinding;
import com.zenvevio.lancher.a.ActivityInputBinding;
import com.zenvevio.lancher.a.ActivityLocalUploadBinding2;
import com.zenvevio.lancher.a.ActivityLoginBinding;
import com.zenvevio.lancher.a.ActivityMainBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance answers the same way and each method only reads
 * static tables. For every layout, four places must agree: an index constant, a layoutIndexById
 * entry, a case in the single-view getDataBinder, and a key in InnerLayoutIdLookup. If a layout is
 * left out of one of them, getDataBinder returns null or getLayoutId gives 0 for it, and nothing
 * here raises an error to point at the gap.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are dense indices used as switch labels in getDataBinder. They are declared in shuffled
   * runs (27–52, 1, 79–127, 53–78, 2–26), but together their values cover 1 through 127 exactly
   * once. Declaration order has no effect. What matters is the value a layout is given in
   * layoutIndexById and the case that value reaches. A new layout needs a fresh, unused value
   * here.
   */
  private static final int LAYOUT_INDEX_27 = 27;
  private static final int LAYOUT_INDEX_28 = 28;
  private static final int LAYOUT_INDEX_29 = 29;
  private static final int LAYOUT_INDEX_30 = 30;
  private static final int LAYOUT_INDEX_31 = 31;
  private static final int LAYOUT_INDEX_32 = 32;
  private static final int LAYOUT_INDEX_33 = 33;
  private static final int LAYOUT_INDEX_34 = 34;
  private static final int LAYOUT_INDEX_35 = 35;
  private static final int LAYOUT_INDEX_36 = 36;
  private static final int LAYOUT_INDEX_37 = 37;
  private static final int LAYOUT_INDEX_38 = 38;
  private static final int LAYOUT_INDEX_39 = 39;
  private static final int LAYOUT_INDEX_40 = 40;
  private static final int LAYOUT_INDEX_41 = 41;
  private static final int LAYOUT_INDEX_42 = 42;
  private static final int LAYOUT_INDEX_43 = 43;
  private static final int LAYOUT_INDEX_44 = 44;
  private static final int LAYOUT_INDEX_45 = 45;
  private static final int LAYOUT_INDEX_46 = 46;
  private static final int LAYOUT_INDEX_47 = 47;
  private static final int LAYOUT_INDEX_48 = 48;
  private static final int LAYOUT_INDEX_49 = 49;
  private static final int LAYOUT_INDEX_50 = 50;
  private static final int LAYOUT_INDEX_51 = 51;
  private static final int LAYOUT_INDEX_52 = 52;
  /**
   * Index 1 is the lowest value in use. No constant is 0, because layoutIndexById.get returns 0
   * for a layout id it does not hold, and getDataBinder reads 0 as "not one of this module's
   * layouts". Giving 0 to a real layout would make that layout indistinguishable from an unknown
   * one, and its binding would never be built.
   */
  private static final int LAYOUT_INDEX_1 = 1;
  /**
   * Indices 79 to 127 belong to the later item, message, panel, share, sparring-detail, title-bar
   * and audio-view layouts in the static block below. 127 is the highest index in use and equals
   * the initial capacity given to layoutIndexById.
   */
  private static final int LAYOUT_INDEX_79 = 79;
  private static final int LAYOUT_INDEX_80 = 80;
  private static final int LAYOUT_INDEX_81 = 81;
  private static final int LAYOUT_INDEX_82 = 82;
  private static final int LAYOUT_INDEX_83 = 83;
  private static final int LAYOUT_INDEX_84 = 84;
  private static final int LAYOUT_INDEX_85 = 85;
  private static final int LAYOUT_INDEX_86 = 86;
  private static final int LAYOUT_INDEX_87 = 87;
  private static final int LAYOUT_INDEX_88 = 88;
  private static final int LAYOUT_INDEX_89 = 89;
  private static final int LAYOUT_INDEX_90 = 90;
  private static final int LAYOUT_INDEX_91 = 91;
  private static final int LAYOUT_INDEX_92 = 92;
  private static final int LAYOUT_INDEX_93 = 93;
  private static final int LAYOUT_INDEX_94 = 94;
  private static final int LAYOUT_INDEX_95 = 95;
  private static final int LAYOUT_INDEX_96 = 96;
  private static final int LAYOUT_INDEX_97 = 97;
  private static final int LAYOUT_INDEX_98 = 98;
  private static final int LAYOUT_INDEX_99 = 99;
  private static final int LAYOUT_INDEX_100 = 100;
  private static final int LAYOUT_INDEX_101 = 101;
  private static final int LAYOUT_INDEX_102 = 102;
  private static final int LAYOUT_INDEX_103 = 103;
  private static final int LAYOUT_INDEX_104 = 104;
  private static final int LAYOUT_INDEX_105 = 105;
  private static final int LAYOUT_INDEX_106 = 106;
  private static final int LAYOUT_INDEX_107 = 107;
  private static final int LAYOUT_INDEX_108 = 108;
  private static final int LAYOUT_INDEX_109 = 109;
  private static final int LAYOUT_INDEX_110 = 110;
  private static final int LAYOUT_INDEX_111 = 111;
  private static final int LAYOUT_INDEX_112 = 112;
  private static final int LAYOUT_INDEX_113 = 113;
  private static final int LAYOUT_INDEX_114 = 114;
  private static final int LAYOUT_INDEX_115 = 115;
  private static final int LAYOUT_INDEX_116 = 116;
  private static final int LAYOUT_INDEX_117 = 117;
  private static final int LAYOUT_INDEX_118 = 118;
  private static final int LAYOUT_INDEX_119 = 119;
  private static final int LAYOUT_INDEX_120 = 120;
  private static final int LAYOUT_INDEX_121 = 121;
  private static final int LAYOUT_INDEX_122 = 122;
  private static final int LAYOUT_INDEX_123 = 123;
  private static final int LAYOUT_INDEX_124 = 124;
  private static final int LAYOUT_INDEX_125 = 125;
  private static final int LAYOUT_INDEX_126 = 126;
  private static final int LAYOUT_INDEX_127 = 127;
  /**
   * Indices 53 to 78 continue the fragment layouts, from fragment_no_network_dialog through
   * item_display_pic. This run is declared here, but its values fall between 52 and 79, so the
   * switch in getDataBinder still meets the cases in plain numeric order.
   */
  private static final int LAYOUT_INDEX_53 = 53;
  private static final int LAYOUT_INDEX_54 = 54;
  private static final int LAYOUT_INDEX_55 = 55;
  private static final int LAYOUT_INDEX_56 = 56;
  private static final int LAYOUT_INDEX_57 = 57;
  private static final int LAYOUT_INDEX_58 = 58;
  private static final int LAYOUT_INDEX_59 = 59;
  private static final int LAYOUT_INDEX_60 = 60;
  private static final int LAYOUT_INDEX_61 = 61;
  private static final int LAYOUT_INDEX_62 = 62;
  private static final int LAYOUT_INDEX_63 = 63;
  private static final int LAYOUT_INDEX_64 = 64;
  private static final int LAYOUT_INDEX_65 = 65;
  private static final int LAYOUT_INDEX_66 = 66;
  private static final int LAYOUT_INDEX_67 = 67;
  private static final int LAYOUT_INDEX_68 = 68;
  private static final int LAYOUT_INDEX_69 = 69;
  private static final int LAYOUT_INDEX_70 = 70;
  private static final int LAYOUT_INDEX_71 = 71;
  private static final int LAYOUT_INDEX_72 = 72;
  private static final int LAYOUT_INDEX_73 = 73;
  private static final int LAYOUT_INDEX_74 = 74;
  private static final int LAYOUT_INDEX_75 = 75;
  private static final int LAYOUT_INDEX_76 = 76;
  private static final int LAYOUT_INDEX_77 = 77;
  private static final int LAYOUT_INDEX_78 = 78;
  /**
   * Indices 2 to 26 cover activity_area_code through activity_sparring_detail_v2. With the other
   * runs this gives 127 distinct values, matching the 127 puts in the static block and the 127
   * cases of the switch.
   */
  private static final int LAYOUT_INDEX_2 = 2;
  private static final int LAYOUT_INDEX_3 = 3;
  private static final int LAYOUT_INDEX_4 = 4;
  private static final int LAYOUT_INDEX_5 = 5;
  private static final int LAYOUT_INDEX_6 = 6;
  private static final int LAYOUT_INDEX_7 = 7;
  private static final int LAYOUT_INDEX_8 = 8;
  private static final int LAYOUT_INDEX_9 = 9;
  private static final int LAYOUT_INDEX_10 = 10;
  private static final int LAYOUT_INDEX_11 = 11;
  private static final int LAYOUT_INDEX_12 = 12;
  private static final int LAYOUT_INDEX_13 = 13;
  private static final int LAYOUT_INDEX_14 = 14;
  private static final int LAYOUT_INDEX_15 = 15;
  private static final int LAYOUT_INDEX_16 = 16;
  private static final int LAYOUT_INDEX_17 = 17;
  private static final int LAYOUT_INDEX_18 = 18;
  private static final int LAYOUT_INDEX_19 = 19;
  private static final int LAYOUT_INDEX_20 = 20;
  private static final int LAYOUT_INDEX_21 = 21;
  private static final int LAYOUT_INDEX_22 = 22;
  private static final int LAYOUT_INDEX_23 = 23;
  private static final int LAYOUT_INDEX_24 = 24;
  private static final int LAYOUT_INDEX_25 = 25;
  private static final int LAYOUT_INDEX_26 = 26;

  /**
   * Maps a layout resource id to its dense index. Resource ids are large, sparse integers, so a
   * SparseIntArray keyed by them gives a compact lookup whose result can drive a switch. The
   * initial capacity of 127 equals the number of puts below, so filling it should not need to grow
   * the backing arrays. A missing key yields 0 from get, and every caller relies on that as the
   * "unknown layout" signal.
   */
  private static final SparseIntArray layoutIndexById = new SparseIntArray(127);

  static {
    // Entries are put in alphabetical order of layout name, and the nth name gets index n. This
    // ordering is only for reading. SparseIntArray keeps its keys sorted by resource id whatever
    // the insertion order. Each layout id appears once; a second put of the same id would keep
    // only the later index.
    layoutIndexById.put(com.zenvevio.lancher.R.layout.about_lesson_time, LAYOUT_INDEX_1);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_area_code, LAYOUT_INDEX_2);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_books_detail_upload, LAYOUT_INDEX_3);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_buying_detail, LAYOUT_INDEX_4);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_current_song, LAYOUT_INDEX_5);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_delete_account, LAYOUT_INDEX_6);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_event_page, LAYOUT_INDEX_7);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_feedback, LAYOUT_INDEX_8);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_guidance, LAYOUT_INDEX_9);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_input, LAYOUT_INDEX_10);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_local_upload, LAYOUT_INDEX_11);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_login, LAYOUT_INDEX_12);
    // Full path for one layout: getDataBinder(component, view, R.layout.activity_main) finds this
    // entry and gets 13. It then jumps to case LAYOUT_INDEX_13, and if the view's tag is
    // "layout/activity_main_0" it returns a new ActivityMainBinding.
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_main, LAYOUT_INDEX_13);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_message_center, LAYOUT_INDEX_14);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_music_detection, LAYOUT_INDEX_15);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_music_library, LAYOUT_INDEX_16);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_olduser, LAYOUT_INDEX_17);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_personal_info, LAYOUT_INDEX_18);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_prepare, LAYOUT_INDEX_19);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_remark, LAYOUT_INDEX_20);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_scoring, LAYOUT_INDEX_21);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_search_select, LAYOUT_INDEX_22);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_setting, LAYOUT_INDEX_23);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_simple_notification, LAYOUT_INDEX_24);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_single, LAYOUT_INDEX_25);
    // activity_sparring_detail_v2 closes the 2–26 run of indices. The next put starts the 27–52
    // run, matching the way the constants are grouped above.
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_sparring_detail_v2, LAYOUT_INDEX_26);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_sparring_sample, LAYOUT_INDEX_27);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_splash, LAYOUT_INDEX_28);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_study_record, LAYOUT_INDEX_29);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_use_last, LAYOUT_INDEX_30);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.activity_zmwebview, LAYOUT_INDEX_31);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.calendar_root, LAYOUT_INDEX_32);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.course_situation, LAYOUT_INDEX_33);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.dialogfragment_nowifi, LAYOUT_INDEX_34);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.first_pager_banner, LAYOUT_INDEX_35);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.first_pager_introduction, LAYOUT_INDEX_36);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.first_pager_notify, LAYOUT_INDEX_37);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.first_pager_reading, LAYOUT_INDEX_38);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.first_pager_v2, LAYOUT_INDEX_39);
    // From here the fragment layouts take indices 40 to 71, again in alphabetical order of layout
    // name. first_pager_v2 at 39 is the last entry before them.
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_about, LAYOUT_INDEX_40);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_account_security, LAYOUT_INDEX_41);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_base_prepare, LAYOUT_INDEX_42);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_basiclogin, LAYOUT_INDEX_43);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_call_teacher, LAYOUT_INDEX_44);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_clean_dialog, LAYOUT_INDEX_45);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_create_name, LAYOUT_INDEX_46);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_createpwd, LAYOUT_INDEX_47);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_delete_account, LAYOUT_INDEX_48);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_first_pager, LAYOUT_INDEX_49);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_forget, LAYOUT_INDEX_50);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_inputcode, LAYOUT_INDEX_51);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_need_detection, LAYOUT_INDEX_52);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_no_network_dialog, LAYOUT_INDEX_53);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_personal, LAYOUT_INDEX_54);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_register, LAYOUT_INDEX_55);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_remain_time, LAYOUT_INDEX_56);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_remind_change_pwd, LAYOUT_INDEX_57);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_search_select_books, LAYOUT_INDEX_58);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_search_select_tracks, LAYOUT_INDEX_59);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_setting, LAYOUT_INDEX_60);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_share_dialog, LAYOUT_INDEX_61);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_share_img, LAYOUT_INDEX_62);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_simple_dialog, LAYOUT_INDEX_63);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_single, LAYOUT_INDEX_64);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_sparring, LAYOUT_INDEX_65);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_studyrecord, LAYOUT_INDEX_66);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_suggest, LAYOUT_INDEX_67);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_update_name, LAYOUT_INDEX_68);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_update_pwd, LAYOUT_INDEX_69);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_upload_conflict, LAYOUT_INDEX_70);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.fragment_verification, LAYOUT_INDEX_71);
    // grade_in_class takes 72. After it, the item_ layouts take 73 through 101 in alphabetical
    // order.
    layoutIndexById.put(com.zenvevio.lancher.R.layout.grade_in_class, LAYOUT_INDEX_72);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_add_pic, LAYOUT_INDEX_73);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_books_detail_upload, LAYOUT_INDEX_74);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_calendar_lesson, LAYOUT_INDEX_75);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_course_situation, LAYOUT_INDEX_76);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_detail, LAYOUT_INDEX_77);
    // item_display_pic takes 78, the last index of the 53–78 constant run. item_home below starts
    // the 79–127 run.
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_display_pic, LAYOUT_INDEX_78);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_home, LAYOUT_INDEX_79);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_home_lesson, LAYOUT_INDEX_80);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_home_lesson_info, LAYOUT_INDEX_81);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_lesson, LAYOUT_INDEX_82);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_lesson_change, LAYOUT_INDEX_83);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_lesson_date, LAYOUT_INDEX_84);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_lesson_evaluation, LAYOUT_INDEX_85);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_lesson_schedule, LAYOUT_INDEX_86);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_lesson_schedule_detail, LAYOUT_INDEX_87);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_main_tab, LAYOUT_INDEX_88);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_msg, LAYOUT_INDEX_89);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_music, LAYOUT_INDEX_90);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_music_detection, LAYOUT_INDEX_91);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_personal, LAYOUT_INDEX_92);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_questionnaire, LAYOUT_INDEX_93);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_reading, LAYOUT_INDEX_94);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_remark_pic, LAYOUT_INDEX_95);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_sample, LAYOUT_INDEX_96);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_sparring, LAYOUT_INDEX_97);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_tag, LAYOUT_INDEX_98);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_thanks, LAYOUT_INDEX_99);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_training_results_record, LAYOUT_INDEX_100);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.item_use_last, LAYOUT_INDEX_101);
    // lesson_remind at 102 begins the remaining layouts, which continue alphabetically through
    // message, panel, popup, scoring, share, sparring, title-bar and audio-view names.
    layoutIndexById.put(com.zenvevio.lancher.R.layout.lesson_remind, LAYOUT_INDEX_102);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.line_in_message_center, LAYOUT_INDEX_103);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.message_center, LAYOUT_INDEX_104);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.message_to_teacher, LAYOUT_INDEX_105);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.net_error, LAYOUT_INDEX_106);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.panel_for_delete_account, LAYOUT_INDEX_107);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.panel_for_delete_account_success, LAYOUT_INDEX_108);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.panel_for_paid_user, LAYOUT_INDEX_109);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.panel_for_verify_ok, LAYOUT_INDEX_110);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.pop_window_cancel_lesson, LAYOUT_INDEX_111);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.scoring_header, LAYOUT_INDEX_112);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.share_img_detail, LAYOUT_INDEX_113);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.share_img_to, LAYOUT_INDEX_114);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.share_item, LAYOUT_INDEX_115);
    // sparring_detail_comprehensive_performance gets a single index, 116, even though two tagged
    // variants of it exist. Both variants share this resource id, so the choice between their two
    // binding classes cannot be made in this table. It is made later in case LAYOUT_INDEX_116 by
    // looking at the root view's tag.
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detail_comprehensive_performance, LAYOUT_INDEX_116);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detail_comprehensive_performance2, LAYOUT_INDEX_117);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detail_gift, LAYOUT_INDEX_118);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detail_head, LAYOUT_INDEX_119);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detail_head2, LAYOUT_INDEX_120);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detail_speech_evaluation, LAYOUT_INDEX_121);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detail_teacher_evaluation, LAYOUT_INDEX_122);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detail_top_frame, LAYOUT_INDEX_123);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detail_training_results, LAYOUT_INDEX_124);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.sparring_detal_detailed_evaluation, LAYOUT_INDEX_125);
    layoutIndexById.put(com.zenvevio.lancher.R.layout.title_bar, LAYOUT_INDEX_126);
    // zm_audio_view takes index 127, the last entry. That makes 127 puts in total, the same as the
    // SparseIntArray capacity and the number of switch cases in getDataBinder.
    layoutIndexById.put(com.zenvevio.lancher.R.layout.zm_audio_view, LAYOUT_INDEX_127);
  }

  /**
   * Builds the binding for a single root view that was inflated from layoutId. It works in two
   * steps. First the resource id is reduced to a dense index through layoutIndexById; then that
   * index picks a case, and the case's tag check chooses the constructor. It returns null when
   * layoutId is not in this module's table, which leaves the dependency mappers to answer. It
   * throws when the layout is known but the view's tag is missing or does not match.
   * bindingComponent is handed unchanged to the chosen constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // This is 0 for any id that was not put in the static block, for example a layout from another
    // module, because SparseIntArray.get falls back to 0 for an absent key.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    // Only known layouts get past here. An unknown layout skips both the tag check and the switch,
    // so an untagged view paired with an unknown layout id yields null rather than an exception.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and then compared with literal strings in the chosen
      // case. getTag returns Object, so a tag of any non-String type simply fails the equals test
      // and ends in the IllegalArgumentException of that case.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class, so
      // this fails fast with a RuntimeException before the switch is reached. Passing a view that
      // was built some other way, or one whose tag was later cleared with setTag(null), ends here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws, so no case falls through into the
      // next. Each case follows one pattern: if the tag equals "layout/<name>_0", construct that
      // layout's binding; otherwise throw an IllegalArgumentException that names the layout and
      // the tag actually received. Case LAYOUT_INDEX_116 is the only one that accepts two tags.
      switch(localizedLayoutId) {
        // Index 1 is about_lesson_time. Its binding class is written with its full package name,
        // while most other cases use an imported simple name. Both forms name a class in the same
        // package and behave identically at run time.
        case  LAYOUT_INDEX_1:
          // The literal is written first, so equals is always called on a non-null string.
          // Together with the null check above, this comparison cannot throw. A tag of a different
          // type, or a different string, leads to the throw below.
          if ("layout/about_lesson_time_0".equals(tag)) {
            // The constructor receives the component and the view that was passed in. Each call
            // creates a new binding object, so calling getDataBinder twice for the same view
            // yields two separate binding instances.
            return new com.zenvevio.lancher.a.AboutLessonTimeBinding(bindingComponent, view);
          }
          // Reached when the index is right but the tag is wrong. For example, a view tagged
          // "layout/activity_login_0" passed together with R.layout.about_lesson_time ends here.
          // The tag is joined to the message by string concatenation, which uses its toString, so
          // non-String tags still print.
          throw new IllegalArgumentException("The tag for about_lesson_time is invalid. Received: " + tag);
        case  LAYOUT_INDEX_2:
          if ("layout/activity_area_code_0".equals(tag)) {
            return new com.zenvevio.lancher.a.ActivityAreaCodeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_code is invalid. Received: " + tag);
        case  LAYOUT_INDEX_3:
          if ("layout/activity_books_detail_upload_0".equals(tag)) {
            return new com.zenvevio.lancher.a.ActivityBooksDetailUploadBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_books_detail_upload is invalid. Received: " + tag);
        case  LAYOUT_INDEX_4:
          if ("layout/activity_buying_detail_0".equals(tag)) {
            return new ActivityBuyingDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_buying_detail is invalid. Received: " + tag);
        case  LAYOUT_INDEX_5:
          if ("layout/activity_current_song_0".equals(tag)) {
            return new com.zenvevio.lancher.a.ActivityCurrentSongBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_song is invalid. Received: " + tag);
        case  LAYOUT_INDEX_6:
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        case  LAYOUT_INDEX_7:
          if ("layout/activity_event_page_0".equals(tag)) {
            return new ActivityEventPageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_page is invalid. Received: " + tag);
        case  LAYOUT_INDEX_8:
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        case  LAYOUT_INDEX_9:
          if ("layout/activity_guidance_0".equals(tag)) {
            return new ActivityGuidanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guidance is invalid. Received: " + tag);
        case  LAYOUT_INDEX_10:
          if ("layout/activity_input_0".equals(tag)) {
            return new ActivityInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_input is invalid. Received: " + tag);
        case  LAYOUT_INDEX_11:
          if ("layout/activity_local_upload_0".equals(tag)) {
            return new ActivityLocalUploadBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_upload is invalid. Received: " + tag);
        case  LAYOUT_INDEX_12:
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        // Case for activity_main, index 13. Some imported binding names carry a trailing 2, such
        // as ActivityMessageCenterBinding2 in the next case. Those names are used exactly as
        // imported, and the layout name and tag for such cases have no 2.
        case  LAYOUT_INDEX_13:
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case  LAYOUT_INDEX_14:
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        case  LAYOUT_INDEX_15:
          if ("layout/activity_music_detection_0".equals(tag)) {
            return new ActivityMusicDetectionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_detection is invalid. Received: " + tag);
        case  LAYOUT_INDEX_16:
          if ("layout/activity_music_library_0".equals(tag)) {
            return new ActivityMusicLibraryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_library is invalid. Received: " + tag);
        case  LAYOUT_INDEX_17:
          if ("layout/activity_olduser_0".equals(tag)) {
            return new ActivityOlduserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_olduser is invalid. Received: " + tag);
        case  LAYOUT_INDEX_18:
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        case  LAYOUT_INDEX_19:
          if ("layout/activity_prepare_0".equals(tag)) {
            return new ActivityPrepareBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepare is invalid. Received: " + tag);
        case  LAYOUT_INDEX_20:
          if ("layout/activity_remark_0".equals(tag)) {
            return new ActivityRemarkBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_remark is invalid. Received: " + tag);
        case  LAYOUT_INDEX_21:
          if ("layout/activity_scoring_0".equals(tag)) {
            return new ActivityScoringBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scoring is invalid. Received: " + tag);
        case  LAYOUT_INDEX_22:
          if ("layout/activity_search_select_0".equals(tag)) {
            return new ActivitySearchSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_select is invalid. Received: " + tag);
        case  LAYOUT_INDEX_23:
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        case  LAYOUT_INDEX_24:
          if ("layout/activity_simple_notification_0".equals(tag)) {
            return new ActivitySimpleNotificationBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_notification is invalid. Received: " + tag);
        case  LAYOUT_INDEX_25:
          if ("layout/activity_single_0".equals(tag)) {
            return new ActivitySingleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_single is invalid. Received: " + tag);
        // Index 26 is the last activity layout of the 2–26 constant run. The tag includes the full
        // layout name with its v2 suffix, and the test is an exact equals, so a tag for a layout
        // with a similar name does not match.
        case  LAYOUT_INDEX_26:
          if ("layout/activity_sparring_detail_v2_0".equals(tag)) {
            return new ActivitySparringDetailV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sparring_detail_v2 is invalid. Received: " + tag);
        case  LAYOUT_INDEX_27:
          if ("layout/activity_sparring_sample_0".equals(tag)) {
            return new ActivitySparringSampleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sparring_sample is invalid. Received: " + tag);
        case  LAYOUT_INDEX_28:
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        case  LAYOUT_INDEX_29:
          if ("layout/activity_study_record_0".equals(tag)) {
            return new ActivityStudyRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_record is invalid. Received: " + tag);
        case  LAYOUT_INDEX_30:
          if ("layout/activity_use_last_0".equals(tag)) {
            return new ActivityUseLastBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_last is invalid. Received: " + tag);
        case  LAYOUT_INDEX_31:
          if ("layout/activity_zmwebview_0".equals(tag)) {
            return new ActivityZmwebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zmwebview is invalid. Received: " + tag);
        case  LAYOUT_INDEX_32:
          if ("layout/calendar_root_0".equals(tag)) {
            return new CalendarRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_root is invalid. Received: " + tag);
        case  LAYOUT_INDEX_33:
          if ("layout/course_situation_0".equals(tag)) {
            return new CourseSituationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for course_situation is invalid. Received: " + tag);
        case  LAYOUT_INDEX_34:
          if ("layout/dialogfragment_nowifi_0".equals(tag)) {
            return new DialogfragmentNowifiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_nowifi is invalid. Received: " + tag);
        case  LAYOUT_INDEX_35:
          if ("layout/first_pager_banner_0".equals(tag)) {
            return new FirstPagerBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_pager_banner is invalid. Received: " + tag);
        // The index comes from layoutId but the tag comes from the view, so the two must agree.
        // For example, a view inflated from first_pager_banner but passed with
        // R.layout.first_pager_introduction reaches this case with tag
        // "layout/first_pager_banner_0". That tag fails the test, and the method throws instead of
        // returning the banner binding.
        case  LAYOUT_INDEX_36:
          if ("layout/first_pager_introduction_0".equals(tag)) {
            return new FirstPagerIntroductionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_pager_introduction is invalid. Received: " + tag);
        case  LAYOUT_INDEX_37:
          if ("layout/first_pager_notify_0".equals(tag)) {
            return new FirstPagerNotifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_pager_notify is invalid. Received: " + tag);
        case  LAYOUT_INDEX_38:
          if ("layout/first_pager_reading_0".equals(tag)) {
            return new FirstPagerReadingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_pager_reading is invalid. Received: " + tag);
        case  LAYOUT_INDEX_39:
          if ("layout/first_pager_v2_0".equals(tag)) {
            return new FirstPagerV2Binding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_pager_v2 is invalid. Received: " + tag);
        case  LAYOUT_INDEX_40:
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        case  LAYOUT_INDEX_41:
          if ("layout/fragment_account_security_0".equals(tag)) {
            return new FragmentAccountSecurityBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_security is invalid. Received: " + tag);
        case  LAYOUT_INDEX_42:
          if ("layout/fragment_base_prepare_0".equals(tag)) {
            return new FragmentBasePrepareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_prepare is invalid. Received: " + tag);
        case  LAYOUT_INDEX_43:
          if ("layout/fragment_basiclogin_0".equals(tag)) {
            return new FragmentBasicloginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basiclogin is invalid. Received: " + tag);
        case  LAYOUT_INDEX_44:
          if ("layout/fragment_call_teacher_0".equals(tag)) {
            return new FragmentCallTeacherBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_teacher is invalid. Received: " + tag);
        case  LAYOUT_INDEX_45:
          if ("layout/fragment_clean_dialog_0".equals(tag)) {
            return new FragmentCleanDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clean_dialog is invalid. Received: " + tag);
        case  LAYOUT_INDEX_46:
          if ("layout/fragment_create_name_0".equals(tag)) {
            return new FragmentCreateNameBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_name is invalid. Received: " + tag);
        case  LAYOUT_INDEX_47:
          if ("layout/fragment_createpwd_0".equals(tag)) {
            return new FragmentCreatepwdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_createpwd is invalid. Received: " + tag);
        case  LAYOUT_INDEX_48:
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        case  LAYOUT_INDEX_49:
          if ("layout/fragment_first_pager_0".equals(tag)) {
            return new FragmentFirstPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_pager is invalid. Received: " + tag);
        case  LAYOUT_INDEX_50:
          if ("layout/fragment_forget_0".equals(tag)) {
            return new FragmentForgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget is invalid. Received: " + tag);
        case  LAYOUT_INDEX_51:
          if ("layout/fragment_inputcode_0".equals(tag)) {
            return new FragmentInputcodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inputcode is invalid. Received: " + tag);
        case  LAYOUT_INDEX_52:
          if ("layout/fragment_need_detection_0".equals(tag)) {
            return new FragmentNeedDetectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_need_detection is invalid. Received: " + tag);
        // Index 53 opens the 53–78 constant run. The cases here follow plain numeric order,
        // whatever the position of the constant's declaration above.
        case  LAYOUT_INDEX_53:
          if ("layout/fragment_no_network_dialog_0".equals(tag)) {
            return new FragmentNoNetworkDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_network_dialog is invalid. Received: " + tag);
        case  LAYOUT_INDEX_54:
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        case  LAYOUT_INDEX_55:
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        case  LAYOUT_INDEX_56:
          if ("layout/fragment_remain_time_0".equals(tag)) {
            return new FragmentRemainTimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remain_time is invalid. Received: " + tag);
        case  LAYOUT_INDEX_57:
          if ("layout/fragment_remind_change_pwd_0".equals(tag)) {
            return new FragmentRemindChangePwdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remind_change_pwd is invalid. Received: " + tag);
        case  LAYOUT_INDEX_58:
          if ("layout/fragment_search_select_books_0".equals(tag)) {
            return new FragmentSearchSelectBooksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_select_books is invalid. Received: " + tag);
        case  LAYOUT_INDEX_59:
          if ("layout/fragment_search_select_tracks_0".equals(tag)) {
            return new FragmentSearchSelectTracksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_select_tracks is invalid. Received: " + tag);
        case  LAYOUT_INDEX_60:
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        case  LAYOUT_INDEX_61:
          if ("layout/fragment_share_dialog_0".equals(tag)) {
            return new FragmentShareDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_dialog is invalid. Received: " + tag);
        case  LAYOUT_INDEX_62:
          if ("layout/fragment_share_img_0".equals(tag)) {
            return new FragmentShareImgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_img is invalid. Received: " + tag);
        case  LAYOUT_INDEX_63:
          if ("layout/fragment_simple_dialog_0".equals(tag)) {
            return new FragmentSimpleDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_dialog is invalid. Received: " + tag);
        case  LAYOUT_INDEX_64:
          if ("layout/fragment_single_0".equals(tag)) {
            return new FragmentSingleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single is invalid. Received: " + tag);
        case  LAYOUT_INDEX_65:
          if ("layout/fragment_sparring_0".equals(tag)) {
            return new FragmentSparringBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sparring is invalid. Received: " + tag);
        case  LAYOUT_INDEX_66:
          if ("layout/fragment_studyrecord_0".equals(tag)) {
            return new FragmentStudyrecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_studyrecord is invalid. Received: " + tag);
        case  LAYOUT_INDEX_67:
          if ("layout/fragment_suggest_0".equals(tag)) {
            return new FragmentSuggestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggest is invalid. Received: " + tag);
        case  LAYOUT_INDEX_68:
          if ("layout/fragment_update_name_0".equals(tag)) {
            return new FragmentUpdateNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_name is invalid. Received: " + tag);
        case  LAYOUT_INDEX_69:
          if ("layout/fragment_update_pwd_0".equals(tag)) {
            return new FragmentUpdatePwdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_pwd is invalid. Received: " + tag);
        case  LAYOUT_INDEX_70:
          if ("layout/fragment_upload_conflict_0".equals(tag)) {
            return new FragmentUploadConflictBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_conflict is invalid. Received: " + tag);
        case  LAYOUT_INDEX_71:
          if ("layout/fragment_verification_0".equals(tag)) {
            return new FragmentVerificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
        case  LAYOUT_INDEX_72:
          if ("layout/grade_in_class_0".equals(tag)) {
            return new GradeInClassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grade_in_class is invalid. Received: " + tag);
        case  LAYOUT_INDEX_73:
          if ("layout/item_add_pic_0".equals(tag)) {
            return new ItemAddPicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_pic is invalid. Received: " + tag);
        case  LAYOUT_INDEX_74:
          if ("layout/item_books_detail_upload_0".equals(tag)) {
            return new ItemBooksDetailUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_books_detail_upload is invalid. Received: " + tag);
        case  LAYOUT_INDEX_75:
          if ("layout/item_calendar_lesson_0".equals(tag)) {
            return new ItemCalendarLessonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_lesson is invalid. Received: " + tag);
        case  LAYOUT_INDEX_76:
          if ("layout/item_course_situation_0".equals(tag)) {
            return new ItemCourseSituationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_course_situation is invalid. Received: " + tag);
        case  LAYOUT_INDEX_77:
          if ("layout/item_detail_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
        case  LAYOUT_INDEX_78:
          if ("layout/item_display_pic_0".equals(tag)) {
            return new ItemDisplayPicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_display_pic is invalid. Received: " + tag);
        case  LAYOUT_INDEX_79:
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        case  LAYOUT_INDEX_80:
          if ("layout/item_home_lesson_0".equals(tag)) {
            return new ItemHomeLessonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_lesson is invalid. Received: " + tag);
        case  LAYOUT_INDEX_81:
          if ("layout/item_home_lesson_info_0".equals(tag)) {
            return new ItemHomeLessonInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_lesson_info is invalid. Received: " + tag);
        // item_lesson maps to ItemLessonBinding2. The layout name and tag carry no 2; only the
        // class name does. Renaming that class would therefore touch this constructor call and its
        // import, but not the tag literal or either lookup table.
        case  LAYOUT_INDEX_82:
          if ("layout/item_lesson_0".equals(tag)) {
            return new ItemLessonBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson is invalid. Received: " + tag);
        case  LAYOUT_INDEX_83:
          if ("layout/item_lesson_change_0".equals(tag)) {
            return new ItemLessonChangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_change is invalid. Received: " + tag);
        case  LAYOUT_INDEX_84:
          if ("layout/item_lesson_date_0".equals(tag)) {
            return new ItemLessonDateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_date is invalid. Received: " + tag);
        case  LAYOUT_INDEX_85:
          if ("layout/item_lesson_evaluation_0".equals(tag)) {
            return new ItemLessonEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_evaluation is invalid. Received: " + tag);
        case  LAYOUT_INDEX_86:
          if ("layout/item_lesson_schedule_0".equals(tag)) {
            return new ItemLessonScheduleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_schedule is invalid. Received: " + tag);
        case  LAYOUT_INDEX_87:
          if ("layout/item_lesson_schedule_detail_0".equals(tag)) {
            return new ItemLessonScheduleDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson_schedule_detail is invalid. Received: " + tag);
        case  LAYOUT_INDEX_88:
          if ("layout/item_main_tab_0".equals(tag)) {
            return new ItemMainTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
        case  LAYOUT_INDEX_89:
          if ("layout/item_msg_0".equals(tag)) {
            return new ItemMsgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
        case  LAYOUT_INDEX_90:
          if ("layout/item_music_0".equals(tag)) {
            return new ItemMusicBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
        case  LAYOUT_INDEX_91:
          if ("layout/item_music_detection_0".equals(tag)) {
            return new ItemMusicDetectionBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_music_detection is invalid. Received: " + tag);
        case  LAYOUT_INDEX_92:
          if ("layout/item_personal_0".equals(tag)) {
            return new ItemPersonalBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_personal is invalid. Received: " + tag);
        case  LAYOUT_INDEX_93:
          if ("layout/item_questionnaire_0".equals(tag)) {
            return new ItemQuestionnaireBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_questionnaire is invalid. Received: " + tag);
        case  LAYOUT_INDEX_94:
          if ("layout/item_reading_0".equals(tag)) {
            return new ItemReadingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_reading is invalid. Received: " + tag);
        case  LAYOUT_INDEX_95:
          if ("layout/item_remark_pic_0".equals(tag)) {
            return new ItemRemarkPicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_remark_pic is invalid. Received: " + tag);
        case  LAYOUT_INDEX_96:
          if ("layout/item_sample_0".equals(tag)) {
            return new ItemSampleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sample is invalid. Received: " + tag);
        case  LAYOUT_INDEX_97:
          if ("layout/item_sparring_0".equals(tag)) {
            return new ItemSparringBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sparring is invalid. Received: " + tag);
        case  LAYOUT_INDEX_98:
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        case  LAYOUT_INDEX_99:
          if ("layout/item_thanks_0".equals(tag)) {
            return new ItemThanksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_thanks is invalid. Received: " + tag);
        // Worked example for a three-digit index: R.layout.item_training_results_record gives 100
        // from layoutIndexById. That reaches this case, and with tag
        // "layout/item_training_results_record_0" the method returns a new
        // ItemTrainingResultsRecordBinding.
        case  LAYOUT_INDEX_100:
          if ("layout/item_training_results_record_0".equals(tag)) {
            return new ItemTrainingResultsRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_training_results_record is invalid. Received: " + tag);
        case  LAYOUT_INDEX_101:
          if ("layout/item_use_last_0".equals(tag)) {
            return new ItemUseLastBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_use_last is invalid. Received: " + tag);
        case  LAYOUT_INDEX_102:
          if ("layout/lesson_remind_0".equals(tag)) {
            return new LessonRemindBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_remind is invalid. Received: " + tag);
        case  LAYOUT_INDEX_103:
          if ("layout/line_in_message_center_0".equals(tag)) {
            return new LineInMessageCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for line_in_message_center is invalid. Received: " + tag);
        case  LAYOUT_INDEX_104:
          if ("layout/message_center_0".equals(tag)) {
            return new MessageCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_center is invalid. Received: " + tag);
        case  LAYOUT_INDEX_105:
          if ("layout/message_to_teacher_0".equals(tag)) {
            return new MessageToTeacherBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_to_teacher is invalid. Received: " + tag);
        case  LAYOUT_INDEX_106:
          if ("layout/net_error_0".equals(tag)) {
            return new NetErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for net_error is invalid. Received: " + tag);
        // panel_for_delete_account and panel_for_delete_account_success (next case) share a name
        // prefix. The tag test is an exact equals, not a prefix match, so a tag of one layout
        // never selects the other's binding.
        case  LAYOUT_INDEX_107:
          if ("layout/panel_for_delete_account_0".equals(tag)) {
            return new PanelForDeleteAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for panel_for_delete_account is invalid. Received: " + tag);
        case  LAYOUT_INDEX_108:
          if ("layout/panel_for_delete_account_success_0".equals(tag)) {
            return new PanelForDeleteAccountSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for panel_for_delete_account_success is invalid. Received: " + tag);
        case  LAYOUT_INDEX_109:
          if ("layout/panel_for_paid_user_0".equals(tag)) {
            return new PanelForPaidUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for panel_for_paid_user is invalid. Received: " + tag);
        case  LAYOUT_INDEX_110:
          if ("layout/panel_for_verify_ok_0".equals(tag)) {
            return new PanelForVerifyOkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for panel_for_verify_ok is invalid. Received: " + tag);
        case  LAYOUT_INDEX_111:
          if ("layout/pop_window_cancel_lesson_0".equals(tag)) {
            return new PopWindowCancelLessonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_window_cancel_lesson is invalid. Received: " + tag);
        case  LAYOUT_INDEX_112:
          if ("layout/scoring_header_0".equals(tag)) {
            return new ScoringHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scoring_header is invalid. Received: " + tag);
        case  LAYOUT_INDEX_113:
          if ("layout/share_img_detail_0".equals(tag)) {
            return new ShareImgDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_img_detail is invalid. Received: " + tag);
        case  LAYOUT_INDEX_114:
          if ("layout/share_img_to_0".equals(tag)) {
            return new ShareImgToBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_img_to is invalid. Received: " + tag);
        case  LAYOUT_INDEX_115:
          if ("layout/share_item_0".equals(tag)) {
            return new ShareItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_item is invalid. Received: " + tag);
        // Index 116 is the only case with two accepted tags. They differ only in their directory
        // prefix, so at most one of the two tests can succeed for a given tag, and swapping the
        // order of the checks would not change any outcome.
        case  LAYOUT_INDEX_116:
          // This layout also has a layout-sw600dp variant with its own binding class
          if ("layout-sw600dp/sparring_detail_comprehensive_performance_0".equals(tag)) {
            // A view tagged with the layout-sw600dp prefix, the directory Android picks on screens
            // whose smallest width is at least 600dp, gets its own binding class. The method's
            // declared return type is ViewDataBinding, so a caller that casts the result must
            // allow for either of the two classes in this case.
            return new SparringDetailComprehensivePerformanceSw600dpBinding(bindingComponent, view);
          }
          // This is the default-directory variant of the same layout id. It is reached only when
          // the sw600dp test above has failed.
          if ("layout/sparring_detail_comprehensive_performance_0".equals(tag)) {
            return new SparringDetailComprehensivePerformanceBinding(bindingComponent, view);
          }
          // Neither prefix matched. The message names the layout without a directory, so the
          // received tag printed after it is what shows which variant the view actually came from.
          throw new IllegalArgumentException("The tag for sparring_detail_comprehensive_performance is invalid. Received: " + tag);
        case  LAYOUT_INDEX_117:
          if ("layout/sparring_detail_comprehensive_performance2_0".equals(tag)) {
            return new SparringDetailComprehensivePerformance2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sparring_detail_comprehensive_performance2 is invalid. Received: " + tag);
        case  LAYOUT_INDEX_118:
          if ("layout/sparring_detail_gift_0".equals(tag)) {
            return new SparringDetailGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sparring_detail_gift is invalid. Received: " + tag);
        case  LAYOUT_INDEX_119:
          if ("layout/sparring_detail_head_0".equals(tag)) {
            return new SparringDetailHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sparring_detail_head is invalid. Received: " + tag);
        // sparring_detail_head2 has its own resource id and index, separate from
        // sparring_detail_head at 119. The two are distinct layouts in this table, unlike the two
        // tagged variants of index 116.
        case  LAYOUT_INDEX_120:
          if ("layout/sparring_detail_head2_0".equals(tag)) {
            return new SparringDetailHead2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sparring_detail_head2 is invalid. Received: " + tag);
        case  LAYOUT_INDEX_121:
          if ("layout/sparring_detail_speech_evaluation_0".equals(tag)) {
            return new SparringDetailSpeechEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sparring_detail_speech_evaluation is invalid. Received: " + tag);
        case  LAYOUT_INDEX_122:
          if ("layout/sparring_detail_teacher_evaluation_0".equals(tag)) {
            return new SparringDetailTeacherEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sparring_detail_teacher_evaluation is invalid. Received: " + tag);
        case  LAYOUT_INDEX_123:
          if ("layout/sparring_detail_top_frame_0".equals(tag)) {
            return new SparringDetailTopFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sparring_detail_top_frame is invalid. Received: " + tag);
        case  LAYOUT_INDEX_124:
          if ("layout/sparring_detail_training_results_0".equals(tag)) {
            return new SparringDetailTrainingResultsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sparring_detail_training_results is invalid. Received: " + tag);
        case  LAYOUT_INDEX_125:
          if ("layout/sparring_detal_detailed_evaluation_0".equals(tag)) {
            return new SparringDetalDetailedEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sparring_detal_detailed_evaluation is invalid. Received: " + tag);
        case  LAYOUT_INDEX_126:
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        // Index 127 is the highest. Adding a layout means a new constant, a new put in the static
        // block, a new case here and a new key in InnerLayoutIdLookup. Without the case, the new
        // index would match nothing in the switch and the method would return null.
        case  LAYOUT_INDEX_127:
          if ("layout/zm_audio_view_0".equals(tag)) {
            return new ZmAudioViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for zm_audio_view is invalid. Received: " + tag);
      }
    }
    // Reached for unknown layouts, whose index is 0. Every value from 1 to 127 has a case that
    // returns or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Overload for a layout whose inflation gives several root views, passed as an array. It returns
   * null for null or empty input. For a known layout it requires the first view to carry a tag.
   * Every path that does not throw returns null, so no layout in this mapper is turned into a
   * binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or zero-length array returns null before the table is consulted, so views[0] below is
    // always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the layout is not one of this module's.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout with an untagged first view throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // All remaining paths, for a known or an unknown layout, end here with null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to a layout resource id; for example,
   * "layout/title_bar_0" gives R.layout.title_bar. It returns 0 for null and for any string not in
   * the table. Android resource ids are never 0, so callers can safely read 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check returns before the map is touched. The table holds no null key, so the answer
    // for null is 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // The 128-entry map is therefore built on the first call to this method, not when this mapper
    // class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw a NullPointerException, so the absent case is
    // turned into 0 before the value is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id, the integer that identifies a bindable property, into its name; for example, 3
   * gives "viewModel". An id with no entry comes back as null, because SparseArray.get returns
   * null for a missing key, and the value is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Like the layout table, InnerBrLookup is initialized on first use, here the first call to
    // this method.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one builds on, so the data binding library can ask them
   * about layouts and BR ids for which this class returns null or 0. Each call creates a new list
   * holding three new mapper instances; nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the data binding library's own base-adapters mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next two mappers come from other packages of the program. They sit in the list in the
    // order they are added here.
    result.add(new com.cyvozo.core.DataBinderMapperImpl());
    result.add(new com.zenvevio.mvp.DataBinderMapperImpl());
    // The caller receives a new ArrayList on each call, so changing it does not affect later
    // calls.
    return result;
  }

  /**
   * Holds the BR id-to-name table in its own class, so the table is built only when
   * convertBrIdToString first needs it. Ids run from 0 to 4 with no gaps.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keyed by BR id. It is read-only after the static block, and the JVM runs that
     * block once under class-initialization locking, so concurrent first calls all see the
     * complete table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);
    static {
      // Id 0, "_all", is the data binding library's name for the id that stands for every property
      // of an object at once.
      sKeys.put(0, "_all");
      // Ids 1 to 4 give the names convertBrIdToString returns; for example, 2 gives
      // "onClickPresenter" and 1 gives "onLongClickPresenter".
      sKeys.put(1, "onLongClickPresenter");
      sKeys.put(2, "onClickPresenter");
      sKeys.put(3, "viewModel");
      // Highest id in the table. convertBrIdToString(5), or any larger or negative id, returns
      // null.
      sKeys.put(4, "stuInfo");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId, in its own class so the map is built on
   * first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full root-view tag strings, not bare layout names, and values are resource ids from
     * this module's R.layout. There are 128 keys for 127 layouts because one layout has two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(128);
    static {
      // Each key has the form "layout/<name>_0", the same literal that the matching case in
      // getDataBinder compares the tag with. The two must stay identical; otherwise a tag that
      // getLayoutId recognizes would be rejected by getDataBinder, or the reverse.
      sKeys.put("layout/about_lesson_time_0", com.zenvevio.lancher.R.layout.about_lesson_time);
      sKeys.put("layout/activity_area_code_0", com.zenvevio.lancher.R.layout.activity_area_code);
      sKeys.put("layout/activity_books_detail_upload_0", com.zenvevio.lancher.R.layout.activity_books_detail_upload);
      sKeys.put("layout/activity_buying_detail_0", com.zenvevio.lancher.R.layout.activity_buying_detail);
      sKeys.put("layout/activity_current_song_0", com.zenvevio.lancher.R.layout.activity_current_song);
      sKeys.put("layout/activity_delete_account_0", com.zenvevio.lancher.R.layout.activity_delete_account);
      sKeys.put("layout/activity_event_page_0", com.zenvevio.lancher.R.layout.activity_event_page);
      sKeys.put("layout/activity_feedback_0", com.zenvevio.lancher.R.layout.activity_feedback);
      sKeys.put("layout/activity_guidance_0", com.zenvevio.lancher.R.layout.activity_guidance);
      sKeys.put("layout/activity_input_0", com.zenvevio.lancher.R.layout.activity_input);
      sKeys.put("layout/activity_local_upload_0", com.zenvevio.lancher.R.layout.activity_local_upload);
      sKeys.put("layout/activity_login_0", com.zenvevio.lancher.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.zenvevio.lancher.R.layout.activity_main);
      sKeys.put("layout/activity_message_center_0", com.zenvevio.lancher.R.layout.activity_message_center);
      sKeys.put("layout/activity_music_detection_0", com.zenvevio.lancher.R.layout.activity_music_detection);
      sKeys.put("layout/activity_music_library_0", com.zenvevio.lancher.R.layout.activity_music_library);
      sKeys.put("layout/activity_olduser_0", com.zenvevio.lancher.R.layout.activity_olduser);
      sKeys.put("layout/activity_personal_info_0", com.zenvevio.lancher.R.layout.activity_personal_info);
      sKeys.put("layout/activity_prepare_0", com.zenvevio.lancher.R.layout.activity_prepare);
      sKeys.put("layout/activity_remark_0", com.zenvevio.lancher.R.layout.activity_remark);
      sKeys.put("layout/activity_scoring_0", com.zenvevio.lancher.R.layout.activity_scoring);
      sKeys.put("layout/activity_search_select_0", com.zenvevio.lancher.R.layout.activity_search_select);
      sKeys.put("layout/activity_setting_0", com.zenvevio.lancher.R.layout.activity_setting);
      sKeys.put("layout/activity_simple_notification_0", com.zenvevio.lancher.R.layout.activity_simple_notification);
      sKeys.put("layout/activity_single_0", com.zenvevio.lancher.R.layout.activity_single);
      sKeys.put("layout/activity_sparring_detail_v2_0", com.zenvevio.lancher.R.layout.activity_sparring_detail_v2);
      sKeys.put("layout/activity_sparring_sample_0", com.zenvevio.lancher.R.layout.activity_sparring_sample);
      sKeys.put("layout/activity_splash_0", com.zenvevio.lancher.R.layout.activity_splash);
      sKeys.put("layout/activity_study_record_0", com.zenvevio.lancher.R.layout.activity_study_record);
      sKeys.put("layout/activity_use_last_0", com.zenvevio.lancher.R.layout.activity_use_last);
      sKeys.put("layout/activity_zmwebview_0", com.zenvevio.lancher.R.layout.activity_zmwebview);
      sKeys.put("layout/calendar_root_0", com.zenvevio.lancher.R.layout.calendar_root);
      sKeys.put("layout/course_situation_0", com.zenvevio.lancher.R.layout.course_situation);
      sKeys.put("layout/dialogfragment_nowifi_0", com.zenvevio.lancher.R.layout.dialogfragment_nowifi);
      sKeys.put("layout/first_pager_banner_0", com.zenvevio.lancher.R.layout.first_pager_banner);
      sKeys.put("layout/first_pager_introduction_0", com.zenvevio.lancher.R.layout.first_pager_introduction);
      sKeys.put("layout/first_pager_notify_0", com.zenvevio.lancher.R.layout.first_pager_notify);
      sKeys.put("layout/first_pager_reading_0", com.zenvevio.lancher.R.layout.first_pager_reading);
      sKeys.put("layout/first_pager_v2_0", com.zenvevio.lancher.R.layout.first_pager_v2);
      sKeys.put("layout/fragment_about_0", com.zenvevio.lancher.R.layout.fragment_about);
      sKeys.put("layout/fragment_account_security_0", com.zenvevio.lancher.R.layout.fragment_account_security);
      sKeys.put("layout/fragment_base_prepare_0", com.zenvevio.lancher.R.layout.fragment_base_prepare);
      sKeys.put("layout/fragment_basiclogin_0", com.zenvevio.lancher.R.layout.fragment_basiclogin);
      sKeys.put("layout/fragment_call_teacher_0", com.zenvevio.lancher.R.layout.fragment_call_teacher);
      sKeys.put("layout/fragment_clean_dialog_0", com.zenvevio.lancher.R.layout.fragment_clean_dialog);
      sKeys.put("layout/fragment_create_name_0", com.zenvevio.lancher.R.layout.fragment_create_name);
      sKeys.put("layout/fragment_createpwd_0", com.zenvevio.lancher.R.layout.fragment_createpwd);
      sKeys.put("layout/fragment_delete_account_0", com.zenvevio.lancher.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_first_pager_0", com.zenvevio.lancher.R.layout.fragment_first_pager);
      sKeys.put("layout/fragment_forget_0", com.zenvevio.lancher.R.layout.fragment_forget);
      sKeys.put("layout/fragment_inputcode_0", com.zenvevio.lancher.R.layout.fragment_inputcode);
      sKeys.put("layout/fragment_need_detection_0", com.zenvevio.lancher.R.layout.fragment_need_detection);
      sKeys.put("layout/fragment_no_network_dialog_0", com.zenvevio.lancher.R.layout.fragment_no_network_dialog);
      sKeys.put("layout/fragment_personal_0", com.zenvevio.lancher.R.layout.fragment_personal);
      sKeys.put("layout/fragment_register_0", com.zenvevio.lancher.R.layout.fragment_register);
      sKeys.put("layout/fragment_remain_time_0", com.zenvevio.lancher.R.layout.fragment_remain_time);
      sKeys.put("layout/fragment_remind_change_pwd_0", com.zenvevio.lancher.R.layout.fragment_remind_change_pwd);
      sKeys.put("layout/fragment_search_select_books_0", com.zenvevio.lancher.R.layout.fragment_search_select_books);
      sKeys.put("layout/fragment_search_select_tracks_0", com.zenvevio.lancher.R.layout.fragment_search_select_tracks);
      sKeys.put("layout/fragment_setting_0", com.zenvevio.lancher.R.layout.fragment_setting);
      sKeys.put("layout/fragment_share_dialog_0", com.zenvevio.lancher.R.layout.fragment_share_dialog);
      sKeys.put("layout/fragment_share_img_0", com.zenvevio.lancher.R.layout.fragment_share_img);
      sKeys.put("layout/fragment_simple_dialog_0", com.zenvevio.lancher.R.layout.fragment_simple_dialog);
      sKeys.put("layout/fragment_single_0", com.zenvevio.lancher.R.layout.fragment_single);
      sKeys.put("layout/fragment_sparring_0", com.zenvevio.lancher.R.layout.fragment_sparring);
      sKeys.put("layout/fragment_studyrecord_0", com.zenvevio.lancher.R.layout.fragment_studyrecord);
      sKeys.put("layout/fragment_suggest_0", com.zenvevio.lancher.R.layout.fragment_suggest);
      sKeys.put("layout/fragment_update_name_0", com.zenvevio.lancher.R.layout.fragment_update_name);
      sKeys.put("layout/fragment_update_pwd_0", com.zenvevio.lancher.R.layout.fragment_update_pwd);
      sKeys.put("layout/fragment_upload_conflict_0", com.zenvevio.lancher.R.layout.fragment_upload_conflict);
      sKeys.put("layout/fragment_verification_0", com.zenvevio.lancher.R.layout.fragment_verification);
      sKeys.put("layout/grade_in_class_0", com.zenvevio.lancher.R.layout.grade_in_class);
      sKeys.put("layout/item_add_pic_0", com.zenvevio.lancher.R.layout.item_add_pic);
      sKeys.put("layout/item_books_detail_upload_0", com.zenvevio.lancher.R.layout.item_books_detail_upload);
      sKeys.put("layout/item_calendar_lesson_0", com.zenvevio.lancher.R.layout.item_calendar_lesson);
      sKeys.put("layout/item_course_situation_0", com.zenvevio.lancher.R.layout.item_course_situation);
      sKeys.put("layout/item_detail_0", com.zenvevio.lancher.R.layout.item_detail);
      sKeys.put("layout/item_display_pic_0", com.zenvevio.lancher.R.layout.item_display_pic);
      sKeys.put("layout/item_home_0", com.zenvevio.lancher.R.layout.item_home);
      sKeys.put("layout/item_home_lesson_0", com.zenvevio.lancher.R.layout.item_home_lesson);
      sKeys.put("layout/item_home_lesson_info_0", com.zenvevio.lancher.R.layout.item_home_lesson_info);
      sKeys.put("layout/item_lesson_0", com.zenvevio.lancher.R.layout.item_lesson);
      sKeys.put("layout/item_lesson_change_0", com.zenvevio.lancher.R.layout.item_lesson_change);
      sKeys.put("layout/item_lesson_date_0", com.zenvevio.lancher.R.layout.item_lesson_date);
      sKeys.put("layout/item_lesson_evaluation_0", com.zenvevio.lancher.R.layout.item_lesson_evaluation);
      sKeys.put("layout/item_lesson_schedule_0", com.zenvevio.lancher.R.layout.item_lesson_schedule);
      sKeys.put("layout/item_lesson_schedule_detail_0", com.zenvevio.lancher.R.layout.item_lesson_schedule_detail);
      sKeys.put("layout/item_main_tab_0", com.zenvevio.lancher.R.layout.item_main_tab);
      sKeys.put("layout/item_msg_0", com.zenvevio.lancher.R.layout.item_msg);
      sKeys.put("layout/item_music_0", com.zenvevio.lancher.R.layout.item_music);
      sKeys.put("layout/item_music_detection_0", com.zenvevio.lancher.R.layout.item_music_detection);
      sKeys.put("layout/item_personal_0", com.zenvevio.lancher.R.layout.item_personal);
      sKeys.put("layout/item_questionnaire_0", com.zenvevio.lancher.R.layout.item_questionnaire);
      sKeys.put("layout/item_reading_0", com.zenvevio.lancher.R.layout.item_reading);
      sKeys.put("layout/item_remark_pic_0", com.zenvevio.lancher.R.layout.item_remark_pic);
      sKeys.put("layout/item_sample_0", com.zenvevio.lancher.R.layout.item_sample);
      sKeys.put("layout/item_sparring_0", com.zenvevio.lancher.R.layout.item_sparring);
      sKeys.put("layout/item_tag_0", com.zenvevio.lancher.R.layout.item_tag);
      sKeys.put("layout/item_thanks_0", com.zenvevio.lancher.R.layout.item_thanks);
      sKeys.put("layout/item_training_results_record_0", com.zenvevio.lancher.R.layout.item_training_results_record);
      sKeys.put("layout/item_use_last_0", com.zenvevio.lancher.R.layout.item_use_last);
      sKeys.put("layout/lesson_remind_0", com.zenvevio.lancher.R.layout.lesson_remind);
      sKeys.put("layout/line_in_message_center_0", com.zenvevio.lancher.R.layout.line_in_message_center);
      sKeys.put("layout/message_center_0", com.zenvevio.lancher.R.layout.message_center);
      sKeys.put("layout/message_to_teacher_0", com.zenvevio.lancher.R.layout.message_to_teacher);
      sKeys.put("layout/net_error_0", com.zenvevio.lancher.R.layout.net_error);
      sKeys.put("layout/panel_for_delete_account_0", com.zenvevio.lancher.R.layout.panel_for_delete_account);
      sKeys.put("layout/panel_for_delete_account_success_0", com.zenvevio.lancher.R.layout.panel_for_delete_account_success);
      sKeys.put("layout/panel_for_paid_user_0", com.zenvevio.lancher.R.layout.panel_for_paid_user);
      sKeys.put("layout/panel_for_verify_ok_0", com.zenvevio.lancher.R.layout.panel_for_verify_ok);
      sKeys.put("layout/pop_window_cancel_lesson_0", com.zenvevio.lancher.R.layout.pop_window_cancel_lesson);
      sKeys.put("layout/scoring_header_0", com.zenvevio.lancher.R.layout.scoring_header);
      sKeys.put("layout/share_img_detail_0", com.zenvevio.lancher.R.layout.share_img_detail);
      sKeys.put("layout/share_img_to_0", com.zenvevio.lancher.R.layout.share_img_to);
      sKeys.put("layout/share_item_0", com.zenvevio.lancher.R.layout.share_item);
      // Two keys map to the same layout id: the sw600dp-prefixed tag and the plain one both give
      // R.layout.sparring_detail_comprehensive_performance. So getLayoutId reports one layout for
      // either variant, while getDataBinder returns a different binding class for each.
      sKeys.put("layout-sw600dp/sparring_detail_comprehensive_performance_0", com.zenvevio.lancher.R.layout.sparring_detail_comprehensive_performance);
      sKeys.put("layout/sparring_detail_comprehensive_performance_0", com.zenvevio.lancher.R.layout.sparring_detail_comprehensive_performance);
      sKeys.put("layout/sparring_detail_comprehensive_performance2_0", com.zenvevio.lancher.R.layout.sparring_detail_comprehensive_performance2);
      sKeys.put("layout/sparring_detail_gift_0", com.zenvevio.lancher.R.layout.sparring_detail_gift);
      sKeys.put("layout/sparring_detail_head_0", com.zenvevio.lancher.R.layout.sparring_detail_head);
      sKeys.put("layout/sparring_detail_head2_0", com.zenvevio.lancher.R.layout.sparring_detail_head2);
      sKeys.put("layout/sparring_detail_speech_evaluation_0", com.zenvevio.lancher.R.layout.sparring_detail_speech_evaluation);
      sKeys.put("layout/sparring_detail_teacher_evaluation_0", com.zenvevio.lancher.R.layout.sparring_detail_teacher_evaluation);
      sKeys.put("layout/sparring_detail_top_frame_0", com.zenvevio.lancher.R.layout.sparring_detail_top_frame);
      sKeys.put("layout/sparring_detail_training_results_0", com.zenvevio.lancher.R.layout.sparring_detail_training_results);
      sKeys.put("layout/sparring_detal_detailed_evaluation_0", com.zenvevio.lancher.R.layout.sparring_detal_detailed_evaluation);
      sKeys.put("layout/title_bar_0", com.zenvevio.lancher.R.layout.title_bar);
      // Last of the 128 keys. A tag not listed here, for example one with a _1 suffix or another
      // directory prefix, makes getLayoutId return 0.
      sKeys.put("layout/zm_audio_view_0", com.zenvevio.lancher.R.layout.zm_audio_view);
    }
  }
}
