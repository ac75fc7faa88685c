/*
 * Chat repository interface in the domain layer, with no declared members.
 */
package com.cytario.services.support.chat.domain.repository

interface ChatRepository {
}
