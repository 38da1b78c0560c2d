// A Facebook SDK logging behaviour under the obfuscated name the decompiled caller uses.
package k5;

public final class x_2 {
}
