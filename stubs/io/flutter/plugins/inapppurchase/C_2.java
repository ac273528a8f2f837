// Stand-in for the in_app_purchase Flutter plugin's error-only reply (pub.dev plugin, not served).
package io.flutter.plugins.inapppurchase;

public interface C_2 {
    void d(c error);
}
