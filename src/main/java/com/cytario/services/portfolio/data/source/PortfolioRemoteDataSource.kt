package com.cytario.services.portfolio.data.source

/**
 * Marker interface with no members; it imposes no contract on implementers.
 */
interface PortfolioRemoteDataSource
