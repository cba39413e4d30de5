// Stand-in for androidx.lifecycle's Lifecycle.Event under the renamed name app.lifecycle.LifecycleEvent: the same
// enum, by another name.
package app.lifecycle

typealias LifecycleEvent = androidx.lifecycle.Lifecycle.Event
