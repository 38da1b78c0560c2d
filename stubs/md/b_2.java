// A library value type under the obfuscated name the decompiled caller uses.
package md;

public interface b_2 {
}
