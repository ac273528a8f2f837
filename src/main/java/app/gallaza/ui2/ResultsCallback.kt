package app.gallaza.ui2

/** Implemented by a host activity that wants to hear from the identification results screen. */
interface ResultsCallback
