package com.cytario.services.pro.margin.data.source.active_loan_statistics

/**
 * Declares no members, so an implementing class has nothing it must override.
 */
interface MarginActiveLoanStatisticsRemoteDataSource
