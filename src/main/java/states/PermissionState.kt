package states

import app.navigation.BackPressHandler

/**
 * The permission screens' back callback, built without a fragment: while enabled it holds the back
 * press, so the screen can't be left with back (see BackPressHandler).
 */
class PermissionState(enabled: Boolean, kind: Int) : BackPressHandler(enabled, kind)
