/*
 * Dagger singleton component exposing the Retrofit instance that NetModule provides.
 */
package com.dorbefen.dentalmall.retrofit

import dagger.Component
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
@Component(modules = [NetModule::class])
interface ApiClientComponent {
    fun exposeRetrofit(): Retrofit

}
