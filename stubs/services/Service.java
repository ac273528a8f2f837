// Stand-in for the service that an outside SDK's component locator hands out by class (the SDK is not identified
// among the served libraries; nothing calls into it here).
package services;

public interface Service {
}
