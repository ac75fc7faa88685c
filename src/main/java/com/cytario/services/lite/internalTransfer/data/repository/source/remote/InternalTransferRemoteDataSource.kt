/*
 * Declares the remote data source interface for internal transfers, which has no members.
 */
package com.cytario.services.lite.internalTransfer.data.repository.source.remote

interface InternalTransferRemoteDataSource
