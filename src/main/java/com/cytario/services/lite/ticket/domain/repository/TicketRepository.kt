/*
 * Declares an interface with no members; any class can implement it as is.
 */
package com.cytario.services.lite.ticket.domain.repository

interface TicketRepository
