// Stand-in for kotlin-reflect's ClassConstructorDescriptor under its renamed name descs.ClassConstructor (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package descs;

public interface ClassConstructor extends FunctionNode {
}
