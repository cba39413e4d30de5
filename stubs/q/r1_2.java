// Stand-in for appcompat's SearchView.OnQueryTextListener under its renamed name q.r1_2: m the changed text, o a submitted query (true when handled).
package q;

public interface r1_2 {
    void m(String text);

    boolean o(String query);
}
