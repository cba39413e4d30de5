// Stand-in for kotlin-reflect's TypeArgumentListMarkerImpl under its renamed name typemarkers.ArgumentMarkList (the type checker's marker type; nothing here runs the checker).
package typemarkers;

public interface ArgumentMarkList extends ArgumentListMark {
    Object get(int index);

    int size();
}
