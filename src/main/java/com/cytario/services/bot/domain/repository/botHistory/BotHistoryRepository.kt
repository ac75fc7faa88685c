/*
 * Declares a repository type for bot history that has no members.
 */
package com.cytario.services.bot.domain.repository.botHistory

interface BotHistoryRepository {

}
