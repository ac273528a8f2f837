package core.logging

/** A logger of the survey SDK's stores and background senders. */
interface Logger
