/*
 * Repository interface for portfolio data; it declares no members.
 */
package com.cytario.services.portfolio.domain.repository

interface PortfolioRepository {

}
