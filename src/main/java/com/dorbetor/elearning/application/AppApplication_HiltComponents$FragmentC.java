/*
 * Gathers the injector interfaces of the fragments across the app's feature packages (home,
 * downloads, exams, history, documents, notifications, quiz steps and the video screens among
 * them) into one abstract fragment-scoped component type. A concrete subclass implements each
 * inject method, filling one fragment's fields from the bindings visible in this scope.
 * DefaultViewModelFactories.FragmentEntryPoint supplies a fragment's default view-model factory.
 * ViewWithFragmentComponentBuilderEntryPoint lets views attached to a fragment build their own
 * child component from it.
 */
package com.dorbetor.elearning.application;

import com.dorbetor.elearning.ui.biller.BillerFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.certificate.CertificateFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.discuss.DiscussFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.download.DownloadFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.exam.ExamFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.favorite.FavoriteFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.history.exam.HistoryExamFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.history.study.HistoryStudyFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.home.HomeFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.navdocument.DocumentListFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.navdocument.viewpdf.PdfViewerNativeFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.notification.detail.DetailNotificationFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.notification.list.ListNotificationFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.quiz.question.QuestionFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.quiz.question.SelectedQuestionFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.quiz.result.QuizResultFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.quiz.total.TotalQuizFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.video.document.DocumentFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.video.forum.ForumFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.video.list.CourseListFragment_GeneratedInjector;
import com.dorbetor.elearning.ui.video.search.SearchFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Each injector listed here matches one fragment class, and only membership in this list matters,
 * not its order. A fragment left out has no inject method on the component, so a newly injected
 * fragment must gain its injector interface here as well.
 */
public abstract class AppApplication_HiltComponents$FragmentC implements BillerFragment_GeneratedInjector,
    CertificateFragment_GeneratedInjector, DiscussFragment_GeneratedInjector,
    DownloadFragment_GeneratedInjector, ExamFragment_GeneratedInjector,
    FavoriteFragment_GeneratedInjector, HistoryExamFragment_GeneratedInjector,
    HistoryStudyFragment_GeneratedInjector, HomeFragment_GeneratedInjector,
    DocumentListFragment_GeneratedInjector, PdfViewerNativeFragment_GeneratedInjector,
    DetailNotificationFragment_GeneratedInjector, ListNotificationFragment_GeneratedInjector,
    QuestionFragment_GeneratedInjector, SelectedQuestionFragment_GeneratedInjector,
    QuizResultFragment_GeneratedInjector, TotalQuizFragment_GeneratedInjector,
    DocumentFragment_GeneratedInjector, ForumFragment_GeneratedInjector,
    CourseListFragment_GeneratedInjector, SearchFragment_GeneratedInjector,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
}
