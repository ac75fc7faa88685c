/*
 * Holds a duration's four formatted parts; the no-arg constructor leaves each empty.
 */
package com.cytario.club.presentation.core

data class TimeData(
    val days: String,
    val hours: String,
    val minutes: String,
    val seconds: String
) {
    constructor() : this("", "", "", "")
}
