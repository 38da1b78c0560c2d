// A library value type under the short name its caller uses.
package md;

public interface b_2 {
}
