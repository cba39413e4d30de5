// Stand-in for SwipeRefreshLayout.OnRefreshListener under its renamed name.
package app.refresh;

public interface RefreshListener extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
}
