/*
 * Bundles three non-null strings: deviceUuid, deviceId and deepLink.
 */
package com.valtemex.melody.api.restapi.requestbody

data class LoginDeviceBody(val deviceUuid: String, val deviceId: String, val deepLink: String)
