package com.ixrevan.sns.internal.core.presentation.base.adapter;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) list item: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class a_2 {
}
