/*
 * Builds Retrofit instances whose OkHttp client has a 10-second connect timeout. JSON is converted
 * by Moshi with Kotlin reflection adapters, and a coroutine call adapter lets service methods
 * return Deferred results.
 */
package app.auth.token

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitFactory {

    /**
     * Each call makes a new OkHttpClient and converter, so Retrofit instances built here share no
     * connection pool.
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
                .client(createOkHttpClientBuilder().build())
                .addConverterFactory(createMoshiConverterFactory())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .baseUrl(baseUrl)
                .build()
    }

    class RetrofitPair(var primary: Retrofit? = null, var secondary: Retrofit? = null)

    fun createMoshiConverterFactory(): MoshiConverterFactory {
        return MoshiConverterFactory.create(
                Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
        )
    }

    /**
     * Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
     */
    fun createOkHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient()
                .newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
    }
}
