package com.gallaza.gallazaSdk.networking.domain.utils.apiservies;

import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.LivenessCheck;
import com.gallaza.gallazaSdk.liveness.idcheck.data.models.LivenessEnrollmentModel;

import hd.j_2;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Liveness calls kept in a separate interface; their relative paths resolve under the base URL's
 * path.
 */
public interface APIServiceOptional {
        @Headers("Content-Type: application/json")
        @POST("liveliness/enrollment/v4")
        j_2 enrollUserLiveness(@Body LivenessEnrollmentModel data);

        @Headers("Content-Type: application/json")
        @POST("liveliness/verify/v3")
        j_2 checkLiveliness(@Body LivenessCheck data);
}
