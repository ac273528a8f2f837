package com.gallaza.gallazaSdk.camerasession.documentscamerasession.smartidautocapture.utils

object KeyStore {

    init {

        // Loads the native library that provides the key.
        System.loadLibrary("native-lib")
    }

    /**
     * Backed by native-lib, which init loads on first access to KeyStore.
     */
    external fun smartEnginesApiKey(): String
}
