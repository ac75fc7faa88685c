/*
 * Marker interface for FAQ data access; it declares no members.
 */
package com.cytario.services.lite.content.domain.repository

interface FaqRepository
