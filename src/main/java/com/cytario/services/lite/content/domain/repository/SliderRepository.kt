/*
 * Marker interface for image slider data; it declares no members.
 */
package com.cytario.services.lite.content.domain.repository

interface SliderRepository
