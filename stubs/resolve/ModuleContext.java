// Stand-in for kotlin-reflect's ModuleDescriptor as held by NotFoundClasses under its renamed name resolve.ModuleContext; no caller reads a member of it.
package resolve;

public interface ModuleContext {
}
