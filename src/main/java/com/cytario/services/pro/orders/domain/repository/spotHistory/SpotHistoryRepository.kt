/*
 * An empty interface with no members, so implementing it requires nothing.
 */
package com.cytario.services.pro.orders.domain.repository.spotHistory

interface SpotHistoryRepository {
}
