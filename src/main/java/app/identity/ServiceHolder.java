package app.identity;

import api.ApiService;

/**
 * Mutable holder; service stays null until assigned, and FaceAuthController reads it without a
 * check.
 */
public final class ServiceHolder {
    public ApiService service;
}
