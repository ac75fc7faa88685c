/*
 * Declares an empty class with no members, parameters or behavior.
 */
package com.cytario.data.remote.network

class HttpClientConfig
