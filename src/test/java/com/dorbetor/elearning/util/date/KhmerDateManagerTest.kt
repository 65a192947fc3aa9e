/*
 * Checks that KhmerDateManager.fullDate renders a timestamp with six fractional digits as a Khmer
 * weekday, day, month and year, and gives no date for the text "null".
 */
package com.dorbetor.elearning.util.date

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KhmerDateManagerTest {

    @Test
    fun rendersWeekdayDayMonthAndYearInKhmer() {
        assertEquals("ថ្ងៃចន្ទ ទី០៣ ខែឧសភា ឆ្នាំ២០២១", KhmerDateManager("2021-05-03T10:00:00.000000").fullDate())
        assertEquals("", KhmerDateManager("null").fullDate())
    }

    @Test
    fun theMicrosecondsAfterTheSecondsDoNotMoveTheDay() {
        // If 999999 were read as milliseconds it would add about 16.7 minutes and push 23:55 past
        // midnight, yet the same day is expected.
        assertEquals("ថ្ងៃចន្ទ ទី០៣ ខែឧសភា ឆ្នាំ២០២១", KhmerDateManager("2021-05-03T23:55:00.999999").fullDate())
    }
}
