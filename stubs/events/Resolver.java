// Stand-in for Firebase encoders' ObjectEncoder (firebase-encoders, not served): what an encoder builder registers
// per class; nothing calls into it here.
package events;

public interface Resolver {
}
