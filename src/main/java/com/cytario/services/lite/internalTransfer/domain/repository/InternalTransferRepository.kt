/*
 * Declares an empty internal-transfer repository interface with no members to implement.
 */
package com.cytario.services.lite.internalTransfer.domain.repository

interface InternalTransferRepository
