// A library lookup, by name, under the short name its caller uses.
package md;

public interface a_2 {
    b_2 a(String name);
}
