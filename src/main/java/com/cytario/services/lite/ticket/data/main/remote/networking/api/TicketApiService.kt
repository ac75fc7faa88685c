package com.cytario.services.lite.ticket.data.main.remote.networking.api

/**
 * Declares no endpoint methods, so no request can be made through this service.
 */
interface TicketApiService {


}
