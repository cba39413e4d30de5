package app.readmenu

/** The reader's interaction listeners, each under its id; ReaderInitSupplier 21 drops their entries. */
object ReaderListeners {

    /** A registered listener, known by its id. */
    class Listener(val id: Any?)

    @JvmField
    val interactionListeners: MutableList<Listener> = java.util.concurrent.CopyOnWriteArrayList()
}
