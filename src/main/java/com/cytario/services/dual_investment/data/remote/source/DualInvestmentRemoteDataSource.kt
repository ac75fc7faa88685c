/*
 * Declares an interface with no members; implementers need supply nothing.
 */
package com.cytario.services.dual_investment.data.remote.source

interface DualInvestmentRemoteDataSource {
}
