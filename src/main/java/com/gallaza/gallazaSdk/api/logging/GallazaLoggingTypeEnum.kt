/*
 * Lists the categories of internal log events and pairs each constant with a readable string tag.
 */
package com.gallaza.gallazaSdk.api.logging

/**
 * The tag is separate from the constant's name; for example, CAMERALOG carries "CameraLog", so
 * code that matches strings must compare against tag, not name.
 */
internal enum class GallazaLoggingTypeEnum(val tag: String) {

    /**
     * Every tag below is distinct, so a tag string maps back to exactly one constant.
     */
    CAMERALOG(tag = "CameraLog"),
    FACEDETECTION(tag = "FaceDetection"),
    ANGLEDETECTION(tag = "AngleDetection"),
    SPLASHSCREEN(tag = "SplashScreen"),
    COUNTRYSELECTION(tag = "CountrySelection"),
    DOCUMENTSELECTION(tag = "DocumentSelection"),
    LANGUAGESELECTION(tag = "LanguageSelection"),
    CONFIRMATION(tag = "Confirmation"),
    ONBOARDING(tag = "OnBoarding"),
    CAMERASESSION(tag = "CameraSession"),
    UPLOADSESSION(tag = "UploadSession"),
    IDENTIFICATIONRESULTS(tag = "IdentificationResults"),
    NFCSCREEN(tag = "NFCScreen"),
    NFCTIMEOUT(tag = "NFCTimeOut"),
    NFCREQUIRED(tag = "NFCRequired"),
    ADDITIONALSUPPORT(tag = "AdditionalSupport"),
    LEAVINGSDK(tag = "LeavingSDK"),
    PROVIDERSELECTION(tag = "ProviderSelection"),
    PROVIDERLOGIN(tag = "ProviderLogin"),
    MFACAPTCHAMETHOD(tag = "MFACaptchaMethod"),
    MFAGENERALMETHOD(tag = "MFAGeneralMethod"),
    MFAMETHODSELECTION(tag = "MFAMethodSelection"),
    ERROREVENT(tag = "ErrorEvent"),
    NETWORKREQEUST(tag = "NetworkRequest"),
    FACEAUTHENTICATION(tag = "FaceAuthentication"),
    QUESTIONNAIRE(tag = "Questionnaire"),
    PRIVACYPOLICY(tag = "PrivacyPolicy")
}
