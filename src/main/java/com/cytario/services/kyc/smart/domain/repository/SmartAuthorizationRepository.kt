/*
 * Domain-side repository contract, implemented in the data layer by
 * SmartAuthorizationRepositoryImpl.
 */
package com.cytario.services.kyc.smart.domain.repository

interface SmartAuthorizationRepository {
}
