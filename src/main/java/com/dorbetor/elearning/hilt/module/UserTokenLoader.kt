package com.dorbetor.elearning.hilt.module

import com.dorbetor.elearning.User
import com.dorbetor.elearning.data.preference.UserPreference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Keeps the shared token reference in sync with the stored user.
suspend fun loadUserToken(userPreference: UserPreference, token: Ref.ObjectRef<String?>) {
    // Suspends while userFlow keeps emitting; each emitted user overwrites the shared token.
    userPreference.userFlow.collect(object : FlowCollector<User> {
        override suspend fun emit(value: User) {
            token.element = value.token
        }
    })
}
