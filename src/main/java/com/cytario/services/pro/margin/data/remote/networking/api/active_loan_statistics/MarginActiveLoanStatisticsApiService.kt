/*
 * Interface with no members, implemented by the active loan statistics client.
 */
package com.cytario.services.pro.margin.data.remote.networking.api.active_loan_statistics

interface MarginActiveLoanStatisticsApiService {
}
