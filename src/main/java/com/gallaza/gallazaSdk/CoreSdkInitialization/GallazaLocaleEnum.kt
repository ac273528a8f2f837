/*
 * Supported interface languages, each paired with its lower-case two-letter code string; for
 * example, LT carries "lt".
 */
package com.gallaza.gallazaSdk.CoreSdkInitialization

enum class GallazaLocaleEnum(val locale: String) {
    EN("en"),
    LT("lt"),
    BG("bg"),
    PL("pl"),
    RU("ru"),
    RO("ro"),
    LV("lv"),
    FR("fr"),
    IT("it"),
    DE("de"),
    ES("es"),
    SV("sv"),
    ET("et"),
    CS("cs"),
    NL("nl"),
    UK("uk"),
    PT("pt"),
    VI("vi"),
    SK("sk"),
    ID("id"),
    HI("hi"),
    TH("th"),
    HU("hu"),
    DA("da"),
    EL("el"),
    HR("hr"),
    NO("no"),
    SR("sr"),
    FI("fi"),
    TR("tr"),
    ZH("zh"),
}
