package com.cytario.services.lite.ticket.data.chat.repository.source

/**
 * Declares no members, so implementations satisfy it without overriding anything at all.
 */
interface TicketChatRemoteDataSource {


}
