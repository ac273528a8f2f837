/*
 * Environments the SDK can target, from development through production and demos.
 */
package com.gallaza.gallazaSdk.core.domain.models

enum class EnvironmentEnum {
    DEVELOPMENT,
    FREEMIUM,
    PRODUCTION,
    TESTING,
    DEMO,
    DEMO_MOBILE
}
