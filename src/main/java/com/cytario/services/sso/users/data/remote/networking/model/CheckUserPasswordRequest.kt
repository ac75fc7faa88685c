/*
 * Serializable body with one field, password, encoded under that same key name.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckUserPasswordRequest(val password: String)
