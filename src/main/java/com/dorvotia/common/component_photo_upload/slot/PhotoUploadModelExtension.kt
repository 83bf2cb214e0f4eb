/*
 * Helpers on a nullable list of PhotoUploadModel that look up slots by id, filter or count them by
 * upload status, pick slots that can take a new photo, and reorder slots for dragging. A null list
 * gives null from the two lookups and an empty list, zero or false from the rest, so callers need
 * no null check first.
 */
package com.dorvotia.common.component_photo_upload.slot

import com.dorvotia.common.component_photo_upload.slot.PhotoUploadModel.PhotoUploadStatus

/**
 * A null id never matches, so a null id always returns null even when a model exists.
 */
fun List<PhotoUploadModel>?.getModel(id: Int?): PhotoUploadModel? {
    return this?.find { model -> id != null && model.id == id }
}

/**
 * On a non-null list with no match this returns -1 from indexOfFirst, not null; null comes only
 * from a null list.
 */
fun List<PhotoUploadModel>?.getModelIndex(id: Int?): Int? {
    return this?.indexOfFirst { model -> id != null && model.id == id }
}

/**
 * 取前 maxCount 個中可被替換的模型：等待中或失敗的，以及 id 為 succeedModelId 的成功模型
 * */
fun List<PhotoUploadModel>?.getAbleToReplacedModelList(succeedModelId: Int?, maxCount: Int): List<PhotoUploadModel> {
    // Example with maxCount 3 and statuses [SUCCEED id 5, FAILED, LOADING, WAITING] and
    // succeedModelId 5: index 0 is kept because its id matches, index 1 is kept, index 2 is
    // dropped as loading, and index 3 is dropped for lying past maxCount.
    return this?.filterIndexed { index, photoUploadModel ->
        when (index < maxCount) {
            true ->
                when (photoUploadModel.status) {
                    PhotoUploadStatus.SUCCEED ->
                        succeedModelId?.let { id ->
                            photoUploadModel.id == id
                        } ?: false

                    PhotoUploadStatus.LOADING -> false // 上傳中不能被更換到
                    else -> true
                }
            // Past maxCount every model is dropped, whatever its status.
            false -> false
        }
    } ?: emptyList()
}

fun List<PhotoUploadModel>?.getLoadingModelList(): List<PhotoUploadModel> {
    return this?.filter { model ->
        model.status == PhotoUploadStatus.LOADING
    } ?: emptyList()
}

fun List<PhotoUploadModel>?.getLoadingCount(): Int {
    return this?.count { model ->
        model.status == PhotoUploadStatus.LOADING
    } ?: 0
}

fun List<PhotoUploadModel>?.getSucceedModelList(): List<PhotoUploadModel> {
    return this?.filter { model ->
        model.status == PhotoUploadStatus.SUCCEED
    } ?: emptyList()
}

/**
 * Counts by building the filtered list, so a null list gives 0.
 */
val List<PhotoUploadModel>?.succeedCount: Int
    get() = this.getSucceedModelList().size

fun List<PhotoUploadModel>?.anySucceed(): Boolean {
    return this?.any { model ->
        model.status == PhotoUploadStatus.SUCCEED
    } ?: false
}

/**
 * An empty list gives true, since no element fails the check, while a null list gives false.
 */
fun List<PhotoUploadModel>?.areAllSucceed(): Boolean {
    return this?.all { model ->
        model.status == PhotoUploadStatus.SUCCEED
    } ?: false
}

/**
 * Succeeded models whose getValidUrl returns null are skipped, so this list can be shorter than
 * succeedCount.
 */
fun List<PhotoUploadModel>?.getSucceedUrlList(): List<String> {
    return this.getSucceedModelList().mapNotNull { it.getValidUrl() }
}

/**
 * Also true when nothing has succeeded, because zero is within the limit.
 */
fun List<PhotoUploadModel>?.onlyOneSucceedSlot(): Boolean {
    return this.getSucceedModelList().size <= 1
}

val List<PhotoUploadModel>?.failedModelList: List<PhotoUploadModel>
    get() = this?.filter { model ->
        model.status == PhotoUploadStatus.FAILED
    } ?: emptyList()

/**
 * An index outside the list, or a null list, gives false rather than throwing.
 */
fun List<PhotoUploadModel>?.canDrag(indexInAdapter: Int): Boolean {
    return this?.getOrNull(indexInAdapter)?.isValidSlot() == true
}

fun List<PhotoUploadModel>?.swap(fromPos: Int, toPos: Int) {
    // The slot lists are built as ArrayLists, so they are moved in place.
    if (this !is MutableList<PhotoUploadModel>) return
    // This moves the item rather than exchanging the two. For example, [A,B,C,D] with swap(0,2)
    // becomes [B,C,A,D]. If either index is out of range, the list is left as it is.
    if (fromPos in 0..lastIndex && toPos in 0..lastIndex) {
        add(toPos, removeAt(fromPos))
    }
}
