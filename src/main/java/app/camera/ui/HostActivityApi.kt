package app.camera.ui

/**
 * The activity that hosts the camera screens; a fragment keeps it from onAttach to onDetach and
 * reaches the host's navigation through it.
 */
interface HostActivityApi
