// Stand-in for record_view's record listener, under the obfuscated name its callers use: start, cancel (h), finish (j), too short (a).
package j5;

public interface d_2 {
    void onStart();

    void h();

    void j();

    void a();
}
