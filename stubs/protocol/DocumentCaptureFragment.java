// Stand-in for the listener of an outside SDK's request protocol (not identified among the served libraries):
// connection changes, a helper per connection, a response handler per request, completed requests and first frames.
package protocol;

import messages.Message;
import requests.Options;
import requests.Request;

public interface DocumentCaptureFragment {
    void onConnectionChanged(Request curr, Options connectionOptions, Request prev);

    DocumentCaptureFragment obtainHelper(Options connectionOptions, Request initialRequest);

    ResponseHandler createHandler(Request request);

    void onRequestCompleted(Request request, Message reply);

    void onFirstFrame(Request request, Object message);
}
