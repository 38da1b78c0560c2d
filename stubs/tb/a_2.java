// A library's lock object under the short name its caller uses.
package tb;

public final class a_2 {
}
