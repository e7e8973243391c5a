/*
 * Turns a Locale into the language value sent to the remote API. Non-Chinese locales pass their
 * language code through unchanged. Chinese locales collapse to one of two values, chosen by script
 * first and by country when no script is set.
 */
package com.valnetro.android.patient.data.source.remote

import java.util.Locale

class APILanguageProvider {

    companion object {
        private val COUNTRY_CODE_CHINA: String = Locale.CHINA.country
        private val COUNTRY_CODE_TAIWAN: String = Locale.TAIWAN.country

        private const val COUNTRY_CODE_CHINA_DEFAULT = ""

        private const val COUNTRY_CODE_SINGAPORE = "SG"

        private const val COUNTRY_CODE_HONG_KONG = "HK"
        private const val COUNTRY_CODE_MACAO = "MO"

        private const val LANGUAGE_CODE_CHINESE = "zh"

        private const val LOCALE_SCRIPT_TRADITIONAL_CHINESE = "Hant"
        private const val LOCALE_VALUE_TRADITIONAL_CHINESE = "zh"

        private const val LOCALE_SCRIPT_SIMPLIFIED_CHINESE = "Hans"
        private const val LOCALE_VALUE_SIMPLIFIED_CHINESE = "cn"
    }

    private val simplifiedChineseCountries =
        setOf(
            COUNTRY_CODE_CHINA_DEFAULT,
            COUNTRY_CODE_CHINA,
            COUNTRY_CODE_SINGAPORE
        )

    /**
     * Consulted only for Chinese locales that carry no script.
     */
    private val traditionalChineseCountries =
        setOf(
            COUNTRY_CODE_TAIWAN,
            COUNTRY_CODE_HONG_KONG,
            COUNTRY_CODE_MACAO
        )

    /**
     * For example, Locale("en", "US") returns "en", while Locale("zh", "TW") is handed on to
     * getChineseValue.
     */
    fun getValue(locale: Locale): String {
        val languageCode = locale.language
        return if (languageCode == LANGUAGE_CODE_CHINESE) getChineseValue(locale)
                else languageCode
    }

    private fun getChineseValue(locale: Locale): String {
        // Script wins over country: zh-Hant-CN gives "zh" and zh-Hans-TW gives "cn".
        return when (locale.script) {
            LOCALE_SCRIPT_TRADITIONAL_CHINESE -> LOCALE_VALUE_TRADITIONAL_CHINESE
            LOCALE_SCRIPT_SIMPLIFIED_CHINESE -> LOCALE_VALUE_SIMPLIFIED_CHINESE
            // With no script the country decides: TW, HK or MO give "zh", and any other country,
            // SG included, falls to "cn", as does any unlisted script such as Latn.
            null, "" -> {
                if (locale.country in traditionalChineseCountries) {
                    LOCALE_VALUE_TRADITIONAL_CHINESE
                } else {
                    LOCALE_VALUE_SIMPLIFIED_CHINESE
                }
            }
            else -> LOCALE_VALUE_SIMPLIFIED_CHINESE
        }
    }
}
