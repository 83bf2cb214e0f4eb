package com.dorvotia.common.utils

import com.dorvotia.common.data_source_account.coerceAgeToInt
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit


/**
 * A null receiver, a parse failure or a null parse result all give the current time, so callers
 * cannot tell bad input from "now".
 */
fun String?.convertDateStringToDate(pattern: String): Date {
	var date: Date? = null
	this?.let {
		date = try {
			// A new formatter is built on each call, so no SimpleDateFormat state is shared
			// between threads.
			createSdf(pattern).parse(it) ?: Date()
		} catch (e: Exception) {
			Date()
		}
	}
	return date ?: Date()
}

fun convertDateStringToCalendar(dateString: String, pattern: String): Calendar {
	val calendar: Calendar = Calendar.getInstance()
	calendar.time = dateString.convertDateStringToDate(pattern)
	return calendar
}

/**
 * A null receiver or a format failure gives an empty string.
 */
fun Date?.convertDateToDateString(pattern: String): String {
	var convertedString: String? = null
	this?.let {
		convertedString = try {
			createSdf(pattern).format(it)
		} catch (e: Exception) {
			""
		}
	}
	return convertedString ?: ""
}

@JvmName("convertDateToDateStringOf")
fun convertDateToDateString(date: Date?, pattern: String): String = date.convertDateToDateString(pattern)

fun String?.formatDateString(originPattern: String, outputPattern: String): String {
	var formattedString: String? = null
	this?.let {
		formattedString = try {
			val originSdf = createSdf(originPattern)
			val outputSdf = createSdf(outputPattern)
			// A parse failure or a null parse result gives an empty string; the output format is
			// applied only to a parsed date.
			originSdf.parse(it)?.let { date -> outputSdf.format(date) } ?: ""
		} catch (e: Exception) {
			""
		}
	}
	return formattedString ?: ""
}

@JvmName("formatDateStringOf")
fun formatDateString(dateString: String?, originPattern: String, outputPattern: String): String =
	dateString.formatDateString(originPattern, outputPattern)

/**
 * A null receiver or a parse failure gives 0L, the same value as an input that parses to the
 * epoch.
 */
fun String?.convertToUnixTime(pattern: String): Long {
	this?.let {
		try {
			val sdf = createSdf(pattern)
			val date = sdf.parse(it)
			return date?.time ?: 0
		} catch (e: Exception) {
			return 0L
		}
	}
	return 0L
}

/**
 * Convert dob in Unix format (milliseconds) to LocalDate
 * @param zonId
 */
fun Long.toLocaleDate(zonId: ZoneId = ZoneId.systemDefault()): LocalDate = Instant.ofEpochMilli(this)
	.atZone(zonId)
	.toLocalDate()

/**
 * Format the timestamp based on the provided format
 * @param pattern
 */
fun Long.toTimestamp(pattern: String): String {
	return try {
		val sdf = createSdf(pattern)
		val dateTime = Date(this)
		sdf.format(dateTime)
	} catch (e: Exception) {
		""
	}
}

/**
 * Convert the UTC timestamp to Unix time (milliseconds)
 */
fun String?.convertUtcTimestampToUnixTime(): Long = runCatching {
	// Instant.parse accepts only ISO-8601 instant text with a zone designator; anything else, or
	// null, gives 0L.
	this?.let { Instant.parse(it).toEpochMilli() } ?: 0L
}.getOrDefault(0L)

/**
 * Calculates age based on a [Triple] containing the year, month, and day of birth.
 *
 */
fun calculateAge(dob: Triple<Int, Int, Int>): Int {
	return calculateUserSelectedAge(dob.first, dob.second, dob.third)
}

/**
 * Calculates age based on the user's dob string. The result is never below 18.
 */
fun calculateAgeFromDobString(dobString: String?, pattern: String): Int {
	// 18 is the result for null input and for parse failures, and the lower bound for parsed ages.
	var age = 18

	dobString?.let {
		try {
			// Unlike createSdf, this formatter uses the device's default locale, so month or day
			// names are matched in that language.
			val dateFormatter = DateTimeFormatter.ofPattern(pattern)
			val dob = LocalDate.parse(it, dateFormatter)
			val currentDate = LocalDate.now()

			// Calculate the age using the Period class
			age = Period.between(dob, currentDate).years.coerceAtLeast(18)
		} catch (e: Exception) {
			return 18
		}
	}

	return age
}

/**
 * Calculates age based on a [Calendar] object containing the year, month, and day of birth.
 */
fun calculateAge(dob: Calendar): Int {
	// Calendar.MONTH from January-December actually starts from 0 to 11, so add 1 to convert to ISO-compliant month
	// formatting (1-12)
	val dobDate = LocalDate.of(
		dob.get(Calendar.YEAR), dob.get(Calendar.MONTH) + 1, dob.get(
			Calendar.DAY_OF_MONTH
		)
	)
	val currentDate = LocalDate.now()
	return Period.between(dobDate, currentDate).years.coerceAgeToInt()
}

/**
 * Calculates age from the user's DOB given as year, month (1-12) and day of month.
 */
fun calculateUserSelectedAge(year: Int, month: Int, dayOfMonth: Int): Int {
	// LocalDate.of throws for an impossible month or day, and that exception is not caught here.
	// Period years count only completed years, so the day before a 24th birthday gives 23, and a
	// future date gives a negative age.
	val dob = LocalDate.of(
		year, month, dayOfMonth
	)
	val currentDate = LocalDate.now()
	return Period.between(dob, currentDate).years
}

/**
 * Returns true if this date string is today's date, else false.
 *
 * *Used for Date and Time.
 *
 * @param pattern The string date pattern to convert to [Date].
 */
fun String?.isToday(pattern: String): Boolean {
	this?.let {
		try {
			val calendar = Calendar.getInstance()
			// An unparseable string becomes 0L here, so it is compared as the epoch day.
			calendar.timeInMillis = this.convertToUnixTime(pattern)

			val today = Calendar.getInstance()

			// Both calendars use the default time zone, so "today" means the device's local day.
			return calendar[Calendar.YEAR] == today[Calendar.YEAR]
				&& calendar[Calendar.MONTH] == today[Calendar.MONTH]
				&& calendar[Calendar.DAY_OF_MONTH] == today[Calendar.DAY_OF_MONTH]
		} catch (e: Exception) {
			return false
		}
	}

	return false
}

/**
 * Returns true if this date string is yesterday's date, else false.
 *
 * *Used for Date and Time.
 *
 * @param pattern The string date pattern to convert to [Date].
 */
fun String?.isYesterday(pattern: String): Boolean {
	this?.let {
		try {
			val calendar = Calendar.getInstance()
			calendar.timeInMillis = this.convertToUnixTime(pattern)

			// reset changes this Calendar itself and returns it.
			val date = calendar.reset()
			val rightNow = Calendar.getInstance().reset()
			rightNow.add(Calendar.DAY_OF_MONTH, -1)

			// Start of the given day is the start of the calendar day before today
			if (date.timeInMillis == rightNow.timeInMillis) {
				return true
			}
		} catch (e: Exception) {
			return false
		}
	}

	return false
}

/**
 * Function to calculate the number of days between a given date string and today's date.
 * @return The number of days between the given date and today.
 */
fun calculateDaysBetweenToday(dateString: String, pattern: String): Long {
	// An unparseable string becomes the current time, so the result is 0. TimeUnit.convert
	// truncates, so 36 hours gives 1 day, and future dates give negative values.
	val date = dateString.convertDateStringToDate(pattern)

	// Get the current date in milliseconds
	val currentTimeMillis = Date().time

	// Calculate the difference in milliseconds
	val differenceMillis = currentTimeMillis - date.time

	// Convert milliseconds to days
	return TimeUnit.DAYS.convert(differenceMillis, TimeUnit.MILLISECONDS)


}

/**
 * Function to calculate the number of days between a given timestamp (milliseconds) and today's date.
 * @return The number of days between the given date and today.
 */
fun calculateDaysBetweenToday(timestamp: Long): Long {
	val dobLocalDate = timestamp.toLocaleDate()
	val todayLocalDate = LocalDate.now()
	// This counts calendar dates in the system zone, not 24-hour spans, so a time late yesterday
	// gives 1.
	return ChronoUnit.DAYS.between(dobLocalDate, todayLocalDate)
}


// Helper function to create SimpleDateFormat
private fun createSdf(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)

/**
 * Sets the clock to the start of the day.
 */
fun Calendar.reset(): Calendar {
	// The receiver itself is changed; callers that need the original time must copy it first.
	this[Calendar.HOUR_OF_DAY] = 0
	this[Calendar.MINUTE] = 0
	this[Calendar.SECOND] = 0
	this[Calendar.MILLISECOND] = 0
	return this
}

/**
 * Returns true if this date string is now past the current date, else false.
 *
 * @param pattern The string date pattern to convert to [Date].
 */
fun String?.expired(pattern: String): Boolean {
	// A null string counts as expired.
	this ?: return true
	
	val stringDate = this.convertDateStringToDate(pattern)
	
	// after() is strict, so a date equal to now is not expired.
	return Date().after(stringDate)
}

/**
 * Calculate the number of days the user's profile has been last active.
 *
 */
fun Long.calculateProfileLastActiveDays(): Double {
	val difference = this
	// The receiver is in milliseconds: 129,600,000 ms gives 1.5. One hour gives 0.0417 days, which
	// rounds HALF_UP to 0.04.
	val days =
		BigDecimal(difference.toDouble() / TimeUnit.DAYS.toMillis(1)).setScale(2, RoundingMode.HALF_UP)
			.toDouble()
	return days
}
