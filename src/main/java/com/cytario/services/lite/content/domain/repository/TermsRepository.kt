/*
 * Marker interface for terms and rules content; it declares no members.
 */
package com.cytario.services.lite.content.domain.repository

interface TermsRepository
