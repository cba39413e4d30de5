package app.cover

/** The general settings page's view model: the owner of its signer tasks (CoroutineUtils.launch). */
class SignerState
