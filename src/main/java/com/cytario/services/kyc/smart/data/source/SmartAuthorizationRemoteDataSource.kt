package com.cytario.services.kyc.smart.data.source

/**
 * Kept as a separate contract so the remote source can be replaced behind one type.
 */
interface SmartAuthorizationRemoteDataSource {
}
