package com.cytario.authorization.presentation.edit_authorization_info.actionHandlers

import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenUiModel
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.entity.UserStatusDetail
import com.cytario.util.common.ext.convertTimestampToJalaliDate

/**
 * The submitted info from the profile: the names, national code (or the passport number of a
 * foreign national), the birth date as its Jalali date, the files sent (the identity image, else
 * the card's, and the video), how they were sent and why they were refused.
 */
fun EditAuthorizationInfoScreenUiModel.withProfile(profile: Profile?): EditAuthorizationInfoScreenUiModel {
    val user = profile?.users ?: return this
    return copy(
        rejectedMessage = user.authFailedDescription,
        statusDetail = UserStatusDetail.fromCode(user.statusDetail),
        name = user.firstName.orEmpty(),
        lastName = user.lastName.orEmpty(),
        nationalCode = (if (user.isForeignNational == true) user.foreignNationalCode else user.nationalCode).orEmpty(),
        birthDate = user.birthday?.convertTimestampToJalaliDate().orEmpty(),
        authVideo = user.identityVideoUrl,
        authImage = user.identityImageUrl ?: user.nationalCardImageUrl,
        verificationType = user.complexVerificationType,
    )
}
