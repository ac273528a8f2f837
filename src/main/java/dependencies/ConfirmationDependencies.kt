package dependencies

/** What the confirmation screen was started with; nothing sets it yet, so the screen holds null. */
class ConfirmationDependencies
