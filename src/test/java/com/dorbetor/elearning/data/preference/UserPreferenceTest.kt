/*
 * Tests UserPreference built with its generated factory on Robolectric's application context,
 * outside any injection. Each change is written through a suspend call and read back as the first
 * value of userFlow.
 */
package com.dorbetor.elearning.data.preference

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorbetor.elearning.data.response.credential.RegisterResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPreferenceTest {

    @Test
    fun storesReadsAndClearsTheUser() = runBlocking {
        val preference = UserPreference_Factory.newInstance(ApplicationProvider.getApplicationContext())
        preference.storeUser(
            RegisterResponse(id = "u1", refId = "A100", gender = "F", lastName = "Sok", photo = "p.png",
                groupType = null, firstName = "Dara", isLogin = 1, token = "t1")
        )
        // groupType was passed as null, and it reads back below as 90.
        val user = preference.userFlow.first()
        assertEquals("t1", user.token)
        assertEquals("A100", user.refId)
        assertEquals(90, user.groupType)

        // updateAgentType overwrites only the group type, and the next read sees 91.
        preference.updateAgentType(91)
        assertEquals(91, preference.userFlow.first().groupType)

        preference.clearUser()
        // After clearUser, the token reads as an empty string.
        assertEquals("", preference.userFlow.first().token)
    }

    @Test
    fun aMissingOrClearedPhotoIsStoredAsNone() = runBlocking {
        val preference = UserPreference_Factory.newInstance(ApplicationProvider.getApplicationContext())
        // photo, groupType and isLogin are left at RegisterResponse's defaults here.
        preference.storeUser(RegisterResponse(id = "u1", refId = "A100", gender = "F", lastName = "Sok", firstName = "Dara", token = "t1"))
        assertEquals("t1", preference.userFlow.first().token)

        preference.updatePhoto("p.png")
        // A null photo overwrites the earlier "p.png" instead of being skipped, and it reads back
        // as "".
        preference.updatePhoto(null)
        assertEquals("", preference.userFlow.first().photo)
    }
}
