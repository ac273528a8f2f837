/*
 * Holds one shared DialogState, built once at class load with Option.DEFAULT in all five option
 * slots.
 */
package expression;

import options.Option;

import app.bridge.DialogState;

public abstract class DefaultSettings {
    public static final DialogState settings;

    static {
        Option option;
        settings = new DialogState(option = Option.DEFAULT, option, option, option, option, 13);
    }
}
