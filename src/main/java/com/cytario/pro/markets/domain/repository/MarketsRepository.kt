/*
 * Repository interface with no members; the use cases below inject MarketsRepositoryImpl and reach
 * its remoteDataSource directly.
 */
package com.cytario.pro.markets.domain.repository

interface MarketsRepository {

}
