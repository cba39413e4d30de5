// The expiring disk cache under the name ProfileRepository uses (app.parse.ExpiringCache = AppSettings).
package app.parse

/** The expiring disk cache as ProfileRepository names it (the author-profile store): the app's [AppSettings]. */
typealias ExpiringCache = AppSettings
