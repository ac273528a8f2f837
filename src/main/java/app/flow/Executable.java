package app.flow;

/**
 * An action the activity holds for a screen to run later (the close confirmation, the exit
 * dialog), without arguments or result.
 */
public interface Executable {
    void execute();
}
