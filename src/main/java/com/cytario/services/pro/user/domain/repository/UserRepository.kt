/*
 * Declares an empty repository interface with no members.
 */
package com.cytario.services.pro.user.domain.repository

interface UserRepository
