// A library's lock object under the obfuscated name the decompiled caller uses.
package tb;

public final class a_2 {
}
