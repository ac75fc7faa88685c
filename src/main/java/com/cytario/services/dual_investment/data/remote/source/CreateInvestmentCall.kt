/*
 * Wraps the create-investment request as a suspend lambda, so the caller decides when to run it;
 * invoking it sends productId and requestBody through the data source's apiService and returns
 * that call's result as is.
 */
package com.cytario.services.dual_investment.data.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.dual_investment.data.remote.networking.model.InvestmentResponseJson
import com.cytario.services.dual_investment.domain.entity.InvestmentResponse

internal class CreateInvestmentCall(
    private val dataSource: DualInvestmentRemoteDataSourceImpl,
    private val productId: Int,
    private val requestBody: String
) : suspend () -> ApiServiceJson<InvestmentResponse, InvestmentResponseJson> {
    override suspend fun invoke(): ApiServiceJson<InvestmentResponse, InvestmentResponseJson> {
        return dataSource.apiService.createInvestment(productId, requestBody)
    }
}
