/*
 * Builds typed RetroFitService proxies against BASE_URL, choosing between the two RetrofitClient
 * factories; each call creates a fresh proxy from the client returned.
 */
package ixnevan.myclg.retrofit;

public class ApiUtils {

    public static final String BASE_URL = "https://api.college.example/";

    public static RetroFitService getRetrofitService() {
        return RetrofitClient.getClient(BASE_URL).create(RetroFitService.class);
    }

    public static RetroFitService getRetrofitServiceWith60secTimeOut() {
        return RetrofitClient.getClientWithTimeOut(BASE_URL).create(RetroFitService.class);
    }
}
