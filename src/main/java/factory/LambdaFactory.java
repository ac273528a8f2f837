package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * A ViewModelProvider factory that builds the view model with the function it was given. The
 * provider calls it only when its store holds no view model under the key yet, so the function
 * runs once per store and key.
 */
public final class LambdaFactory implements ViewModelProvider.Factory {
    public final Function0 initializer;

    public LambdaFactory(Function0 initializer) {
        this.initializer = initializer;
    }

    /**
     * The class asked for is not checked here; the provider's caller casts the result.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) this.initializer.invoke();
    }
}
