/*
 * Forwards each discovered NFC tag to the view model's nfcChannel as a BooleanEvent, but only
 * while tagEvents has observers; a tag that arrives with no observer is dropped.
 */
package app.activity.bridge;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import androidx.lifecycle.MutableLiveData;

import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity;

public final class NfcTagListener implements NfcAdapter.ReaderCallback {
    public final GallazaMainActivity activity;

    public NfcTagListener(GallazaMainActivity activity) { this.activity = activity; }

    @Override
    public final void onTagDiscovered(Tag tag) {
        BaseActivity activity = this.activity;
        if (((MutableLiveData) activity.getViewModel().nfcChannel.tagEvents).hasObservers()) {
            ((MutableLiveData) activity.getViewModel().nfcChannel.tagEvents).postValue(new app.flow.BooleanEvent(tag));
        }
    }
}
