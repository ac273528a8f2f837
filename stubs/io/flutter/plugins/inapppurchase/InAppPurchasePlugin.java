// Stand-in for the in_app_purchase plugin with Play Billing behind it (pub.dev plugin and billing library; neither served).
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The plugin's channel to a billing service that answers unpaid: the connection is set up, no
 * purchase is found. Ending the connection tells the Dart side that the service disconnected; an
 * error in that reply goes to the disconnect callback. On a connection in user-choice billing mode
 * (billingChoiceMode 2), a billing flow ends with the user choosing the alternative billing: the
 * Dart side is told so, and an error in that reply goes to the app's callback. Other calls go to
 * the app's no-op handler.
 */
public final class InAppPurchasePlugin implements rc.c {
    public static final String CHANNEL = "plugins.flutter.io/in_app_purchase";

    private vc.q_2 channel;
    private Object billingChoiceMode;

    @Override
    public void onAttachedToEngine(rc.b binding) {
        channel = new vc.q_2(binding.c, CHANNEL);
        channel.b((call, result) -> {
            switch (call.method) {
                case "startConnection":
                    billingChoiceMode = call.arguments instanceof Map ? ((Map<?, ?>) call.arguments).get("billingChoiceMode") : null;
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
                case "launchBillingFlow":
                    if (Integer.valueOf(2).equals(billingChoiceMode)) {
                        result.success(billingResult());
                        Object product = ((Map<?, ?>) call.arguments).get("product");
                        Map<String, Object> productDetails = new HashMap<>();
                        productDetails.put("id", product);
                        productDetails.put("type", "inapp");
                        Map<String, Object> details = new HashMap<>();
                        details.put("originalExternalTransactionId", null);
                        details.put("externalTransactionToken", "external-" + product);
                        details.put("products", new ArrayList<>(Collections.singletonList(productDetails)));
                        channel.a("userSelectedalternativeBilling", details, new vc.p_2() {
                            @Override
                            public void success(Object reply) {
                            }

                            @Override
                            public void error(String errorCode, String errorMessage, Object errorDetails) {
                                new androidx.lifecycle.h0(0).d(new c(errorCode, errorMessage));
                            }

                            @Override
                            public void notImplemented() {
                            }
                        });
                        return;
                    }
                    // Play billing alone: the flow is left to the no-op handler (no purchase).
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
