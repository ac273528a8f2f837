package app.gallaza.policy;

/**
 * Screens the flow can route to from the start screens.
 */
public enum SplashRoute {
    QUESTIONNAIRE
}
