/*
 * Declares ClubConstants, an empty class with no members or state.
 */
package com.cytario.club.presentation.tab.award.core

class ClubConstants
