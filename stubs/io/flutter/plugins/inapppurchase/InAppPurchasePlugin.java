// Stand-in for the in_app_purchase plugin with Play Billing behind it (pub.dev plugin and billing library; neither served).
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The plugin's channel to a billing service that answers unpaid: the connection is set up, no
 * purchase is found. Ending the connection tells the Dart side that the service disconnected; an
 * error in that reply goes to the disconnect callback. Other calls go to the app's no-op handler.
 */
public final class InAppPurchasePlugin implements rc.c {
    public static final String CHANNEL = "plugins.flutter.io/in_app_purchase";

    private vc.q_2 channel;

    @Override
    public void onAttachedToEngine(rc.b binding) {
        channel = new vc.q_2(binding.c, CHANNEL);
        channel.b((call, result) -> {
            switch (call.method) {
                case "startConnection":
                    result.success(billingResult());
                    return;
                case "queryPurchasesAsync":
                    Map<String, Object> purchases = new HashMap<>();
                    purchases.put("billingResult", billingResult());
                    purchases.put("purchases", new ArrayList<>());
                    result.success(purchases);
                    return;
                case "endConnection":
                    result.success(null);
                    channel.a("onBillingServiceDisconnected", null, new vc.p_2() {
                        @Override
                        public void success(Object reply) {
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            new androidx.lifecycle.j0().d(new c(errorCode, errorMessage));
                        }

                        @Override
                        public void notImplemented() {
                        }
                    });
                    return;
                default:
                    new androidx.lifecycle.j0().onMethodCall(call, new MethodChannel.Result() {
                        @Override
                        public void success(Object reply) {
                            result.success(reply);
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            result.error(errorCode, errorMessage, errorDetails);
                        }
                    });
            }
        });
    }

    @Override
    public void onDetachedFromEngine(rc.b binding) {
        channel.b(null);
    }

    private static Map<String, Object> billingResult() {
        Map<String, Object> result = new HashMap<>();
        result.put("responseCode", 0);
        result.put("debugMessage", "");
        return result;
    }
}
