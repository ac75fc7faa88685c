package com.cytario.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Theme colors; each value holds a packed [Color] value.
 */
class Bit24ColorSystem(
    val textPrimary: Long,
    val textSecondary: Long,
    val textTertiary: Long,
    val textDisabled: Long,
    val textInvertedPrimary: Long,
    val textInvertedSecondary: Long,
    val textInvertedTertiary: Long,
    val textInvertedDisabled: Long,
    val textSuccess: Long,
    val textError: Long,
    val textWarning: Long,
    val textBrand: Long,
    val textBrandSec: Long,
    val textBrandTe: Long,
    val textWhitePrimaryText: Long,
    val iconPrimary: Long,
    val iconSecondary: Long,
    val iconTertiary: Long,
    val iconDisabled: Long,
    val iconInvertedPrimary: Long,
    val iconInvertedSecondary: Long,
    val iconInvertedTertiary: Long,
    val iconInvertedDisabled: Long,
    val iconSuccess: Long,
    val iconError: Long,
    val iconWarning: Long,
    val iconBrand: Long,
    val iconBrandSec: Long,
    val iconBrandTe: Long,
    val iconWhitePrimaryText: Long,
    val outlinePrimary: Long,
    val outlineSecondary: Long,
    val outlineTertiary: Long,
    val outlineDisabled: Long,
    val outlineInvertedPrimary: Long,
    val outlineInvertedSecondary: Long,
    val outlineInvertedTertiary: Long,
    val outlineInvertedDisabled: Long,
    val outlineSuccess: Long,
    val outlineError: Long,
    val outlineWarning: Long,
    val outlineBrand: Long,
    val outlineBrandSec: Long,
    val outlineBrandTe: Long,
    val outlineWhitePrimaryText: Long,
    val bgNeutralA: Long,
    val bgNeutralB: Long,
    val bgNeutralC: Long,
    val bgNeutralD: Long,
    val bgNeutralTonal: Long,
    val bgInvertedA: Long,
    val bgInvertedB: Long,
    val bgInvertedC: Long,
    val bgInvertedD: Long,
    val bgInvertedTonal: Long,
    val bgBrandPrimaryA: Long,
    val bgBrandPrimaryB: Long,
    val bgBrandPrimaryC: Long,
    val bgBrandPrimaryD: Long,
    val bgBrandPrimaryTonal: Long,
    val bgSuccessA: Long,
    val bgSuccessB: Long,
    val bgSuccessC: Long,
    val bgSuccessD: Long,
    val bgSuccessTonal: Long,
    val bgErrorA: Long,
    val bgErrorB: Long,
    val bgErrorC: Long,
    val bgErrorD: Long,
    val bgErrorTonal: Long,
    val bgWarningA: Long,
    val bgWarningB: Long,
    val bgWarningC: Long,
    val bgWarningD: Long,
    val bgWarningTonal: Long,
    val bgBrandSecA: Long,
    val bgBrandSecB: Long,
    val bgBrandSecC: Long,
    val bgBrandSecD: Long,
    val bgBrandSecTonal: Long,
    val bgTealA: Long,
    val bgTealB: Long,
    val bgTealC: Long,
    val bgTealD: Long,
    val bgBrandTeA: Long,
    val bgBrandTeB: Long,
    val bgBrandTeC: Long,
    val bgBrandTeD: Long,
    val bgBrandTeTonal: Long,
    val bgBrandPrimary: Long,
    val bgBrandSecondary: Long,
    val bgBlack: Long,
    val bgTrueBlack: Long,
    val bgOverlay60: Long,
    val bgOverlay20: Long,
    val bgWhite: Long,
    val bgBackground: Long,
    val bgRaised: Long,
    val bgOverlay5: Long
) {

    // Two color systems are equal only if every one of the packed Long fields matches exactly. The
    // comparison is on the raw bits, so two values that decode to visually similar colors are
    // still treated as different. It stops at the first field that differs, and that field's
    // position in the list has no effect on the result. The reference check comes first so that
    // comparing an instance with itself returns at once, without walking all the fields. The type
    // check also covers null, because null is never an instance of Bit24ColorSystem.
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Because of this check, a subclass or any other type always compares unequal to this
        // class, even when it holds the same values.
        other !is Bit24ColorSystem -> false
        this.textPrimary != other.textPrimary -> false
        this.textSecondary != other.textSecondary -> false
        this.textTertiary != other.textTertiary -> false
        this.textDisabled != other.textDisabled -> false
        this.textInvertedPrimary != other.textInvertedPrimary -> false
        this.textInvertedSecondary != other.textInvertedSecondary -> false
        this.textInvertedTertiary != other.textInvertedTertiary -> false
        this.textInvertedDisabled != other.textInvertedDisabled -> false
        this.textSuccess != other.textSuccess -> false
        this.textError != other.textError -> false
        this.textWarning != other.textWarning -> false
        this.textBrand != other.textBrand -> false
        this.textBrandSec != other.textBrandSec -> false
        this.textBrandTe != other.textBrandTe -> false
        this.textWhitePrimaryText != other.textWhitePrimaryText -> false
        this.iconPrimary != other.iconPrimary -> false
        this.iconSecondary != other.iconSecondary -> false
        this.iconTertiary != other.iconTertiary -> false
        this.iconDisabled != other.iconDisabled -> false
        this.iconInvertedPrimary != other.iconInvertedPrimary -> false
        this.iconInvertedSecondary != other.iconInvertedSecondary -> false
        this.iconInvertedTertiary != other.iconInvertedTertiary -> false
        this.iconInvertedDisabled != other.iconInvertedDisabled -> false
        this.iconSuccess != other.iconSuccess -> false
        this.iconError != other.iconError -> false
        this.iconWarning != other.iconWarning -> false
        this.iconBrand != other.iconBrand -> false
        this.iconBrandSec != other.iconBrandSec -> false
        this.iconBrandTe != other.iconBrandTe -> false
        this.iconWhitePrimaryText != other.iconWhitePrimaryText -> false
        this.outlinePrimary != other.outlinePrimary -> false
        this.outlineSecondary != other.outlineSecondary -> false
        this.outlineTertiary != other.outlineTertiary -> false
        this.outlineDisabled != other.outlineDisabled -> false
        this.outlineInvertedPrimary != other.outlineInvertedPrimary -> false
        this.outlineInvertedSecondary != other.outlineInvertedSecondary -> false
        this.outlineInvertedTertiary != other.outlineInvertedTertiary -> false
        this.outlineInvertedDisabled != other.outlineInvertedDisabled -> false
        this.outlineSuccess != other.outlineSuccess -> false
        this.outlineError != other.outlineError -> false
        this.outlineWarning != other.outlineWarning -> false
        this.outlineBrand != other.outlineBrand -> false
        this.outlineBrandSec != other.outlineBrandSec -> false
        this.outlineBrandTe != other.outlineBrandTe -> false
        this.outlineWhitePrimaryText != other.outlineWhitePrimaryText -> false
        this.bgNeutralA != other.bgNeutralA -> false
        this.bgNeutralB != other.bgNeutralB -> false
        this.bgNeutralC != other.bgNeutralC -> false
        this.bgNeutralD != other.bgNeutralD -> false
        this.bgNeutralTonal != other.bgNeutralTonal -> false
        this.bgInvertedA != other.bgInvertedA -> false
        this.bgInvertedB != other.bgInvertedB -> false
        this.bgInvertedC != other.bgInvertedC -> false
        this.bgInvertedD != other.bgInvertedD -> false
        this.bgInvertedTonal != other.bgInvertedTonal -> false
        this.bgBrandPrimaryA != other.bgBrandPrimaryA -> false
        this.bgBrandPrimaryB != other.bgBrandPrimaryB -> false
        this.bgBrandPrimaryC != other.bgBrandPrimaryC -> false
        this.bgBrandPrimaryD != other.bgBrandPrimaryD -> false
        this.bgBrandPrimaryTonal != other.bgBrandPrimaryTonal -> false
        this.bgSuccessA != other.bgSuccessA -> false
        this.bgSuccessB != other.bgSuccessB -> false
        this.bgSuccessC != other.bgSuccessC -> false
        this.bgSuccessD != other.bgSuccessD -> false
        this.bgSuccessTonal != other.bgSuccessTonal -> false
        this.bgErrorA != other.bgErrorA -> false
        this.bgErrorB != other.bgErrorB -> false
        this.bgErrorC != other.bgErrorC -> false
        this.bgErrorD != other.bgErrorD -> false
        this.bgErrorTonal != other.bgErrorTonal -> false
        this.bgWarningA != other.bgWarningA -> false
        this.bgWarningB != other.bgWarningB -> false
        this.bgWarningC != other.bgWarningC -> false
        this.bgWarningD != other.bgWarningD -> false
        this.bgWarningTonal != other.bgWarningTonal -> false
        this.bgBrandSecA != other.bgBrandSecA -> false
        this.bgBrandSecB != other.bgBrandSecB -> false
        this.bgBrandSecC != other.bgBrandSecC -> false
        this.bgBrandSecD != other.bgBrandSecD -> false
        this.bgBrandSecTonal != other.bgBrandSecTonal -> false
        this.bgTealA != other.bgTealA -> false
        this.bgTealB != other.bgTealB -> false
        this.bgTealC != other.bgTealC -> false
        this.bgTealD != other.bgTealD -> false
        this.bgBrandTeA != other.bgBrandTeA -> false
        this.bgBrandTeB != other.bgBrandTeB -> false
        this.bgBrandTeC != other.bgBrandTeC -> false
        this.bgBrandTeD != other.bgBrandTeD -> false
        this.bgBrandTeTonal != other.bgBrandTeTonal -> false
        this.bgBrandPrimary != other.bgBrandPrimary -> false
        this.bgBrandSecondary != other.bgBrandSecondary -> false
        this.bgBlack != other.bgBlack -> false
        this.bgTrueBlack != other.bgTrueBlack -> false
        this.bgOverlay60 != other.bgOverlay60 -> false
        this.bgOverlay20 != other.bgOverlay20 -> false
        this.bgWhite != other.bgWhite -> false
        this.bgBackground != other.bgBackground -> false
        this.bgRaised != other.bgRaised -> false
        // This is the last field compared. When a constructor parameter is added, a matching line
        // belongs in this chain, in hashCode and in toString. If it is left out of this chain, two
        // instances that differ only in that field would compare equal.
        this.bgOverlay5 != other.bgOverlay5 -> false
        else -> true
    }

    // The hash is built in constructor order, starting from textPrimary's hash and folding in each
    // later field as 31 * result + field.hashCode(). Int arithmetic wraps on overflow, and that is
    // expected here. Long.hashCode() folds the two 32-bit halves together with xor, so the alpha
    // and color-space bits in the upper word still change the hash. Two instances that are equal
    // compare the same Long values field by field, which means they always produce the same hash.
    // Any field added to equals must also be added here, or equal objects could land in different
    // hash buckets.
    override fun hashCode(): Int {
        // Seeding with the first field rather than with zero keeps this consistent with the usual
        // data-class layout. Changing the seed or the field order changes every hash value but
        // does not affect equality.
        var result = textPrimary.hashCode()
        result = 31 * result + textSecondary.hashCode()
        result = 31 * result + textTertiary.hashCode()
        result = 31 * result + textDisabled.hashCode()
        result = 31 * result + textInvertedPrimary.hashCode()
        result = 31 * result + textInvertedSecondary.hashCode()
        result = 31 * result + textInvertedTertiary.hashCode()
        result = 31 * result + textInvertedDisabled.hashCode()
        result = 31 * result + textSuccess.hashCode()
        result = 31 * result + textError.hashCode()
        result = 31 * result + textWarning.hashCode()
        result = 31 * result + textBrand.hashCode()
        result = 31 * result + textBrandSec.hashCode()
        result = 31 * result + textBrandTe.hashCode()
        result = 31 * result + textWhitePrimaryText.hashCode()
        result = 31 * result + iconPrimary.hashCode()
        result = 31 * result + iconSecondary.hashCode()
        result = 31 * result + iconTertiary.hashCode()
        result = 31 * result + iconDisabled.hashCode()
        result = 31 * result + iconInvertedPrimary.hashCode()
        result = 31 * result + iconInvertedSecondary.hashCode()
        result = 31 * result + iconInvertedTertiary.hashCode()
        result = 31 * result + iconInvertedDisabled.hashCode()
        result = 31 * result + iconSuccess.hashCode()
        result = 31 * result + iconError.hashCode()
        result = 31 * result + iconWarning.hashCode()
        result = 31 * result + iconBrand.hashCode()
        result = 31 * result + iconBrandSec.hashCode()
        result = 31 * result + iconBrandTe.hashCode()
        result = 31 * result + iconWhitePrimaryText.hashCode()
        result = 31 * result + outlinePrimary.hashCode()
        result = 31 * result + outlineSecondary.hashCode()
        result = 31 * result + outlineTertiary.hashCode()
        result = 31 * result + outlineDisabled.hashCode()
        result = 31 * result + outlineInvertedPrimary.hashCode()
        result = 31 * result + outlineInvertedSecondary.hashCode()
        result = 31 * result + outlineInvertedTertiary.hashCode()
        result = 31 * result + outlineInvertedDisabled.hashCode()
        result = 31 * result + outlineSuccess.hashCode()
        result = 31 * result + outlineError.hashCode()
        result = 31 * result + outlineWarning.hashCode()
        result = 31 * result + outlineBrand.hashCode()
        result = 31 * result + outlineBrandSec.hashCode()
        result = 31 * result + outlineBrandTe.hashCode()
        result = 31 * result + outlineWhitePrimaryText.hashCode()
        result = 31 * result + bgNeutralA.hashCode()
        result = 31 * result + bgNeutralB.hashCode()
        result = 31 * result + bgNeutralC.hashCode()
        result = 31 * result + bgNeutralD.hashCode()
        result = 31 * result + bgNeutralTonal.hashCode()
        result = 31 * result + bgInvertedA.hashCode()
        result = 31 * result + bgInvertedB.hashCode()
        result = 31 * result + bgInvertedC.hashCode()
        result = 31 * result + bgInvertedD.hashCode()
        result = 31 * result + bgInvertedTonal.hashCode()
        result = 31 * result + bgBrandPrimaryA.hashCode()
        result = 31 * result + bgBrandPrimaryB.hashCode()
        result = 31 * result + bgBrandPrimaryC.hashCode()
        result = 31 * result + bgBrandPrimaryD.hashCode()
        result = 31 * result + bgBrandPrimaryTonal.hashCode()
        result = 31 * result + bgSuccessA.hashCode()
        result = 31 * result + bgSuccessB.hashCode()
        result = 31 * result + bgSuccessC.hashCode()
        result = 31 * result + bgSuccessD.hashCode()
        result = 31 * result + bgSuccessTonal.hashCode()
        result = 31 * result + bgErrorA.hashCode()
        result = 31 * result + bgErrorB.hashCode()
        result = 31 * result + bgErrorC.hashCode()
        result = 31 * result + bgErrorD.hashCode()
        result = 31 * result + bgErrorTonal.hashCode()
        result = 31 * result + bgWarningA.hashCode()
        result = 31 * result + bgWarningB.hashCode()
        result = 31 * result + bgWarningC.hashCode()
        result = 31 * result + bgWarningD.hashCode()
        result = 31 * result + bgWarningTonal.hashCode()
        result = 31 * result + bgBrandSecA.hashCode()
        result = 31 * result + bgBrandSecB.hashCode()
        result = 31 * result + bgBrandSecC.hashCode()
        result = 31 * result + bgBrandSecD.hashCode()
        result = 31 * result + bgBrandSecTonal.hashCode()
        result = 31 * result + bgTealA.hashCode()
        result = 31 * result + bgTealB.hashCode()
        result = 31 * result + bgTealC.hashCode()
        result = 31 * result + bgTealD.hashCode()
        result = 31 * result + bgBrandTeA.hashCode()
        result = 31 * result + bgBrandTeB.hashCode()
        result = 31 * result + bgBrandTeC.hashCode()
        result = 31 * result + bgBrandTeD.hashCode()
        result = 31 * result + bgBrandTeTonal.hashCode()
        result = 31 * result + bgBrandPrimary.hashCode()
        result = 31 * result + bgBrandSecondary.hashCode()
        result = 31 * result + bgBlack.hashCode()
        result = 31 * result + bgTrueBlack.hashCode()
        result = 31 * result + bgOverlay60.hashCode()
        result = 31 * result + bgOverlay20.hashCode()
        result = 31 * result + bgWhite.hashCode()
        result = 31 * result + bgBackground.hashCode()
        result = 31 * result + bgRaised.hashCode()
        result = 31 * result + bgOverlay5.hashCode()
        return result
    }

    // Each field is passed through toULong() into the Color constructor, so the string shows the
    // decoded color rather than the raw Long. The conversion only reinterprets the 64 bits, so a
    // negative Long prints as the same color it packs. The fields appear in constructor order,
    // separated by ", ", and there is no trailing separator before the closing parenthesis. A new
    // field has to be added here by hand; otherwise it is silently left out of the output,
    // although equality and hashing still depend on it.
    override fun toString(): String = "Bit24ColorSystem(" +
        "textPrimary=${Color(this.textPrimary.toULong())}, " +
        "textSecondary=${Color(this.textSecondary.toULong())}, " +
        "textTertiary=${Color(this.textTertiary.toULong())}, " +
        "textDisabled=${Color(this.textDisabled.toULong())}, " +
        "textInvertedPrimary=${Color(this.textInvertedPrimary.toULong())}, " +
        "textInvertedSecondary=${Color(this.textInvertedSecondary.toULong())}, " +
        "textInvertedTertiary=${Color(this.textInvertedTertiary.toULong())}, " +
        "textInvertedDisabled=${Color(this.textInvertedDisabled.toULong())}, " +
        "textSuccess=${Color(this.textSuccess.toULong())}, " +
        "textError=${Color(this.textError.toULong())}, " +
        "textWarning=${Color(this.textWarning.toULong())}, " +
        "textBrand=${Color(this.textBrand.toULong())}, " +
        "textBrandSec=${Color(this.textBrandSec.toULong())}, " +
        "textBrandTe=${Color(this.textBrandTe.toULong())}, " +
        "textWhitePrimaryText=${Color(this.textWhitePrimaryText.toULong())}, " +
        "iconPrimary=${Color(this.iconPrimary.toULong())}, " +
        "iconSecondary=${Color(this.iconSecondary.toULong())}, " +
        "iconTertiary=${Color(this.iconTertiary.toULong())}, " +
        "iconDisabled=${Color(this.iconDisabled.toULong())}, " +
        "iconInvertedPrimary=${Color(this.iconInvertedPrimary.toULong())}, " +
        "iconInvertedSecondary=${Color(this.iconInvertedSecondary.toULong())}, " +
        "iconInvertedTertiary=${Color(this.iconInvertedTertiary.toULong())}, " +
        "iconInvertedDisabled=${Color(this.iconInvertedDisabled.toULong())}, " +
        "iconSuccess=${Color(this.iconSuccess.toULong())}, " +
        "iconError=${Color(this.iconError.toULong())}, " +
        "iconWarning=${Color(this.iconWarning.toULong())}, " +
        "iconBrand=${Color(this.iconBrand.toULong())}, " +
        "iconBrandSec=${Color(this.iconBrandSec.toULong())}, " +
        "iconBrandTe=${Color(this.iconBrandTe.toULong())}, " +
        "iconWhitePrimaryText=${Color(this.iconWhitePrimaryText.toULong())}, " +
        "outlinePrimary=${Color(this.outlinePrimary.toULong())}, " +
        "outlineSecondary=${Color(this.outlineSecondary.toULong())}, " +
        "outlineTertiary=${Color(this.outlineTertiary.toULong())}, " +
        "outlineDisabled=${Color(this.outlineDisabled.toULong())}, " +
        "outlineInvertedPrimary=${Color(this.outlineInvertedPrimary.toULong())}, " +
        "outlineInvertedSecondary=${Color(this.outlineInvertedSecondary.toULong())}, " +
        "outlineInvertedTertiary=${Color(this.outlineInvertedTertiary.toULong())}, " +
        "outlineInvertedDisabled=${Color(this.outlineInvertedDisabled.toULong())}, " +
        "outlineSuccess=${Color(this.outlineSuccess.toULong())}, " +
        "outlineError=${Color(this.outlineError.toULong())}, " +
        "outlineWarning=${Color(this.outlineWarning.toULong())}, " +
        "outlineBrand=${Color(this.outlineBrand.toULong())}, " +
        "outlineBrandSec=${Color(this.outlineBrandSec.toULong())}, " +
        "outlineBrandTe=${Color(this.outlineBrandTe.toULong())}, " +
        "outlineWhitePrimaryText=${Color(this.outlineWhitePrimaryText.toULong())}, " +
        "bgNeutralA=${Color(this.bgNeutralA.toULong())}, " +
        "bgNeutralB=${Color(this.bgNeutralB.toULong())}, " +
        "bgNeutralC=${Color(this.bgNeutralC.toULong())}, " +
        "bgNeutralD=${Color(this.bgNeutralD.toULong())}, " +
        "bgNeutralTonal=${Color(this.bgNeutralTonal.toULong())}, " +
        "bgInvertedA=${Color(this.bgInvertedA.toULong())}, " +
        "bgInvertedB=${Color(this.bgInvertedB.toULong())}, " +
        "bgInvertedC=${Color(this.bgInvertedC.toULong())}, " +
        "bgInvertedD=${Color(this.bgInvertedD.toULong())}, " +
        "bgInvertedTonal=${Color(this.bgInvertedTonal.toULong())}, " +
        "bgBrandPrimaryA=${Color(this.bgBrandPrimaryA.toULong())}, " +
        "bgBrandPrimaryB=${Color(this.bgBrandPrimaryB.toULong())}, " +
        "bgBrandPrimaryC=${Color(this.bgBrandPrimaryC.toULong())}, " +
        "bgBrandPrimaryD=${Color(this.bgBrandPrimaryD.toULong())}, " +
        "bgBrandPrimaryTonal=${Color(this.bgBrandPrimaryTonal.toULong())}, " +
        "bgSuccessA=${Color(this.bgSuccessA.toULong())}, " +
        "bgSuccessB=${Color(this.bgSuccessB.toULong())}, " +
        "bgSuccessC=${Color(this.bgSuccessC.toULong())}, " +
        "bgSuccessD=${Color(this.bgSuccessD.toULong())}, " +
        "bgSuccessTonal=${Color(this.bgSuccessTonal.toULong())}, " +
        "bgErrorA=${Color(this.bgErrorA.toULong())}, " +
        "bgErrorB=${Color(this.bgErrorB.toULong())}, " +
        "bgErrorC=${Color(this.bgErrorC.toULong())}, " +
        "bgErrorD=${Color(this.bgErrorD.toULong())}, " +
        "bgErrorTonal=${Color(this.bgErrorTonal.toULong())}, " +
        "bgWarningA=${Color(this.bgWarningA.toULong())}, " +
        "bgWarningB=${Color(this.bgWarningB.toULong())}, " +
        "bgWarningC=${Color(this.bgWarningC.toULong())}, " +
        "bgWarningD=${Color(this.bgWarningD.toULong())}, " +
        "bgWarningTonal=${Color(this.bgWarningTonal.toULong())}, " +
        "bgBrandSecA=${Color(this.bgBrandSecA.toULong())}, " +
        "bgBrandSecB=${Color(this.bgBrandSecB.toULong())}, " +
        "bgBrandSecC=${Color(this.bgBrandSecC.toULong())}, " +
        "bgBrandSecD=${Color(this.bgBrandSecD.toULong())}, " +
        "bgBrandSecTonal=${Color(this.bgBrandSecTonal.toULong())}, " +
        "bgTealA=${Color(this.bgTealA.toULong())}, " +
        "bgTealB=${Color(this.bgTealB.toULong())}, " +
        "bgTealC=${Color(this.bgTealC.toULong())}, " +
        "bgTealD=${Color(this.bgTealD.toULong())}, " +
        "bgBrandTeA=${Color(this.bgBrandTeA.toULong())}, " +
        "bgBrandTeB=${Color(this.bgBrandTeB.toULong())}, " +
        "bgBrandTeC=${Color(this.bgBrandTeC.toULong())}, " +
        "bgBrandTeD=${Color(this.bgBrandTeD.toULong())}, " +
        "bgBrandTeTonal=${Color(this.bgBrandTeTonal.toULong())}, " +
        "bgBrandPrimary=${Color(this.bgBrandPrimary.toULong())}, " +
        "bgBrandSecondary=${Color(this.bgBrandSecondary.toULong())}, " +
        "bgBlack=${Color(this.bgBlack.toULong())}, " +
        "bgTrueBlack=${Color(this.bgTrueBlack.toULong())}, " +
        "bgOverlay60=${Color(this.bgOverlay60.toULong())}, " +
        "bgOverlay20=${Color(this.bgOverlay20.toULong())}, " +
        "bgWhite=${Color(this.bgWhite.toULong())}, " +
        "bgBackground=${Color(this.bgBackground.toULong())}, " +
        "bgRaised=${Color(this.bgRaised.toULong())}, " +
        "bgOverlay5=${Color(this.bgOverlay5.toULong())}" +
        ")"
}
