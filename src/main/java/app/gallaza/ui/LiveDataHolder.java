/*
 * Lets callers reach one MutableLiveData without knowing the holder's concrete type.
 */
package app.gallaza.ui;

import androidx.lifecycle.MutableLiveData;

public interface LiveDataHolder {
    MutableLiveData getLiveData();
}
