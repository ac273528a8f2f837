package com.gallaza.gallazaSdk.faceauthentication.domain.models

/** What a face authentication is for: storing the user's face (enrollment) or checking it against the stored one. */
enum class FaceAuthenticationType {
    ENROLLMENT,
    AUTHENTICATION,
}
