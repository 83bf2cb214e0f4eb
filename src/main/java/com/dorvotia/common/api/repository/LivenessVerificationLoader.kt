/*
 * Uploads a bitmap as an image/jpeg multipart part for liveness verification, and returns the
 * service response unchanged.
 */
package com.dorvotia.common.api.repository

import android.graphics.Bitmap

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.component_photo_upload.util.toByteArray
import com.dorvotia.common.model.LivenessVerificationRs

import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class LivenessVerificationLoader(
  private val bitmap: Bitmap,
  private val repository: WebAppRepository
) : IoTemplate<LivenessVerificationRs, LivenessVerificationRs>() {

  override suspend fun loadFromNetwork(): LivenessVerificationRs {
    // Turns the bitmap into bytes with the shared toByteArray helper before it is wrapped in the
    // request body.
    val data = bitmap.toByteArray(80)
    val part = MultipartBody.Part.createFormData(
      "image", UUID.randomUUID().toString() + System.currentTimeMillis(),
      data.toRequestBody(
        "image/jpeg".toMediaTypeOrNull()
      )
    )
    return repository.serviceK.verifyPhotoFromLivenessVerification(part)
  }

  override suspend fun convert(rs: LivenessVerificationRs): LivenessVerificationRs {
    // Nothing needs mapping here, so the response passes straight through.
    return rs
  }

}
