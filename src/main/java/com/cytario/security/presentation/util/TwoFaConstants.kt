/*
 * An empty class with no members or behaviour of its own.
 */
package com.cytario.security.presentation.util

class TwoFaConstants
