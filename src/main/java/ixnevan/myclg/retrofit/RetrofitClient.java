/*
 * Builds and caches two Retrofit instances that turn JSON responses into model objects with Gson:
 * one uses the default HTTP client, and the other's OkHttp client waits up to 60 seconds to
 * connect, read and write.
 */
package ixnevan.myclg.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;
    private static Retrofit retrofitWithTimeOut = null;

    public static Retrofit getClient(String baseUrl) {
        // Only the first call builds the instance, so its baseUrl sticks, and later calls get the
        // same object whatever URL they pass.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClientWithTimeOut(String baseUrl) {
        if (retrofitWithTimeOut == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofitWithTimeOut = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitWithTimeOut;
    }
}
