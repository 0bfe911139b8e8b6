/*
 * Retrofit service for the app update check: a GET of update/app_version.json, resolved against
 * the update base URL that RetrofitClient assigns to this interface and emitted as an RxJava
 * Observable of AppUpdate.
 */
package com.velneria.accountbook.d.d;

import com.velneria.accountbook.model.AppUpdate;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface UpdateApi {

    @GET("update/app_version.json")
    Observable<AppUpdate> checkUpdate();


    boolean initialized = initialize();

    static boolean initialize() {
        UpdateApiHolder holder = UpdateApiHolder.INSTANCE;
        return true;
    }


    final class UpdateApiHolder {
        static final UpdateApiHolder INSTANCE = new UpdateApiHolder();

        private UpdateApiHolder() {
        }
    }
}
