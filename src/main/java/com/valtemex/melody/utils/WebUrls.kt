/*
 * Builds web page URLs on a host prefix that always resolves to the release host.
 */
package com.valtemex.melody.utils

object WebUrls {

    val debugPrefix = "https://h5.staging.example"
    val releasePrefix = "https://h5.app.example"
    val prefix get() = releasePrefix

    val flippedRuleUrl
        get() = "$prefix/activity?bannerName=loveRule"
}
