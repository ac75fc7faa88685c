/*
 * Declares a repository interface with no members, so implementers owe nothing.
 */
package com.cytario.services.kyc.manual.domain.repository

interface ManualAuthorizationRepository {
}
