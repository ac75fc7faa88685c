/*
 * Holds a theme's resolved colors as 99 constructor roles for text, icons, outlines and
 * backgrounds, and builds them for light or dark mode. bit24ColorSystem(darkMode) takes the light
 * or dark value of each palette entry in this package and passes it to the constructor.
 * LocalBit24ColorSystem hands that result to composables and falls back to the light system when
 * no provider is present. Screens then read either the roles or the long list of alias getters,
 * each of which forwards to one role on every access and holds no state of its own. Equality,
 * hashing and the text form each list all 99 roles explicitly in constructor order, so a new role
 * has to be added to the constructor, the factory and all three of those methods.
 */
package com.cytario.core.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Theme colors: text, icon, outline and background roles, each resolved for light or dark mode.
 */
class Bit24ColorSystem(
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textDisabled: Color,
    val textInvertedPrimary: Color,
    val textInvertedSecondary: Color,
    val textInvertedTertiary: Color,
    val textInvertedDisabled: Color,
    val textSuccess: Color,
    val textError: Color,
    val textWarning: Color,
    val textBrand: Color,
    val textBrandSec: Color,
    val textBrandTe: Color,
    val textWhitePrimaryText: Color,
    val iconPrimary: Color,
    val iconSecondary: Color,
    val iconTertiary: Color,
    val iconDisabled: Color,
    val iconInvertedPrimary: Color,
    val iconInvertedSecondary: Color,
    val iconInvertedTertiary: Color,
    val iconInvertedDisabled: Color,
    val iconSuccess: Color,
    val iconError: Color,
    val iconWarning: Color,
    val iconBrand: Color,
    val iconBrandSec: Color,
    val iconBrandTe: Color,
    val iconWhitePrimaryText: Color,
    val outlinePrimary: Color,
    val outlineSecondary: Color,
    val outlineTertiary: Color,
    val outlineDisabled: Color,
    val outlineInvertedPrimary: Color,
    val outlineInvertedSecondary: Color,
    val outlineInvertedTertiary: Color,
    val outlineInvertedDisabled: Color,
    val outlineSuccess: Color,
    val outlineError: Color,
    val outlineWarning: Color,
    val outlineBrand: Color,
    val outlineBrandSec: Color,
    val outlineBrandTe: Color,
    val outlineWhitePrimaryText: Color,
    val bgNeutralA: Color,
    val bgNeutralB: Color,
    val bgNeutralC: Color,
    val bgNeutralD: Color,
    val bgNeutralTonal: Color,
    val bgInvertedA: Color,
    val bgInvertedB: Color,
    val bgInvertedC: Color,
    val bgInvertedD: Color,
    val bgInvertedTonal: Color,
    val bgBrandPrimaryA: Color,
    val bgBrandPrimaryB: Color,
    val bgBrandPrimaryC: Color,
    val bgBrandPrimaryD: Color,
    val bgBrandPrimaryTonal: Color,
    val bgSuccessA: Color,
    val bgSuccessB: Color,
    val bgSuccessC: Color,
    val bgSuccessD: Color,
    val bgSuccessTonal: Color,
    val bgErrorA: Color,
    val bgErrorB: Color,
    val bgErrorC: Color,
    val bgErrorD: Color,
    val bgErrorTonal: Color,
    val bgWarningA: Color,
    val bgWarningB: Color,
    val bgWarningC: Color,
    val bgWarningD: Color,
    val bgWarningTonal: Color,
    val bgBrandSecA: Color,
    val bgBrandSecB: Color,
    val bgBrandSecC: Color,
    val bgBrandSecD: Color,
    val bgBrandSecTonal: Color,
    val bgTealA: Color,
    val bgTealB: Color,
    val bgTealC: Color,
    val bgTealD: Color,
    val bgBrandTeA: Color,
    val bgBrandTeB: Color,
    val bgBrandTeC: Color,
    val bgBrandTeD: Color,
    val bgBrandTeTonal: Color,
    val bgBrandPrimary: Color,
    val bgBrandSecondary: Color,
    val bgBlack: Color,
    val bgTrueBlack: Color,
    val bgOverlay60: Color,
    val bgOverlay20: Color,
    val bgWhite: Color,
    val bgBackground: Color,
    val bgRaised: Color,
    val bgOverlay5: Color
) {

    // The screens read the roles under names of their own; each name below resolves to the role
    // it is used for.
    val BackgroundInputSelected: Color get() = bgBrandPrimaryTonal
    // Like every alias in this list, this is a getter with no backing field. Each read fetches
    // textBrand from the instance, so an alias adds no storage. Aliases are left out of equals,
    // hashCode and toString, and none of those need to change when an alias is added or removed.
    val Blue50: Color get() = textBrand
    // textWhitePrimaryText also backs buttonPrimaryText, onPrimary, fillButtonText and
    // primaryButtonText. Retuning that one role therefore moves the content color of every filled
    // brand button at once.
    val ContentButtonChromePrimarySelected: Color get() = textWhitePrimaryText
    // Traced through the factory, bit24ColorSystem(true) fills textPrimary from
    // textPalette1.pick(), which returns textPalette1.dark. In dark mode this heading color is
    // that dark value.
    val ContentHeading: Color get() = textPrimary
    // Paragraph text comes from textPalette2, while headings come from textPalette1. The two
    // differ on screen only where those palette entries hold different colors.
    val ContentParagraph: Color get() = textSecondary
    // This shares textBrand with Blue50 and PrimaryPure, so a selected paragraph and those names
    // always render in one color within a mode.
    val ContentParagraphSelected: Color get() = textBrand
    // G100, L70, N400, R40, S100, T100, T700 and T900 all read textPrimary, so in a given mode
    // they return one and the same color.
    val G100: Color get() = textPrimary
    val L70: Color get() = textPrimary
    val N400: Color get() = textPrimary
    val PrimaryPure: Color get() = textBrand
    // ProBorder reads outlinePrimary, the role also read by border, cardBorder and chipBorder.
    // Changing that role changes all of these borders together.
    val ProBorder: Color get() = outlinePrimary
    val R40: Color get() = textPrimary
    // textError is the same role read by error, danger, sell, loss and priceDown, so all of those
    // names share one color per mode.
    val RedRegular: Color get() = textError
    val S100: Color get() = textPrimary
    val SecondaryW: Color get() = textSecondary
    val T100: Color get() = textPrimary
    val T700: Color get() = textPrimary
    val T900: Color get() = textPrimary
    // divider, dividerColor, menuDivider and chartAxisLine also read outlineSecondary, so tab,
    // menu and chart lines match one another.
    val TabDivider: Color get() = outlineSecondary
    // accent and accentFill use the brand fill background, whereas accentColor and accentText use
    // the brand text role. The two roles are filled from different palette entries (surfaceOnyx
    // and textPalette12), so they need not match.
    val accent: Color get() = bgBrandPrimary
    val accentColor: Color get() = textBrand
    val accentFill: Color get() = bgBrandPrimary
    val accentIcon: Color get() = iconBrand
    val accentText: Color get() = textBrand
    val action: Color get() = textPrimary
    val actionColor: Color get() = textPrimary
    val actionTextColor: Color get() = textPrimary
    // Active surfaces read the tonal brand background. backgroundSelected, highlight,
    // selectedItemBackground and BackgroundInputSelected read the same role.
    val activeBackground: Color get() = bgBrandPrimaryTonal
    val activeColor: Color get() = textBrand
    val activeIndicator: Color get() = bgBrandPrimary
    val activeText: Color get() = textBrand
    // Answered items take the success text role, the same one used by positive, profit and buy.
    val answeredText: Color get() = textSuccess
    // This reads bgBackground, the same role as screenBackground, so the screen shows no separate
    // fill behind it.
    val antiPhishingBackground: Color get() = bgBackground
    // Neutral buttons such as apply, edit, details and retry sit on bgNeutralA. That is the same
    // role as inputBackground and textFieldBackground.
    val applyButtonBackground: Color get() = bgNeutralA
    val applyButtonContent: Color get() = textPrimary
    val attention: Color get() = textWarning
    // background, bg, backgroundPrimary and screenBackground all read bgBackground.
    // backgroundSecondary and backgroundNeutral read bgNeutralB, so primary and secondary areas
    // differ only if those two palette entries do.
    val background: Color get() = bgBackground
    val background3: Color get() = bgBackground
    val backgroundColor: Color get() = bgBackground
    // Disabled backgrounds read bgNeutralC. readOnlyBackground, inactiveBackground,
    // sliderInactiveTrack and switchInactive share that role.
    val backgroundDisabled: Color get() = bgNeutralC
    val backgroundFade: Color get() = bgBackground
    val backgroundGradientEnd: Color get() = bgBackground
    val backgroundGradientStart: Color get() = bgBackground
    // Negative and positive backgrounds use the tonal error and success roles. The same roles sit
    // behind errorBackground and sellBackground on one side, and successBackground and
    // buyBackground on the other.
    val backgroundNegative: Color get() = bgErrorTonal
    val backgroundNeutral: Color get() = bgNeutralB
    val backgroundOverlay: Color get() = bgBackground
    val backgroundPositive: Color get() = bgSuccessTonal
    val backgroundPrimary: Color get() = bgBackground
    val backgroundSecondary: Color get() = bgNeutralB
    val backgroundSelected: Color get() = bgBrandPrimaryTonal
    // Raised surfaces read bgRaised. Sheets, cards, dialogs, menus, toolbars and the bottom bar
    // all resolve here, so the single palette entry surfaceGlow sets them in both modes.
    val backgroundSheet: Color get() = bgRaised
    val background_alfa_dark: Color get() = bgBackground
    val badgeBackground: Color get() = bgNeutralB
    val badgeBorder: Color get() = outlinePrimary
    val badgeColor: Color get() = bgNeutralB
    val badgeContainerColor: Color get() = bgRaised
    val badgeContent: Color get() = textPrimary
    val badgeContentColor: Color get() = textPrimary
    val badgeDot: Color get() = bgNeutralB
    val badgeRing: Color get() = outlinePrimary
    val badgeText: Color get() = textPrimary
    val balloonColor: Color get() = textPrimary
    val bannerBackground: Color get() = bgNeutralA
    val base_w000: Color get() = textPrimary
    val base_w100: Color get() = textPrimary
    val base_w300: Color get() = textPrimary
    val base_w800: Color get() = textPrimary
    val bg: Color get() = bgBackground
    // blueMode, greenMode and redMode resolve to the tonal brand, success and error backgrounds in
    // turn. Each one is picked from its palette entry by the current mode.
    val blueMode: Color get() = bgBrandPrimaryTonal
    val bodyText: Color get() = textSecondary
    val border: Color get() = outlinePrimary
    // Active, focused, highlighted and selected borders read outlineBrand, while borderDefault and
    // the other default borders read outlinePrimary.
    val borderActive: Color get() = outlineBrand
    val borderColor: Color get() = outlinePrimary
    val borderDefault: Color get() = outlinePrimary
    val borderError: Color get() = outlineError
    val borderFilled: Color get() = outlinePrimary
    val borderFocused: Color get() = outlineBrand
    val borderGradient: Color get() = outlinePrimary
    val borderGradientColor: Color get() = outlinePrimary
    val borderGradientEnd: Color get() = outlinePrimary
    val borderHighlighted: Color get() = outlineBrand
    // Inactive borders read outlineDisabled, which is shared with unfocusedBorder and
    // tabLineInactive.
    val borderInactive: Color get() = outlineDisabled
    val borderPrimary: Color get() = outlinePrimary
    val borderSecondary: Color get() = outlineSecondary
    val borderSelected: Color get() = outlineBrand
    val bottomBarBackground: Color get() = bgRaised
    val bottomBarSelectedIcon: Color get() = iconBrand
    val bottomBarSelectedText: Color get() = textBrand
    // The bottom bar pairs iconBrand and textBrand for the selected item with iconDisabled and
    // textDisabled for the others.
    val bottomBarUnselectedIcon: Color get() = iconDisabled
    val bottomBarUnselectedText: Color get() = textDisabled
    val bottomDividerColor: Color get() = outlineSecondary
    val bottomSheetBackground: Color get() = bgRaised
    val bottom_sheet_background: Color get() = bgRaised
    val brand: Color get() = bgBrandPrimary
    // brand_main_black reads textBrand, the same role as accentText, link and textLink.
    val brand_main_black: Color get() = textBrand
    val bulletBackground: Color get() = bgBackground
    val bulletColor: Color get() = bgNeutralA
    val bulletRing: Color get() = outlinePrimary
    val buttonBackground: Color get() = bgNeutralA
    val buttonBorder: Color get() = outlinePrimary
    val buttonColor: Color get() = textPrimary
    val buttonContainer: Color get() = bgRaised
    val buttonContent: Color get() = textPrimary
    val buttonContentColor: Color get() = textPrimary
    // Danger text reads textError, the same role behind cancelButtonText and errorText.
    val buttonDanger: Color get() = textError
    val buttonDisabled: Color get() = textDisabled
    val buttonDisabledColor: Color get() = textDisabled
    // buttonFill and buttonFillColor read the brand text role, whereas button_fill, fillButton and
    // primaryButton read bgBrandPrimary. The two come from textPalette12 and surfaceOnyx, so they
    // need not match.
    val buttonFill: Color get() = textBrand
    val buttonFillColor: Color get() = textBrand
    val buttonIcon: Color get() = iconPrimary
    val buttonIconColor: Color get() = iconPrimary
    val buttonLoading: Color get() = textBrand
    val buttonOutline: Color get() = outlinePrimary
    val buttonOutlineBackground: Color get() = bgNeutralA
    val buttonOutlineBorder: Color get() = outlinePrimary
    val buttonOutlineContainer: Color get() = bgRaised
    val buttonOutlineText: Color get() = textPrimary
    // A primary button pairs this bgBrandPrimary fill with textWhitePrimaryText for its label. The
    // icon names onPrimaryIcon and fillButtonIcon use iconWhitePrimaryText.
    val buttonPrimary: Color get() = bgBrandPrimary
    val buttonPrimaryDisabledText: Color get() = textDisabled
    val buttonPrimaryText: Color get() = textWhitePrimaryText
    val buttonSecondary: Color get() = textSecondary
    val buttonText: Color get() = textPrimary
    val buttonTextColor: Color get() = textPrimary
    val buttonTitleColor: Color get() = textPrimary
    val button_fill: Color get() = bgBrandPrimary
    val button_icon: Color get() = iconPrimary
    val button_text: Color get() = textPrimary
    // The buy names read success roles: textSuccess for text, bgSuccessTonal for backgrounds and
    // outlineSuccess for the price line.
    val buy: Color get() = textSuccess
    val buyBackground: Color get() = bgSuccessTonal
    val buyBadgeBackground: Color get() = bgSuccessTonal
    val buyButtonColor: Color get() = textSuccess
    val buyColor: Color get() = textSuccess
    val buyText: Color get() = textSuccess
    val buy_price_line: Color get() = outlineSuccess
    val c_Bit24Select: Color get() = textBrand
    // Cancel backgrounds read bgErrorA, not the tonal bgErrorTonal used by errorBackground and
    // errorContainer. dangerFill reads bgErrorA too.
    val cancelButtonBackground: Color get() = bgErrorA
    val cancelButtonBorder: Color get() = outlineError
    val cancelButtonContent: Color get() = textError
    val cancelButtonText: Color get() = textError
    val cancelColor: Color get() = textError
    val cancelTextColor: Color get() = textError
    val cardBackground: Color get() = bgRaised
    val cardBorder: Color get() = outlinePrimary
    val cardColor: Color get() = bgRaised
    val cardContentBackground: Color get() = bgRaised
    val cardHighlight: Color get() = bgBrandPrimaryTonal
    // Indicators, progressFill, sliderActiveTrack and switchActive read bgBrandPrimary, the same
    // fill as primaryButton.
    val cashTabIndicator: Color get() = bgBrandPrimary
    val changeDownBackground: Color get() = bgErrorTonal
    val changeUpBackground: Color get() = bgSuccessTonal
    val chartAxisLine: Color get() = outlineSecondary
    val chartAxisText: Color get() = textPrimary
    val chartDecoration: Color get() = bgNeutralA
    val chartDecorationLine: Color get() = outlineSecondary
    val chartLine: Color get() = outlineSecondary
    // chartPositive reads bgSuccessA, a different success background from the tonal one used by
    // positiveBackground.
    val chartPositive: Color get() = bgSuccessA
    val chartZeroLine: Color get() = outlineSecondary
    val checkTint: Color get() = iconPrimary
    val chipBackground: Color get() = bgNeutralB
    val chipBorder: Color get() = outlinePrimary
    val chipSelectedBackground: Color get() = bgBrandPrimaryTonal
    val chipSelectedBorder: Color get() = outlineBrand
    val chipText: Color get() = textPrimary
    val closeIconTint: Color get() = iconPrimary
    val closedIcon: Color get() = iconPrimary
    val clubGradientEnd: Color get() = textBrand
    val clubGradientStart: Color get() = textBrand
    val coinIconBackground: Color get() = bgNeutralA
    val completedItemBackground: Color get() = bgSuccessTonal
    // Confirm and decline mirror each other: textSuccess over bgSuccessTonal for confirm, and
    // textError over bgErrorTonal for decline.
    val confirmButton: Color get() = textSuccess
    val confirmContainer: Color get() = bgSuccessTonal
    val confirmContent: Color get() = textSuccess
    val confirmText: Color get() = textSuccess
    val containerColor: Color get() = bgRaised
    val content: Color get() = textPrimary
    val contentBackground: Color get() = bgBackground
    val contentColor: Color get() = textPrimary
    val contentDisabled: Color get() = textDisabled
    val contentPrimary: Color get() = textPrimary
    val contentSecondary: Color get() = textSecondary
    val contentTextColor: Color get() = textPrimary
    val cursor: Color get() = textBrand
    val cyan100: Color get() = textBrand
    val danger: Color get() = textError
    val dangerButton: Color get() = textError
    val dangerFill: Color get() = bgErrorA
    val darkSecondary: Color get() = textSecondary
    val dashedBorder: Color get() = outlinePrimary
    val dayText: Color get() = textPrimary
    val declineContainer: Color get() = bgErrorTonal
    val declineContent: Color get() = textError
    val defaultBackground: Color get() = bgBackground
    val defaultBgColor: Color get() = bgBackground
    val defaultColor: Color get() = textPrimary
    val defaultTextColor: Color get() = textPrimary
    val deleteBgColor: Color get() = bgErrorTonal
    val deleteTextColor: Color get() = textError
    val descriptionText: Color get() = textSecondary
    val detailsButtonBackground: Color get() = bgNeutralA
    val dialogBackground: Color get() = bgRaised
    val dialogBodyText: Color get() = textSecondary
    val dialogBorder: Color get() = outlinePrimary
    val dialogButtonText: Color get() = textPrimary
    val dialogContainer: Color get() = bgRaised
    val dialogHeaderBackground: Color get() = bgRaised
    val dialogIconTint: Color get() = iconPrimary
    val dialogImageCornerBottomColor: Color get() = bgRaised
    val dialogImageCornerColor: Color get() = bgRaised
    val dialogSurface: Color get() = bgRaised
    val disabled: Color get() = textDisabled
    val disabledCardBackground: Color get() = bgNeutralC
    val disabledSelectedBackground: Color get() = bgNeutralC
    val disabledText: Color get() = textDisabled
    val divider: Color get() = outlineSecondary
    val dividerBackground: Color get() = bgBackground
    val dividerColor: Color get() = outlineSecondary
    val dividerHighlight: Color get() = outlineBrand
    val dividerLight: Color get() = outlineSecondary
    val dividerPrimary: Color get() = outlineSecondary
    val dividerSecondary: Color get() = outlineSecondary
    val dividerSuccess: Color get() = outlineSuccess
    val dividerVariant: Color get() = outlineSecondary
    val doneColor: Color get() = textPrimary
    val downColor: Color get() = textError
    // dropDownColor and downColor both read textError.
    val dropDownColor: Color get() = textError
    val editButtonBackground: Color get() = bgNeutralA
    val editButtonText: Color get() = textPrimary
    // elevationState0 and elevationState7 both read bgNeutralA, as do layer3 and layer4.
    val elevationState0: Color get() = bgNeutralA
    val elevationState7: Color get() = bgNeutralA
    val emptyIcon: Color get() = iconPrimary
    val emptyIconTint: Color get() = iconPrimary
    val emptyStateText: Color get() = textPrimary
    // error, error300 and error500 all read textError, so the numbered names return the same
    // color.
    val error: Color get() = textError
    val error300: Color get() = textError
    val error500: Color get() = textError
    val errorBackground: Color get() = bgErrorTonal
    val errorBorder: Color get() = outlineError
    val errorColor: Color get() = textError
    val errorContainer: Color get() = bgErrorTonal
    val errorContent: Color get() = textError
    val errorIcon: Color get() = iconError
    val errorIconBackground: Color get() = bgErrorTonal
    val errorIconBorder: Color get() = outlineError
    val errorIconTint: Color get() = iconError
    // bgOverlay60 backs the error, success and warning overlays, scrim, sheetBackdrop and
    // topBarBackdrop.
    val errorOverlayColor: Color get() = bgOverlay60
    val errorText: Color get() = textError
    val fabBackground: Color get() = bgBackground
    val fabTint: Color get() = iconPrimary
    val failIconBackground: Color get() = bgErrorTonal
    val failIconBorder: Color get() = outlineError
    val favoriteTint: Color get() = iconPrimary
    val fieldBackground: Color get() = bgNeutralA
    val fieldBackgroundInactive: Color get() = bgNeutralC
    val fillAccent: Color get() = bgBrandPrimary
    val fillButton: Color get() = bgBrandPrimary
    val fillButtonBackground: Color get() = bgBrandPrimary
    val fillButtonContent: Color get() = textWhitePrimaryText
    // The fill button's icon uses iconWhitePrimaryText, the icon counterpart of the role its text
    // uses.
    val fillButtonIcon: Color get() = iconWhitePrimaryText
    val fillButtonText: Color get() = textWhitePrimaryText
    val fillPrimary: Color get() = bgBrandPrimary
    val fillSecondary: Color get() = bgNeutralB
    val focusedBorder: Color get() = outlineBrand
    val focusedText: Color get() = textBrand
    val gradientEnd: Color get() = textPrimary
    val gradientStart: Color get() = textPrimary
    val gray2Mode: Color get() = bgNeutralB
    val grayDarkMode: Color get() = bgNeutralB
    val greenMain2: Color get() = textSuccess
    val greenMode: Color get() = bgSuccessTonal
    val headerBackground: Color get() = bgNeutralA
    val headerText: Color get() = textPrimary
    val highlight: Color get() = bgBrandPrimaryTonal
    val highlightBackground: Color get() = bgBrandPrimaryTonal
    val highlightText: Color get() = textBrand
    val hintText: Color get() = textSecondary
    val hoverBackground: Color get() = bgNeutralB
    // icon, iconColor, iconTint, iconDefault and iconButton read iconPrimary. iconSelected,
    // iconActive and iconLink read iconBrand. iconInactive and iconUnselected read iconDisabled.
    val icon: Color get() = iconPrimary
    val iconAccent: Color get() = iconBrand
    val iconActive: Color get() = iconBrand
    val iconBackground: Color get() = bgNeutralA
    val iconBorder: Color get() = outlinePrimary
    val iconButton: Color get() = iconPrimary
    val iconButtonBackground: Color get() = bgNeutralA
    val iconButtonColor: Color get() = iconPrimary
    val iconButtonContainer: Color get() = bgRaised
    val iconButtonContent: Color get() = iconPrimary
    val iconButtonTint: Color get() = iconPrimary
    val iconColor: Color get() = iconPrimary
    val iconDefault: Color get() = iconPrimary
    val iconInactive: Color get() = iconDisabled
    val iconInfo: Color get() = iconBrand
    val iconLink: Color get() = iconBrand
    val iconMuted: Color get() = iconDisabled
    val iconOnFill: Color get() = iconWhitePrimaryText
    // iconOnPrimary reads iconPrimary, while onPrimaryIcon reads iconWhitePrimaryText, so the two
    // names return different roles.
    val iconOnPrimary: Color get() = iconPrimary
    val iconSecondaryTint: Color get() = iconSecondary
    val iconSelected: Color get() = iconBrand
    val iconTint: Color get() = iconPrimary
    val iconUnselected: Color get() = iconDisabled
    val iconWrapperColor: Color get() = iconPrimary
    val iconWrapperTint: Color get() = iconPrimary
    val icon_subtitle: Color get() = iconSecondary
    val imageBackground: Color get() = bgNeutralA
    val imageSecondary: Color get() = textSecondary
    // In-progress icons use the warning set: bgWarningA behind, outlineWarning around and
    // iconWarning for the glyph.
    val inProgressIconBackground: Color get() = bgWarningA
    val inProgressIconBorder: Color get() = outlineWarning
    val inProgressIconTint: Color get() = iconWarning
    val inactiveBackground: Color get() = bgNeutralC
    val inactiveColor: Color get() = textDisabled
    // Inactive and unselected indicators read bgNeutralC, the counterpart of the bgBrandPrimary
    // used by indicatorActive.
    val inactiveIndicator: Color get() = bgNeutralC
    val inactiveText: Color get() = textDisabled
    val inactiveTitleColor: Color get() = textDisabled
    val indicator: Color get() = bgBrandPrimary
    val indicatorActive: Color get() = bgBrandPrimary
    val indicatorSelected: Color get() = bgBrandPrimary
    val indicatorUnselected: Color get() = bgNeutralC
    // infinityGrid, spotGrid, smartRebalance and martingale all read textPrimary.
    val infinityGrid: Color get() = textPrimary
    val info: Color get() = textBrand
    val infoBackground: Color get() = bgBrandPrimaryTonal
    val infoBorder: Color get() = outlineBrand
    val infoContent: Color get() = textBrand
    val infoIcon: Color get() = iconBrand
    val infoIconBackground: Color get() = bgBrandPrimaryTonal
    val infoIconBorder: Color get() = outlineBrand
    val infoIconTint: Color get() = iconBrand
    val infoPopupColor: Color get() = bgBrandPrimaryTonal
    val infoRowTitleColor: Color get() = textBrand
    val infoText: Color get() = textBrand
    val innerCardBackground: Color get() = bgNeutralB
    // Editable inputs read bgNeutralA, while fieldBackgroundInactive and readOnlyBackground switch
    // to bgNeutralC.
    val inputBackground: Color get() = bgNeutralA
    val inputBarBackground: Color get() = bgNeutralA
    val inputText: Color get() = textPrimary
    val itemBackground: Color get() = bgNeutralA
    val itemBorder: Color get() = outlinePrimary
    val itemDivider: Color get() = outlineSecondary
    val labelColor: Color get() = textSecondary
    val labelDefault: Color get() = textSecondary
    val labelSelected: Color get() = textBrand
    val labelText: Color get() = textSecondary
    val labelUnselected: Color get() = textDisabled
    val layer3: Color get() = bgNeutralA
    val layer4: Color get() = bgNeutralA
    // lightPrimary and primaryLight read textSecondary, while primaryDark and primaryDarkColor
    // read textPrimary.
    val lightPrimary: Color get() = textSecondary
    val link: Color get() = textBrand
    val linkColor: Color get() = textBrand
    val linkIcon: Color get() = iconBrand
    val linkText: Color get() = textBrand
    val listBackground: Color get() = bgNeutralA
    // loading reads the neutral bgNeutralB. loadingBackground and loadingCardBackground read
    // bgBrandPrimaryTonal, and loadingIndicator reads bgBrandPrimary.
    val loading: Color get() = bgNeutralB
    val loadingBackground: Color get() = bgBrandPrimaryTonal
    val loadingCardBackground: Color get() = bgBrandPrimaryTonal
    val loadingColor: Color get() = textBrand
    val loadingIndicator: Color get() = bgBrandPrimary
    val loadingText: Color get() = textBrand
    val loanStatusBackground: Color get() = bgNeutralA
    val loanStatusText: Color get() = textPrimary
    val loginButtonColor: Color get() = textPrimary
    val logoutIcon: Color get() = iconPrimary
    val logoutText: Color get() = textPrimary
    val loss: Color get() = textError
    val lossColor: Color get() = textError
    val main: Color get() = bgBrandPrimary
    // mainTeal reads the success text role textSuccess, as greenMain2 does.
    val mainTeal: Color get() = textSuccess
    val markerGuideline: Color get() = bgNeutralA
    val markerLabelBackground: Color get() = bgBackground
    val markerLabelText: Color get() = textSecondary
    val martingale: Color get() = textPrimary
    val menuBackground: Color get() = bgRaised
    val menuDivider: Color get() = outlineSecondary
    val navigationBarBackground: Color get() = bgRaised
    val negative: Color get() = textError
    val negativeBackground: Color get() = bgErrorTonal
    val negativeBorder: Color get() = outlineError
    val negativeChange: Color get() = textError
    val negativeColor: Color get() = textError
    val negativeColor6: Color get() = textError
    val negativeText: Color get() = textError
    val neutral: Color get() = textSecondary
    val neutralBackground: Color get() = bgNeutralB
    val neutralBorder: Color get() = outlineSecondary
    val neutralColor: Color get() = textSecondary
    val neutralContent: Color get() = textSecondary
    val newBadgeBackground: Color get() = bgBrandPrimaryTonal
    val newBadgeText: Color get() = textBrand
    val newsBackground: Color get() = bgBackground
    val noteBackground: Color get() = bgNeutralA
    val noteBorder: Color get() = outlinePrimary
    val noticeBackground: Color get() = bgWarningTonal
    val onAccent: Color get() = textWhitePrimaryText
    // onBackground and the onSurface names read the background role bgInvertedA, so their color
    // comes from the surfaceNight palette entry in the factory.
    val onBackground: Color get() = bgInvertedA
    val onBadge: Color get() = bgInvertedA
    val onButtonPrimary: Color get() = textWhitePrimaryText
    val onChangeBackground: Color get() = bgInvertedA
    val onDanger: Color get() = textError
    val onError: Color get() = textError
    val onNeutral: Color get() = textWhitePrimaryText
    val onPrimary: Color get() = textWhitePrimaryText
    val onPrimaryButton: Color get() = textWhitePrimaryText
    val onPrimaryIcon: Color get() = iconWhitePrimaryText
    val onSecondaryButton: Color get() = textWhitePrimaryText
    val onStatusIcon: Color get() = iconWhitePrimaryText
    val onSurface: Color get() = bgInvertedA
    val onSurfaceHard: Color get() = bgInvertedA
    val onSurfaceSecondary: Color get() = bgInvertedA
    val onSurfaceVariant: Color get() = bgInvertedA
    // onSurfaceWarning reads bgWarningTonal, the same role as warningBackground, and not the
    // bgInvertedA read by the other onSurface names.
    val onSurfaceWarning: Color get() = bgWarningTonal
    val otherAssetSlice: Color get() = textPrimary
    val outline: Color get() = outlinePrimary
    val outlineAccent: Color get() = outlineBrand
    val outlineBackground: Color get() = bgBackground
    val outlineBorder: Color get() = outlinePrimary
    val outlineButtonBackground: Color get() = bgNeutralA
    val outlineButtonBorder: Color get() = outlinePrimary
    val outlineButtonColor: Color get() = textPrimary
    val outlineButtonContent: Color get() = textPrimary
    val outlineButtonIcon: Color get() = iconPrimary
    val outlineButtonStroke: Color get() = outlinePrimary
    val outlineButtonText: Color get() = textPrimary
    val outlineColor: Color get() = outlinePrimary
    val outlineContent: Color get() = textPrimary
    val outlineContentColor: Color get() = textPrimary
    val outlineIcon: Color get() = iconPrimary
    val outlineStroke: Color get() = outlinePrimary
    val outlineText: Color get() = textPrimary
    val outlineV: Color get() = outlinePrimary
    val p_Bit24Error: Color get() = textError
    val partialWhenLight: Color get() = textSecondary
    val pasteButtonText: Color get() = textPrimary
    // Pending and waiting states read the warning roles: textWarning for pendingText and
    // bgWarningTonal for pendingBackground and waitingBackground.
    val pendingBackground: Color get() = bgWarningTonal
    val pendingColor: Color get() = textWarning
    val pendingContent: Color get() = textWarning
    val pendingText: Color get() = textWarning
    val pinIcon: Color get() = iconPrimary
    // placeholder reads bgNeutralB, while placeholderBackground reads bgBackground.
    val placeholder: Color get() = bgNeutralB
    val placeholderBackground: Color get() = bgBackground
    val popUpBackground: Color get() = bgSuccessTonal
    val popUpTopBackground: Color get() = bgSuccessTonal
    val positive: Color get() = textSuccess
    val positiveBackground: Color get() = bgSuccessTonal
    val positiveBorder: Color get() = outlineSuccess
    val positiveChange: Color get() = textSuccess
    val positiveColor: Color get() = textSuccess
    val priceDown: Color get() = textError
    val priceUp: Color get() = textSuccess
    // primary reads the brand fill background, primaryColor reads textPrimary and primaryMain
    // reads textBrand, so these three names return three different roles.
    val primary: Color get() = bgBrandPrimary
    val primary500: Color get() = textPrimary
    val primaryBorder: Color get() = outlinePrimary
    val primaryButton: Color get() = bgBrandPrimary
    val primaryButtonBackground: Color get() = bgBrandPrimary
    val primaryButtonBg: Color get() = bgBrandPrimary
    val primaryButtonContent: Color get() = textWhitePrimaryText
    val primaryButtonText: Color get() = textWhitePrimaryText
    val primaryColor: Color get() = textPrimary
    val primaryContainer: Color get() = bgRaised
    val primaryDark: Color get() = textPrimary
    val primaryDarkColor: Color get() = textPrimary
    val primaryFill: Color get() = bgBrandPrimary
    val primaryLight: Color get() = textSecondary
    val primaryMain: Color get() = textBrand
    val primaryText: Color get() = textPrimary
    val primaryTextColor: Color get() = textPrimary
    val primary_c300: Color get() = textBrand
    val profit: Color get() = textSuccess
    val profitColor: Color get() = textSuccess
    val profitText: Color get() = textSuccess
    val progressAccent: Color get() = bgBrandPrimary
    val progressFill: Color get() = bgBrandPrimary
    val progressOnPrimary: Color get() = bgBrandPrimary
    val progressPrimary: Color get() = bgBrandPrimary
    val pulse: Color get() = bgNeutralA
    val qrCodeBackground: Color get() = bgNeutralA
    val quantityColor: Color get() = textPrimary
    // Radio buttons read textBrand when selected and textDisabled when unselected or inactive.
    val radioActive: Color get() = textBrand
    val radioButtonDisabledBackground: Color get() = bgNeutralC
    val radioButtonSelected: Color get() = textBrand
    val radioButtonUnselected: Color get() = textDisabled
    val radioInactive: Color get() = textDisabled
    val radioUnselected: Color get() = textDisabled
    val readOnlyBackground: Color get() = bgNeutralC
    val redMode: Color get() = bgErrorTonal
    val resultIconTint: Color get() = iconPrimary
    val retryBackground: Color get() = bgNeutralA
    val retryBorder: Color get() = outlinePrimary
    val retryContent: Color get() = textPrimary
    val retryTint: Color get() = iconPrimary
    // The ring draws progress with outlineBrand over a track in outlinePrimary.
    val ringProgressColor: Color get() = outlineBrand
    val ringTrackColor: Color get() = outlinePrimary
    val sc1: Color get() = textPrimary
    val scoreBackground: Color get() = bgNeutralA
    val screenBackground: Color get() = bgBackground
    val screenTopBackground: Color get() = bgBackground
    val scrim: Color get() = bgOverlay60
    // secondary reads bgBrandSecondary, which the factory fills from surfaceSea.
    val secondary: Color get() = bgBrandSecondary
    val secondaryButton: Color get() = textSecondary
    val secondaryColor: Color get() = textSecondary
    val secondaryContent: Color get() = textSecondary
    val secondaryDivider: Color get() = outlineSecondary
    val secondaryIconTint: Color get() = iconSecondary
    val secondaryText: Color get() = textSecondary
    val secondaryTextColor: Color get() = textSecondary
    val sectionBackground: Color get() = bgNeutralA
    val sectionDividerColor: Color get() = outlineSecondary
    val selectedBackground: Color get() = bgBrandPrimaryTonal
    val selectedBorder: Color get() = outlineBrand
    val selectedChipBackground: Color get() = bgBrandPrimaryTonal
    val selectedChipBorder: Color get() = outlineBrand
    val selectedChipText: Color get() = textBrand
    val selectedIconTint: Color get() = iconBrand
    val selectedItemBackground: Color get() = bgBrandPrimaryTonal
    val selectedLabel: Color get() = textBrand
    val selectedTab: Color get() = textBrand
    val selectedText: Color get() = textBrand
    val sell: Color get() = textError
    val sellBackground: Color get() = bgErrorTonal
    val sellBadgeBackground: Color get() = bgErrorTonal
    val sellButton: Color get() = textError
    val sellColor: Color get() = textError
    val sellIconTint: Color get() = iconError
    val sellText: Color get() = textError
    val sell_price_line: Color get() = outlineError
    val separatorColor: Color get() = outlineSecondary
    // shadow and shadowColor read bgOverlay20, a different role from the bgOverlay60 used by
    // scrim.
    val shadow: Color get() = bgOverlay20
    val shadowColor: Color get() = bgOverlay20
    val sheetBackdrop: Color get() = bgOverlay60
    val sheetBackground: Color get() = bgRaised
    val sheetContainerColor: Color get() = bgRaised
    val sheetContentColor: Color get() = textPrimary
    val sheetFooter: Color get() = bgRaised
    val sheetSurface: Color get() = bgRaised
    val sliderActiveTrack: Color get() = bgBrandPrimary
    val sliderInactiveTrack: Color get() = bgNeutralC
    val sliderMarker: Color get() = bgNeutralA
    val sliderMarkerBackground: Color get() = bgBackground
    val sliderProgress: Color get() = bgBrandPrimary
    val sliderThumb: Color get() = bgNeutralA
    val sliderTick: Color get() = bgNeutralA
    // sliderTrack reads bgNeutralB, sliderInactiveTrack reads bgNeutralC and sliderActiveTrack
    // reads bgBrandPrimary, so each part of the track has its own role.
    val sliderTrack: Color get() = bgNeutralB
    val smartRebalance: Color get() = textPrimary
    val spotGrid: Color get() = textPrimary
    val statusIconBackground: Color get() = bgNeutralA
    val statusIconTint: Color get() = iconPrimary
    val stepActive: Color get() = bgBrandPrimary
    val stepButtonBackground: Color get() = bgNeutralA
    val stepIcon: Color get() = iconPrimary
    val stepInactive: Color get() = bgNeutralC
    val stroke: Color get() = outlinePrimary
    val success: Color get() = textSuccess
    val successBackground: Color get() = bgSuccessTonal
    val successBackgroundTint: Color get() = bgSuccessTonal
    val successBorder: Color get() = outlineSuccess
    val successContainer: Color get() = bgSuccessTonal
    val successContent: Color get() = textSuccess
    val successIcon: Color get() = iconSuccess
    val successIconBackground: Color get() = bgSuccessTonal
    val successIconBorder: Color get() = outlineSuccess
    val successImageBackground: Color get() = bgSuccessTonal
    val successImageTint: Color get() = iconSuccess
    val successOverlayColor: Color get() = bgOverlay60
    val successText: Color get() = textSuccess
    val suffixText: Color get() = textPrimary
    val supportIconTint: Color get() = iconPrimary
    // surface and its surface2, surfaceElevated and surfaceContainer variants read bgRaised.
    // surfaceSecondary, surfaceVariant and surfaceLow read bgNeutralB.
    val surface: Color get() = bgRaised
    val surface2: Color get() = bgRaised
    val surfaceBackground: Color get() = bgRaised
    val surfaceCard: Color get() = bgRaised
    val surfaceColor: Color get() = bgRaised
    val surfaceContainer: Color get() = bgRaised
    val surfaceElevated: Color get() = bgRaised
    val surfaceHighlight: Color get() = bgBrandPrimaryTonal
    val surfaceHint: Color get() = bgNeutralB
    val surfaceInfo: Color get() = bgBrandPrimaryTonal
    val surfaceLow: Color get() = bgNeutralB
    val surfacePrimary: Color get() = bgRaised
    val surfaceSecondary: Color get() = bgNeutralB
    val surfaceSelected: Color get() = bgBrandPrimaryTonal
    val surfaceStatus: Color get() = bgNeutralA
    val surfaceVariant: Color get() = bgNeutralB
    // Inside the class this name is the alias. In bit24ColorSystem, outside the class,
    // surfaceWhite names the palette entry that fills bgWhite, so the two are different things
    // that share a name.
    val surfaceWhite: Color get() = bgWhite
    val switchActive: Color get() = bgBrandPrimary
    val switchInactive: Color get() = bgNeutralC
    val switchInactiveIcon: Color get() = iconDisabled
    val switchThumb: Color get() = bgNeutralA
    val switcherActiveIconColor: Color get() = iconBrand
    val switcherActiveTextColor: Color get() = textBrand
    val switcherBackground: Color get() = bgNeutralA
    val switcherBackgroundColor: Color get() = bgNeutralA
    val switcherInactiveIconColor: Color get() = iconDisabled
    val switcherInactiveTextColor: Color get() = textDisabled
    val switcherIndicatorColor: Color get() = bgBrandPrimary
    val switcherTextColor: Color get() = textPrimary
    val switcherUnselected: Color get() = bgNeutralC
    // Tabs use textBrand and iconBrand when active and textDisabled and iconDisabled when not. The
    // active underline uses outlineBrand.
    val tabActive: Color get() = textBrand
    val tabBackground: Color get() = bgNeutralB
    val tabIconActive: Color get() = iconBrand
    val tabIconInactive: Color get() = iconDisabled
    val tabIndicator: Color get() = bgBrandPrimary
    val tabLineActive: Color get() = outlineBrand
    val tabLineInactive: Color get() = outlineDisabled
    val tabRowColor: Color get() = textPrimary
    val tabSelectedBackground: Color get() = bgBrandPrimaryTonal
    val tabTextActive: Color get() = textBrand
    val tabTextInactive: Color get() = textDisabled
    val tertiaryDivider: Color get() = outlineTertiary
    // tertiaryText and text3 read textTertiary, which the factory takes from textPalette3.
    val tertiaryText: Color get() = textTertiary
    val text: Color get() = textPrimary
    val text3: Color get() = textTertiary
    val textAccent: Color get() = textBrand
    val textActive: Color get() = textBrand
    val textBlue: Color get() = textBrand
    val textBody: Color get() = textSecondary
    val textButton: Color get() = textPrimary
    val textButtonBackground: Color get() = bgNeutralA
    val textButtonColor: Color get() = textPrimary
    val textButtonContainer: Color get() = bgRaised
    val textButtonContent: Color get() = textPrimary
    val textButtonDisabled: Color get() = textDisabled
    val textButtonIcon: Color get() = iconPrimary
    val textButtonLabel: Color get() = textSecondary
    val textButtonText: Color get() = textPrimary
    val textButtonTint: Color get() = iconPrimary
    val textColor: Color get() = textPrimary
    val textEmphasis: Color get() = textPrimary
    val textFieldBackground: Color get() = bgNeutralA
    val textFieldColor: Color get() = textPrimary
    val textHighlight: Color get() = textBrand
    val textHighlighted: Color get() = textBrand
    val textHint: Color get() = textSecondary
    val textInactive: Color get() = textDisabled
    val textInfo: Color get() = textBrand
    val textLink: Color get() = textBrand
    val textNegative: Color get() = textError
    // textOnButton and textOnButtonColor read textPrimary, whereas onButtonPrimary reads
    // textWhitePrimaryText.
    val textOnButton: Color get() = textPrimary
    val textOnButtonColor: Color get() = textPrimary
    val textOnFill: Color get() = textWhitePrimaryText
    // textOnPrimary reads textPrimary, whereas onPrimary reads textWhitePrimaryText, so the two
    // names return different roles.
    val textOnPrimary: Color get() = textPrimary
    val textOnSecondary: Color get() = textSecondary
    val textPositive: Color get() = textSuccess
    val textSubtle: Color get() = textSecondary
    val text_subtitle: Color get() = textSecondary
    val throwLabel: Color get() = textSecondary
    val titleColor: Color get() = textPrimary
    val titleText: Color get() = textPrimary
    val tonalButtonColor: Color get() = textPrimary
    val tonal_c100: Color get() = textPrimary
    val tonal_c300: Color get() = textPrimary
    val toolbarBackground: Color get() = bgRaised
    val toolbarBackgroundColor: Color get() = bgRaised
    val toolbarContent: Color get() = textPrimary
    val toolbarIcon: Color get() = iconPrimary
    val toolbarTitle: Color get() = textPrimary
    val tooltipBackground: Color get() = bgNeutralA
    val tooltipForeground: Color get() = textPrimary
    val topBarBackdrop: Color get() = bgOverlay60
    val topBarBackground: Color get() = bgRaised
    val topBarIcon: Color get() = iconPrimary
    // A change of focus swaps focusedBorder's outlineBrand for outlineDisabled here, and
    // focusedText's textBrand for the textDisabled read by unfocusedText.
    val unfocusedBorder: Color get() = outlineDisabled
    val unfocusedText: Color get() = textDisabled
    val unselectedBackground: Color get() = bgNeutralC
    val unselectedIconTint: Color get() = iconDisabled
    val unselectedLabel: Color get() = textDisabled
    val unselectedText: Color get() = textDisabled
    val upColor: Color get() = textSuccess
    val valueColor: Color get() = textPrimary
    val valueHighlight: Color get() = textBrand
    val valueText: Color get() = textPrimary
    val waitingBackground: Color get() = bgWarningTonal
    // waitingButtonBackground, warningButtonBackground and inProgressIconBackground read
    // bgWarningA. waitingBackground and warningBackground read the tonal bgWarningTonal.
    val waitingButtonBackground: Color get() = bgWarningA
    val waitingIcon: Color get() = iconWarning
    val warning: Color get() = textWarning
    val warningBackground: Color get() = bgWarningTonal
    val warningBorder: Color get() = outlineWarning
    val warningButtonBackground: Color get() = bgWarningA
    val warningContainer: Color get() = bgWarningTonal
    val warningIcon: Color get() = iconWarning
    val warningIconBackground: Color get() = bgWarningTonal
    val warningIconBorder: Color get() = outlineWarning
    val warningIconTint: Color get() = iconWarning
    val warningOverlayColor: Color get() = bgOverlay60
    val warningText: Color get() = textWarning
    // This is the last alias. All of the aliases are public vals, so removing or renaming one
    // breaks any reader that uses that name.
    val white: Color get() = bgWhite

    // Two color systems are equal only if every one of the color fields matches exactly. The
    // comparison is on the raw bits, so two values that decode to visually similar colors are
    // still treated as different. It stops at the first field that differs, and that field's
    // position in the list has no effect on the result. The reference check comes first so that
    // comparing an instance with itself returns at once, without walking all the fields. The type
    // check also covers null, because null is never an instance of Bit24ColorSystem.
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Once this branch is passed over, other is smart-cast to Bit24ColorSystem for every later
        // branch, which is what lets them read other.textPrimary without a cast. The class is
        // final, so passing the check also means other has exactly these 99 color fields and
        // nothing a subclass could add.
        other !is Bit24ColorSystem -> false
        // Only the 99 constructor colors take part. The aliases are computed from them, so two
        // instances that pass every branch also return the same color from every alias. For
        // example, two calls to bit24ColorSystem(false) with unchanged palette values pass all 99
        // branches and reach else, giving true.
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
        // The icon roles start here. Comparing a light system with a dark one returns false at the
        // first role whose palette entry has different light and dark values. This line is reached
        // only if textPalette1 through textPalette15 all have matching pairs.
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
        // The background roles begin here. The branches follow constructor order, as hashCode
        // does, though only hashCode's result depends on that order.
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
        // The overlay roles are compared like any other color, so a change in alpha alone makes
        // two systems unequal.
        this.bgOverlay60 != other.bgOverlay60 -> false
        this.bgOverlay20 != other.bgOverlay20 -> false
        this.bgWhite != other.bgWhite -> false
        this.bgBackground != other.bgBackground -> false
        this.bgRaised != other.bgRaised -> false
        // This is the last of the 99 checks. Reaching the else branch below means every role
        // matched, so the result is true.
        this.bgOverlay5 != other.bgOverlay5 -> false
        else -> true
    }

    // The hash is built in constructor order, starting from textPrimary's hash and folding in each
    // later field as 31 * result + field.hashCode(). Int arithmetic wraps on overflow, and that is
    // expected here. A color's hash covers its whole packed value, so the alpha and color-space
    // bits still change the hash. Two instances that are equal
    // compare the same colors field by field, which means they always produce the same hash.
    // Any field added to equals must also be added here, or equal objects could land in different
    // hash buckets.
    override fun hashCode(): Int {
        // Seeding with textPrimary's hash means the first role is multiplied by 31 once for each
        // of the 98 roles that follow, while bgOverlay5's hash is added unscaled at the end.
        var result = textPrimary.hashCode()
        // Worked example: if textPrimary hashes to 2 and textSecondary to 5, result becomes 31 * 2
        // + 5 = 67. If textTertiary then hashes to 1, the next line gives 31 * 67 + 1 = 2078.
        // Swapping the first two values gives 31 * 5 + 2 = 157 instead, so the same colors in
        // different roles usually hash differently.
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
        // The icon roles follow the 15 text roles in constructor order. Moving a line changes the
        // hash values but not their agreement with equals, which depends only on both methods
        // covering the same roles.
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
        // The background roles start here, in the same order as the bg branches in equals.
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
        // bgOverlay5 is the 99th role, matching the last branch of equals, so both methods cover
        // the same set of roles.
        result = 31 * result + bgOverlay5.hashCode()
        // The value is recomputed on every call and nothing is cached. Since every field is an
        // immutable val, the result stays the same for the life of an instance.
        return result
    }

    // Each field is rebuilt from its packed bits (toULong()) into a Color, so the string shows the
    // decoded color. The fields appear in constructor order,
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

/** The raw ARGB bits, as the packed form shown by [Bit24ColorSystem.toString]. */
private fun Color.toULong(): ULong = value

/**
 * Without a provider, readers see the light color system.
 */
val LocalBit24ColorSystem = staticCompositionLocalOf { bit24ColorSystem(false) }

/**
 * Builds the color system for the given mode: each role takes the light or dark value of its
 * palette entry (text, icon and outline palettes, then the surfaces in role order).
 */
fun bit24ColorSystem(darkMode: Boolean): Bit24ColorSystem {
    // pick is a local extension that captures darkMode, so every role below is chosen by the same
    // flag. With darkMode true, textPrimary receives textPalette1.dark and bgNeutralA receives
    // surfaceWarm.dark. It only selects between a Bit24ColorModel's light and dark values and does
    // no blending.
    fun Bit24ColorModel.pick() = if (darkMode) dark else light
    // All 99 parameters are passed by name and none has a default, so leaving a role out fails to
    // compile. Each call returns a new instance. Two calls with the same flag and unchanged
    // palette values produce systems that are equal under equals. The surface entry names don't
    // follow the role names, so a role's source has to be looked up in this list.
    return Bit24ColorSystem(
        textPrimary = textPalette1.pick(),
        textSecondary = textPalette2.pick(),
        textTertiary = textPalette3.pick(),
        textDisabled = textPalette4.pick(),
        textInvertedPrimary = textPalette5.pick(),
        textInvertedSecondary = textPalette6.pick(),
        textInvertedTertiary = textPalette7.pick(),
        textInvertedDisabled = textPalette8.pick(),
        textSuccess = textPalette9.pick(),
        textError = textPalette10.pick(),
        textWarning = textPalette11.pick(),
        textBrand = textPalette12.pick(),
        textBrandSec = textPalette13.pick(),
        textBrandTe = textPalette14.pick(),
        textWhitePrimaryText = textPalette15.pick(),
        iconPrimary = iconPalette1.pick(),
        iconSecondary = iconPalette2.pick(),
        iconTertiary = iconPalette3.pick(),
        iconDisabled = iconPalette4.pick(),
        iconInvertedPrimary = iconPalette5.pick(),
        iconInvertedSecondary = iconPalette6.pick(),
        iconInvertedTertiary = iconPalette7.pick(),
        iconInvertedDisabled = iconPalette8.pick(),
        iconSuccess = iconPalette9.pick(),
        iconError = iconPalette10.pick(),
        iconWarning = iconPalette11.pick(),
        iconBrand = iconPalette12.pick(),
        iconBrandSec = iconPalette13.pick(),
        iconBrandTe = iconPalette14.pick(),
        iconWhitePrimaryText = iconPalette15.pick(),
        outlinePrimary = outlinePalette1.pick(),
        outlineSecondary = outlinePalette2.pick(),
        outlineTertiary = outlinePalette3.pick(),
        outlineDisabled = outlinePalette4.pick(),
        outlineInvertedPrimary = outlinePalette5.pick(),
        outlineInvertedSecondary = outlinePalette6.pick(),
        outlineInvertedTertiary = outlinePalette7.pick(),
        outlineInvertedDisabled = outlinePalette8.pick(),
        outlineSuccess = outlinePalette9.pick(),
        outlineError = outlinePalette10.pick(),
        outlineWarning = outlinePalette11.pick(),
        outlineBrand = outlinePalette12.pick(),
        outlineBrandSec = outlinePalette13.pick(),
        outlineBrandTe = outlinePalette14.pick(),
        outlineWhitePrimaryText = outlinePalette15.pick(),
        bgNeutralA = surfaceWarm.pick(),
        bgNeutralB = surfaceCool.pick(),
        bgNeutralC = surfaceSoft.pick(),
        bgNeutralD = surfaceMist.pick(),
        bgNeutralTonal = surfaceCloud.pick(),
        bgInvertedA = surfaceNight.pick(),
        bgInvertedB = surfaceForest.pick(),
        bgInvertedC = surfaceSlate.pick(),
        bgInvertedD = surfaceDusk.pick(),
        bgInvertedTonal = surfaceHaze.pick(),
        bgBrandPrimaryA = surfaceAzure.pick(),
        bgBrandPrimaryB = surfaceInvertedAzure.pick(),
        bgBrandPrimaryC = surfaceViolet.pick(),
        bgBrandPrimaryD = surfaceInvertedViolet.pick(),
        bgBrandPrimaryTonal = surfaceLime.pick(),
        bgSuccessA = surfaceOlive.pick(),
        bgSuccessB = surfaceTeal.pick(),
        bgSuccessC = surfaceRose.pick(),
        bgSuccessD = surfaceInvertedRose.pick(),
        bgSuccessTonal = surfaceAmber.pick(),
        bgErrorA = surfaceSand.pick(),
        bgErrorB = surfaceSilver.pick(),
        bgErrorC = surfaceBlush.pick(),
        bgErrorD = surfaceInvertedBlush.pick(),
        bgErrorTonal = surfaceCoral.pick(),
        bgWarningA = surfaceLavender.pick(),
        bgWarningB = surfaceInvertedLavender.pick(),
        bgWarningC = surfaceIvory.pick(),
        bgWarningD = surfaceInvertedIvory.pick(),
        bgWarningTonal = surfaceLinen.pick(),
        bgBrandSecA = surfaceInk.pick(),
        bgBrandSecB = surfaceSteel.pick(),
        bgBrandSecC = surfaceCobalt.pick(),
        bgBrandSecD = surfaceInvertedCobalt.pick(),
        bgBrandSecTonal = surfaceMint.pick(),
        bgTealA = surfaceGraphite.pick(),
        bgTealB = surfacePewter.pick(),
        bgTealC = surfaceFog.pick(),
        bgTealD = surfaceInvertedFog.pick(),
        bgBrandTeA = surfaceStone.pick(),
        bgBrandTeB = surfaceBronze.pick(),
        bgBrandTeC = surfaceSky.pick(),
        bgBrandTeD = surfaceInvertedSky.pick(),
        bgBrandTeTonal = surfaceRuby.pick(),
        bgBrandPrimary = surfaceOnyx.pick(),
        bgBrandSecondary = surfaceSea.pick(),
        bgBlack = surfaceMarble.pick(),
        bgTrueBlack = surfaceBlack.pick(),
        bgOverlay60 = surfaceSmoke.pick(),
        bgOverlay20 = surfaceScrim.pick(),
        bgWhite = surfaceWhite.pick(),
        bgBackground = surfaceSnow.pick(),
        bgRaised = surfaceGlow.pick(),
        bgOverlay5 = surfaceShade.pick()
    )
}
