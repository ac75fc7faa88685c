/*
 * Declares an empty interface for the club repository, with no members.
 */
package com.cytario.services.club.domain.club.repository

interface ClubRepository
