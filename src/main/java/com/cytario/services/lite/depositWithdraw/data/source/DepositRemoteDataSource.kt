/*
 * Declares an interface for the deposit remote data source that has no members.
 */
package com.cytario.services.lite.depositWithdraw.data.source

interface DepositRemoteDataSource
