/*
 * Collects a flow of whole seconds and turns each value into a button state on the fragment's
 * intro view model. While time remains, the button is disabled and labelled with the prefix
 * followed by the count. Once the count reaches zero, the button is enabled. Each state is wrapped
 * in an Event before being set on loadingEvent.
 */
package app.confirmation.ui;



import com.gallaza.gallazaSdk.features.confirmation.ui.state.CameraOnBoardingScreenButtonState;

import app.dradavan.DradaVan;
import events.Event;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class CountdownCollector implements FlowCollector {
    public final String prefix;
    public final InstructionFragment screen;

    public CountdownCollector(InstructionFragment instructionFragment, String str) {
        this.screen = instructionFragment;
        this.prefix = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        DradaVan dradaVan;
        int seconds = ((Number) obj).intValue();
        // Zero and negative counts both enable the button. For example, 3 yields a disabled label
        // of the prefix plus "3", while 0 or -1 yields Enabled.
        if (seconds > 0) {
            dradaVan = this.screen.introViewModel;
            // The remaining seconds are shown whole.
            dradaVan.loadingEvent.setValue(new Event(new CameraOnBoardingScreenButtonState.Disabled(this.prefix + seconds)));
        } else {
            dradaVan = this.screen.introViewModel;
            dradaVan.loadingEvent.setValue(new Event(CameraOnBoardingScreenButtonState.Enabled.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
