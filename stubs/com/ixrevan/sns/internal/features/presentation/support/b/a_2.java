package com.ixrevan.sns.internal.features.presentation.support.b;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) support screen item: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class a_2 {
}
