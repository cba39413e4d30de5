/*
 * Pairs a parsed ExploreContainer with the ExploreMode the parser settled on; equality, hashing
 * and the text form all use both fields.
 */
package app.mcp;

import io.legado.app.data.entities.ExploreContainer;

public final class McpExploreInput {
    public final ExploreContainer container;
    public final ExploreMode mode;

    public McpExploreInput(ExploreContainer container, ExploreMode mode) {
        this.container = container;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof McpExploreInput) {
                // Modes are compared with == because enum constants are single instances; the
                // container uses its own equals.
                if (this.container.equals(((McpExploreInput) other).container) && this.mode == ((McpExploreInput) other).mode) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both hashes with the multiplier 31, so inputs that compare equal hash alike.
        int value = this.container.hashCode() * 31 + this.mode.hashCode();
        return value;
    }

    @Override
    public final String toString() {
        return "McpExploreInput(container=" + this.container + ", mode=" + this.mode + ")";
    }
}
