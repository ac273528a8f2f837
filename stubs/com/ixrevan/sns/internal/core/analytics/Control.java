package com.ixrevan.sns.internal.core.analytics;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) analytics control: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class Control {
}
