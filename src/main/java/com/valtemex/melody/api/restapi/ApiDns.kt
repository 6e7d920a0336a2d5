/*
 * Resolves hostnames through the system DNS for OkHttp. When that fails for the main API host, it
 * resolves the fallback host instead. A single lazily created instance is shared.
 */
package com.valtemex.melody.api.restapi

import com.valtemex.melody.utils.log.TrendLog
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

class ApiDns private constructor() : Dns {
    companion object {
        /**
         * Holds the bare host name, so that contains() can match the hostname OkHttp passes in.
         */
        private val SERVER_HOST = "https://api.main-host.example".replace("https://", "")
        private const val SERVER_IP = "https://api.fallback-host.example"

        val INSTANCE: ApiDns by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiDns() }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try{
            val lookup = Dns.SYSTEM.lookup(hostname)
            return lookup
        }catch (e: UnknownHostException){
            if(hostname.contains(SERVER_HOST)){
                TrendLog.e("ApiDns", "[DNS] $hostname 解析异常")
                // SERVER_IP has its scheme prefix stripped here, like SERVER_HOST, which is stripped
                // before matching.
                return InetAddress.getAllByName(SERVER_IP.replace("https://", "")).toList()
            }
        }
        // Reached when the system lookup failed for any other host, which then gets an empty list.
        return mutableListOf()
    }
}
