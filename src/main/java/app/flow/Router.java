package app.flow;

/**
 * The activity's back-action router (BackActionHandler): execute() routes a back or cancel press
 * to the screen or step that the current back action names. The error and exit dialogs hold it
 * under this type.
 */
public interface Router extends Executable {
}
