// Stand-in for Media3's ExtractorOutput under its renamed name g7.q_2: p is track(id, type).
package g7;

public interface q_2 {
    h0_2 p(int id, int type);
}
