package com.cytario.core.ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Every style is right-to-left and uses iranSansFontFamily. The family only supplies Bold, Medium
 * and Normal, so any other weight falls back to the nearest one that exists.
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
)
