/*
 * Names three flow variants: one regular flow and two retake flows.
 */
package com.gallaza.gallazaSdk.providerselection.ui.models

enum class UrjanetFlowTypeEnum { REGULAR, RETAKE, RETAKE_ONLY_LOGIN }
