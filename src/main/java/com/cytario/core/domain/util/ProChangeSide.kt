/*
 * Three-way sign of a price change: rising, falling or exactly zero.
 */
package com.cytario.core.domain.util

sealed interface ProChangeSide{
    data object Up: ProChangeSide
    data object Down: ProChangeSide
    data object Zero: ProChangeSide
}
