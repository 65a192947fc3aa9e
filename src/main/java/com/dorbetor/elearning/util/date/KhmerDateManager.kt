package com.dorbetor.elearning.util.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Renders an API timestamp (yyyy-MM-dd'T'HH:mm:ss.SSSSSS, device time zone) as a Khmer long date,
 * e.g. "2021-05-03T10:00:00.000000" gives "ថ្ងៃចន្ទ ទី០៣ ខែឧសភា ឆ្នាំ២០២១". The fraction after the
 * seconds is not read. A date that does not parse gives an empty string.
 */
class KhmerDateManager(private val isoDate: String) {

    fun fullDate(): String {
        val calendar = Calendar.getInstance()
        try {
            calendar.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(isoDate)!!
        } catch (e: ParseException) {
            return ""
        }
        val day = khmerDigits(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)))
        val year = khmerDigits(calendar.get(Calendar.YEAR).toString())
        return "ថ្ងៃ${DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]} ទី$day ខែ${MONTHS[calendar.get(Calendar.MONTH)]} ឆ្នាំ$year"
    }

    private fun khmerDigits(number: String): String =
        number.map { if (it in '0'..'9') '០' + (it - '0') else it }.joinToString("")

    companion object {
        private val DAYS = arrayOf("អាទិត្យ", "ចន្ទ", "អង្គារ", "ពុធ", "ព្រហស្បតិ៍", "សុក្រ", "សៅរ៍")
        private val MONTHS = arrayOf(
            "មករា", "កុម្ភៈ", "មីនា", "មេសា", "ឧសភា", "មិថុនា",
            "កក្កដា", "សីហា", "កញ្ញា", "តុលា", "វិច្ឆិកា", "ធ្នូ"
        )
    }
}
