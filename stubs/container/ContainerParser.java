// Stand-in for Media3's Extractor under the renamed name container.ContainerParser (a container format
// reader); its callers here call no member.
package container;

public interface ContainerParser {
}
