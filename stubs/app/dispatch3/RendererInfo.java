// Stand-in for Media3's renderer under the renamed name app.dispatch3.RendererInfo (app/sidesheet/SheetTask 2): its track type.
package app.dispatch3;

public class RendererInfo {
    public int type;
}
