// Stand-in for the response handler of an outside SDK's request protocol (not identified among the served
// libraries).
package protocol;

public interface ResponseHandler {
}
