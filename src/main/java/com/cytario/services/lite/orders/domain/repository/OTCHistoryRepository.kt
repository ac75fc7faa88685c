/*
 * Declares no members; use cases inject OTCHistoryRepositoryImpl directly instead.
 */
package com.cytario.services.lite.orders.domain.repository

interface OTCHistoryRepository {

}
