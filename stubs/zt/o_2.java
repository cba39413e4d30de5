// Stand-in for kotlinx.serialization.json's JsonElement under its renamed name zt.o_2: any JSON value; toString
// gives its JSON form.
package zt;

public abstract class o_2 {
}
