/*
 * Wraps a FlowDependencies instance in one final field.
 */
package app.flow;

public final class ComponentHolder {
    public final FlowDependencies component;

    public ComponentHolder(FlowDependencies flowDependencies) {
        this.component = flowDependencies;
    }
}
