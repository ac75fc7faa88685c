/*
 * Pairs an integer step value with its ScoreStatus in one immutable value.
 */
package com.cytario.club.presentation.tab.mission

data class Step(
    val value: Int,
    val scoreStatus: ScoreStatus
)
