/*
 * Holds a token and a user id together as one value.
 */
package com.cytario.core.domain.util

data class UserAuthorization(val token: String, val userId: String)
