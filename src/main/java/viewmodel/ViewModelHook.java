package viewmodel;

/**
 * Marks a helper that the view model layer may hold; it asks nothing of it.
 */
public interface ViewModelHook {
}
