// Stand-in for AppLovin MAX (an ad service, not rebuilt here): the settings a started SDK reports.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
