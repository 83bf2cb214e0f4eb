/*
 * Wraps the conversation list found under the convos JSON key.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class ConversationList(
    @SerializedName("convos")
    var messageList: List<Conversation>?
): ApiResponse()
