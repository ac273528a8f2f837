package com.gallaza.gallazaSdk.networking.domain.utils.apiservies;

import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.LivenessCheck;
import com.gallaza.gallazaSdk.liveness.idcheck.data.models.LivenessEnrollmentModel;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Liveness calls kept in a separate interface; their relative paths resolve under the base URL's
 * path. The ID check's verify-id call (IdCheckInteractor.Api) is one of them.
 */
public interface APIServiceOptional extends idcheck.IdCheckInteractor.Api {
        @Headers("Content-Type: application/json")
        @POST("liveliness/enrollment/v4")
        Single<com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel> enrollUserLiveness(@Body LivenessEnrollmentModel data);

        @Headers("Content-Type: application/json")
        @POST("liveliness/verify/v3")
        Single<ResponseBody> checkLiveliness(@Body LivenessCheck data);
}
