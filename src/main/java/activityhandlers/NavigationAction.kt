package activityhandlers

import androidx.fragment.app.FragmentManager

/**
 * The main activity's navigation observer: the same fragment navigation as
 * app.flow.StepNavigationHandler, numbered by the activity's events. [event] is the number the
 * activity binds an event with (FlowCoordinator [coordinator]); STEPS gives the handler's step for
 * it, chosen by the screen the event names (a judgement where no screen has the event's name).
 */
class NavigationAction(
    val coordinator: Any,
    val fragmentManager: FragmentManager,
    val event: Int,
) : (Any?) -> Unit {

    private val handler = FlowScreens.current.stepHandler(coordinator, fragmentManager, STEPS[event])

    override fun invoke(value: Any?) {
        handler(value)
    }

    companion object {
        /** StepNavigationHandler's step for each event number; -1 is its default (language). */
        @JvmField
        val STEPS = intArrayOf(
            23, // 0 document preview: the document camera again, when it is shown
            1,  // 1 document confirmation: a picked PDF on the document photo result screen
            19, // 2 camera permission
            17, // 3 instructions
            1,  // 4 document photo result
            28, // 5 country selection (country or predefined country, animated)
            25, // 6 face camera again, when it is shown
            27, // 7 session start: the country selection without animation; false takes it off
            14, // 8 manual review failed
            6,  // 9 authentication: the results screen
            18, // 10 suspected result
            4,  // 11 additional support
            9,  // 12 questionnaire
            5,  // 13 utility-bill provider login (added over the flow)
            2,  // 14 privacy policy
            16, // 15 identification success (openSuccess: the approved result)
            22, // 16 document camera
            0,  // 17 NFC required
            11, // 18 document selection
            24, // 19 face camera
            15, // 20 partner flow: the splash while the partner's info loads; false takes it off
            20, // 21 upload selection
            3,  // 22 provider login
            7,  // 23 provider selection
            13, // 24 document selection (no hide)
            16, // 25 identification success
            -1, // 26 language selection
            26, // 27 face camera result
            8,  // 28 identification results
            12, // 29 manual review waiting
            21, // 30 the single onboarding: the document confirmation screen
            10, // 31 manual review approved
        )
    }
}
