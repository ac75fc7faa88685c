/*
 * Interface with no members; the use cases below use SSORepositoryImpl's remote data source
 * directly.
 */
package com.cytario.services.sso.users.domain.repository

interface SSORepository
