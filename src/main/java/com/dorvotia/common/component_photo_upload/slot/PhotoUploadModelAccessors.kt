package com.dorvotia.common.component_photo_upload.slot

// Property forms of the functions in PhotoUploadModelExtension.kt, as their callers read them.

val List<PhotoUploadModel>?.failedModelList: List<PhotoUploadModel>
    get() = getFailedModelList()

val List<PhotoUploadModel>?.succeedCount: Int
    get() = getSucceedCount()
