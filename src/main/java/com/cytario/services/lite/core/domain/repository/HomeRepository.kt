/*
 * Marks the home repository abstraction, which declares no members of its own.
 */
package com.cytario.services.lite.core.domain.repository

interface HomeRepository
