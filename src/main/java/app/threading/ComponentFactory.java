package app.threading;

import java.util.concurrent.ThreadFactory;

/** Makes the threads of a named executor: each one bears the name it was given. */
public final class ComponentFactory implements ThreadFactory {
    public final String name;

    public ComponentFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
