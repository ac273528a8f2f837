package flowdata;

import results.ResultsRepository;

/**
 * The identification's result source as the identification view model reads it: its repository
 * (a results.ResultsRepository, whose updates it subscribes to).
 */
public final class FlowRepository {
    public final Object repository;

    public FlowRepository(ResultsRepository repository) {
        this.repository = repository;
    }
}
