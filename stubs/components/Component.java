// Stand-in for the DI library's component type under its renamed name (mapped to its simple name).
package components;

public interface Component {
}
