package com.dorbetor.elearning.data.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.dorbetor.elearning.User
import com.dorbetor.elearning.data.response.credential.RegisterResponse
import com.dorbetor.elearning.data.response.userializer.UserSerializer
import com.dorbetor.elearning.data.type.AgentType
import java.io.IOException
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class UserPreference(private val context: Context) {

    /*
    * Proto DataStore holding the User, one per application however many UserPreference instances
    * exist.
    */
    private val userDataStore: DataStore<User> = synchronized(dataStores) {
        dataStores.getOrPut(context.applicationContext) {
            DataStoreFactory.create(UserSerializer) {
                context.applicationContext.dataStoreFile(DATA_STORE_FILE_NAME)
            }
        }
    }

    /*
    * Emits the stored User, falling back to the default instance if the protocol buffer can't be read.
    */
    val userFlow: Flow<User> = userDataStore
        .data
        .catch { exception ->
            if (exception is IOException) {
                Timber.tag(TAG).d("Error reading sort order preferences. ${exception.message}")
                // catch ends the upstream, so after a read failure this emits the default once and
                // stops observing updates.
                emit(User.getDefaultInstance())
            } else {
                // Only IO failures are swallowed; any other exception still reaches the collector.
                throw exception
            }
        }

    /*
    * Sets the new value of User preferences.
    */
    suspend fun storeUser(response: RegisterResponse?) {
        // A null response leaves the stored user untouched.
        response?.let {

            // updateData applies each read-modify-write atomically, so concurrent updates don't
            // overwrite each other.
            userDataStore.updateData { preferences ->
                preferences.toBuilder()
                    .apply {
                        id = it.id
                        // Proto int fields can't hold null, so missing values fall back to fixed
                        // defaults.
                        groupType = it.groupType ?: AgentType.NEW_AGENT
                        lastName = it.lastName
                        firstName = it.firstName
                        gender = it.gender
                        photo = it.photo ?: ""
                        isLogin = it.isLogin ?: 0
                        refId = it.refId
                        token = it.token
                    }
                    .build()

            }
        }
    }

    /*
    * Updates the group type.
    */
    suspend fun updateAgentType(type: Int) {
        // Only groupType changes; every other field keeps its stored value.
        userDataStore.updateData { preferences ->
            preferences.toBuilder()
                .apply {
                    groupType = type
                }
                .build()
        }
    }

    /*
    * Stores the photo of this particular agent.
    */
    suspend fun updatePhoto(photo: String?) {
        userDataStore.updateData { preferences ->
            preferences.toBuilder()
                .apply {
                    // Proto strings can't hold null, so a null photo clears the stored one.
                    this.photo = photo ?: ""
                }
                .build()
        }
    }

    /*
    * clear user preference.
    */
    suspend fun clearUser() {
        // clear() resets every field to its proto default.
        userDataStore.updateData { preferences ->
            preferences.toBuilder().clear().build()
        }
    }


    companion object {
        private val dataStores = WeakHashMap<Context, DataStore<User>>()

        /**
         * Renaming this file would leave previously stored user data unread.
         */
        private const val DATA_STORE_FILE_NAME = "user_prefs.pb"
        private const val TAG = "UserPreference"
    }
}
