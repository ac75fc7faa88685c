/*
 * Marker interface for help content access; it declares no members.
 */
package com.cytario.services.lite.content.domain.repository

interface HelpRepository
