package com.velneria.accountbook.network.webdav;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The WebDAV calls of the backup, on paths below the server's base URL. Each answers with the
 * server's response, whatever its status.
 */
public interface WebDavApi {

    /**
     * Creates a folder (MKCOL); a folder that exists already is answered 405.
     */
    @HTTP(method = "MKCOL", path = "{path}")
    Observable<Response<ResponseBody>> createDir(@Path(value = "path", encoded = true) String path);

    /**
     * Lists a folder and its files (PROPFIND, one level down).
     */
    @Headers("Depth: 1")
    @HTTP(method = "PROPFIND", path = "{path}")
    Observable<Response<ResponseBody>> listFiles(@Path(value = "path", encoded = true) String path);

    @PUT("{path}")
    Observable<Response<ResponseBody>> putFile(@Path(value = "path", encoded = true) String path, @Body RequestBody body);
}
