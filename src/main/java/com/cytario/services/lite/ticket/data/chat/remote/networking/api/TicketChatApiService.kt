/*
 * Interface with no members that TicketChatApiServiceImpl declares as its supertype.
 */
package com.cytario.services.lite.ticket.data.chat.remote.networking.api

interface TicketChatApiService
