/*
 * Declares a memberless interface that the remote chat data source implements.
 */
package com.cytario.services.support.chat.data.source

interface ChatRemoteDataSource
