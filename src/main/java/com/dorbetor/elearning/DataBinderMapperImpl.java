/*
 * Maps this app's layout resources to their binding classes for the data-binding library.
 * getDataBinder turns an R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the one string accepted for that layout, and constructs the
 * matching binding. getLayoutId goes the other way, from a tag string to an R.layout id, through
 * the map in InnerLayoutIdLookup, which is built on first use. Both tables and the switch list the
 * same 60 layouts and must be kept in step. Unknown ids and tags give null or 0, and
 * collectDependencies adds the base-adapters mapper.
 */
package com.dorbetor.elearning;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorbetor.elearning.databinding.ActivityCommentBindingImpl;
import com.dorbetor.elearning.databinding.ActivityForumBindingImpl;
import com.dorbetor.elearning.databinding.ActivityLoginBindingImpl;
import com.dorbetor.elearning.databinding.ActivityMainBindingImpl;
import com.dorbetor.elearning.databinding.ActivityMenuBindingImpl;
import com.dorbetor.elearning.databinding.ActivityNotificationBindingImpl;
import com.dorbetor.elearning.databinding.ActivityQuizBindingImpl;
import com.dorbetor.elearning.databinding.ActivitySearchBindingImpl;
import com.dorbetor.elearning.databinding.ActivityVideoBindingImpl;
import com.dorbetor.elearning.databinding.ActivityVideoOfflineBindingImpl;
import com.dorbetor.elearning.databinding.AppBarMainBindingImpl;
import com.dorbetor.elearning.databinding.CertificateFragmentBindingImpl;
import com.dorbetor.elearning.databinding.CommentItemBindingImpl;
import com.dorbetor.elearning.databinding.ContentMainBindingImpl;
import com.dorbetor.elearning.databinding.DetailNotificationFragmentBindingImpl;
import com.dorbetor.elearning.databinding.DialogConfirmBindingImpl;
import com.dorbetor.elearning.databinding.DialogPositiveNegativeBindingImpl;
import com.dorbetor.elearning.databinding.DiscussFragmentBindingImpl;
import com.dorbetor.elearning.databinding.DownloadFragmentBindingImpl;
import com.dorbetor.elearning.databinding.ExamFragmentBindingImpl;
import com.dorbetor.elearning.databinding.FavoriteFragmentBindingImpl;
import com.dorbetor.elearning.databinding.FragmentBillerBindingImpl;
import com.dorbetor.elearning.databinding.FragmentDocumentBindingImpl;
import com.dorbetor.elearning.databinding.FragmentDocumentListBindingImpl;
import com.dorbetor.elearning.databinding.FragmentForumBindingImpl;
import com.dorbetor.elearning.databinding.FragmentPdfViewerBindingImpl;
import com.dorbetor.elearning.databinding.FragmentPdfViewerNativeBindingImpl;
import com.dorbetor.elearning.databinding.FragmentQuestionBindingImpl;
import com.dorbetor.elearning.databinding.FragmentQuizResultBindingImpl;
import com.dorbetor.elearning.databinding.FragmentSearchBindingImpl;
import com.dorbetor.elearning.databinding.FragmentSelectedQuestionBindingImpl;
import com.dorbetor.elearning.databinding.FragmentTotalQuizBindingImpl;
import com.dorbetor.elearning.databinding.FragmentVideoListBindingImpl;
import com.dorbetor.elearning.databinding.HistoryExamFragmentBindingImpl;
import com.dorbetor.elearning.databinding.HistoryStudyFragmentBindingImpl;
import com.dorbetor.elearning.databinding.HomeFragmentBindingImpl;
import com.dorbetor.elearning.databinding.ItemAnswerBindingImpl;
import com.dorbetor.elearning.databinding.ItemBillerLayoutBindingImpl;
import com.dorbetor.elearning.databinding.ItemCertificateBindingImpl;
import com.dorbetor.elearning.databinding.ItemCourseBindingImpl;
import com.dorbetor.elearning.databinding.ItemDocumentListLayoutBindingImpl;
import com.dorbetor.elearning.databinding.ItemForumListBindingImpl;
import com.dorbetor.elearning.databinding.ItemHistoryExamBindingImpl;
import com.dorbetor.elearning.databinding.ItemHistoryStudyFragmentBindingImpl;
import com.dorbetor.elearning.databinding.ItemHomeVideoBindingImpl;
import com.dorbetor.elearning.databinding.ItemNewAgentBindingImpl;
import com.dorbetor.elearning.databinding.ItemNotificationBindingImpl;
import com.dorbetor.elearning.databinding.ItemOfflineCategoryBindingImpl;
import com.dorbetor.elearning.databinding.ItemRecievBindingImpl;
import com.dorbetor.elearning.databinding.ItemRelatedVideoBindingImpl;
import com.dorbetor.elearning.databinding.ItemSearchBindingImpl;
import com.dorbetor.elearning.databinding.ItemSenderBindingImpl;
import com.dorbetor.elearning.databinding.ItemVideoBindingImpl;
import com.dorbetor.elearning.databinding.LayoutNewAgentBindingImpl;
import com.dorbetor.elearning.databinding.LayoutNoDataBindingImpl;
import com.dorbetor.elearning.databinding.LayoutOldAgentBindingImpl;
import com.dorbetor.elearning.databinding.ListNotificationFragmentBindingImpl;
import com.dorbetor.elearning.databinding.LoadingDialogBindingImpl;
import com.dorbetor.elearning.databinding.LoadingStateBindingImpl;
import com.dorbetor.elearning.databinding.NavHeaderMainBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has only static fields, so every instance answers the same way. Each overridden method either
 * covers one of the 60 layouts listed below or reports, by null or 0, that this mapper has nothing
 * for the request.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 60 with no gaps, one per layout. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so getDataBinder can read 0 as "not one of
   * these layouts". A new layout needs four things: the next number here, a put in the static
   * block below, a case in the switch and an sKeys entry.
   */
  private static final int LAYOUT_ACTIVITYCOMMENT = 1;

  private static final int LAYOUT_ACTIVITYFORUM = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMENU = 5;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 6;

  private static final int LAYOUT_ACTIVITYQUIZ = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYVIDEO = 9;

  private static final int LAYOUT_ACTIVITYVIDEOOFFLINE = 10;

  private static final int LAYOUT_APPBARMAIN = 11;

  private static final int LAYOUT_CERTIFICATEFRAGMENT = 12;

  private static final int LAYOUT_COMMENTITEM = 13;

  private static final int LAYOUT_CONTENTMAIN = 14;

  private static final int LAYOUT_DETAILNOTIFICATIONFRAGMENT = 15;

  private static final int LAYOUT_DIALOGCONFIRM = 16;

  private static final int LAYOUT_DIALOGPOSITIVENEGATIVE = 17;

  private static final int LAYOUT_DISCUSSFRAGMENT = 18;

  private static final int LAYOUT_DOWNLOADFRAGMENT = 19;

  private static final int LAYOUT_EXAMFRAGMENT = 20;

  private static final int LAYOUT_FAVORITEFRAGMENT = 21;

  private static final int LAYOUT_FRAGMENTBILLER = 22;

  private static final int LAYOUT_FRAGMENTDOCUMENT = 23;

  private static final int LAYOUT_FRAGMENTDOCUMENTLIST = 24;

  private static final int LAYOUT_FRAGMENTFORUM = 25;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 26;

  private static final int LAYOUT_FRAGMENTPDFVIEWERNATIVE = 27;

  private static final int LAYOUT_FRAGMENTQUESTION = 28;

  private static final int LAYOUT_FRAGMENTQUIZRESULT = 29;

  private static final int LAYOUT_FRAGMENTSEARCH = 30;

  private static final int LAYOUT_FRAGMENTSELECTEDQUESTION = 31;

  private static final int LAYOUT_FRAGMENTTOTALQUIZ = 32;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 33;

  private static final int LAYOUT_HISTORYEXAMFRAGMENT = 34;

  private static final int LAYOUT_HISTORYSTUDYFRAGMENT = 35;

  private static final int LAYOUT_HOMEFRAGMENT = 36;

  private static final int LAYOUT_ITEMANSWER = 37;

  private static final int LAYOUT_ITEMBILLERLAYOUT = 38;

  private static final int LAYOUT_ITEMCERTIFICATE = 39;

  private static final int LAYOUT_ITEMCOURSE = 40;

  private static final int LAYOUT_ITEMDOCUMENTLISTLAYOUT = 41;

  private static final int LAYOUT_ITEMFORUMLIST = 42;

  private static final int LAYOUT_ITEMHISTORYEXAM = 43;

  private static final int LAYOUT_ITEMHISTORYSTUDYFRAGMENT = 44;

  private static final int LAYOUT_ITEMHOMEVIDEO = 45;

  private static final int LAYOUT_ITEMNEWAGENT = 46;

  private static final int LAYOUT_ITEMNOTIFICATION = 47;

  private static final int LAYOUT_ITEMOFFLINECATEGORY = 48;

  private static final int LAYOUT_ITEMRECIEV = 49;

  private static final int LAYOUT_ITEMRELATEDVIDEO = 50;

  private static final int LAYOUT_ITEMSEARCH = 51;

  private static final int LAYOUT_ITEMSENDER = 52;

  private static final int LAYOUT_ITEMVIDEO = 53;

  private static final int LAYOUT_LAYOUTNEWAGENT = 54;

  private static final int LAYOUT_LAYOUTNODATA = 55;

  private static final int LAYOUT_LAYOUTOLDAGENT = 56;

  private static final int LAYOUT_LISTNOTIFICATIONFRAGMENT = 57;

  private static final int LAYOUT_LOADINGDIALOG = 58;

  private static final int LAYOUT_LOADINGSTATE = 59;

  /**
   * The last local id, 60, equals the number of layouts, which is also the initial size given to
   * both lookup tables.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 60;

  /**
   * Maps an R.layout resource id to its local id and is sized for the 60 entries. SparseIntArray
   * keeps its int keys sorted and finds them by binary search, so the order of the puts below does
   * not matter. The getDataBinder path also needs no Integer boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // The JVM runs this block once, under its own lock, during class initialization, before any
    // method can read the table. Nothing writes to the table afterwards, so a reader on any thread
    // sees all 60 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forum, LAYOUT_ACTIVITYFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_offline, LAYOUT_ACTIVITYVIDEOOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.certificate_fragment, LAYOUT_CERTIFICATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item, LAYOUT_COMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_notification_fragment, LAYOUT_DETAILNOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_positive_negative, LAYOUT_DIALOGPOSITIVENEGATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discuss_fragment, LAYOUT_DISCUSSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_fragment, LAYOUT_DOWNLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_fragment, LAYOUT_EXAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorite_fragment, LAYOUT_FAVORITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_biller, LAYOUT_FRAGMENTBILLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_list, LAYOUT_FRAGMENTDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum, LAYOUT_FRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer_native, LAYOUT_FRAGMENTPDFVIEWERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_result, LAYOUT_FRAGMENTQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selected_question, LAYOUT_FRAGMENTSELECTEDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_total_quiz, LAYOUT_FRAGMENTTOTALQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_exam_fragment, LAYOUT_HISTORYEXAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_study_fragment, LAYOUT_HISTORYSTUDYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer, LAYOUT_ITEMANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_biller_layout, LAYOUT_ITEMBILLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_certificate, LAYOUT_ITEMCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course, LAYOUT_ITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_list_layout, LAYOUT_ITEMDOCUMENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_list, LAYOUT_ITEMFORUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_exam, LAYOUT_ITEMHISTORYEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_study_fragment, LAYOUT_ITEMHISTORYSTUDYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_video, LAYOUT_ITEMHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_agent, LAYOUT_ITEMNEWAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline_category, LAYOUT_ITEMOFFLINECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reciev, LAYOUT_ITEMRECIEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_video, LAYOUT_ITEMRELATEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sender, LAYOUT_ITEMSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_agent, LAYOUT_LAYOUTNEWAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_old_agent, LAYOUT_LAYOUTOLDAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_notification_fragment, LAYOUT_LISTNOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_state, LAYOUT_LOADINGSTATE);
    // Each constant from 1 to 60 appears exactly once as a value, so every case in the
    // getDataBinder switch can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not one of this
   * mapper's layouts, which lets a caller holding several mappers, such as the merged mapper that
   * adds this one, try the next. It throws when the layout is known but the view's tag is missing
   * or is not the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.home_fragment yields 36 (LAYOUT_HOMEFRAGMENT). A layout id that is not
    // listed yields the default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further. A 0 skips straight to the final return null without reading
    // the view, so an unknown id never throws here, even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, which must be the layout's root. The switch
      // compares it to a single string for each layout.
      final Object tag = view.getTag();
      // Checked once before the switch, so a missing tag on any known layout fails the same way. A
      // tag that is present but wrong instead reaches its case and fails there with
      // IllegalArgumentException.
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding. Throwing here keeps
        // that case apart from the null return, which callers read as "no binding for this
        // layout".
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup only yields 1 to 60 and each of those has a case,
      // so for a known layout every path either returns a new binding or throws.
      switch(localizedLayoutId) {
        // Each case follows one pattern: compare the tag to one string with exact equals, then
        // construct the binding with the given component and root view, or else throw. Calling
        // equals on the literal means a tag that is not a String, or a String with any other text,
        // simply fails to match.
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            // The component and view go straight to the binding's constructor. The binding is
            // built over a root view that already exists, so this mapper does no inflation itself.
            return new ActivityCommentBindingImpl(component, view);
          }
          // The received tag joins the message through string concatenation, so a tag of any type,
          // such as an Integer, is reported by its toString.
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORUM: {
          if ("layout/activity_forum_0".equals(tag)) {
            return new ActivityForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENU: {
          if ("layout/activity_menu_0".equals(tag)) {
            return new ActivityMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUIZ: {
          if ("layout/activity_quiz_0".equals(tag)) {
            return new ActivityQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        // Matching is by whole string. The tag for activity_video cannot satisfy this case, and
        // this tag cannot satisfy LAYOUT_ACTIVITYVIDEO, even though one name starts with the
        // other.
        case  LAYOUT_ACTIVITYVIDEOOFFLINE: {
          if ("layout/activity_video_offline_0".equals(tag)) {
            return new ActivityVideoOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTIFICATEFRAGMENT: {
          if ("layout/certificate_fragment_0".equals(tag)) {
            return new CertificateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for certificate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTITEM: {
          if ("layout/comment_item_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILNOTIFICATIONFRAGMENT: {
          if ("layout/detail_notification_fragment_0".equals(tag)) {
            return new DetailNotificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_notification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSITIVENEGATIVE: {
          if ("layout/dialog_positive_negative_0".equals(tag)) {
            return new DialogPositiveNegativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_positive_negative is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCUSSFRAGMENT: {
          if ("layout/discuss_fragment_0".equals(tag)) {
            return new DiscussFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discuss_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADFRAGMENT: {
          if ("layout/download_fragment_0".equals(tag)) {
            return new DownloadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMFRAGMENT: {
          if ("layout/exam_fragment_0".equals(tag)) {
            return new ExamFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEFRAGMENT: {
          if ("layout/favorite_fragment_0".equals(tag)) {
            return new FavoriteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLER: {
          if ("layout/fragment_biller_0".equals(tag)) {
            return new FragmentBillerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biller is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENT: {
          if ("layout/fragment_document_0".equals(tag)) {
            return new FragmentDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTLIST: {
          if ("layout/fragment_document_list_0".equals(tag)) {
            return new FragmentDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORUM: {
          if ("layout/fragment_forum_0".equals(tag)) {
            return new FragmentForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new FragmentPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEWERNATIVE: {
          if ("layout/fragment_pdf_viewer_native_0".equals(tag)) {
            return new FragmentPdfViewerNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer_native is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZRESULT: {
          if ("layout/fragment_quiz_result_0".equals(tag)) {
            return new FragmentQuizResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTEDQUESTION: {
          if ("layout/fragment_selected_question_0".equals(tag)) {
            return new FragmentSelectedQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOTALQUIZ: {
          if ("layout/fragment_total_quiz_0".equals(tag)) {
            return new FragmentTotalQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_total_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if ("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYEXAMFRAGMENT: {
          if ("layout/history_exam_fragment_0".equals(tag)) {
            return new HistoryExamFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_exam_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYSTUDYFRAGMENT: {
          if ("layout/history_study_fragment_0".equals(tag)) {
            return new HistoryStudyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_study_fragment is invalid. Received: " + tag);
        }
        // Example trace: R.layout.home_fragment gives local id 36, the tag
        // "layout/home_fragment_0" matches, and a HomeFragmentBindingImpl comes back. The same
        // layout id with the tag "layout/item_video_0" throws here and does not build the
        // item_video binding.
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWER: {
          if ("layout/item_answer_0".equals(tag)) {
            return new ItemAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLERLAYOUT: {
          if ("layout/item_biller_layout_0".equals(tag)) {
            return new ItemBillerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_biller_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCERTIFICATE: {
          if ("layout/item_certificate_0".equals(tag)) {
            return new ItemCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSE: {
          if ("layout/item_course_0".equals(tag)) {
            return new ItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTLISTLAYOUT: {
          if ("layout/item_document_list_layout_0".equals(tag)) {
            return new ItemDocumentListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORUMLIST: {
          if ("layout/item_forum_list_0".equals(tag)) {
            return new ItemForumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forum_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYEXAM: {
          if ("layout/item_history_exam_0".equals(tag)) {
            return new ItemHistoryExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYSTUDYFRAGMENT: {
          if ("layout/item_history_study_fragment_0".equals(tag)) {
            return new ItemHistoryStudyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_study_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEVIDEO: {
          if ("layout/item_home_video_0".equals(tag)) {
            return new ItemHomeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWAGENT: {
          if ("layout/item_new_agent_0".equals(tag)) {
            return new ItemNewAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINECATEGORY: {
          if ("layout/item_offline_category_0".equals(tag)) {
            return new ItemOfflineCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIEV: {
          if ("layout/item_reciev_0".equals(tag)) {
            // The tag literal, the class name and R.layout.item_reciev all use the spelling
            // item_reciev, as does the sKeys entry. Renaming any one of them alone breaks the
            // match.
            return new ItemRecievBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reciev is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDVIDEO: {
          if ("layout/item_related_video_0".equals(tag)) {
            return new ItemRelatedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDER: {
          if ("layout/item_sender_0".equals(tag)) {
            return new ItemSenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sender is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWAGENT: {
          if ("layout/layout_new_agent_0".equals(tag)) {
            return new LayoutNewAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNODATA: {
          if ("layout/layout_no_data_0".equals(tag)) {
            return new LayoutNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOLDAGENT: {
          if ("layout/layout_old_agent_0".equals(tag)) {
            return new LayoutOldAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_old_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTNOTIFICATIONFRAGMENT: {
          if ("layout/list_notification_fragment_0".equals(tag)) {
            return new ListNotificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_notification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDIALOG: {
          if ("layout/loading_dialog_0".equals(tag)) {
            return new LoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGSTATE: {
          if ("layout/loading_state_0".equals(tag)) {
            return new LoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            // A new layout's case goes after this one, with its own tag literal. Without that
            // case, the layout's local id would pass the check above but fall out of the switch
            // and return null.
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case inside
    // the switch either returns or throws.
    return null;
  }

  /**
   * Overload for bindings that span several root views. It returns null for every input, null and
   * empty arrays included, so none of this mapper's 60 layouts is built from an array of roots,
   * and a caller holding several mappers goes on to the next.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, with 0 meaning unknown.
   * Example: "layout/item_video_0" yields R.layout.item_video. Passing that id, with a view tagged
   * the same string, to getDataBinder reaches case LAYOUT_ITEMVIDEO and passes its tag check.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so on this path that class and
    // its map are not initialized.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup and runs its static initializer once,
    // so the map is built only if a non-null tag is ever looked up. Keys are exact strings, so a
    // tag that differs by case or suffix misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives null from HashMap.get. Unboxing that null would throw NullPointerException, so
    // the check maps it to 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id, so this mapper gives no names for BR ids, including the BR
   * constants in this package.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Names the mappers this one depends on. A merging caller adds them to its set, so layouts and
   * BR ids from the base-adapters library are resolved as well. Each call makes a fresh list and a
   * new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Referred to by its full name because it has the same simple name, DataBinderMapperImpl, as
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is new on every call, so a caller may keep or change it without affecting later
    // calls.
    return result;
  }

  /**
   * Kept in its own nested class so the HashMap is built on the first use of getLayoutId rather
   * than when the outer class loads. Java initializes a nested class only when one of its static
   * members is first accessed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tag strings and values are R.layout ids. Only the static block below
     * writes to the map, during class initialization, and getLayoutId only reads it, so the map
     * does not change once it is built.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key here must be the same literal as the matching case in getDataBinder. If one side
      // changes alone, getLayoutId can return an id whose view then fails that case's tag check.
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_forum_0", R.layout.activity_forum);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_menu_0", R.layout.activity_menu);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_quiz_0", R.layout.activity_quiz);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_offline_0", R.layout.activity_video_offline);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/certificate_fragment_0", R.layout.certificate_fragment);
      sKeys.put("layout/comment_item_0", R.layout.comment_item);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/detail_notification_fragment_0", R.layout.detail_notification_fragment);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_positive_negative_0", R.layout.dialog_positive_negative);
      sKeys.put("layout/discuss_fragment_0", R.layout.discuss_fragment);
      sKeys.put("layout/download_fragment_0", R.layout.download_fragment);
      sKeys.put("layout/exam_fragment_0", R.layout.exam_fragment);
      sKeys.put("layout/favorite_fragment_0", R.layout.favorite_fragment);
      sKeys.put("layout/fragment_biller_0", R.layout.fragment_biller);
      sKeys.put("layout/fragment_document_0", R.layout.fragment_document);
      sKeys.put("layout/fragment_document_list_0", R.layout.fragment_document_list);
      sKeys.put("layout/fragment_forum_0", R.layout.fragment_forum);
      sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      sKeys.put("layout/fragment_pdf_viewer_native_0", R.layout.fragment_pdf_viewer_native);
      sKeys.put("layout/fragment_question_0", R.layout.fragment_question);
      sKeys.put("layout/fragment_quiz_result_0", R.layout.fragment_quiz_result);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_selected_question_0", R.layout.fragment_selected_question);
      sKeys.put("layout/fragment_total_quiz_0", R.layout.fragment_total_quiz);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/history_exam_fragment_0", R.layout.history_exam_fragment);
      sKeys.put("layout/history_study_fragment_0", R.layout.history_study_fragment);
      // Every key has the form layout/ plus the R.layout name plus _0, for example
      // layout/home_fragment_0 for R.layout.home_fragment. A new entry should use exactly the
      // string its switch case compares against.
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/item_answer_0", R.layout.item_answer);
      sKeys.put("layout/item_biller_layout_0", R.layout.item_biller_layout);
      sKeys.put("layout/item_certificate_0", R.layout.item_certificate);
      sKeys.put("layout/item_course_0", R.layout.item_course);
      sKeys.put("layout/item_document_list_layout_0", R.layout.item_document_list_layout);
      sKeys.put("layout/item_forum_list_0", R.layout.item_forum_list);
      sKeys.put("layout/item_history_exam_0", R.layout.item_history_exam);
      sKeys.put("layout/item_history_study_fragment_0", R.layout.item_history_study_fragment);
      sKeys.put("layout/item_home_video_0", R.layout.item_home_video);
      sKeys.put("layout/item_new_agent_0", R.layout.item_new_agent);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_offline_category_0", R.layout.item_offline_category);
      sKeys.put("layout/item_reciev_0", R.layout.item_reciev);
      sKeys.put("layout/item_related_video_0", R.layout.item_related_video);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_sender_0", R.layout.item_sender);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/layout_new_agent_0", R.layout.layout_new_agent);
      sKeys.put("layout/layout_no_data_0", R.layout.layout_no_data);
      sKeys.put("layout/layout_old_agent_0", R.layout.layout_old_agent);
      sKeys.put("layout/list_notification_fragment_0", R.layout.list_notification_fragment);
      sKeys.put("layout/loading_dialog_0", R.layout.loading_dialog);
      sKeys.put("layout/loading_state_0", R.layout.loading_state);
      // This is the last of the 60 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP. So every
      // layout the switch can build also has a tag that getLayoutId recognizes.
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
    }
  }
}
