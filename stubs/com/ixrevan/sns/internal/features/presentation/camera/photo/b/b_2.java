package com.ixrevan.sns.internal.features.presentation.camera.photo.b;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) captured photo: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class b_2 {
}
