package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gallaza.gallazaSdk.core.domain.models.CountryDTO;
import com.gallaza.gallazaSdk.idenfycore.internal.sdkResponses.GallazaErrorResponse;
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeDTO;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfoDTO;
import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;

/**
 * The backend stand-in answers in the JSON shapes of the SDK's model classes (read here with the
 * SDK's own Moshi setup), from what it holds and is sent.
 */
public class BackendStandInTest {
    private static final String TOKEN = "test-auth-token";
    private static final MediaType JSON = MediaType.get("application/json");

    private final BackendStandIn backend;
    private final OkHttpClient client = new OkHttpClient();
    private final Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();

    public BackendStandInTest() throws Exception {
        backend = new BackendStandIn(0);
        backend.openSession(TOKEN);
    }

    @After
    public void stop() {
        backend.close();
    }

    private Response call(String path, String postBody) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.getBaseUrl() + path);
        if (postBody != null) {
            request.post(RequestBody.create(postBody, JSON));
        }
        return client.newCall(request.build()).execute();
    }

    private <T> T read(Response response, JsonAdapter<T> adapter) throws Exception {
        try (Response r = response) {
            assertEquals(200, r.code());
            return adapter.fromJson(r.body().string());
        }
    }

    @Test
    public void theChosenCountryDecidesTheDocumentList() throws Exception {
        assertTrue(backend.getBaseUrl().startsWith("http://"));
        assertEquals("https://api.verification.example/", ConstsNetworking.INSTANCE.getBaseUrl());

        PartnerInfoDTO partnerInfo = read(call("partner/info", "{\"authToken\":\"" + TOKEN + "\"}"),
                moshi.adapter(PartnerInfoDTO.class));
        assertEquals(backend.session(TOKEN).scanRef, partnerInfo.getScanRef());
        assertTrue(partnerInfo.getPersonalisation().getShowPrivacyPolicy());
        assertTrue(partnerInfo.getPersonalisation().getPrivacyPolicyViews().getEn().contains("Privacy policy"));

        JsonAdapter<List<CountryDTO>> countriesAdapter =
                moshi.adapter(Types.newParameterizedType(List.class, CountryDTO.class));
        List<String> codes = new ArrayList<>();
        for (CountryDTO country : read(call("identification/list/country?authToken=" + TOKEN, null), countriesAdapter)) {
            codes.add(country.getCode());
        }
        assertTrue(codes.contains("LT") && codes.contains("GB"));

        JsonAdapter<List<DocumentTypeDTO>> documentsAdapter =
                moshi.adapter(Types.newParameterizedType(List.class, DocumentTypeDTO.class));
        read(call("identification/set/country", "{\"country\":\"GB\",\"authToken\":\"" + TOKEN + "\"}"), moshi.adapter(Object.class));
        List<DocumentTypeDTO> documents = read(call("document/list-v3?authToken=" + TOKEN, null), documentsAdapter);
        assertEquals(2, documents.size());
        assertEquals("PASSPORT", documents.get(0).getType());
        assertEquals("FRONT", documents.get(0).getSteps().get(0));

        read(call("identification/set/country", "{\"country\":\"LT\",\"authToken\":\"" + TOKEN + "\"}"), moshi.adapter(Object.class));
        assertEquals(4, read(call("document/list-v3?authToken=" + TOKEN, null), documentsAdapter).size());
        read(call("document/set", "{\"authToken\":\"" + TOKEN + "\",\"documentType\":\"ID_CARD\"}"), moshi.adapter(Object.class));
        assertEquals("ID_CARD", backend.session(TOKEN).documentType);
    }

    @Test
    public void startForPointsTheSdkAtTheStandIn() throws Exception {
        try (BackendStandIn started = BackendStandIn.startFor("a", "b")) {
            assertEquals(started.getBaseUrl(), ConstsNetworking.INSTANCE.getBaseUrl());
            assertEquals("b", started.session("b").authToken);
        } finally {
            System.clearProperty(ConstsNetworking.BASE_URL_PROPERTY);
        }
        assertEquals(ConstsNetworking.DEFAULT_BASE_URL, ConstsNetworking.INSTANCE.getBaseUrl());
    }

    @Test
    public void refusalsComeBackAsTheSdkErrorBody() throws Exception {
        JsonAdapter<GallazaErrorResponse> errorAdapter = moshi.adapter(GallazaErrorResponse.class);
        try (Response response = call("document/list-v3?authToken=" + TOKEN, null)) {
            assertEquals(400, response.code());
            assertEquals("ASSERTION_ERROR", errorAdapter.fromJson(response.body().string()).getIdentifier());
        }
        try (Response response = call("partner/info", "{\"authToken\":\"unknown\"}")) {
            assertEquals(401, response.code());
            String body = response.body().string();
            assertEquals("TOKEN_NOT_VALID", errorAdapter.fromJson(body).getIdentifier());
            // The same body read as the SDK's public error model (its generated Moshi adapter).
            assertEquals("TOKEN_NOT_VALID", moshi.adapter(com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse.class)
                    .fromJson(body).getIdentifier());
        }
    }

    @Test
    public void cancelMarksTheSessionCancelled() throws Exception {
        assertFalse(backend.session(TOKEN).cancelled);
        read(call("identification/cancel", "{\"authToken\":\"" + TOKEN + "\"}"), moshi.adapter(Object.class));
        assertTrue(backend.session(TOKEN).cancelled);
        try (Response response = call("identification/set/country", "{\"country\":\"LT\",\"authToken\":\"" + TOKEN + "\"}")) {
            assertEquals(401, response.code());
        }
        assertNull(backend.session(TOKEN).country);
    }
}
