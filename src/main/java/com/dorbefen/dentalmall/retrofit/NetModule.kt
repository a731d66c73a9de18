/*
 * Provides Dagger with a singleton Retrofit instance. Its OkHttp client has 30-second connect and
 * read timeouts, basic logging, and an interceptor that stamps every request with the saved token
 * and a no-cache header. Relative endpoint paths resolve against the base_url string resource, and
 * Gson is registered for body conversion.
 */
package com.dorbefen.dentalmall.retrofit

import com.dorbefen.dentalmall.R
import com.dorbefen.dentalmall.utilites.App
import com.dorbefen.dentalmall.utilites.AppPreference
import com.dorbefen.dentalmall.utilites.ValidationUtils
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetModule {


    private     fun getHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only request and response lines, without headers or bodies, so the token
        // header is never written to the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        builder.addInterceptor(loggingInterceptor)
        // Adds the stored session token and disables caching on every request
        builder.addInterceptor(object : Interceptor {

            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                var token = AppPreference.getInstance(App.mInstance).getString("token_id")
                // A missing or invalid stored token becomes an empty string, so the token header
                // is still sent, just empty. header() also replaces any token header set earlier.
                if (!ValidationUtils.validateString(token)) {
                    token = ""
                }
                val requestBuilder = original.newBuilder()

                val request = requestBuilder
                        .header("token", token!!)
                        .header("Cache-Control", "no-cache")
                        .method(original.method, original.body)
                        .build()
                return chain.proceed(request)
            }
        })

        return builder.build()

    }


    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {

        // Retrofit requires this base URL to end with a slash, and the relative api/ paths in
        // ApiInterface resolve beneath it.
        return Retrofit.Builder()
                .baseUrl(App.mInstance.getString(R.string.base_url))
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).build()

    }


}
