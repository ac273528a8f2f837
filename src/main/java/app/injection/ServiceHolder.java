/*
 * Holds one mutable LivenessStarter reference, which stays null until assigned.
 */
package app.injection;

import app.flow.LivenessStarter;

public final class ServiceHolder {
   public LivenessStarter service;
}
