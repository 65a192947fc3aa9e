/*
 * Builds and holds the application-wide object graph and hands pieces of it to activities,
 * fragments, a service and view models. The top-level component keeps the application context
 * module and RestApiModule, and creates shared objects lazily: user preferences, Gson, the OkHttp
 * client, Retrofit, the database, executors and one interface per REST area. Each of these comes
 * from an id-keyed SwitchingProvider wrapped in DoubleCheck, so it is built once on first use.
 * Nested components for retained activity, activity, fragment, view, view model and service are
 * inner classes that read those same provider fields, so every injection sees one instance of each
 * shared object. Activities, fragments and the service are filled through setters with those
 * shared objects plus newly made adapters and decorations. View models come from a string-keyed
 * map whose providers wrap a shared REST interface in a new repository on every request.
 */
package com.dorbetor.elearning.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.dorbetor.elearning.data.preference.UserPreference;
import com.dorbetor.elearning.data.preference.UserPreference_Factory;
import com.dorbetor.elearning.data.repo.BillerRepo_Factory;
import com.dorbetor.elearning.data.repo.CertificateRepo_Factory;
import com.dorbetor.elearning.data.repo.CommentRepo_Factory;
import com.dorbetor.elearning.data.repo.CourseRepo_Factory;
import com.dorbetor.elearning.data.repo.CredentialRepo_Factory;
import com.dorbetor.elearning.data.repo.DetailNotificationRepo_Factory;
import com.dorbetor.elearning.data.repo.DiscussRepo_Factory;
import com.dorbetor.elearning.data.repo.DocumentListRepo_Factory;
import com.dorbetor.elearning.data.repo.FavoriteRepo_Factory;
import com.dorbetor.elearning.data.repo.ForumRepo_Factory;
import com.dorbetor.elearning.data.repo.HisExamRepo_Factory;
import com.dorbetor.elearning.data.repo.HisStuRepo_Factory;
import com.dorbetor.elearning.data.repo.ListNotificationRepo_Factory;
import com.dorbetor.elearning.data.repo.MainRepo_Factory;
import com.dorbetor.elearning.data.repo.QuizRepo_Factory;
import com.dorbetor.elearning.data.repo.SearchRepo_Factory;
import com.dorbetor.elearning.data.restclient.AppRestApi;
import com.dorbetor.elearning.data.restclient.BillerApi;
import com.dorbetor.elearning.data.restclient.CertificateListRestApi;
import com.dorbetor.elearning.data.restclient.ChatListRestApi;
import com.dorbetor.elearning.data.restclient.CommentApi;
import com.dorbetor.elearning.data.restclient.CourseRestApi;
import com.dorbetor.elearning.data.restclient.CredentialRestApi;
import com.dorbetor.elearning.data.restclient.DocumentListApi;
import com.dorbetor.elearning.data.restclient.FavoriteRestApi;
import com.dorbetor.elearning.data.restclient.ForumRestApi;
import com.dorbetor.elearning.data.restclient.HistoryStudyApi;
import com.dorbetor.elearning.data.restclient.NotificationApi;
import com.dorbetor.elearning.data.restclient.QuizRestApi;
import com.dorbetor.elearning.data.restclient.SearchRestApi;
import com.dorbetor.elearning.data.room.AppDatabase;
import com.dorbetor.elearning.hilt.module.RestApiModule;
import com.dorbetor.elearning.service.VideoCacheService;
import com.dorbetor.elearning.ui.biller.BillerAdapter;
import com.dorbetor.elearning.ui.biller.BillerFragment;
import com.dorbetor.elearning.ui.biller.BillerViewModel;
import com.dorbetor.elearning.ui.certificate.CertificatAdapter;
import com.dorbetor.elearning.ui.certificate.CertificateFragment;
import com.dorbetor.elearning.ui.certificate.CertificateViewModel;
import com.dorbetor.elearning.ui.discuss.DiscussAdapter;
import com.dorbetor.elearning.ui.discuss.DiscussFragment;
import com.dorbetor.elearning.ui.discuss.DiscussViewModel;
import com.dorbetor.elearning.ui.download.DownloadAdapter;
import com.dorbetor.elearning.ui.download.DownloadFragment;
import com.dorbetor.elearning.ui.download.DownloadViewModel;
import com.dorbetor.elearning.ui.download.videooffline.VideoOfflineActivity;
import com.dorbetor.elearning.ui.download.videooffline.VideoOfflineViewModel;
import com.dorbetor.elearning.ui.exam.ExamFragment;
import com.dorbetor.elearning.ui.favorite.FavoriteAdapter;
import com.dorbetor.elearning.ui.favorite.FavoriteFragment;
import com.dorbetor.elearning.ui.favorite.FavoriteViewModel;
import com.dorbetor.elearning.ui.history.exam.HistoryExamAdapter;
import com.dorbetor.elearning.ui.history.exam.HistoryExamFragment;
import com.dorbetor.elearning.ui.history.exam.HistoryExamViewModel;
import com.dorbetor.elearning.ui.history.study.HistoryStudyFragment;
import com.dorbetor.elearning.ui.history.study.HistoryStudyViewModel;
import com.dorbetor.elearning.ui.home.HomeFragment;
import com.dorbetor.elearning.ui.home.HomeViewModel;
import com.dorbetor.elearning.ui.home.adapter.HomeVideoAdapter;
import com.dorbetor.elearning.ui.home.adapter.NewAgentAdapter;
import com.dorbetor.elearning.ui.home.adapter.RelatedVideoAdapter;
import com.dorbetor.elearning.ui.login.LoginActivity;
import com.dorbetor.elearning.ui.login.LoginViewModel;
import com.dorbetor.elearning.ui.main.MainActivity;
import com.dorbetor.elearning.ui.main.MainViewModel;
import com.dorbetor.elearning.ui.menu.MenuActivity;
import com.dorbetor.elearning.ui.navdocument.DocmentListAdapter;
import com.dorbetor.elearning.ui.navdocument.DocumentListFragment;
import com.dorbetor.elearning.ui.navdocument.DocumentListViewModel;
import com.dorbetor.elearning.ui.navdocument.viewpdf.PdfViewerNativeFragment;
import com.dorbetor.elearning.ui.notification.NotificationActivity;
import com.dorbetor.elearning.ui.notification.detail.DetailNotificationFragment;
import com.dorbetor.elearning.ui.notification.detail.DetailNotificationViewModel;
import com.dorbetor.elearning.ui.notification.list.ListNotificationAdapter;
import com.dorbetor.elearning.ui.notification.list.ListNotificationFragment;
import com.dorbetor.elearning.ui.notification.list.ListNotificationViewModel;
import com.dorbetor.elearning.ui.quiz.QuizActivity;
import com.dorbetor.elearning.ui.quiz.question.AnswerAdapter;
import com.dorbetor.elearning.ui.quiz.question.QuestionFragment;
import com.dorbetor.elearning.ui.quiz.question.SelectedQuestionFragment;
import com.dorbetor.elearning.ui.quiz.result.QuizResultFragment;
import com.dorbetor.elearning.ui.quiz.result.QuizResultViewModel;
import com.dorbetor.elearning.ui.quiz.total.TotalQuizFragment;
import com.dorbetor.elearning.ui.quiz.total.TotalQuizViewModel;
import com.dorbetor.elearning.ui.splash.SplashActivity;
import com.dorbetor.elearning.ui.splash.SplashViewModel;
import com.dorbetor.elearning.ui.video.VideoActivity;
import com.dorbetor.elearning.ui.video.VideoViewModel;
import com.dorbetor.elearning.ui.video.comment.CommentActivity;
import com.dorbetor.elearning.ui.video.comment.CommentAdapter;
import com.dorbetor.elearning.ui.video.comment.CommentViewModel;
import com.dorbetor.elearning.ui.video.document.DocumentFragment;
import com.dorbetor.elearning.ui.video.forum.ForumAdapter;
import com.dorbetor.elearning.ui.video.forum.ForumFragment;
import com.dorbetor.elearning.ui.video.forum.ForumViewModel;
import com.dorbetor.elearning.ui.video.list.CourseAdapter;
import com.dorbetor.elearning.ui.video.list.CourseListFragment;
import com.dorbetor.elearning.ui.video.search.SearchActivity;
import com.dorbetor.elearning.ui.video.search.SearchAdapter;
import com.dorbetor.elearning.ui.video.search.SearchFragment;
import com.dorbetor.elearning.ui.video.search.SearchViewModel;
import com.dorbetor.elearning.util.DividerItemDecoration;
import com.dorbetor.elearning.util.ItemOffsetDecoration;
import com.dorbetor.elearning.util.permission.AppPermissionsFactory;
import com.google.gson.Gson;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Written by hand in the form Dagger 2.33 generates for Hilt (no annotation processor runs). The
 * singletons of RestApiModule and UserPreference are held once; repositories, adapters and view
 * models are new at each request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppApplication_HiltComponents_SingletonC extends AppApplication_HiltComponents$SingletonC {
  // Source of both context() and the Application passed to the view model factory; Builder.build
  // refuses to proceed without it.
  private final ApplicationContextModule applicationContextModule;

  // Supplies every provideX method used by the outer SwitchingProvider; if the builder was given
  // none, build() creates one with the no-arg constructor.
  private final RestApiModule restApiModule;

  // Assigned once in initialize and read across all nested components: by the OkHttp provider, by
  // repositories built for view models, and by activity and fragment setters. DoubleCheck makes
  // every get() return the same UserPreference.
  private Provider<UserPreference> userPreferenceProvider;

  private Provider<Gson> provideGsonProvider;

  // Built from the shared UserPreference, so the first OkHttpClient request also creates the
  // preference object if nothing has asked for it yet.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Every REST interface provider below reads this one provider, so all interfaces share one
  // Retrofit and therefore one OkHttpClient and one Gson.
  private Provider<Retrofit> provideRetrofitProvider;

  // One database object per component; DownloadFragment and CourseListFragment both receive this
  // same instance.
  private Provider<AppDatabase> provideAppDatabaseProvider;

  // Passed to nearly every adapter the fragments and activities receive, so all those adapters
  // share one executor holder.
  private Provider<AppExecutors> provideAppExecutorsProvider;

  // Only the service component reads this one; the view model repositories use the other interface
  // providers.
  private Provider<AppRestApi> provideAppRestApiProvider;

  private Provider<BillerApi> provideBillerApiProvider;

  private Provider<CertificateListRestApi> provideCertificateListRestApiProvider;

  private Provider<ChatListRestApi> provideChatListRestApiProvider;

  private Provider<CommentApi> provideCommentApiProvider;

  private Provider<CourseRestApi> provideCourseRestApiProvider;

  private Provider<CredentialRestApi> provideCredentialRestApiProvider;

  private Provider<DocumentListApi> provideDocumentListApiProvider;

  private Provider<FavoriteRestApi> provideFavoriteRestApiProvider;

  private Provider<ForumRestApi> provideForumRestApiProvider;

  private Provider<HistoryStudyApi> provideHistoryStudyApiProvider;

  private Provider<NotificationApi> provideNotificationApiProvider;

  private Provider<QuizRestApi> provideQuizRestApiProvider;

  private Provider<SearchRestApi> provideSearchRestApiProvider;

  // Both module fields are stored before initialize runs because every SwitchingProvider.get reads
  // them through the outer instance. The constructor is private, so Builder.build is the only way
  // to create this class.
  private DaggerAppApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam, RestApiModule restApiModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.restApiModule = restApiModuleParam;
    // initialize only installs lazy wrappers; no module method runs here, so building the
    // component does no network, database or preference work.
    initialize(applicationContextModuleParam, restApiModuleParam);
  }

  // Each call returns a fresh Builder with no modules set; applicationContextModule must still be
  // supplied before build().
  public static Builder builder() {
    return new Builder();
  }

  // Asks the module for its context on every call instead of caching it; UserPreference, the
  // database, adapters and item decorations all take the value this returns.
  private Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  // Each field gets a DoubleCheck around an outer SwitchingProvider whose id must equal the
  // matching case in SwitchingProvider.get: 0 is UserPreference, 1 Gson, 2 OkHttpClient, 3
  // Retrofit, 4 AppDatabase, 5 AppExecutors, and 6 to 19 the REST interfaces. DoubleCheck memoizes
  // the first result, so each module method runs at most once. A wrong id would hand back an
  // object of another type through the unchecked cast and fail only where the value is used.
  // Because every wrapper is lazy, the order of these assignments does not matter as long as all
  // are set before any get().
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final RestApiModule restApiModuleParam) {
    this.userPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<UserPreference>(0));
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(1));
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(2));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(3));
    this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(4));
    this.provideAppExecutorsProvider = DoubleCheck.provider(new SwitchingProvider<AppExecutors>(5));
    this.provideAppRestApiProvider = DoubleCheck.provider(new SwitchingProvider<AppRestApi>(6));
    this.provideBillerApiProvider = DoubleCheck.provider(new SwitchingProvider<BillerApi>(7));
    this.provideCertificateListRestApiProvider = DoubleCheck.provider(new SwitchingProvider<CertificateListRestApi>(8));
    this.provideChatListRestApiProvider = DoubleCheck.provider(new SwitchingProvider<ChatListRestApi>(9));
    this.provideCommentApiProvider = DoubleCheck.provider(new SwitchingProvider<CommentApi>(10));
    this.provideCourseRestApiProvider = DoubleCheck.provider(new SwitchingProvider<CourseRestApi>(11));
    this.provideCredentialRestApiProvider = DoubleCheck.provider(new SwitchingProvider<CredentialRestApi>(12));
    this.provideDocumentListApiProvider = DoubleCheck.provider(new SwitchingProvider<DocumentListApi>(13));
    this.provideFavoriteRestApiProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteRestApi>(14));
    this.provideForumRestApiProvider = DoubleCheck.provider(new SwitchingProvider<ForumRestApi>(15));
    this.provideHistoryStudyApiProvider = DoubleCheck.provider(new SwitchingProvider<HistoryStudyApi>(16));
    this.provideNotificationApiProvider = DoubleCheck.provider(new SwitchingProvider<NotificationApi>(17));
    this.provideQuizRestApiProvider = DoubleCheck.provider(new SwitchingProvider<QuizRestApi>(18));
    this.provideSearchRestApiProvider = DoubleCheck.provider(new SwitchingProvider<SearchRestApi>(19));
  }

  // Empty body: the application object gets no member injection from this component.
  @Override
  public void injectAppApplication(AppApplication appApplication) {
  }

  // Each call makes a new builder and so a new retained component with its own lifecycle object;
  // nothing here reuses an earlier one.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  // A new service builder per call; the service must be supplied before build().
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  // Collects the two modules; setters reject null right away, and build() checks that the required
  // one was set.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private RestApiModule restApiModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException on null, so a null module fails here rather than
     * later inside a provider.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder restApiModule(RestApiModule restApiModule) {
      this.restApiModule = Preconditions.checkNotNull(restApiModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException if applicationContextModule was
     * never set. RestApiModule is optional and defaults to a new instance, so a caller can supply
     * one only when it needs a different module object.
     */
    public AppApplication_HiltComponents$SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (restApiModule == null) {
        this.restApiModule = new RestApiModule();
      }
      return new DaggerAppApplication_HiltComponents_SingletonC(applicationContextModule, restApiModule);
    }
  }

  // Takes no inputs; every build() gives a separate retained component.
  private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public AppApplication_HiltComponents$ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  // Lives across configuration changes of an activity and is the parent of activity and view model
  // components. Its only state is the lifecycle provider; it reads the singleton providers of the
  // outer class directly.
  private final class ActivityRetainedCImpl extends AppApplication_HiltComponents$ActivityRetainedC {
    /**
     * Raw Provider type, which is why getActivityRetainedLifecycle has to cast the value it reads.
     */
    private Provider lifecycleProvider;

    private ActivityRetainedCImpl() {
      initialize();
    }

    /**
     * Lists the full class names of the 21 view models this graph can build. Each string must
     * equal a key in getHiltViewModelMap character for character, since both use full class names;
     * a name present here but absent from the map, or the reverse, leaves the two out of step. The
     * argument 21 is the expected size and matches the number of add calls. A new set is built on
     * each call.
     */
    private Set<String> setOfString() {
      return SetBuilder.<String>newSetBuilder(21)
          .add("com.dorbetor.elearning.ui.biller.BillerViewModel")
          .add("com.dorbetor.elearning.ui.certificate.CertificateViewModel")
          .add("com.dorbetor.elearning.ui.discuss.DiscussViewModel")
          .add("com.dorbetor.elearning.ui.download.DownloadViewModel")
          .add("com.dorbetor.elearning.ui.download.videooffline.VideoOfflineViewModel")
          .add("com.dorbetor.elearning.ui.favorite.FavoriteViewModel")
          .add("com.dorbetor.elearning.ui.history.exam.HistoryExamViewModel")
          .add("com.dorbetor.elearning.ui.history.study.HistoryStudyViewModel")
          .add("com.dorbetor.elearning.ui.home.HomeViewModel")
          .add("com.dorbetor.elearning.ui.login.LoginViewModel")
          .add("com.dorbetor.elearning.ui.main.MainViewModel")
          .add("com.dorbetor.elearning.ui.navdocument.DocumentListViewModel")
          .add("com.dorbetor.elearning.ui.notification.detail.DetailNotificationViewModel")
          .add("com.dorbetor.elearning.ui.notification.list.ListNotificationViewModel")
          .add("com.dorbetor.elearning.ui.quiz.result.QuizResultViewModel")
          .add("com.dorbetor.elearning.ui.quiz.total.TotalQuizViewModel")
          .add("com.dorbetor.elearning.ui.splash.SplashViewModel")
          .add("com.dorbetor.elearning.ui.video.VideoViewModel")
          .add("com.dorbetor.elearning.ui.video.comment.CommentViewModel")
          .add("com.dorbetor.elearning.ui.video.forum.ForumViewModel")
          .add("com.dorbetor.elearning.ui.video.search.SearchViewModel")
          .build();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck means the lifecycle object is created on first request and the same one is
      // returned for the life of this retained component.
      this.lifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cast from the raw provider; it returns the same object on every call because of the
      // DoubleCheck above.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Requires an Activity before build(); a null activity throws at once, and calling build()
     * without one throws an IllegalStateException.
     */
    private final class ActivityCBuilder implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AppApplication_HiltComponents$ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * The activity passed in is not kept; each inject method reads only the outer singleton
     * providers and creates any adapters fresh.
     */
    private final class ActivityCImpl extends AppApplication_HiltComponents$ActivityC {
      private ActivityCImpl(Activity activityParam) {
      }

      /**
       * Empty bodies here and for the login, main, menu, notification, quiz and search activities
       * mean those classes get no member injection; only the splash, video and comment activities
       * are filled in.
       */
      @Override
      public void injectVideoOfflineActivity(VideoOfflineActivity videoOfflineActivity) {
      }

      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
      }

      @Override
      public void injectMenuActivity(MenuActivity menuActivity) {
      }

      @Override
      public void injectNotificationActivity(NotificationActivity notificationActivity) {
      }

      @Override
      public void injectQuizActivity(QuizActivity quizActivity) {
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        // Delegates to a helper that sets fields and returns the same instance; the return value
        // is not needed here.
        injectSplashActivity2(splashActivity);
      }

      @Override
      public void injectVideoActivity(VideoActivity videoActivity) {
        injectVideoActivity2(videoActivity);
      }

      @Override
      public void injectCommentActivity(CommentActivity commentActivity) {
        injectCommentActivity2(commentActivity);
      }

      @Override
      public void injectSearchActivity(SearchActivity searchActivity) {
      }

      /**
       * Builds a new factory holder on every call from four inputs: the Application from the
       * context module, the key set, a fresh ViewModelCBuilder, and two empty sets. The empty sets
       * mean no extra default ViewModelProvider.Factory is added for activities or fragments. The
       * key set and the builder's map must name the same view models.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), setOfString(), new ViewModelCBuilder(), Collections.<ViewModelProvider.Factory>emptySet(), Collections.<ViewModelProvider.Factory>emptySet());
      }

      /**
       * A new fragment builder per call; each fragment injection therefore gets its own adapters.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * Views attached directly to the activity get a component that holds and injects nothing.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Sets the shared UserPreference, the same object the network client and repositories read.
       */
      private SplashActivity injectSplashActivity2(SplashActivity instance) {
        instance.setUserPreference(userPreferenceProvider.get());
        return instance;
      }

      /**
       * Gets the same shared UserPreference as the splash activity.
       */
      private VideoActivity injectVideoActivity2(VideoActivity instance) {
        instance.setUserPreference(userPreferenceProvider.get());
        return instance;
      }

      /**
       * The preference is shared, but the CommentAdapter is new on every injection. The adapter
       * receives the shared executors and the context from context(), which comes from the
       * application module and not from this activity.
       */
      private CommentActivity injectCommentActivity2(CommentActivity instance) {
        instance.setUserPreference(userPreferenceProvider.get());
        instance.setCommentAdapter(new CommentAdapter(provideAppExecutorsProvider.get(), context(), userPreferenceProvider.get()));
        return instance;
      }

      /**
       * Requires a Fragment before build(), enforced the same way as the activity builder.
       */
      private final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public AppApplication_HiltComponents$FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * The fragment passed in is not kept. The inject methods below read the outer singleton
       * providers through the inner-class chain and create a new adapter or decoration each time
       * they run.
       */
      private final class FragmentCImpl extends AppApplication_HiltComponents$FragmentC {
        private FragmentCImpl(Fragment fragmentParam) {
        }

        @Override
        public void injectBillerFragment(BillerFragment billerFragment) {
          injectBillerFragment2(billerFragment);
        }

        @Override
        public void injectCertificateFragment(CertificateFragment certificateFragment) {
          injectCertificateFragment2(certificateFragment);
        }

        @Override
        public void injectDiscussFragment(DiscussFragment discussFragment) {
          injectDiscussFragment2(discussFragment);
        }

        @Override
        public void injectDownloadFragment(DownloadFragment downloadFragment) {
          injectDownloadFragment2(downloadFragment);
        }

        /**
         * Empty bodies here and for the history study, question and total quiz fragments mean
         * those fragments receive nothing from this graph.
         */
        @Override
        public void injectExamFragment(ExamFragment examFragment) {
        }

        @Override
        public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
          injectFavoriteFragment2(favoriteFragment);
        }

        @Override
        public void injectHistoryExamFragment(HistoryExamFragment historyExamFragment) {
          injectHistoryExamFragment2(historyExamFragment);
        }

        @Override
        public void injectHistoryStudyFragment(HistoryStudyFragment historyStudyFragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
          injectHomeFragment2(homeFragment);
        }

        @Override
        public void injectDocumentListFragment(DocumentListFragment documentListFragment) {
          injectDocumentListFragment2(documentListFragment);
        }

        @Override
        public void injectPdfViewerNativeFragment(PdfViewerNativeFragment pdfViewerNativeFragment) {
          injectPdfViewerNativeFragment2(pdfViewerNativeFragment);
        }

        @Override
        public void injectDetailNotificationFragment(
            DetailNotificationFragment detailNotificationFragment) {
          injectDetailNotificationFragment2(detailNotificationFragment);
        }

        @Override
        public void injectListNotificationFragment(
            ListNotificationFragment listNotificationFragment) {
          injectListNotificationFragment2(listNotificationFragment);
        }

        @Override
        public void injectQuestionFragment(QuestionFragment questionFragment) {
        }

        @Override
        public void injectSelectedQuestionFragment(
            SelectedQuestionFragment selectedQuestionFragment) {
          injectSelectedQuestionFragment2(selectedQuestionFragment);
        }

        @Override
        public void injectQuizResultFragment(QuizResultFragment quizResultFragment) {
          injectQuizResultFragment2(quizResultFragment);
        }

        @Override
        public void injectTotalQuizFragment(TotalQuizFragment totalQuizFragment) {
        }

        @Override
        public void injectDocumentFragment(DocumentFragment documentFragment) {
          injectDocumentFragment2(documentFragment);
        }

        @Override
        public void injectForumFragment(ForumFragment forumFragment) {
          injectForumFragment2(forumFragment);
        }

        @Override
        public void injectCourseListFragment(CourseListFragment courseListFragment) {
          injectCourseListFragment2(courseListFragment);
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
          injectSearchFragment2(searchFragment);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the enclosing activity component, so fragments use the same key set and
          // view model map; a new factory object is still built on each call.
          return ActivityCImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // Views tied to a fragment get a component that holds and injects nothing.
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Each injection builds a new BillerAdapter and DividerItemDecoration; only the executors
         * are shared with other adapters.
         */
        private BillerFragment injectBillerFragment2(BillerFragment instance) {
          instance.setAdapterBiller(new BillerAdapter(provideAppExecutorsProvider.get(), context()));
          instance.setItemDividerItemDecoration(new DividerItemDecoration(context()));
          return instance;
        }

        /**
         * The decoration is an ItemOffsetDecoration rather than the divider used for billers; both
         * it and the adapter are new per injection.
         */
        private CertificateFragment injectCertificateFragment2(CertificateFragment instance) {
          instance.setCertificateAdapter(new CertificatAdapter(provideAppExecutorsProvider.get(), context()));
          instance.setItemOffsetDecoration(new ItemOffsetDecoration(context()));
          return instance;
        }

        /**
         * Receives the shared preference plus a new adapter and offset decoration.
         */
        private DiscussFragment injectDiscussFragment2(DiscussFragment instance) {
          instance.setUserPreference(userPreferenceProvider.get());
          instance.setDiscussAdapter(new DiscussAdapter(provideAppExecutorsProvider.get(), context()));
          instance.setItemOffsetDecoration(new ItemOffsetDecoration(context()));
          return instance;
        }

        /**
         * Gets the single database instance, which is also handed to CourseListFragment, so both
         * fragments read and write through one database object.
         */
        private DownloadFragment injectDownloadFragment2(DownloadFragment instance) {
          instance.setAppDatabase(provideAppDatabaseProvider.get());
          instance.setUserPreference(userPreferenceProvider.get());
          instance.setAdapterDownload(new DownloadAdapter(provideAppExecutorsProvider.get(), context()));
          return instance;
        }

        /**
         * Only the adapter is set; it shares the executors with every other adapter.
         */
        private FavoriteFragment injectFavoriteFragment2(FavoriteFragment instance) {
          instance.setFavAdapter(new FavoriteAdapter(provideAppExecutorsProvider.get(), context()));
          return instance;
        }

        private HistoryExamFragment injectHistoryExamFragment2(HistoryExamFragment instance) {
          instance.setHistoryAdapter(new HistoryExamAdapter(provideAppExecutorsProvider.get(), context()));
          return instance;
        }

        /**
         * Three adapters are created, all sharing one AppExecutors; none of them takes a context,
         * unlike most adapters in this class. The offset decoration goes through its own setter.
         */
        private HomeFragment injectHomeFragment2(HomeFragment instance) {
          instance.setUserPreference(userPreferenceProvider.get());
          instance.setHomeVideoAdapter(new HomeVideoAdapter(provideAppExecutorsProvider.get()));
          instance.setItemOffsetHomeDecoration(new ItemOffsetDecoration(context()));
          instance.setNewAgentAdapter(new NewAgentAdapter(provideAppExecutorsProvider.get()));
          instance.setRelatedVideoAdapter(new RelatedVideoAdapter(provideAppExecutorsProvider.get()));
          return instance;
        }

        /**
         * Adapter and divider are both new per injection.
         */
        private DocumentListFragment injectDocumentListFragment2(DocumentListFragment instance) {
          instance.setAdapterDocument(new DocmentListAdapter(provideAppExecutorsProvider.get(), context()));
          instance.setItemDividerItemDecoration(new DividerItemDecoration(context()));
          return instance;
        }

        private PdfViewerNativeFragment injectPdfViewerNativeFragment2(
            PdfViewerNativeFragment instance) {
          // A new AppPermissionsFactory per injection; the detail notification and document
          // fragments get their own separate instances too.
          instance.setPermissionsFactory(new AppPermissionsFactory());
          return instance;
        }

        private DetailNotificationFragment injectDetailNotificationFragment2(
            DetailNotificationFragment instance) {
          instance.setPermissionsFactory(new AppPermissionsFactory());
          return instance;
        }

        private ListNotificationFragment injectListNotificationFragment2(
            ListNotificationFragment instance) {
          // The only fragment adapter that takes the shared UserPreference along with executors
          // and context.
          instance.setNotificationAdapter(new ListNotificationAdapter(provideAppExecutorsProvider.get(), context(), userPreferenceProvider.get()));
          return instance;
        }

        private SelectedQuestionFragment injectSelectedQuestionFragment2(
            SelectedQuestionFragment instance) {
          // The decoration is set before the adapter; both are new objects.
          instance.setItemOffsetDecoration(new ItemOffsetDecoration(context()));
          instance.setAnswerAdapter(new AnswerAdapter(provideAppExecutorsProvider.get()));
          return instance;
        }

        private QuizResultFragment injectQuizResultFragment2(QuizResultFragment instance) {
          // Needs only the shared preference, the same one the quiz view models' repository
          // receives.
          instance.setUserPreference(userPreferenceProvider.get());
          return instance;
        }

        private DocumentFragment injectDocumentFragment2(DocumentFragment instance) {
          instance.setPermissionsFactory(new AppPermissionsFactory());
          return instance;
        }

        private ForumFragment injectForumFragment2(ForumFragment instance) {
          // Argument order is executors, preference, context, which differs from the other
          // adapters that take executors then context.
          instance.setAdapterForum(new ForumAdapter(provideAppExecutorsProvider.get(), userPreferenceProvider.get(), context()));
          return instance;
        }

        /**
         * Receives the shared database and preference along with a new adapter; the database is
         * the same one DownloadFragment holds.
         */
        private CourseListFragment injectCourseListFragment2(CourseListFragment instance) {
          instance.setCourseAdapter(new CourseAdapter(provideAppExecutorsProvider.get(), context()));
          instance.setAppDatabase(provideAppDatabaseProvider.get());
          instance.setUserPreference(userPreferenceProvider.get());
          return instance;
        }

        private SearchFragment injectSearchFragment2(SearchFragment instance) {
          // The value passed is a DividerItemDecoration built from context(), set through a setter
          // whose name refers to an offset decoration.
          instance.setItemOffsetDecoration(new DividerItemDecoration(context()));
          instance.setSearchAdapter(new SearchAdapter(provideAppExecutorsProvider.get()));
          return instance;
        }

        /**
         * Requires a View before build(); the resulting component keeps nothing from it.
         */
        private final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public ViewWithFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        private final class ViewWithFragmentCImpl implements ViewWithFragmentComponent, GeneratedComponent {
          private ViewWithFragmentCImpl(View viewParam) {
          }
        }
      }

      /**
       * Same rules as the fragment view builder, but for views attached directly to the activity.
       */
      private final class ViewCBuilder implements ViewComponentBuilder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ViewComponent build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      private final class ViewCImpl implements ViewComponent, GeneratedComponent {
        private ViewCImpl(View viewParam) {
        }
      }
    }

    /**
     * Requires a SavedStateHandle before build(); a missing handle throws an IllegalStateException
     * there.
     */
    private final class ViewModelCBuilder implements ViewModelComponentBuilder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public AppApplication_HiltComponents$ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(savedStateHandle);
      }
    }

    /**
     * The SavedStateHandle is discarded; no view model built here takes it.
     */
    private final class ViewModelCImpl extends AppApplication_HiltComponents$ViewModelC {
      private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {
      }

      /**
       * Builds a new map on each call, each entry holding a fresh inner SwitchingProvider with no
       * DoubleCheck. Every get() therefore makes a new view model and a new repository, while the
       * REST interface and preference inside remain the outer singletons. The 21 keys must match
       * setOfString. Ids 0 to 20 here belong to the inner SwitchingProvider and are unrelated to
       * the outer ids 0 to 19.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(21)
            .put("com.dorbetor.elearning.ui.biller.BillerViewModel", (Provider) new SwitchingProvider<BillerViewModel>(0))
            .put("com.dorbetor.elearning.ui.certificate.CertificateViewModel", (Provider) new SwitchingProvider<CertificateViewModel>(1))
            .put("com.dorbetor.elearning.ui.discuss.DiscussViewModel", (Provider) new SwitchingProvider<DiscussViewModel>(2))
            .put("com.dorbetor.elearning.ui.download.DownloadViewModel", (Provider) new SwitchingProvider<DownloadViewModel>(3))
            .put("com.dorbetor.elearning.ui.download.videooffline.VideoOfflineViewModel", (Provider) new SwitchingProvider<VideoOfflineViewModel>(4))
            .put("com.dorbetor.elearning.ui.favorite.FavoriteViewModel", (Provider) new SwitchingProvider<FavoriteViewModel>(5))
            .put("com.dorbetor.elearning.ui.history.exam.HistoryExamViewModel", (Provider) new SwitchingProvider<HistoryExamViewModel>(6))
            .put("com.dorbetor.elearning.ui.history.study.HistoryStudyViewModel", (Provider) new SwitchingProvider<HistoryStudyViewModel>(7))
            .put("com.dorbetor.elearning.ui.home.HomeViewModel", (Provider) new SwitchingProvider<HomeViewModel>(8))
            .put("com.dorbetor.elearning.ui.login.LoginViewModel", (Provider) new SwitchingProvider<LoginViewModel>(9))
            .put("com.dorbetor.elearning.ui.main.MainViewModel", (Provider) new SwitchingProvider<MainViewModel>(10))
            .put("com.dorbetor.elearning.ui.navdocument.DocumentListViewModel", (Provider) new SwitchingProvider<DocumentListViewModel>(11))
            .put("com.dorbetor.elearning.ui.notification.detail.DetailNotificationViewModel", (Provider) new SwitchingProvider<DetailNotificationViewModel>(12))
            .put("com.dorbetor.elearning.ui.notification.list.ListNotificationViewModel", (Provider) new SwitchingProvider<ListNotificationViewModel>(13))
            .put("com.dorbetor.elearning.ui.quiz.result.QuizResultViewModel", (Provider) new SwitchingProvider<QuizResultViewModel>(14))
            .put("com.dorbetor.elearning.ui.quiz.total.TotalQuizViewModel", (Provider) new SwitchingProvider<TotalQuizViewModel>(15))
            .put("com.dorbetor.elearning.ui.splash.SplashViewModel", (Provider) new SwitchingProvider<SplashViewModel>(16))
            .put("com.dorbetor.elearning.ui.video.VideoViewModel", (Provider) new SwitchingProvider<VideoViewModel>(17))
            .put("com.dorbetor.elearning.ui.video.comment.CommentViewModel", (Provider) new SwitchingProvider<CommentViewModel>(18))
            .put("com.dorbetor.elearning.ui.video.forum.ForumViewModel", (Provider) new SwitchingProvider<ForumViewModel>(19))
            .put("com.dorbetor.elearning.ui.video.search.SearchViewModel", (Provider) new SwitchingProvider<SearchViewModel>(20))
            .build();
      }

      /**
       * Turns an id into a view model; being an inner class of ViewModelCImpl, it reaches the
       * outer singleton providers through the enclosing instances.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each case builds the repository first, then passes it to the view model constructor.
          // The cast to T is unchecked, so an id paired with the wrong type parameter in
          // getHiltViewModelMap fails only at the caller.
          switch (id) {
            case 0: // com.dorbetor.elearning.ui.biller.BillerViewModel
            // Example: id 0 reads the shared BillerApi, so its first request builds Retrofit,
            // OkHttp, Gson and UserPreference once; it then wraps the API in a new BillerRepo and
            // passes that to a new BillerViewModel.
            return (T) new BillerViewModel(BillerRepo_Factory.newInstance(provideBillerApiProvider.get()));

            case 1: // com.dorbetor.elearning.ui.certificate.CertificateViewModel
            return (T) new CertificateViewModel(CertificateRepo_Factory.newInstance(provideCertificateListRestApiProvider.get()));

            case 2: // com.dorbetor.elearning.ui.discuss.DiscussViewModel
            return (T) new DiscussViewModel(DiscussRepo_Factory.newInstance(provideChatListRestApiProvider.get()));

            case 3: // com.dorbetor.elearning.ui.download.DownloadViewModel
            // Ids 3, 4 and 5 each create their own FavoriteRepo, but all three wrap the same
            // FavoriteRestApi instance.
            return (T) new DownloadViewModel(FavoriteRepo_Factory.newInstance(provideFavoriteRestApiProvider.get()));

            case 4: // com.dorbetor.elearning.ui.download.videooffline.VideoOfflineViewModel
            return (T) new VideoOfflineViewModel(FavoriteRepo_Factory.newInstance(provideFavoriteRestApiProvider.get()));

            case 5: // com.dorbetor.elearning.ui.favorite.FavoriteViewModel
            return (T) new FavoriteViewModel(FavoriteRepo_Factory.newInstance(provideFavoriteRestApiProvider.get()));

            case 6: // com.dorbetor.elearning.ui.history.exam.HistoryExamViewModel
            // Ids 6 and 7 both draw on HistoryStudyApi, each through a different repository type.
            return (T) new HistoryExamViewModel(HisExamRepo_Factory.newInstance(provideHistoryStudyApiProvider.get()));

            case 7: // com.dorbetor.elearning.ui.history.study.HistoryStudyViewModel
            return (T) new HistoryStudyViewModel(HisStuRepo_Factory.newInstance(provideHistoryStudyApiProvider.get()));

            case 8: // com.dorbetor.elearning.ui.home.HomeViewModel
            // The only view model here that takes two repositories. CourseRepo receives the course
            // API, favorite API and preference; CredentialRepo receives the credential API and
            // preference. Login (id 9) and Splash (id 16) build CredentialRepo in the same way.
            return (T) new HomeViewModel(CourseRepo_Factory.newInstance(provideCourseRestApiProvider.get(), provideFavoriteRestApiProvider.get(), userPreferenceProvider.get()), CredentialRepo_Factory.newInstance(provideCredentialRestApiProvider.get(), userPreferenceProvider.get()));

            case 9: // com.dorbetor.elearning.ui.login.LoginViewModel
            return (T) new LoginViewModel(CredentialRepo_Factory.newInstance(provideCredentialRestApiProvider.get(), userPreferenceProvider.get()));

            case 10: // com.dorbetor.elearning.ui.main.MainViewModel
            // MainRepo takes the preference first and the credential API second, the reverse of
            // the CredentialRepo argument order.
            return (T) new MainViewModel(MainRepo_Factory.newInstance(userPreferenceProvider.get(), provideCredentialRestApiProvider.get()));

            case 11: // com.dorbetor.elearning.ui.navdocument.DocumentListViewModel
            return (T) new DocumentListViewModel(DocumentListRepo_Factory.newInstance(provideDocumentListApiProvider.get()));

            case 12: // com.dorbetor.elearning.ui.notification.detail.DetailNotificationViewModel
            // Ids 12 and 13 share NotificationApi through two different repository types.
            return (T) new DetailNotificationViewModel(DetailNotificationRepo_Factory.newInstance(provideNotificationApiProvider.get()));

            case 13: // com.dorbetor.elearning.ui.notification.list.ListNotificationViewModel
            return (T) new ListNotificationViewModel(ListNotificationRepo_Factory.newInstance(provideNotificationApiProvider.get()));

            case 14: // com.dorbetor.elearning.ui.quiz.result.QuizResultViewModel
            // Ids 14 and 15 both get a new QuizRepo over the same quiz API and preference.
            return (T) new QuizResultViewModel(QuizRepo_Factory.newInstance(provideQuizRestApiProvider.get(), userPreferenceProvider.get()));

            case 15: // com.dorbetor.elearning.ui.quiz.total.TotalQuizViewModel
            return (T) new TotalQuizViewModel(QuizRepo_Factory.newInstance(provideQuizRestApiProvider.get(), userPreferenceProvider.get()));

            case 16: // com.dorbetor.elearning.ui.splash.SplashViewModel
            return (T) new SplashViewModel(CredentialRepo_Factory.newInstance(provideCredentialRestApiProvider.get(), userPreferenceProvider.get()));

            case 17: // com.dorbetor.elearning.ui.video.VideoViewModel
            // Built with the same CourseRepo arguments as the home view model, but as a separate
            // repository object.
            return (T) new VideoViewModel(CourseRepo_Factory.newInstance(provideCourseRestApiProvider.get(), provideFavoriteRestApiProvider.get(), userPreferenceProvider.get()));

            case 18: // com.dorbetor.elearning.ui.video.comment.CommentViewModel
            return (T) new CommentViewModel(CommentRepo_Factory.newInstance(provideCommentApiProvider.get()));

            case 19: // com.dorbetor.elearning.ui.video.forum.ForumViewModel
            return (T) new ForumViewModel(ForumRepo_Factory.newInstance(provideForumRestApiProvider.get()));

            case 20: // com.dorbetor.elearning.ui.video.search.SearchViewModel
            return (T) new SearchViewModel(SearchRepo_Factory.newInstance(provideSearchRestApiProvider.get(), userPreferenceProvider.get()));

            // Reached only by an id outside 0 to 20; the AssertionError carries that id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  // Requires a Service before build(), with the same null and missing-value checks as the other
  // builders.
  private final class ServiceCBuilder implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppApplication_HiltComponents$ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  // The service passed in is not kept; injection reads only the outer providers.
  private final class ServiceCImpl extends AppApplication_HiltComponents$ServiceC {
    private ServiceCImpl(Service serviceParam) {
    }

    @Override
    public void injectVideoCacheService(VideoCacheService videoCacheService) {
      injectVideoCacheService2(videoCacheService);
    }

    /**
     * Receives the shared AppRestApi, which reuses the single Retrofit and OkHttp client built for
     * everything else.
     */
    private VideoCacheService injectVideoCacheService2(VideoCacheService instance) {
      instance.setRestApi(provideAppRestApiProvider.get());
      return instance;
    }
  }

  // Creates each application-wide object by id; initialize wraps every instance in DoubleCheck, so
  // each case runs at most once per component. A case that needs another object asks that object's
  // DoubleCheck provider, which builds dependencies on demand. For example, the first
  // CourseRestApi request runs case 11, which asks for Retrofit (case 3); that asks for
  // OkHttpClient (case 2), which asks for UserPreference (case 0), and then for Gson (case 1).
  // Later interface requests reuse the stored Retrofit.
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // The cast to T is unchecked; the type parameter chosen in initialize must match what each
      // case returns.
      switch (id) {
        case 0: // com.dorbetor.elearning.data.preference.UserPreference
        // The only case that bypasses RestApiModule: UserPreference is made directly from the
        // module's context.
        return (T) UserPreference_Factory.newInstance(context());

        case 1: // com.google.gson.Gson
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null never gets stored by DoubleCheck.
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideGson());

        case 2: // okhttp3.OkHttpClient
        // The client depends on the shared UserPreference, so preferences are always created
        // before the first network client.
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideOkHttpClient(userPreferenceProvider.get()));

        case 3: // retrofit2.Retrofit
        // Asks for the client before Gson; both are memoized, so this order only decides which one
        // is built first on an empty graph.
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideRetrofit(provideOkHttpClientProvider.get(), provideGsonProvider.get()));

        case 4: // com.dorbetor.elearning.data.room.AppDatabase
        // Uses the same context() as UserPreference; the database is created only when a fragment
        // or repository first needs it.
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideAppDatabase(context()));

        case 5: // com.dorbetor.elearning.application.AppExecutors
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideAppExecutors());

        case 6: // com.dorbetor.elearning.data.restclient.AppRestApi
        // Cases 6 to 19 follow one pattern: pass the shared Retrofit to a module method and
        // null-check the result.
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideAppRestApi(provideRetrofitProvider.get()));

        case 7: // com.dorbetor.elearning.data.restclient.BillerApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideBillerApi(provideRetrofitProvider.get()));

        case 8: // com.dorbetor.elearning.data.restclient.CertificateListRestApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideCertificateListRestApi(provideRetrofitProvider.get()));

        case 9: // com.dorbetor.elearning.data.restclient.ChatListRestApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideChatListRestApi(provideRetrofitProvider.get()));

        case 10: // com.dorbetor.elearning.data.restclient.CommentApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideCommentApi(provideRetrofitProvider.get()));

        case 11: // com.dorbetor.elearning.data.restclient.CourseRestApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideCourseRestApi(provideRetrofitProvider.get()));

        case 12: // com.dorbetor.elearning.data.restclient.CredentialRestApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideCredentialRestApi(provideRetrofitProvider.get()));

        case 13: // com.dorbetor.elearning.data.restclient.DocumentListApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideDocumentListApi(provideRetrofitProvider.get()));

        case 14: // com.dorbetor.elearning.data.restclient.FavoriteRestApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideFavoriteRestApi(provideRetrofitProvider.get()));

        case 15: // com.dorbetor.elearning.data.restclient.ForumRestApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideForumRestApi(provideRetrofitProvider.get()));

        case 16: // com.dorbetor.elearning.data.restclient.HistoryStudyApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideHistoryStudyApi(provideRetrofitProvider.get()));

        case 17: // com.dorbetor.elearning.data.restclient.NotificationApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideNotificationApi(provideRetrofitProvider.get()));

        case 18: // com.dorbetor.elearning.data.restclient.QuizRestApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideQuizRestApi(provideRetrofitProvider.get()));

        case 19: // com.dorbetor.elearning.data.restclient.SearchRestApi
        return (T) Preconditions.checkNotNullFromProvides(restApiModule.provideSearchRestApi(provideRetrofitProvider.get()));

        // Reached only by an id outside 0 to 19, which would mean a field in initialize was given
        // an id with no case here.
        default: throw new AssertionError(id);
      }
    }
  }
}
