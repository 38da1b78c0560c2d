// A library's default value under the short name its caller uses.
package od;

import md.b_2;

public final class c_2 implements b_2 {
    public static final c_2 b = new c_2();
}
