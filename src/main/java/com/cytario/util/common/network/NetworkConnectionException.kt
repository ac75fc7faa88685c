/*
 * Throwable subclass whose message is always "Network not connected"; it holds no other state.
 */
package com.cytario.util.common.network

class NetworkConnectionException : Throwable(message = "Network not connected") {

    companion object

}
