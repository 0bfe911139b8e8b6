package com.velneria.accountbook.d.d;

import com.velneria.accountbook.model.AppUpdate;

import e.a.q;

import retrofit2.http.GET;

public interface UpdateApi {

    @GET("update/app_version.json")
    q<AppUpdate> checkUpdate();


    /**
     * Interface fields are static and final, so this runs once when the interface is initialized.
     */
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
