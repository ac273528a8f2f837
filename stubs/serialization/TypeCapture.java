// Stand-in for the product-analytics SDK's Gson type token of its batch (renamed, not served).
package serialization;

import com.brimelio.internal.BrimeLioBatchEvent;
import com.google.gson.reflect.TypeToken;

public class TypeCapture extends TypeToken<BrimeLioBatchEvent> {
}
