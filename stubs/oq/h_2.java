// Stand-in for kotlin-reflect's KotlinBuiltIns under its renamed name oq.h_2: j finds a built-in class by its name.
package oq;

public interface h_2 {
    /** getBuiltInClassByFqName */
    sq.y_2 j(sr.c_2 fqName);
}
