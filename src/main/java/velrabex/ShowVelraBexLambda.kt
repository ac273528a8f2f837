package velrabex

/**
 * bindViews must run first, because reading the lateinit velraBexView earlier throws.
 */
internal suspend fun MicroVelraBexFragment.showVelraBex() {
    velraBexView.show()
}
