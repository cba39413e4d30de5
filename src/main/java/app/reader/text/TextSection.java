/*
 * Immutable value holding a non-null title and text plus an optional child list, compared and
 * hashed on all three.
 */
package app.reader.text;

import hashing.HashCodeUtils;
import intrinsics.Objects;

import java.util.List;

public final class TextSection {

    public TextSection(String title, String text, List children) {
        // Title and text are rejected when null; children may be null, and the list is stored as
        // passed.
        title.getClass();
        text.getClass();
        this.title = title;
        this.text = text;
        this.children = children;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSection)) {
            return false;
        }
        TextSection textSection = (TextSection) obj;
        if (!Objects.areEqual(this.title, textSection.title)) {
            return false;
        }
        if (!Objects.areEqual(this.text, textSection.text)) {
            return false;
        }
        // Children take part in equality, so two sections with the same text but different child
        // lists differ.
        if (!Objects.areEqual(this.children, textSection.children)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null child list adds 0; otherwise the list's hash is added to the title and text mix
        // from HashCodeUtils.combineString.
        return (this.children == null ? 0 : this.children.hashCode()) + HashCodeUtils.combineString(this.text, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Section(title=");
        builder.append(this.title);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", children=");
        builder.append(this.children);
        builder.append(")");
        return builder.toString();
    }

    public final String title;
    public final String text;
    public final List children;
}
