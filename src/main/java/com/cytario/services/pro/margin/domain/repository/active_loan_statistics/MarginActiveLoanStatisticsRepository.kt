/*
 * An interface for active loan statistics that declares no members.
 */
package com.cytario.services.pro.margin.domain.repository.active_loan_statistics

interface MarginActiveLoanStatisticsRepository
