// Stand-in for a kotlin-reflect function descriptor under its renamed name ks.c_2 (the copy that pq.r_2.build gives; no member is called here).
package ks;

public class c_2 implements pq.s_2 {
}
