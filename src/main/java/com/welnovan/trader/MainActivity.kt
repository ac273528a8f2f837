/*
 * The app's main screen, which takes all its behavior unchanged from ThemedActivity.
 */
package com.welnovan.trader

import theme.ThemedActivity

class MainActivity : ThemedActivity() {
}
