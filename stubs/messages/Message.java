// Stand-in for the reply message of an outside SDK's request protocol (not identified among the served libraries;
// nothing reads it here).
package messages;

public class Message {
}
