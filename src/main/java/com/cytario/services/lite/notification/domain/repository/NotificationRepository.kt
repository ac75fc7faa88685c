/*
 * Empty interface with no members; the use cases here inject NotificationRepositoryImpl instead.
 */
package com.cytario.services.lite.notification.domain.repository

interface NotificationRepository
