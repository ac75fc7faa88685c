/*
 * Implements SharedPref over one SharedPreferences instance, mapping each setting to a fixed
 * string key. Reads supply a default when a key is absent. Show-once flags default to true, so a
 * showcase or introduction appears until its clear call writes false; most other booleans default
 * to false. Every write commits with apply(), which updates the in-memory values at once and
 * persists to disk in the background. The two seen-id lists are kept as single comma-joined
 * strings and read back by splitting.
 */
package com.cytario.core.domain.sharedPref

import android.content.SharedPreferences

import com.cytario.core.domain.model.ThemeMode

import kotlinx.serialization.json.Json

class SharedPrefImpl(sharedPreferences: SharedPreferences, json: Json) : SharedPref {

    private val preferences: SharedPreferences = sharedPreferences

    /**
     * No method here writes pinCodeEnabled by name, so it reads false until a value is stored
     * under that key, for example through putBoolean.
     */
    override fun isPinCodeEnabled(): Boolean = preferences.getBoolean("pinCodeEnabled", false)
    /**
     * Reads 0 when no request time has been saved.
     */
    override fun getPinCodeRequestTime(): Int {
        return preferences.getInt("pinCodeRequestTime", 0)
    }

    override fun setPinCodeRequestTime(time: Int) {
        val editor = preferences.edit()
        editor.putInt("pinCodeRequestTime", time)
        editor.apply()
    }

    /**
     * Absent keys read as false, so callers cannot tell an unset key from one stored as false.
     */
    override fun getBooleanValue(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    override fun putBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun isBiometricAllowed(): Boolean {
        return preferences.getBoolean("biometricAllowedAuthenticator", false)
    }

    /**
     * Returns null for an absent key; SharedPreferences throws ClassCastException if the key holds
     * a non-string value.
     */
    override fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun putString(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    override fun setBiometricAllowed(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("biometricAllowedAuthenticator", value)
        editor.apply()
    }

    /**
     * The token is stored already prefixed, so "abc" is saved as "Bearer abc". Each of the three
     * writes uses its own editor, so they are not applied as one batch.
     */
    override fun saveSession(token: String, userId: String) {
        putString("token", "Bearer " + token)
        putString("user_id", userId)
        putBoolean("isLoggedIn", true)
    }

    /**
     * Theme is kept as a single boolean: true reads back as Dark, and false or absent reads back
     * as Light. Any mode whose isDark is false is therefore restored as Light.
     */
    override fun getThemeMode(): ThemeMode {
        val isDarkMode = preferences.getBoolean("themeMode", false)

        return if (isDarkMode) ThemeMode.Dark
        else ThemeMode.Light
    }

    override fun setThemeMode(themeMode: ThemeMode) {
        val editor = preferences.edit()

        editor.putBoolean("themeMode", themeMode.isDark)
        editor.apply()
    }

    /**
     * Stays true once marked; only resetPreferences clears it.
     */
    override fun isInstallationSource(): Boolean {
        return preferences.getBoolean("installationSource", false)
    }

    override fun markInstallationSource() {
        val editor = preferences.edit()
        editor.putBoolean("installationSource", true)
        editor.apply()
    }

    /**
     * Defaults to true, so the dialog is offered until dismissRatingDialog writes false.
     */
    override fun shouldShowRatingDialog(): Boolean {
        return preferences.getBoolean("showRatingDialog", true)
    }

    override fun dismissRatingDialog() {
        val editor = preferences.edit()
        editor.putBoolean("showRatingDialog", false)
        editor.apply()
    }

    /**
     * Unlike the other show flags, this one defaults to false and must be turned on explicitly.
     */
    override fun shouldShowCustomRating(): Boolean {
        return preferences.getBoolean("showCustomRating", false)
    }

    override fun setShowCustomRating(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("showCustomRating", value)
        editor.apply()
    }

    override fun isProTradeShowCaseEnabled(): Boolean {
        return preferences.getBoolean("proTradeShowCase", true)
    }

    override fun clearProTradeShowCase() {
        val editor = preferences.edit()
        editor.putBoolean("proTradeShowCase", false)
        editor.apply()
    }
    override fun clearProfileShowCase() {
        val editor = preferences.edit()
        editor.putBoolean("showProfileShowCase", false)
        editor.apply()
    }
    override fun shouldShowProfileShowCase(): Boolean {
        return preferences.getBoolean("showProfileShowCase", true)
    }

    /**
     * Missing token gives "", so the result is empty rather than null.
     */
    override fun getTruncatedToken(): String {
        return (preferences.getString("token", "") ?: "").take(6)
    }

    /**
     * The theme is read before clear() because clear() removes every key, including themeMode;
     * setThemeMode then writes it back. Both edits use apply(), so by the time the callback runs,
     * the in-memory store holds only themeMode, even if disk writes are still pending.
     */
    override fun resetPreferences(callBack: () -> Unit) {
        val themeMode = getThemeMode()
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
        setThemeMode(themeMode)
        callBack.invoke()
    }

    override fun shouldShowMarginTradeIntroduction(): Boolean {
        return preferences.getBoolean("marginTradeIntroduction", true)
    }

    override fun clearMarginTradeIntroduction() {
        val editor = preferences.edit()
        editor.putBoolean("marginTradeIntroduction", false)
        editor.apply()
    }

    override fun shouldShowDualInvestmentIntroduction(): Boolean {
        // The key string is independent of the method name. Changing it would make the
        // introduction show again for users who already dismissed it.
        return preferences.getBoolean("draraLinIntroduction", true)
    }

    override fun clearDualInvestmentIntroduction() {
        val editor = preferences.edit()
        editor.putBoolean("draraLinIntroduction", false)
        editor.apply()
    }

    override fun shouldShowMarginTradeShowCase(): Boolean {
        return preferences.getBoolean("marginTradeShowCase", true)
    }

    override fun clearMarginTradeShowcase() {
        val editor = preferences.edit()
        editor.putBoolean("marginTradeShowCase", false)
        editor.apply()
    }

    /**
     * Readable through getBooleanValue("marginInfoSheetViewed"), which returns false before this
     * call.
     */
    override fun setMarginInfoSheetViewed() {
        preferences.edit().putBoolean("marginInfoSheetViewed", true).apply()
    }

    override fun isOverallWalletShowcaseEnabled(): Boolean {
        return preferences.getBoolean("overallWalletShowcase", true)
    }

    override fun clearOverallWalletShowcase() {
        val editor = preferences.edit()
        editor.putBoolean("overallWalletShowcase", false)
        editor.apply()
    }

    // Seen ids are stored as one comma-separated string.
    override fun getActiveBonusBannerSeenIds(): Array<String> {
        // The empty check is needed because "".split(",") yields one empty element, not none.
        // "3,7" becomes ["3", "7"].
        val idsString = preferences.getString("active_bonus_banner_seen_ids", "") ?: ""
        return if (idsString.isEmpty()) {
            emptyArray()
        } else {
            idsString.split(",").toTypedArray()
        }
    }

    /**
     * This is a read-modify-write, and duplicates are skipped: adding "7" to "3,7" keeps "3,7",
     * while adding "9" gives "3,7,9". An id containing a comma would come back as separate ids on
     * the next read.
     */
    override fun addActiveBonusBannerSeenId(id: String) {
        val currentIds = getActiveBonusBannerSeenIds().toMutableList()
        if (!currentIds.contains(id)) {
            currentIds.add(id)
        }
        val editor = preferences.edit()
        editor.putString("active_bonus_banner_seen_ids", currentIds.joinToString(","))
        editor.apply()
    }

    /**
     * Same format and empty-string handling as the banner list, under its own key.
     */
    override fun getActiveBonusBottomSheetSeenIds(): Array<String> {
        val idsString = preferences.getString("active_bonus_bottom_sheet_seen_ids", "") ?: ""
        return if (idsString.isEmpty()) {
            emptyArray()
        } else {
            idsString.split(",").toTypedArray()
        }
    }

    override fun addActiveBonusBottomSheetSeenId(id: String) {
        val currentIds = getActiveBonusBottomSheetSeenIds().toMutableList()
        if (!currentIds.contains(id)) {
            currentIds.add(id)
        }
        val editor = preferences.edit()
        editor.putString("active_bonus_bottom_sheet_seen_ids", currentIds.joinToString(","))
        editor.apply()
    }

    /**
     * Returns "" before saveSession has stored a user id.
     */
    override fun getUserId(): String {
        return preferences.getString("user_id", "") ?: ""
    }

    override fun setChannelHash(hash: String) {
        val editor = preferences.edit()
        editor.putString("channel_hash", hash)
        editor.apply()
    }

    /**
     * Null means no hash has been set yet.
     */
    override fun getChannelHash(): String? {
        return preferences.getString("channel_hash", null)
    }

    /**
     * Stored under "national_code"; it can be read back only through getString with that key.
     */
    override fun setNationalCode(code: String) {
        putString("national_code", code)
    }
}
