package app.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the web image API (APIInterface), parsing JSON with Gson. The base URL is the
 * setting R.string.image_api_base_url, put in baseUrl by the image search screen when it starts.
 */
public final class RetrofitClient {
    public static String baseUrl;
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // the callbacks update views: deliver them on the main thread
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
