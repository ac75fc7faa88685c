/*
 * An interface for margin positions that declares no members.
 */
package com.cytario.services.pro.margin.domain.repository.positions

interface MarginPositionsRepository
