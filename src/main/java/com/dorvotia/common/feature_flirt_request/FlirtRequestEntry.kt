package com.dorvotia.common.feature_flirt_request

// Ways to enter Flirt Requests Screen
enum class FlirtRequestEntry(val value: String) {
    LAUNCH_PROCESS("cold_launch"),
    /**
     * This sends the same "in_app" source as IN_APP, so events from the two entries look the same.
     */
    RECEIVE_MESSAGE_RELATED_PN("in_app"),
    IN_APP("in_app"),
    INBOX("inbox"),
    /**
     * A flirt request event from the chat connection while the app is open: also "in_app".
     */
    STOMP_MESSAGE("in_app")
}
