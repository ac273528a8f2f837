/*
 * Implements several unrelated callback interfaces. The kind in b changes only what get() returns.
 * accept() wraps an error that had no handler and passes it to RxJava's global error hook. The
 * tracking methods a, c, d, e and g pass their arguments to ProcessStateHolder.current. The
 * remaining methods open a GET connection, look up a Cipher, or return fixed strings and new maps.
 */
package androidx.lifecycle;

import app.parcel.ExecutorWrapper;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class i0_2 implements io.reactivex.functions.Consumer , javax.inject.Provider, com.google.gson.internal.ObjectConstructor , com.google.crypto.tink.subtle.EngineWrapper, reactive.ValueConsumer, platform.RefreshRequest, tracking.ProcessState {
    public final int b;

    public i0_2(int kind) {
        this.b = kind;
    }

    @Override
    public void accept(Object obj) {
        // A null error is replaced by a NullPointerException as the cause, and the message then
        // ends in "null".
        Throwable error = (Throwable) obj;
        io.reactivex.exceptions.OnErrorNotImplementedException fatalException = new io.reactivex.exceptions.OnErrorNotImplementedException(
                "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " + error,
                error == null ? new NullPointerException() : error
        );
        io.reactivex.plugins.RxJavaPlugins.onError(fatalException);
    }

    /**
     * Sends the GET request but reads no response here. The open connection is passed to
     * HttpResult together with the value 1.
     */
    public static http.HttpResult i(String urlString) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(urlString).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new http.HttpResult(httpURLConnection, 1);
    }
    @Override
    public void a(String s, Map map) {
        // ProcessStateHolder.current is read on every call, so when it is replaced, the next call
        // goes to the new holder.
        tracking.ProcessStateHolder.current.a(s, map);
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // With a null provider, the cipher comes from the default provider lookup. Otherwise only
        // the given provider is used.
        return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
    }

    @Override 
    public void c() {
        tracking.ProcessStateHolder.current.c();
    }

    @Override
    public void d() {
        tracking.ProcessStateHolder.current.d();

    }

    @Override 
    public void e(String str, String str2, Map map, Map map2, Map map3, Map map4) {
        tracking.ProcessStateHolder.current.e(str, str2, map, map2, map3, map4);
    }

    @Override
    public String f() {
        return "fb_extend_sso_token";
    }

    @Override 
    public boolean g() {
        return tracking.ProcessStateHolder.current.g();
    }

    @Override
    public Object get() {
        // Kind 1 creates a new single-thread executor on each call. Every other kind, including 0,
        // returns the same string constant.
        switch (this.b) {
            case 0:
            default:
            return "com.google.android.datatransport.events";
            case 1:
            return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 2);
        }
    }

    @Override
    public String h() {
        return "oauth/access_token";
    }
    @Override
    public Object construct() {
        // Returns a new, empty concurrent map on every call.
        return new ConcurrentHashMap();
    }
}
