/*
 * Declares an empty dual investment repository contract, which DualInvestmentRepositoryImpl
 * implements.
 */
package com.cytario.services.dual_investment.domain.repository

interface DualInvestmentRepository {
}
