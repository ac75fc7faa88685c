/*
 * Declares MainConstants, an empty class with no members.
 */
package com.cytario.core.presentation

class MainConstants
