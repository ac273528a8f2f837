// Stand-in for the in_app_purchase Flutter plugin's channel error (pub.dev plugin, not served): code and message.
package io.flutter.plugins.inapppurchase;

public class c extends RuntimeException {
    public final String code;

    public c(String code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return code + ": " + getMessage();
    }
}
