/*
 * Declares the key-value store the app uses for session data, theme, PIN and biometric settings,
 * and one-time flags for showcases, introductions, rating prompts and seen bonus ids. Most flags
 * come in pairs: a query that says whether to show something, and a call that turns it off.
 * SharedPrefImpl backs it with one Android SharedPreferences file. The empty companion object lets
 * other code declare extension members on SharedPref.Companion.
 */
package com.cytario.core.domain.sharedPref

import com.cytario.core.domain.model.ThemeMode

interface SharedPref {
    /**
     * In SharedPrefImpl this is the first six characters of the stored token string, or empty when
     * no token is saved.
     */
    fun getTruncatedToken(): String
    fun clearProfileShowCase()
    fun clearProTradeShowCase()
    fun isBiometricAllowed(): Boolean
    fun setBiometricAllowed(value: Boolean)
    fun saveSession(token: String, userId: String)
    fun getBooleanValue(key: String): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun shouldShowProfileShowCase(): Boolean
    fun getPinCodeRequestTime(): Int
    fun setPinCodeRequestTime(time: Int)
    fun isProTradeShowCaseEnabled(): Boolean
    fun getString(key: String): String?
    fun putString(key: String, value: String)
    fun getThemeMode(): ThemeMode
    fun isPinCodeEnabled(): Boolean
    /**
     * SharedPrefImpl wipes every key except the theme, then runs the callback on the calling
     * thread.
     */
    fun resetPreferences(callBack: () -> Unit)
    fun setThemeMode(themeMode: ThemeMode)
    fun isInstallationSource(): Boolean
    fun markInstallationSource()
    fun shouldShowRatingDialog(): Boolean
    fun dismissRatingDialog()
    fun shouldShowCustomRating(): Boolean
    fun setShowCustomRating(value: Boolean)
    fun shouldShowMarginTradeIntroduction(): Boolean
    fun clearMarginTradeIntroduction()
    fun shouldShowDualInvestmentIntroduction(): Boolean
    fun clearDualInvestmentIntroduction()
    fun shouldShowMarginTradeShowCase(): Boolean
    fun clearMarginTradeShowcase()
    /** Marks the margin info sheet seen (the margin exam, once passed, records it). */
    fun setMarginInfoSheetViewed()
    fun isOverallWalletShowcaseEnabled(): Boolean
    fun clearOverallWalletShowcase()

    fun getActiveBonusBannerSeenIds(): Array<String>
    fun addActiveBonusBannerSeenId(id: String)

    fun getActiveBonusBottomSheetSeenIds(): Array<String>
    fun addActiveBonusBottomSheetSeenId(id: String)

    fun getUserId(): String

    fun setChannelHash(hash: String)
    fun getChannelHash(): String?
    /** The national code the user gave with their base info. */
    fun setNationalCode(code: String)
    
    companion object
}
