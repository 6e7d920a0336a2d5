/*
 * Turns the stored language choice into a Locale and applies it to a Context's configuration.
 * getAttachBaseContext is the entry point. Below Android N it rewrites the given context's
 * resources in place. From N on it sets the default LocaleList and returns a new configuration
 * context. changeLanguage applies any language code directly and leaves the stored choice alone.
 */
package com.valtemex.melody.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.util.DisplayMetrics
import java.util.Locale

@Suppress("DEPRECATION")
object LanguageHelper {

    /**
     * Only "ch" maps to Locale.CHINA. Any other value, including ENGLISH, maps to Locale.TAIWAN.
     * Kept in KVPrefs, so the choice outlives the process.
     */
    var lang: String
        get() = KVPrefs.getString("lang", "ch")
        set(value) = KVPrefs.putString("lang", value)
    const val ENGLISH = "en"
    const val CHINESE = "ch"
    const val TRADITIONAL_CHINESE = "zh_rTW"

    private val systemLocale: Locale
        get() {
            return if (lang == "ch"){
                Locale.CHINA
            }else{
                Locale.TAIWAN
            }
        }

    private fun setAppLanguage(context: Context) {
        val resources: Resources = context.resources
        val dm: DisplayMetrics = resources.displayMetrics
        val config: Configuration = resources.configuration
        val locale: Locale = systemLocale
        // Below JELLY_BEAN_MR1, setLocale is unavailable, so the locale field is assigned
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
        } else {
            config.locale = locale
        }
        resources.updateConfiguration(config, dm)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun setAppLanguageApi24(context: Context): Context {
        val locale: Locale = systemLocale
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLocales(LocaleList(locale))
        // Only the returned context carries the new locale for resources, so callers must use it
        // in place of the one passed in.
        return context.createConfigurationContext(config)
    }

    /**
     * Applies [lang]'s locale to the context and makes it the default, which the API's language
     * header reads.
     */
    fun getAttachBaseContext(context: Context): Context {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setAppLanguage(context)
            // On this path the default locale is left unchanged; only the context's resources are
            // updated.
            return context
        }
        LocaleList.setDefault(LocaleList(systemLocale))
        return setAppLanguageApi24(context)
    }

    fun changeLanguage(context: Context, languageCode: String) {
        // For example, "en" gives Locale("en") with no country. lang is not updated, so
        // getAttachBaseContext will still apply the stored choice.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun getLanguageString(): String{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Returns the first default locale as text, for example zh_CN for Locale.CHINA.
            LocaleList.getDefault()[0]
        } else{
            Locale.getDefault()
        }.toString()
    }
}
