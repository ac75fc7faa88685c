/*
 * Declares an interface with no members, which ChatApiServiceImpl implements.
 */
package com.cytario.services.support.chat.data.remote.networking.api

interface ChatApiService
