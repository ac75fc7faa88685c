/*
 * Checks user-entered profile fields and maps each failing field to a displayable error. validate
 * runs its checks in order and writes them into one insertion-ordered map through addError, so
 * only the last error for each key survives. The national code is checked only for users who are
 * not foreign nationals, and the telephone and address are checked only for foreign nationals.
 */
package com.cytario.services.sso.users.domain.entity

import androidx.annotation.StringRes
import com.aminography.primecalendar.civil.CivilCalendar
import com.aminography.primecalendar.common.operators.Month
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.common.operators.minus
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.ui.component.InfoType
import com.aminography.primecalendar.persian.PersianCalendar
import ir.myter.bit24.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

@Serializable
data class UpdateBasicInformation(
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("is_foreign_national") val isForeignNational: Boolean,
    @SerialName("national_code") val nationalCode: String?,
    val birthday: String?,
    val telephone: String?,
    @SerialName("foreign_national_code") val foreignNationalCode: String?,
    val address: String?
) : BaseDomainModel {

    /**
     * Keys match the fields' serial names, and an empty map means every check passed.
     */
    fun validate(): LinkedHashMap<String, InfoType.Error> {
        val validateResult = linkedMapOf<String, InfoType.Error>()

        if (firstName.isNullOrBlank())
            // put replaces any earlier entry, so an empty first name fails both checks and ends up
            // with the two-character message.
            validateResult.addError("first_name", R.string.nameFieldIsMandatory)
        if ((firstName ?: "").length < 2)
            validateResult.addError("first_name", R.string.nameFieldMustBeAtLeastTwoCharacters)

        if (lastName.isNullOrBlank())
            validateResult.addError("last_name", R.string.lastNameFieldIsMandatory)
        if ((lastName ?: "").length < 2)
            validateResult.addError("last_name", R.string.lastNameFieldMustBeAtLeastTwoCharacters)

        if (!isForeignNational && nationalCode.isNullOrBlank())
            validateResult.addError("national_code", R.string.nationalCodeFieldIsMandatory)
        // A null code counts as length 0, so it fails here too, and the length message replaces
        // the mandatory one.
        if (!isForeignNational && (nationalCode ?: "").length != 10)
            validateResult.addError("national_code", R.string.nationalCodeLengthShouldBe10)

        if (birthday.isNullOrBlank()) validateResult.addError("birthday", R.string.birthdayIsMandatory)
        if (!birthday.isNullOrBlank()) {
            // A string such as 1380/5/12 splits into three parts, read as year, month and day. Any
            // other part count gives null and skips the age check, and a non-numeric part throws
            // from toInt.
            val civilCalendar = birthday!!.split("/").let {
                if (it.size != 3) null else {
                    val persianCalendar = PersianCalendar(TimeZone.getDefault(), Locale.getDefault())
                    // Copy the picker calendar's time and week start into a civil calendar, then set the parsed date
                    CivilCalendar(persianCalendar.timeZone).apply {
                        timeInMillis = persianCalendar.timeInMillis
                        firstDayOfWeek = persianCalendar.firstDayOfWeek
                        set(it[0].toInt(), it[1].toInt(), it[2].toInt())
                    }
                }
            }

            // compareValuesBy compares year, then month, then day. The error is added when the
            // birthday equals the cutoff or falls after it.
            if (civilCalendar != null && !civilCalendar.let {
                    // The parsed fields are compared as they are with the Persian date 18 years ago
                    compareValuesBy(
                        it, PersianCalendar() - Year(18) - Month(-1), { c -> c.year }, { c -> c.month }, { c -> c.dayOfMonth }
                    ) < 0
                }) validateResult.addError(
                "birthday", R.string.minimumAgeShouldBe18
            )
        }

        if (isForeignNational) {
            if (telephone.isNullOrBlank()) validateResult.addError("telephone", R.string.phoneNumberIsMandatory)
            // A null telephone gets only the mandatory error, while an empty one fails both checks
            // and ends with the length message.
            if (telephone != null && telephone!!.length != 11) validateResult.addError(
                "telephone", R.string.phoneNumberLengthShouldBe11
            )

            if (address.isNullOrBlank()) validateResult.addError("address", R.string.addressIsMandatory)
        }

        return validateResult
    }

    private fun LinkedHashMap<String, InfoType.Error>.addError(key: String, @StringRes message: Int) =
        put(
            key, InfoType.Error(UiText.StringResource(message))
        )

    fun UpdateBasicInformation.withBirthday(birthDay: String) = copy(
        birthday = birthDay
    )
}
