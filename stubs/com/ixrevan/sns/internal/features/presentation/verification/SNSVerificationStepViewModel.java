package com.ixrevan.sns.internal.features.presentation.verification;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) verification step view model: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class SNSVerificationStepViewModel {
    /** The view model's step state. */
    public static class e_2 {
        /** One step of the list. */
        public static class c {
        }
    }
}
