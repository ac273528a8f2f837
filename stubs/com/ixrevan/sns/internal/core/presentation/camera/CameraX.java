package com.ixrevan.sns.internal.core.presentation.camera;

import camera.CameraEvent;

/**
 * Stand-in for the other vendor's (com.ixrevan.sns) CameraX screen helper. ObserverRouter kind 8
 * hands it each camera event through the static a(...); it keeps the last one.
 */
public class CameraX {
    public CameraEvent lastEvent;

    public static void a(CameraX cameraX, CameraEvent event) {
        cameraX.lastEvent = event;
    }

    /** The camera provider the camera is bound with, and the lifecycle it is bound to. */
    public Object cameraProvider;
    public androidx.lifecycle.LifecycleOwner boundOwner;

    /** The camera provider is ready: it is kept with the lifecycle owner the camera follows. */
    public static void a(com.google.common.util.concurrent.ListenableFuture providerFuture, CameraX cameraX, androidx.lifecycle.LifecycleOwner owner) {
        try {
            cameraX.cameraProvider = providerFuture.get();
        } catch (Exception e) {
            throw new IllegalStateException("Camera provider not available", e);
        }
        cameraX.boundOwner = owner;
    }
}
