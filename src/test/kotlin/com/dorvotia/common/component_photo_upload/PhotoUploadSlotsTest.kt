/*
 * Checks the photo slot models of sign-up and profile editing. Each test builds its own slot list
 * from a PhotoUploadModel factory, then changes slot statuses or calls the list extensions on it.
 * Robolectric supplies the Android Uri class that the gallery step uses.
 */
package com.dorvotia.common.component_photo_upload

import android.net.Uri
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel.PhotoUploadStatus
import com.dorvotia.common.component_photo_upload.slot.getAbleToReplacedModelList
import com.dorvotia.common.component_photo_upload.slot.getSucceedUrlList
import com.dorvotia.common.component_photo_upload.slot.swap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The photo slots of sign-up and profile editing: which slot shows what, and which can take a new photo. */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadSlotsTest {

    @Test
    fun aSlotShowsThePickedPhotoWhileItUploadsAndTheNewUrlOnceItSucceeds() {
        // One saved URL gives a one-slot list, and that slot shows the saved URL.
        val slot = PhotoUploadModel.createModelListWithExistingUrls(1, listOf("https://saved/1.jpg")).first()
        assertEquals("https://saved/1.jpg", slot.displayLink)

        // A gallery pick switches the slot to LOADING and shows the content Uri as text until the
        // upload ends.
        slot.updateStatusToLoadingFromGallery(Uri.parse("content://media/7"))
        assertEquals("content://media/7", slot.displayLink)
        assertEquals(PhotoUploadStatus.LOADING, slot.status)

        slot.updateStatusToSucceed("https://new/7.jpg")
        // getSucceedUrlList is called on a one-slot list, so only the new URL is expected, not the
        // saved one.
        assertEquals(listOf("https://new/7.jpg"), listOf(slot).getSucceedUrlList())
    }

    @Test
    fun onlyWaitingFailedOrTheChosenSucceededSlotsWithinTheLimitCanBeReplaced() {
        // The expected ids 1 and 3 trace the rule. Slots 0 and 1 hold the saved "a" and "b", 2 is
        // loading and 3 has failed. With succeedModelId 1 and maxCount 4, slot 1 is the chosen
        // succeeded slot and 3 has failed. Slot 0 is succeeded but not chosen, 2 is loading, and 4
        // falls outside the limit of four.
        val slots = PhotoUploadModel.createModelListWithExistingUrls(5, listOf("a", "b"))
        slots[2].updateStatusToLoadingFromCamera("/tmp/c.jpg")
        slots[3].updateStatusToFailed(null, "Blurry", "Try another")

        val replaceable = slots.getAbleToReplacedModelList(succeedModelId = 1, maxCount = 4)

        assertEquals(listOf(1, 3), replaceable.map { it.id })
    }

    @Test
    fun reorderingMovesASlotToItsNewPlace() {
        // Four empty slots with ids 0 to 3.
        val slots = PhotoUploadModel.createClearModelList(4)

        slots.swap(0, 2)

        // The expected ids show a move, not an exchange. Slot 0 lands at index 2 and slots 1 and 2
        // shift up one, giving [1, 2, 0, 3] rather than [2, 1, 0, 3].
        assertEquals(listOf(1, 2, 0, 3), slots.map { it.id })
    }
}
