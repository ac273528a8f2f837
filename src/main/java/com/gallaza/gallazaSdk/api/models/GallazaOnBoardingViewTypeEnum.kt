/*
 * Three onboarding view modes: single, multiple static, or none.
 */
package com.gallaza.gallazaSdk.api.models

enum class GallazaOnBoardingViewTypeEnum {
    SINGLE,
    MULTIPLE_STATIC,
    NONE
}
