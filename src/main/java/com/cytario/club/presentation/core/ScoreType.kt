/*
 * Models score categories as a sealed hierarchy in which every variant carries a type id and
 * optional minimum and maximum values.
 */
package com.cytario.club.presentation.core

sealed class ScoreType (
    val typeId: Int,
    val minValue: Int?,
    val maxValue: Int?
) {
    /**
     * The protected constructor keeps All from being built outside its own class; it fixes typeId
     * 0 and null bounds.
     */
    class All protected constructor() : ScoreType(
        typeId = 0,
        minValue = null,
        maxValue = null
    )
    /**
     * This variant and the three below take the id and both bounds from the caller, and either
     * bound may be null.
     */
    class ReadyToReceive(
        typeId: Int,
        minValue: Int?,
        maxValue: Int?
    ) : ScoreType(
        typeId = typeId,
        minValue = minValue,
        maxValue = maxValue
    )
    class PrizeHistory(
        typeId: Int,
        minValue: Int?,
        maxValue: Int?
    ) : ScoreType(
        typeId = typeId,
        minValue = minValue,
        maxValue = maxValue
    )
    class ExpiredScore(
        typeId: Int,
        minValue: Int?,
        maxValue: Int?
    ) : ScoreType(
        typeId = typeId,
        minValue = minValue,
        maxValue = maxValue
    )
    class MissionScores(
        typeId: Int,
        minValue: Int?,
        maxValue: Int?
    ) : ScoreType(
        typeId = typeId,
        minValue = minValue,
        maxValue = maxValue
    )
    /**
     * It has the same id 0 and null bounds as All, so the two differ only by class.
     */
    class ScoreHistory protected constructor() : ScoreType(
        typeId = 0,
        minValue = null,
        maxValue = null
    )
}
