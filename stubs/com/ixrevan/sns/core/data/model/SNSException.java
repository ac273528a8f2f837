// Stand-in for the second identity SDK's error model (com.ixrevan.sns; not served by a registry).
package com.ixrevan.sns.core.data.model;

/** An error the SDK reports to its host. */
public class SNSException extends Exception {
    public SNSException(String message) {
        super(message);
    }
}
