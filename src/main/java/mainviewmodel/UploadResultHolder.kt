package mainviewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Files picked for the upload screen (request codes 105 and 106): each picked Uri is posted as a
 * one-shot event on c_3, the name its callers read it by.
 */
class UploadResultHolder {
    @JvmField
    val c_3 = MutableLiveData<Any?>()
}
