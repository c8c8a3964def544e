/*
 * Declares Retrofit calls for the index and the index list. Each call posts a raw body and returns
 * the raw reply body without decoding it.
 */
package com.zentafen.ytsq.http;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIService {
    @POST("api/taobao/index")
    Call<ResponseBody> getTaoBaoIndex(@Body RequestBody body);

    @POST("api/taobao/indexList")
    Call<ResponseBody> getTaoBaoIndexList(@Body RequestBody body);
}
