/*
 * Declares the core lite repository type, with no members of its own.
 */
package com.cytario.services.lite.core.domain.repository

interface LiteCoreRepository
