/*
 * Declares the HTTP endpoints the SDK calls, as annotated methods that Retrofit turns into
 * request-building implementations. They cover document type, session start, photo and PDF
 * uploads, issuing country, processing start and result polling, NFC, liveness, service-provider
 * login with multi-factor steps, questionnaire, privacy policy and error reporting. Most methods
 * return an RxJava Single that emits one converted response or an error; four return Observable.
 * The auth token travels in an AuthTokenRequest body, an authToken query parameter or an
 * Authorization header, depending on the endpoint. No request is sent until the returned stream is
 * subscribed.
 */
package com.gallaza.gallazaSdk.networking.domain.utils.apiservies;

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternalDTO;
import com.gallaza.gallazaSdk.backgrounduploading.domain.models.BackgroundPhotosRequestModel;
import com.gallaza.gallazaSdk.core.domain.models.CountryDTO;
import com.gallaza.gallazaSdk.core.domain.models.SdkVersionModel;
import com.gallaza.gallazaSdk.core.domain.models.SmartEnginesBundleResponse;
import com.gallaza.gallazaSdk.errorhandling.domain.models.ErrorReportModel;
import com.gallaza.gallazaSdk.features.privacypolicy.domain.models.SubmitPrivacyPolicy;
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSubmissionModel;
import com.gallaza.gallazaSdk.identificationresults.domain.models.StartProcessingResponseModel;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeDTO;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.CountrySetRequest;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.DocumentTypeRequest;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.PdfUploadModel;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.SetDeviceTypeForAPI;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.StreamPost;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfoDTO;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.URLResponse;
import com.gallaza.gallazaSdk.nfcreading.data.models.NFCReadingKeyValuesModelDTO;
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCDataModel;
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingFailedRequestModel;
import com.gallaza.gallazaSdk.providerselection.domain.models.MFASubmissionModel;
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderCredentials;
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderListDTO;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetLoginResponse;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAResponse;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetStatusResponse;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIService {
    @Headers("Content-Type: application/json")
    @POST("document/set")
    Single<ResponseBody> setDocumentTypeObservable(@Body DocumentTypeRequest request);

    /**
     * The token is appended to the URL as ?authToken=...; the reply body is converted to
     * response.DocumentResponse.
     */
    @GET("document/get-v2")
    Single<response.DocumentResponse> getDocumentDataAfterAnalyzation(@Query("authToken") String authToken);

    /**
     * Same query-parameter token scheme as the call above; the JSON reply must be an array to
     * convert into the list.
     */
    @GET("document/list-v3")
    Single<List<DocumentTypeDTO>> getDocumentsTypes(@Query("authToken") String authToken);

    /**
     * ResponseBody gives the raw reply with no conversion, so the caller must read it, and reading
     * consumes it.
     */
    @Headers("Content-Type: application/json")
    @POST("token/start-session")
    Single<ResponseBody> startSessionObservable(@Body AuthTokenRequest request);

    /**
     * This call and the next send the same StreamPost body and expect the same result type; on the
     * client side they differ only in path.
     */
    @Headers("Content-Type: application/json")
    @POST("storage/store/upload-v3")
    Single<com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel> streamUploadPhotoNewObservable(@Body StreamPost data);

    @Headers("Content-Type: application/json")
    @POST("storage/store/stream-v3")
    Single<com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel> streamPhotoNewObservable(@Body StreamPost data);

    @Headers("Content-Type: application/json")
    @POST("identification/set/country")
    Single<ResponseBody> setIssuingCountryObservable(@Body CountrySetRequest request);

    /**
     * Relative paths like this one resolve under the base URL's path, while paths starting with
     * "/" further down resolve from the host root and drop that path.
     */
    @Headers("Content-Type: application/json")
    @POST("identification/start-process")
    Single<StartProcessingResponseModel> startProcessObservable(@Body AuthTokenRequest request);

    /**
     * Result lookup is a POST carrying the token in the body, not a GET.
     */
    @Headers("Content-Type: application/json")
    @POST("identification/get/result")
    Single<AuthenticationResultResponseInternalDTO> checkAuthenticationStatusObservable(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("identification/get/redirect-url")
    Single<URLResponse> getRedirectUrlResponse(@Body AuthTokenRequest request);

    /**
     * The fixed Accept-Language header asks for English on every request of this method, whatever
     * the device locale.
     */
    @GET("identification/list/country")
    @Headers("Accept-Language: en")
    Single<List<CountryDTO>> getCountryList(@Query("authToken") String authToken);

    @Headers("Content-Type: application/json")
    @POST("partner/info")
    Single<PartnerInfoDTO> getPartnerInfo(@Body AuthTokenRequest body);

    /**
     * The reply is converted back into the same model type that was sent.
     */
    @Headers("Content-Type: application/json")
    @POST("identification/set/platform")
    Single<SetDeviceTypeForAPI> setDeviceTypeForAPI(@Body SetDeviceTypeForAPI model);

    /**
     * The leading "/" makes this URL host-relative, so any path segment in the base URL is not
     * part of the request.
     */
    @Headers("Content-Type: application/json")
    @POST("/identification/cancel")
    Single<ResponseBody> cancelIdentification(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("/storage/store/videozip-v2")
    Single<ResponseBody> uploadBackgroundPhotosToCore(@Body BackgroundPhotosRequestModel model);

    /**
     * The scanRef value replaces {scanRef} and is URL-encoded by Retrofit; the caller passes the
     * full Authorization header value.
     */
    @GET("/identification/identifications/{scanRef}")
    Single<ResponseBody> fetchQuestionnaire(@Path("scanRef") String scanRef, @Header("Authorization") String authHeader);

    /**
     * The trailing "/" in the path is kept in the request URL; the same scanRef and header rules
     * as the fetch apply.
     */
    @PUT("/identification/identifications/{scanRef}/")
    Single<ResponseBody> submitQuestionnaire(@Path("scanRef") String scanRef, @Body QuestionnaireSubmissionModel model, @Header("Authorization") String authHeader);

    /**
     * The country value is placed into the path between the fixed template-mobile segment and the
     * V23 segment.
     */
    @POST("/smartengines/template-mobile/{country}/V23")
    Single<SmartEnginesBundleResponse> getSmartEnginesUrl(@Path("country") String country, @Body AuthTokenRequest request);

    @GET
    Single<ResponseBody> getSmartEnginesFile(@Url String smartEnginesUrl);

    /**
     * Returns Observable rather than Single, as do the provider login, status and MFA lookups below.
     */
    @Headers("Content-Type: application/json")
    @POST("/nfc/init")
    Observable<NFCReadingKeyValuesModelDTO> getNFCKeyValues(@Body AuthTokenRequest request);

    /**
     * Host-relative, like the other NFC calls; the raw reply is returned unconverted.
     */
    @Headers("Content-Type: application/json")
    @POST("/nfc/process")
    Single<ResponseBody> sendNFCDataGroups(@Body NFCDataModel data);

    /**
     * Reports a failed NFC read to the host-relative nfc path.
     */
    @Headers("Content-Type: application/json")
    @POST("/nfc/failed")
    Single<ResponseBody> setNFCReadingFailed(@Body NFCReadingFailedRequestModel model);

    @Headers("Content-Type: application/json")
    @POST("identification/set-sdk-versions")
    Single<ResponseBody> setSdkVersion(@Body SdkVersionModel model);

    /**
     * Emits the reply converted to a String, so the Retrofit instance needs a converter that can
     * produce String.
     */
    @Headers("Content-Type: application/json")
    @POST("liveliness/session-token/v3")
    Single<String> getSessionTokenLiveness(@Body AuthTokenRequest request);

    /**
     * Shares its result type with the photo upload calls but posts a PdfUploadModel.
     */
    @Headers("Content-Type: application/json")
    @POST("/storage/store/pdf-v2")
    Single<com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel> storeUploadPdf(@Body PdfUploadModel data);

    /**
     * Posts an ErrorReportModel to the host-relative error path.
     */
    @Headers("Content-Type: application/json")
    @POST("/identification/error")
    Single<ResponseBody> reportError(@Body ErrorReportModel model);

    /**
     * Sends no token, header or body; the license is requested with a bare GET.
     */
    @GET("liveliness/license/mobile")
    Single<app.license.LivenessLicense> getLivelinessLicense();

    /**
     * The provider list comes back as a single ProviderListDTO, not a JSON array.
     */
    @Headers("Content-Type: application/json")
    @POST("/identification/get-providers")
    Single<ProviderListDTO> getProviderList(@Body AuthTokenRequest body);

    /**
     * Retrofit's RxJava Observable for a call emits the one response and then completes, so it
     * yields one value, as a Single does.
     */
    @Headers("Content-Type: application/json")
    @POST("/identification/login-urjanet")
    Observable<UrjanetLoginResponse> checkProviderCredentials(@Body ProviderCredentials credentials);

    @Headers("Content-Type: application/json")
    @POST("/identification/get-urjanet-status")
    Observable<UrjanetStatusResponse> getUrjanetStatus(@Body AuthTokenRequest request);

    @Headers("Content-Type: application/json")
    @POST("/identification/get-urjanet-mfa")
    Observable<UrjanetMFAResponse> getUrjanetMFA(@Body AuthTokenRequest request);

    /**
     * Submits the multi-factor answer as a Single, unlike the three provider lookups above.
     */
    @Headers("Content-Type: application/json")
    @POST("/identification/submit-urjanet-mfa")
    Single<ResponseBody> submitUrjanetMFA(@Body MFASubmissionModel request);

    /**
     * This method has no static Content-Type header; the body's media type comes from the
     * converter, and the Authorization value is supplied per call.
     */
    @POST("/identification/submit-privacy-policy")
    Single<ResponseBody> submitPrivacyPolicy(@Body SubmitPrivacyPolicy body, @Header("Authorization") String authHeader);

    /** Face matching for the face authentication; the session token goes as "Bearer <token>". */
    @Headers("Content-Type: application/json")
    @POST("liveliness/authenticate/face-matching")
    Single<com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceMatchingAuthenticationResponse> matchFace(@Body com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceMatchingRequestBody body, @retrofit2.http.Header("Authorization") String authorization);

    /** The face authentication's error report (auth token and logged messages), sent like the identification's. */
    @Headers("Content-Type: application/json")
    @POST("/identification/error")
    Single<ResponseBody> requestToken(@Body com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthToken token);

    /** What the face authentication token is for: its method, type and environment (the face authentication's splash). */
    @Headers("Content-Type: application/json")
    @POST("/token/face-authentication")
    Single<com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationTokenTypeResponse> getFaceAuthenticationTokenType(@Body com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthToken token);

    /** The face authentication's liveness check against the enrolled face. */
    @Headers("Content-Type: application/json")
    @POST("liveliness/authenticate/v3")
    Single<com.gallaza.gallazaSdk.faceauthentication.domain.models.LivenessAuthenticationResponse> authenticate(@Body com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationRequestBody body);
}
