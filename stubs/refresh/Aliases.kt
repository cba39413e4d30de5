// SwipeRefreshLayout.OnRefreshListener under the renamed name refresh.RefreshListener (the stand-in app.refresh's).
package refresh

typealias RefreshListener = app.refresh.RefreshListener
