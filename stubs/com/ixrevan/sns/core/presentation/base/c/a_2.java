// Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) screen event, under the name the tree uses.
package com.ixrevan.sns.core.presentation.base.c;

/** An event a vendor screen hands to its click handlers. */
public class a_2 {
}
