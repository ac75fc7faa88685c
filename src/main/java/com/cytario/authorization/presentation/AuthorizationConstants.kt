/*
 * Declares AuthorizationConstants, an empty class with no members or constants.
 */
package com.cytario.authorization.presentation

class AuthorizationConstants
