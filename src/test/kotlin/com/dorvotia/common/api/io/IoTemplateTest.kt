/*
 * Runs an IoTemplate with a given load step and collects every status its LiveData emits.
 * statusesOf idles the main looper until the last status is Loading(false), or until five seconds
 * pass. The test asserts on the list either way, so it fails instead of hanging.
 */
package com.dorvotia.common.api.io

import android.os.Looper
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** Every repository call reports Loading, then Success or Fail, then the end of loading. */
@RunWith(RobolectricTestRunner::class)
class IoTemplateTest {
    private fun <A> statusesOf(load: suspend () -> A?): List<IoStatus<String>> {
        val seen = mutableListOf<IoStatus<String>>()
        object : IoTemplate<A, String>() {
            override suspend fun loadFromNetwork() = load()
            override suspend fun convert(value: A) = "converted $value"
        }.asLiveData().observeForever { seen += it }
        val deadline = System.currentTimeMillis() + 5_000
        // The loop ends once Loading(false) is the last status seen, which marks the end of the
        // load.
        while (seen.lastOrNull() != IoStatus.Loading<String>(false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return seen
    }

    @Test
    fun aLoadedResultIsConvertedBetweenTheLoadingStates() {
        assertEquals(
            listOf(IoStatus.Loading(true), IoStatus.Success("converted 42", IoSource.API), IoStatus.Loading(false)),
            statusesOf { 42 }
        )
    }

    @Test
    fun httpErrorsKeepTheirCodeAndAMissingResultFails() {
        // An HttpException keeps its status code, so a 404 becomes IoException(404, "404"). A null
        // result gives the default exception. Index 1 is the status right after Loading(true).
        val notFound = statusesOf<Int> { throw HttpException(Response.error<Int>(404, "".toResponseBody())) }
        assertEquals(IoStatus.Fail<String>(IoException(404, "404")), notFound[1])
        assertEquals(IoStatus.Fail<String>(IoException.defaultException()), statusesOf<Int> { null }[1])
    }
}
