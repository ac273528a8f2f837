// Stand-in for Huawei HMS network kit's call factory (com.huawei.hms.network.embedded; Huawei's repository, served by no reachable registry).
package com.huawei.hms.network.embedded;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public interface w8_2 {
    z9_2 b(da request, ba options) throws IOException;

    /** Runs the request over HttpURLConnection with the options' timeouts. */
    static z9_2 a(da request, ba options) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(options.connectTimeoutMillis);
            connection.setReadTimeout(options.readTimeoutMillis);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            return new z9_2(code, out.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
