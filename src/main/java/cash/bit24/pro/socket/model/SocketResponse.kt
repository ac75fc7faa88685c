/*
 * Serializable socket message envelope holding a nullable payload of type T, plus nullable event
 * and hash strings.
 */
package cash.bit24.pro.socket.model

import kotlinx.serialization.Serializable

@Serializable
data class SocketResponse<out T>(val data: T?, val event: String?, val hash: String?)
