/*
 * Maps a fixed set of locales to US English, so callers receive that fallback in their place.
 */
package com.valnetro.android.patient.core.locale

import java.util.HashMap
import java.util.Locale

class LocaleProvider(unsupportedChineseLocales: Array<Locale>) {

    private val unsupportedChineseMap: HashMap<Locale, Locale> = HashMap()

    /**
     * The lookup uses exact Locale equality, so any locale not passed in is returned unchanged,
     * and every input is returned unchanged when the array is empty.
     */
    fun getLocaleExcludingUnsupportedChinese(defaultLocale: Locale): Locale =
        unsupportedChineseMap[defaultLocale] ?: defaultLocale

    companion object {

        internal val DEFAULT_LOCALE: Locale = Locale.US
    }

    init {
        for (localeKey in unsupportedChineseLocales) {
            unsupportedChineseMap[localeKey] = DEFAULT_LOCALE
        }
    }
}
