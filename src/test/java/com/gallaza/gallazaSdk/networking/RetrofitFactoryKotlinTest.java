/*
 * Tests the networking layer alone, with no activity. The constructor starts BackendStandIn, opens
 * a session, points the base URL property at the server and builds APIService from default
 * settings. JUnit makes a new instance per test method, so each test gets a fresh server and
 * service. The calls are RxJava singles read with blockingGet, so each request finishes before its
 * assertions; stop() clears the property and closes the server.
 */
package com.gallaza.gallazaSdk.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.core.domain.models.CountryDTO;
import com.gallaza.gallazaSdk.idenfycore.internal.sdkResponses.GallazaErrorResponse;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeDTO;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.AuthTokenRequest;
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.CountrySetRequest;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfoDTO;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService;
import com.gallaza.gallazaSdk.networking.domain.utils.factories.RetrofitFactoryKotlin;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * RetrofitFactoryKotlin's service, pointed at the backend stand-in through the base URL setting,
 * gets the partner info, the countries and the documents of the chosen country; a server error
 * answer reaches the caller as the HttpException whose body is the SDK's GallazaErrorResponse.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitFactoryKotlinTest {
    private static final String TOKEN = "factory-test-token";

    private final BackendStandIn backend;
    private final APIService api;

    public RetrofitFactoryKotlinTest() throws Exception {
        // Port 0 is passed; the address actually in use is read back through getBaseUrl() below.
        backend = new BackendStandIn(0);
        backend.openSession(TOKEN);
        // Set before makeRetrofitService runs, so the service built next can take this server's
        // address.
        System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
        api = RetrofitFactoryKotlin.INSTANCE.makeRetrofitService(new GallazaSettingsV2());
    }

    @After
    public void stop() {
        System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        backend.close();
    }

    @Test
    public void getsPartnerInfoCountriesAndTheChosenCountrysDocuments() {
        PartnerInfoDTO partnerInfo = api.getPartnerInfo(new AuthTokenRequest(TOKEN)).blockingGet();
        // The scanRef must equal the one this token's session holds.
        assertEquals(backend.session(TOKEN).scanRef, partnerInfo.getScanRef());
        assertEquals("support@vendor.example", partnerInfo.getPersonalisation().getSupportEmail());

        List<String> codes = new ArrayList<>();
        // Only the presence of PL is checked, not the list's size or order.
        for (CountryDTO country : api.getCountryList(TOKEN).blockingGet()) {
            codes.add(country.getCode());
        }
        assertTrue(codes.contains("PL"));

        // The country is set first because the documents asked for next are checked against it:
        // for PL, two types, ID_CARD then PASSPORT.
        api.setIssuingCountryObservable(new CountrySetRequest("PL", TOKEN)).blockingGet();
        assertEquals("PL", backend.session(TOKEN).country);
        List<DocumentTypeDTO> documents = api.getDocumentsTypes(TOKEN).blockingGet();
        assertEquals(2, documents.size());
        assertEquals("ID_CARD", documents.get(0).getType());
        assertEquals("PASSPORT", documents.get(1).getType());

        // The cancel call is checked on the server side through the session's cancelled flag.
        api.cancelIdentification(new AuthTokenRequest(TOKEN)).blockingGet();
        assertTrue(backend.session(TOKEN).cancelled);
    }

    @Test
    public void aServerErrorReachesTheCallerAsHttpExceptionWithTheSdkErrorBody() throws Exception {
        try {
            // A token with no session gets an error answer; the AssertionError below is thrown
            // only if none comes, and the catch takes only HttpException.
            api.getPartnerInfo(new AuthTokenRequest("not-a-session")).blockingGet();
            throw new AssertionError("expected an error answer");
        } catch (HttpException e) {
            assertEquals(401, e.code());
            // The error body is read as a string and parsed with the factory's own Moshi into
            // GallazaErrorResponse.
            GallazaErrorResponse error = RetrofitFactoryKotlin.INSTANCE.getMoshi()
                    .adapter(GallazaErrorResponse.class)
                    .fromJson(e.response().errorBody().string());
            assertEquals("TOKEN_NOT_VALID", error.getIdentifier());
        }
    }
}
