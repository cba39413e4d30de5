// Stand-in for androidx.arch's Function under the renamed name app.func.Mapper.
package app.func;

public interface Mapper {
    Object map(Object input);
}
