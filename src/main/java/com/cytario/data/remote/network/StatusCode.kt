/*
 * Closed set of singleton HTTP outcome markers, so a when over them can be exhaustive; the empty
 * companion adds no members.
 */
package com.cytario.data.remote.network

sealed class StatusCode {
    data object OK : StatusCode()
    data object Created : StatusCode()
    data object Accepted : StatusCode()
    data object BadRequest : StatusCode()
    data object Forbidden : StatusCode()
    data object NotFound : StatusCode()
    data object Error422 : StatusCode()
    data object Unauthorized : StatusCode()
    data object TooManyRequest : StatusCode()
    data object ServerError : StatusCode()
    companion object
}
