/*
 * Holds the app's text styles as one immutable set: a group of base styles given as constructor
 * defaults, plus a long list of alias properties that each return one of those bases. Every base
 * uses the same font family and forces right-to-left direction. All bases except button1 size
 * their line height in em, mostly 2em. Screens get the set through a composition local, so a
 * copy() that replaces one base changes every alias pointing at it in that copy.
 */
package com.cytario.core.ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Each base style is a constructor parameter with a default, so Bit24NewTypography() yields the
 * full set and copy() can replace any one base. em scales with the font size: title1 gets 32 × 1.5
 * = 48sp, title2 gets 24 × 1.66 = 39.84sp and body3 gets 14 × 2 = 28sp. button1 fixes 32sp
 * instead, which equals 2em at 16sp but stays 32sp if a merged style changes the size.
 * LineHeightStyle Center with Trim.None centres the glyphs in that height and keeps the extra
 * space at the top and bottom of the paragraph. button1, button2 and button3 leave it unset.
 */
data class Bit24NewTypography(
    val title1: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 1.5.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val title2: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 1.66.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val title3: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val title4: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val subtitle1: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val subtitle2: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val subtitle3: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val button1: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 32.sp,
    ),
    val button2: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
    ),
    val button2WithPadding: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val button3: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
    ),
    val body1: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val body2: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val body3: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val caption: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val caption1: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val caption2: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    ),
    val link3: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = iranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 2.em,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        ),
    )
) {
    // The screens read the styles under names of their own; each name below resolves to the style
    // it is used for.
    val LabelMediumBold: TextStyle get() = subtitle3
    // Aliases are getters, not constructor parameters, so they take no part in equals, hashCode,
    // toString, copy or componentN. Each read returns the current base field of this instance, and
    // nothing is stored.
    val LabelSmallRegular: TextStyle get() = caption2
    val ParagraphSmallRegular: TextStyle get() = caption1
    // The action, button, chip, tab, menu and switcher names resolve to button2: 14sp Medium with
    // a 2em line and no lineHeightStyle. button2WithPadding has the same values plus centred,
    // untrimmed line height.
    val action: TextStyle get() = button2
    val actionLabel: TextStyle get() = button2
    val actionText: TextStyle get() = button2
    val actionTextStyle: TextStyle get() = button2
    val assetLabel: TextStyle get() = caption1
    val badge: TextStyle get() = caption1
    val badgeText: TextStyle get() = caption1
    val badgeTextStyle: TextStyle get() = caption1
    // balanceStyle and the other title4 aliases get 16sp Bold at 2em, which gives a 32sp line.
    val balanceStyle: TextStyle get() = title4
    val balloonLabel: TextStyle get() = caption1
    val banner: TextStyle get() = body3
    val bannerDescription: TextStyle get() = body3
    val bannerText: TextStyle get() = body3
    val bannerTitle: TextStyle get() = title4
    val body: TextStyle get() = body3
    // Aliases named after body1 resolve to body2 (16sp Normal), not to body1 (18sp). The
    // body2-named aliases likewise map to body3 (14sp).
    val body1Regular: TextStyle get() = body2
    val body1_narrow_regular: TextStyle get() = body2
    val body1_regular: TextStyle get() = body2
    val body2Medium: TextStyle get() = body3
    val body2_narrow_regular: TextStyle get() = body3
    // bodyBold, bodyStrong and similar names resolve to subtitle3: 14sp Medium, the same size as
    // body3 but one weight heavier.
    val bodyBold: TextStyle get() = subtitle3
    val bodyL: TextStyle get() = body2
    val bodyLarge: TextStyle get() = body2
    val bodyM: TextStyle get() = body3
    val bodyMedium: TextStyle get() = body3
    val bodyMediumS: TextStyle get() = body3
    val bodyRegularLarge: TextStyle get() = body2
    val bodyRegularMedium: TextStyle get() = body3
    val bodyS: TextStyle get() = body3
    // bodySmall drops to caption1 at 12sp, while bodyS and bodyMedium stay at body3 at 14sp.
    val bodySmall: TextStyle get() = caption1
    val bodyStrong: TextStyle get() = subtitle3
    val bodyStrongMedium: TextStyle get() = subtitle3
    val bodyStyle: TextStyle get() = body3
    val bodyText: TextStyle get() = body3
    val bodyTextStyle: TextStyle get() = body3
    // bold12DoubleLine renders at subtitle3's 14sp Medium with a 28sp line.
    val bold12DoubleLine: TextStyle get() = subtitle3
    val bottomBarLabel: TextStyle get() = caption1
    val button: TextStyle get() = button2
    val buttonBoldS: TextStyle get() = button2
    val buttonLabel: TextStyle get() = button2
    // buttonLarge and button_large_bold use button1, the only base with a fixed 32sp line height.
    // buttonSmall and smallButton use button3, which matches button2 field for field but is a
    // separate parameter that can be replaced on its own.
    val buttonLarge: TextStyle get() = button1
    val buttonMedium: TextStyle get() = button2
    val buttonSmall: TextStyle get() = button3
    val buttonStyle: TextStyle get() = button2
    val buttonText: TextStyle get() = button2
    val buttonTextStyle: TextStyle get() = button2
    val button_large_bold: TextStyle get() = button1
    val caption1Regular: TextStyle get() = caption1
    // captionBold, captionDemiBold and captionSemiBold all resolve to caption1, whose weight is
    // Normal. The weight always comes from the base, not from the alias name.
    val captionBold: TextStyle get() = caption1
    val captionCaptionM: TextStyle get() = caption1
    val captionDemiBold: TextStyle get() = caption1
    val captionMedium: TextStyle get() = caption1
    val captionSemiBold: TextStyle get() = caption1
    val captionStyle: TextStyle get() = caption1
    val captionText: TextStyle get() = caption1
    val captionTextStyle: TextStyle get() = caption1
    // changePercentText and the percent aliases all render at caption1's 12sp Normal.
    val changePercentText: TextStyle get() = caption1
    val chartAxisLabel: TextStyle get() = caption1
    val checkBoxLabel: TextStyle get() = caption1
    val chip: TextStyle get() = button2
    val chipLabel: TextStyle get() = button2
    val content: TextStyle get() = body3
    val dataLabel: TextStyle get() = caption1
    val dataValue: TextStyle get() = subtitle3
    val defaultStyle: TextStyle get() = body3
    val description: TextStyle get() = body3
    val descriptionStyle: TextStyle get() = body3
    val detailText: TextStyle get() = body3
    val digitStyle: TextStyle get() = body3
    val dropDownText: TextStyle get() = button2
    val emphasis: TextStyle get() = subtitle3
    val emphasized: TextStyle get() = subtitle3
    val emptyStateLabel: TextStyle get() = caption1
    val emptyStateStyle: TextStyle get() = body3
    val emptyTitle: TextStyle get() = title4
    val emptyViewText: TextStyle get() = body3
    val errorCaption: TextStyle get() = caption1
    val errorDescription: TextStyle get() = body3
    val errorTitle: TextStyle get() = title4
    val fieldText: TextStyle get() = body3
    // h3 maps to title2 (24sp with a 39.84sp line), h5 maps to title4 (16sp), and h6B maps to
    // body3 (14sp Normal).
    val h3: TextStyle get() = title2
    val h5: TextStyle get() = title4
    val h6B: TextStyle get() = body3
    // headLine1 and xxxl are the only aliases of title1, the largest base at 32sp with a 1.5em,
    // 48sp line.
    val headLine1: TextStyle get() = title1
    val headM: TextStyle get() = title2
    val headerLabel: TextStyle get() = title4
    val headerText: TextStyle get() = title4
    val headerTitle: TextStyle get() = title4
    val heading: TextStyle get() = title4
    val headline: TextStyle get() = title4
    val headlineMedium: TextStyle get() = title4
    // headlineSmall and titleSmall resolve to subtitle3 rather than a title base, so they render
    // Medium at 14sp instead of Bold.
    val headlineSmall: TextStyle get() = subtitle3
    val highlight: TextStyle get() = subtitle3
    val highlighted: TextStyle get() = subtitle3
    val indexLabel: TextStyle get() = caption1
    val infoBoxLabel: TextStyle get() = caption1
    val infoRowTitle: TextStyle get() = title4
    val infoText: TextStyle get() = body3
    val infoTextStyle: TextStyle get() = body3
    val infoTitle: TextStyle get() = title4
    val infoValue: TextStyle get() = subtitle3
    val initialSub3: TextStyle get() = body3
    val input: TextStyle get() = body3
    val inputStyle: TextStyle get() = body3
    val itemCaption: TextStyle get() = caption1
    val itemLabel: TextStyle get() = caption1
    val itemText: TextStyle get() = body3
    val itemTitle: TextStyle get() = title4
    val label: TextStyle get() = caption1
    val labelL: TextStyle get() = caption1
    // labelLarge and largeLabel take button2, so they lack the centred lineHeightStyle that
    // caption-based labels such as labelMedium carry.
    val labelLarge: TextStyle get() = button2
    val labelMedium: TextStyle get() = caption1
    // labelSmall, labelXSmall, smallLabel, overline, minimumStyle and LabelSmallRegular are the
    // caption2 aliases: 10sp, giving a 20sp line at 2em.
    val labelSmall: TextStyle get() = caption2
    val labelStyle: TextStyle get() = caption1
    val labelText: TextStyle get() = caption1
    val labelXMedium: TextStyle get() = caption1
    val labelXSmall: TextStyle get() = caption2
    val largeLabel: TextStyle get() = button2
    val largeText: TextStyle get() = body2
    // link, linkStyle and linkText return link3, which matches caption1 in every field. No colour
    // or decoration is set, so any link look must come from the caller.
    val link: TextStyle get() = link3
    val linkStyle: TextStyle get() = link3
    val linkText: TextStyle get() = link3
    val listItem: TextStyle get() = body3
    val medium12DoubleLine: TextStyle get() = subtitle3
    val mediumLabel: TextStyle get() = subtitle3
    val mediumNormal: TextStyle get() = subtitle3
    val mediumParagraph: TextStyle get() = subtitle3
    val mediumText: TextStyle get() = subtitle3
    val menuText: TextStyle get() = button2
    val messageStyle: TextStyle get() = body3
    val messageText: TextStyle get() = body3
    val minimumStyle: TextStyle get() = caption2
    val modalTitle: TextStyle get() = title4
    val nameStyle: TextStyle get() = body3
    val note: TextStyle get() = caption1
    val noticeStyle: TextStyle get() = body3
    val number: TextStyle get() = body3
    val overline: TextStyle get() = caption2
    val p2: TextStyle get() = body3
    val pLarge: TextStyle get() = body2
    val paragraph: TextStyle get() = body3
    val percentLabel: TextStyle get() = caption1
    val percentTextStyle: TextStyle get() = caption1
    val percentValue: TextStyle get() = caption1
    val proEmptyTitle: TextStyle get() = title4
    val rate: TextStyle get() = body3
    val regular: TextStyle get() = body3
    val regular12: TextStyle get() = body3
    val regularDescription: TextStyle get() = body3
    val score: TextStyle get() = title4
    val sectionDescription: TextStyle get() = body3
    val sectionLabel: TextStyle get() = caption1
    // sectionTitle, sheetSubtitle, subTitle2 and subtitle are the only aliases of subtitle2, which
    // is 16sp Medium.
    val sectionTitle: TextStyle get() = subtitle2
    val sheetSubtitle: TextStyle get() = subtitle2
    val sheetTitle: TextStyle get() = title4
    val small: TextStyle get() = body3
    val smallButton: TextStyle get() = button3
    val smallLabel: TextStyle get() = caption2
    val smallText: TextStyle get() = caption1
    val subTitle2: TextStyle get() = subtitle2
    val subtitle: TextStyle get() = subtitle2
    val suffix: TextStyle get() = body3
    val switcherText: TextStyle get() = button2
    val switcherTextStyle: TextStyle get() = button2
    val symbolStyle: TextStyle get() = subtitle3
    val symbolText: TextStyle get() = subtitle3
    // t10Regular and t13Regular both give body3 at 14sp Normal, and t13SemiBold gives subtitle3 at
    // 14sp Medium. The size comes from the base.
    val t10Regular: TextStyle get() = body3
    val t13Regular: TextStyle get() = body3
    val t13SemiBold: TextStyle get() = subtitle3
    val t3_m: TextStyle get() = body3
    val tabLabel: TextStyle get() = button2
    val tabText: TextStyle get() = button2
    val textButton: TextStyle get() = button2
    val textFieldStyle: TextStyle get() = body3
    val tinyDemiBold: TextStyle get() = subtitle3
    val tipTextStyle: TextStyle get() = caption1
    val title: TextStyle get() = title4
    // title3Medium resolves to title4 (16sp Bold). titleLarge is the only alias of title3 (20sp
    // Bold with a 40sp line).
    val title3Medium: TextStyle get() = title4
    val titleDemiBold: TextStyle get() = title4
    val titleLarge: TextStyle get() = title3
    val titleMedium: TextStyle get() = title4
    val titleSmall: TextStyle get() = subtitle3
    val titleStyle: TextStyle get() = title4
    val titleText: TextStyle get() = title4
    val titleTextStyle: TextStyle get() = title4
    val toolbarTitle: TextStyle get() = title4
    val toolbarTitleStyle: TextStyle get() = title4
    val tooltipBody: TextStyle get() = caption1
    val tooltipText: TextStyle get() = caption1
    val topBarTitle: TextStyle get() = title4
    // The value aliases use subtitle3, so figures render Medium at 14sp, against the Normal weight
    // of body3-based aliases such as number and rate.
    val value: TextStyle get() = subtitle3
    val valueStyle: TextStyle get() = subtitle3
    val valueText: TextStyle get() = subtitle3
    val valueTextStyle: TextStyle get() = subtitle3
    val warningText: TextStyle get() = body3
    // Because each alias is a getter over a base, it stays in step with copy(). An alias stored as
    // its own val would keep the old style.
    val xxxl: TextStyle get() = title1
}
