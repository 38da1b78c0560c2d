// A Facebook SDK logging behaviour under the short name its caller uses.
package k5;

public final class x_2 {
}
