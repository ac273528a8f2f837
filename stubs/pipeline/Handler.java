// Stand-in for an outside SDK's response handler (not identified among the served libraries): the handler made
// for a request of type "b", keeping its owner and kind.
package pipeline;

import protocol.ResponseHandler;

public class Handler implements ResponseHandler {
    public final Object owner;
    public final int kind;

    public Handler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
