/*
 * Declares an empty class with no members or behavior.
 */
package com.cytario.services.reminder.domain.entity

class RemindersConstants
