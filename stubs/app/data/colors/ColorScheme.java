// Stand-in for Compose text's FontFamily.Resolver under the renamed name app.data.colors.ColorScheme, as app/element
// holds it (compared by equals only).
package app.data.colors;

public interface ColorScheme {
}
