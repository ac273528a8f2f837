// Stand-in for the connection options of an outside SDK's request protocol (not identified among the served
// libraries; nothing reads them here).
package requests;

public class Options {
}
