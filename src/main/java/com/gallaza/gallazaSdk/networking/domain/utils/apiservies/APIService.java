package com.gallaza.gallazaSdk.networking.domain.utils.apiservies;

import com.gallaza.gallazaSdk.backgrounduploading.domain.models.BackgroundPhotosRequestModel;
import com.gallaza.gallazaSdk.core.domain.models.SdkVersionModel;
import com.gallaza.gallazaSdk.errorhandling.domain.models.ErrorReportModel;
import com.gallaza.gallazaSdk.features.privacypolicy.domain.models.SubmitPrivacyPolicy;
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSubmissionModel;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.CountrySetRequest;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.DocumentTypeRequest;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.PdfUploadModel;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.SetDeviceTypeForAPI;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.StreamPost;
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCDataModel;
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedRequestModel;
import com.gallaza.gallazaSdk.providerselection.domain.models.MFASubmissionModel;
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderCredentials;

import hd.e_2;
import hd.j_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit paths without a leading slash resolve under the base URL's path; paths starting with
 * "/" replace that path and resolve from the host root.
 */
public interface APIService {
    @Headers("Content-Type: application/json")
    @POST("document/set")
    j_2 setDocumentTypeObservable(@Body DocumentTypeRequest request);

    /**
     * GET calls send the auth token as a query parameter; POST calls carry it inside the request
     * body.
     */
    @GET("document/get-v2")
    j_2 getDocumentDataAfterAnalyzation(@Query("authToken") String authToken);

    @GET("document/list-v3")
    j_2 getDocumentsTypes(@Query("authToken") String authToken);

    @Headers("Content-Type: application/json")
    @POST("token/start-session")
    j_2 startSessionObservable(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("storage/store/upload-v3")
    j_2 streamUploadPhotoNewObservable(@Body StreamPost data);

    @Headers("Content-Type: application/json")
    @POST("storage/store/stream-v3")
    j_2 streamPhotoNewObservable(@Body StreamPost data);

    @Headers("Content-Type: application/json")
    @POST("identification/set/country")
    j_2 setIssuingCountryObservable(@Body CountrySetRequest request);

    @Headers("Content-Type: application/json")
    @POST("identification/start-process")
    j_2 startProcessObservable(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("identification/get/result")
    j_2 checkAuthenticationStatusObservable(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("identification/get/redirect-url")
    j_2 getRedirectUrlResponse(@Body AuthTokenRequest request);

    /**
     * The language is fixed to English, so country names come back in English whatever the device
     * locale.
     */
    @GET("identification/list/country")
    @Headers("Accept-Language: en")
    j_2 getCountryList(@Query("authToken") String authToken);

    @Headers("Content-Type: application/json")
    @POST("partner/info")
    j_2 getPartnerInfo(@Body AuthTokenRequest body);

    @Headers("Content-Type: application/json")
    @POST("identification/set/platform")
    j_2 setDeviceTypeForAPI(@Body SetDeviceTypeForAPI model);

    /**
     * This call and the other calls with a leading slash resolve from the host root, not under the
     * base URL's path.
     */
    @Headers("Content-Type: application/json")
    @POST("/identification/cancel")
    j_2 cancelIdentification(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("/storage/store/videozip-v2")
    j_2 uploadBackgroundPhotosToCore(@Body BackgroundPhotosRequestModel model);

    /**
     * The token travels in the Authorization header here, supplied whole by the caller.
     */
    @GET("/identification/identifications/{scanRef}")
    j_2 fetchQuestionnaire(@Path("scanRef") String scanRef, @Header("Authorization") String authHeader);

    /**
     * Unlike the GET above, this path ends in a slash.
     */
    @PUT("/identification/identifications/{scanRef}/")
    j_2 submitQuestionnaire(@Path("scanRef") String scanRef, @Body QuestionnaireSubmissionModel model, @Header("Authorization") String authHeader);

    /**
     * The country value is URL-encoded into the path by Retrofit; the trailing V23 is fixed in the
     * path.
     */
    @POST("/smartengines/template-mobile/{country}/V23")
    j_2 getSmartEnginesUrl(@Path("country") String country, @Body AuthTokenRequest request);

    /**
     * The caller passes the full address; an absolute URL replaces the base URL entirely.
     */
    @GET
    j_2 getSmartEnginesFile(@Url String smartEnginesUrl);

    /**
     * Returns e_2 rather than j_2, as do the provider login, status and MFA lookups below.
     */
    @Headers("Content-Type: application/json")
    @POST("/nfc/init")
    e_2 getNFCKeyValues(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("/nfc/process")
    j_2 sendNFCDataGroups(@Body NFCDataModel data);

    @Headers("Content-Type: application/json")
    @POST("/nfc/failed")
    j_2 setNFCReadingFailed(@Body NFCReadingFailedRequestModel model);

    @Headers("Content-Type: application/json")
    @POST("identification/set-sdk-versions")
    j_2 setSdkVersion(@Body SdkVersionModel model);

    @Headers("Content-Type: application/json")
    @POST("liveliness/session-token/v3")
    j_2 getSessionTokenLiveness(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("/storage/store/pdf-v2")
    j_2 storeUploadPdf(@Body PdfUploadModel data);

    @Headers("Content-Type: application/json")
    @POST("/identification/error")
    j_2 reportError(@Body ErrorReportModel model);

    @GET("liveliness/license/mobile")
    j_2 getLivelinessLicense();

    @Headers("Content-Type: application/json")
    @POST("/identification/get-providers")
    j_2 getProviderList(@Body AuthTokenRequest body);

    @Headers("Content-Type: application/json")
    @POST("/identification/login-urjanet")
    e_2 checkProviderCredentials(@Body ProviderCredentials credentials);

    @Headers("Content-Type: application/json")
    @POST("/identification/get-urjanet-status")
    e_2 getUrjanetStatus(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("/identification/get-urjanet-mfa")
    e_2 getUrjanetMFA(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("/identification/submit-urjanet-mfa")
    j_2 submitUrjanetMFA(@Body MFASubmissionModel request);

    /**
     * The only POST with no fixed Content-Type header; authentication goes in the Authorization
     * header.
     */
    @POST("/identification/submit-privacy-policy")
    j_2 submitPrivacyPolicy(@Body SubmitPrivacyPolicy body, @Header("Authorization") String authHeader);
}
