/*
 * Holds only a nullable username, used as the user info inside IgConnectionRs.
 */
package com.dorvotia.common.model

data class IgUserModel(
    val username: String?
)
