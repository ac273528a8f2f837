package state

/** The identification's result store (the view model's resultStore, an auth.FlowController). */
typealias DefaultResultStore = auth.FlowController
