package survey.source

/** Gives the audience rules the survey user's attributes. */
interface AttributesSource
