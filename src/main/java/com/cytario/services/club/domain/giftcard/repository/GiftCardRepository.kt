/*
 * Declares a member-less interface, so any class can implement it without adding methods.
 */
package com.cytario.services.club.domain.giftcard.repository

interface GiftCardRepository
