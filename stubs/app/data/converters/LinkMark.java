// Stand-in for Compose text's LinkAnnotation under the renamed name app.data.converters.LinkMark: a link with its styles.
package app.data.converters;

public interface LinkMark {
    LinkStyles styles();
}
