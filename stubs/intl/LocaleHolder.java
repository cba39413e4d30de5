// Stand-in for Compose text's Locale under the renamed name intl.LocaleHolder: it wraps the platform locale.
package intl;

import java.util.Locale;

public final class LocaleHolder {
    public final Locale locale;

    public LocaleHolder(Locale locale) {
        this.locale = locale;
    }
}
