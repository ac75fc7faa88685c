package com.cytario.security.presentation.pages.accountInfo.user_account_info

/**
 * Holds no members; this screen's constants would be grouped here.
 */
internal object UserAccountInfoConstants

// The profile fields an edit button names (the keys the profile's update reports errors under).
const val USERNAME = "first_name"
const val FOREIGN_NATIONAL_CODE = "foreign_national_code"
const val BIRTH_DATE = "birthday"
const val PHONE_NUMBER = "telephone"
const val HOME_ADDRESS = "address"
const val NATIONAL_CODE = "national_code"
const val FATHER_NAME = "fathers_name"
const val POSTAL_CODE = "postal_code"
const val CITY = "city_id"

