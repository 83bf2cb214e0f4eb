/*
 * Holds a message payload and makes it Parcelable so it can be passed between Android components.
 * parseFromCloudMessaging builds it from a JSON object of extras. writeToParcel and CREATOR must
 * keep the same field order: six required values come first, then each nullable value as a
 * presence flag followed by the value when the flag is 1.
 */
package com.dorvotia.common.deep_link

import android.os.Parcel
import android.os.Parcelable

import com.dorvotia.common.model.enums.ProfileMode

import org.json.JSONObject

data class DatingMessagePayload(
		val conversationType: Int,
		val conversationId: String,
		val senderName: String,
		val fbId: String,
		val profileImgUrl: String,
		val timestamp: String,
		val roomIceBreakerCompatibleVersion: Int?,
		val lastUserReadMessageId: Long?,
		val matchType: Int?,
) : Parcelable {

	fun isFlirtRequest() = matchType == 3

	companion object {
		const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

		fun parseFromCloudMessaging(
				photoUrl: String? = null, additionalData: JSONObject,
		): DatingMessagePayload {
			// optString returns an empty string when bang_id is missing, so the key's presence
			// alone decides both the conversation type and which id key is read.
			val bang = additionalData.optString("bang_id")
			val os = if (bang.isNotEmpty()) ProfileMode.SWIPED_DOWN.value else ProfileMode.SWIPED_UP.value
			// Sender fields fall back to empty strings when the sender object is missing, and a
			// non-null photoUrl argument overrides the sender's picture. The nullable numbers are
			// null only when their key is absent or JSON null.
			return DatingMessagePayload(
					conversationType = os,
					conversationId = if (bang.isNotEmpty()) additionalData.optString(
							"bang_id"
					) else additionalData.optString("hang_id"),
					senderName = additionalData.optJSONObject("sender")?.optString("name") ?: "",
					fbId = additionalData.optJSONObject("sender")?.optString("internal_id") ?: "",
					profileImgUrl = photoUrl ?: additionalData.optJSONObject("sender")
						?.optString("profile_pic_url") ?: "",
					timestamp = additionalData.optString("timestamp"),
					roomIceBreakerCompatibleVersion = if (!additionalData.isNull(
									"compatible_icebreaker_version"
							)
					) additionalData.optInt("compatible_icebreaker_version") else null,
					lastUserReadMessageId = if (!additionalData.isNull(
									"last_read_msg_id_b4_fetch"
							)
					) additionalData.optLong("last_read_msg_id_b4_fetch") else null,
					matchType = if (!additionalData.isNull("match_type")) additionalData.optInt("match_type") else null
			)
		}

		@JvmField
		val CREATOR: Parcelable.Creator<DatingMessagePayload> = object : Parcelable.Creator<DatingMessagePayload> {
			override fun createFromParcel(parcel: Parcel): DatingMessagePayload {
				val conversationType = parcel.readInt()
				val conversationId = parcel.readString()
				val senderName = parcel.readString()
				val fbId = parcel.readString()
				val profileImgUrl = parcel.readString()
				val timestamp = parcel.readString()
				// Each nullable value is preceded by a presence flag (0 = null)
				val roomIceBreakerCompatibleVersion = when (parcel.readInt()) {
					0 -> null
					else -> parcel.readInt()
				}
				// The pair's first element is unused; only a nonzero flag causes the long to be
				// read.
				val lastUserReadMessageId =
					(null to parcel.readInt())
						.takeIf { it.second != 0 }?.let { parcel.readLong() }
				val matchType =
					(null to parcel.readInt())
						.takeIf { it.second != 0 }?.let { parcel.readInt() }
				// The non-null assertions throw if a parcel carries null strings; writeToParcel
				// never writes null for these fields.
				return DatingMessagePayload(
						conversationType,
						conversationId!!,
						senderName!!,
						fbId!!,
						profileImgUrl!!,
						timestamp!!,
						roomIceBreakerCompatibleVersion,
						lastUserReadMessageId,
						matchType
				)
			}

			override fun newArray(size: Int): Array<DatingMessagePayload?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(conversationType)
		dest.writeString(conversationId)
		dest.writeString(senderName)
		dest.writeString(fbId)
		dest.writeString(profileImgUrl)
		dest.writeString(timestamp)
		// Writes 1 and then the value, or only 0 for null, matching the reads in createFromParcel.
		roomIceBreakerCompatibleVersion?.let {
			dest.writeInt(1)
			dest.writeInt(it)
		} ?: dest.writeInt(0)
		lastUserReadMessageId?.let {
			dest.writeInt(1)
			dest.writeLong(it)
		} ?: dest.writeInt(0)
		matchType?.let {
			dest.writeInt(1)
			dest.writeInt(it)
		} ?: dest.writeInt(0)
	}
}
