// Retrofit's Converter under the obfuscated name the decompiled caller uses.
package sd;

public interface f extends retrofit2.Converter<Object, Object> {
}
