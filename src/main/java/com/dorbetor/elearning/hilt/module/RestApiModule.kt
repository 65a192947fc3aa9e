/*
 * Hilt module that builds the app's singleton networking and storage objects. Data flows Gson and
 * OkHttpClient into one Retrofit, and every API interface below is created from that Retrofit, so
 * all of them share the base URL, the header interceptor, the JSON date format and main-thread
 * callbacks. The OkHttpClient and a background coroutine share one token reference: the coroutine
 * writes each user emission into it and the interceptor reads it per request. Room's database and
 * the executor holder are provided alongside as app-wide singletons.
 */
package com.dorbetor.elearning.hilt.module

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import com.dorbetor.elearning.application.AppExecutors
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.restclient.AppRestApi
import com.dorbetor.elearning.data.restclient.BillerApi
import com.dorbetor.elearning.data.restclient.CertificateListRestApi
import com.dorbetor.elearning.data.restclient.ChatListRestApi
import com.dorbetor.elearning.data.restclient.CommentApi
import com.dorbetor.elearning.data.restclient.CourseRestApi
import com.dorbetor.elearning.data.restclient.CredentialRestApi
import com.dorbetor.elearning.data.restclient.DocumentListApi
import com.dorbetor.elearning.data.restclient.FavoriteRestApi
import com.dorbetor.elearning.data.restclient.ForumRestApi
import com.dorbetor.elearning.data.restclient.HistoryStudyApi
import com.dorbetor.elearning.data.restclient.NotificationApi
import com.dorbetor.elearning.data.restclient.QuizRestApi
import com.dorbetor.elearning.data.restclient.SearchRestApi
import com.dorbetor.elearning.data.room.AppDatabase
import com.dorbetor.elearning.util.constants.RestConstant
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class RestApiModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS").create()

    @Provides
    @Singleton
    fun provideOkHttpClient(userPreference: UserPreference): OkHttpClient {
        // Shared mutable holder: the collector below writes into it and HeaderInterceptor reads
        // it, so both must receive this same instance.
        val token = Ref.ObjectRef<String?>()
        // The collector is launched and not awaited, so the client is returned before any token is
        // known; until the first user emission the reference stays null and requests carry an
        // empty token.
        CoroutineScope(Dispatchers.IO).launch { loadUserToken(userPreference, token) }
        return OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor("", token, RestConstant.mDeviceId ?: ""))
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(RestConstant.BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        // Callbacks on the main thread, as Retrofit does by itself only when it detects a device.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "elearning.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideAppExecutors() = AppExecutors()

    @Provides
    @Singleton
    fun provideAppRestApi(retrofit: Retrofit): AppRestApi = retrofit.create(AppRestApi::class.java)

    @Provides
    @Singleton
    fun provideBillerApi(retrofit: Retrofit): BillerApi = retrofit.create(BillerApi::class.java)

    @Provides
    @Singleton
    fun provideCertificateListRestApi(retrofit: Retrofit): CertificateListRestApi =
        retrofit.create(CertificateListRestApi::class.java)

    @Provides
    @Singleton
    fun provideChatListRestApi(retrofit: Retrofit): ChatListRestApi = retrofit.create(ChatListRestApi::class.java)

    @Provides
    @Singleton
    fun provideCommentApi(retrofit: Retrofit): CommentApi = retrofit.create(CommentApi::class.java)

    @Provides
    @Singleton
    fun provideCourseRestApi(retrofit: Retrofit): CourseRestApi = retrofit.create(CourseRestApi::class.java)

    @Provides
    @Singleton
    fun provideCredentialRestApi(retrofit: Retrofit): CredentialRestApi =
        retrofit.create(CredentialRestApi::class.java)

    @Provides
    @Singleton
    fun provideDocumentListApi(retrofit: Retrofit): DocumentListApi = retrofit.create(DocumentListApi::class.java)

    @Provides
    @Singleton
    fun provideFavoriteRestApi(retrofit: Retrofit): FavoriteRestApi = retrofit.create(FavoriteRestApi::class.java)

    @Provides
    @Singleton
    fun provideForumRestApi(retrofit: Retrofit): ForumRestApi = retrofit.create(ForumRestApi::class.java)

    @Provides
    @Singleton
    fun provideHistoryStudyApi(retrofit: Retrofit): HistoryStudyApi = retrofit.create(HistoryStudyApi::class.java)

    @Provides
    @Singleton
    fun provideNotificationApi(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)

    @Provides
    @Singleton
    fun provideQuizRestApi(retrofit: Retrofit): QuizRestApi = retrofit.create(QuizRestApi::class.java)

    @Provides
    @Singleton
    fun provideSearchRestApi(retrofit: Retrofit): SearchRestApi = retrofit.create(SearchRestApi::class.java)
}
