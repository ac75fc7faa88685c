/*
 * A closed set of singleton keys, one per account field that can be updated, so a when over
 * UpdatingField can cover every case without an else branch.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component

internal sealed interface UpdatingField{
    data object NameAndLastName: UpdatingField
    data object FatherName: UpdatingField
    data object BirthDate: UpdatingField
    data object NationalCode: UpdatingField
    data object PhoneNumber: UpdatingField
    data object PostalCode: UpdatingField
    data object Address: UpdatingField
    data object Province: UpdatingField
    data object City: UpdatingField
    data object ForeignNationalCode : UpdatingField
}
