/*
 * An interface for margin orders that declares no members.
 */
package com.cytario.services.pro.margin.domain.repository.orders

interface MarginOrdersRepository
