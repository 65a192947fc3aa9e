/*
 * Adds a fixed set of headers to every outgoing OkHttp request: an authorization value, the
 * current user token, device identity, OS details and an app version. The token is read from a
 * shared mutable reference on each request, so a token written there later applies to the next
 * call without rebuilding the client.
 */
package com.dorbetor.elearning.hilt.module

import android.os.Build
import kotlin.jvm.internal.Ref
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val basicAuth: String, private val token: Ref.ObjectRef<String?>, private val deviceId: String) :
        Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val requestBuild = original.newBuilder().apply {
                        // OkHttp's header() replaces any header of the same name that the caller
                        // already set, so these values take precedence over per-call headers.
                        header("Authorization", basicAuth)
                        // Read at request time, so a request made before the token arrives, or
                        // after it becomes null, sends an empty xtoken header.
                        header("xtoken", token.element ?: "")
                        header("device-id", deviceId)
                        header("device-name", Build.MODEL)
                        header("device-os", "android")
                        header("os-version", Build.VERSION.RELEASE)
                        header("app-version", "1.1.2")
                }

                return chain.proceed(requestBuild.build())
        }
}
