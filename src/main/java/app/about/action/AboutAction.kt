// The about screen's actions, as its rows hand them to app.about.ActionDispatcher case 0.
package app.about.action

sealed interface AboutAction
object CheckUpdate : AboutAction
object LaunchPrimaryJob : AboutAction
object Contributors : AboutAction
object LaunchSecondaryJob : AboutAction
object ShowInfoDialog : AboutAction
object Disclaimer : AboutAction
object License : AboutAction
object PrivacyPolicy : AboutAction
object UpdateLog : AboutAction
