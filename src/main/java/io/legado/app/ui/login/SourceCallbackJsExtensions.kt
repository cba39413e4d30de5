package io.legado.app.ui.login

/** What a login screen gives the source's login scripts as `java` (MultiTaskCoroutine cases 3 and 4). */
interface SourceCallbackJsExtensions
