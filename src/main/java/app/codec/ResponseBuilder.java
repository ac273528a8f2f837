/*
 * Builds a DataRequest for a byte range of a stream. The URI comes from resolving the range's
 * reference against baseUrl, and the position and length come from the range. The cache key is the
 * stream's own key, or, when that is null, the range resolved against the first base URL. The code
 * argument is passed through as the request flags.
 */
package app.codec;

import java.util.Collections;

import dataspec.DataRequest;
import dataspec.DataRequestBuilder;
import manifest.BaseAddress;
import manifest.ByteRangeUri;
import manifest.StreamInfo;
import uris.UriResolver;

public abstract class ResponseBuilder {

  public static DataRequest buildResponse(final StreamInfo   request,
                                          final String       baseUrl,
                                          final ByteRangeUri cacheControl,
                                          final int          code) {

    DataRequestBuilder builder = new DataRequestBuilder();
    builder.method = 1;
    builder.headers = Collections.emptyMap();
    // This -1 is overwritten by the range length a few steps later.
    builder.length = -1L;
    builder.uri = UriResolver.resolve(baseUrl, cacheControl.reference);
    builder.position = cacheControl.start;
    builder.length = cacheControl.length;

    var body = request.cacheKey();

    if (body == null) {
      // Needs at least one entry in baseUrls; with none, get(0) throws.
      body = cacheControl.resolve(((BaseAddress) request.baseUrls.get(0)).url).toString();
    }

    builder.setKey(body);
    builder.setFlags(code);
    builder.prepare();
    return builder.build();

  }

}
