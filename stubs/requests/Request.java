// Stand-in for an outside SDK's request (its SDK is not identified among the served libraries); the merged
// dispatcher reads only its type.
package requests;

public class Request {
    private final String type;

    public Request(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
