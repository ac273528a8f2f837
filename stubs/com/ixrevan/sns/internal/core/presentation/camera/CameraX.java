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
}
