/*
 * Declares a repository type for bots that has no members.
 */
package com.cytario.services.bot.domain.repository.bots

interface BotsRepository {

}
