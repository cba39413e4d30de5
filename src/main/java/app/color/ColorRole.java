package app.color;

import app.palette.AppTheme;
import app.palette.AppSchemeColors;

/** Material colour roles, each read from the app's current colour scheme when asked. */
public enum ColorRole {
    surfaceContainerLow,
    outlineVariant,
    onSurfaceVariant;

    /** This role's colour in the current scheme. */
    public int getColor() {
        AppSchemeColors scheme = AppTheme.currentScheme();
        switch (this) {
            case surfaceContainerLow:
                return scheme.surfaceContainerLow;
            case outlineVariant:
                return scheme.outlineVariant;
            default:
                return scheme.onSurfaceVariant;
        }
    }
}
