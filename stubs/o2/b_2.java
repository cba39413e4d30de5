// Stand-in for Compose UI's CustomDestinationResult under its renamed name o2.b_2: the outcome of asking focus nodes for a redirect.
package o2;

public enum b_2 {
    None, Cancelled, Redirected, RedirectCancelled
}
