// OkHttp's ResponseBody under the short name its caller uses: h() = string().
package sc;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class d0 extends okhttp3.ResponseBody {
    public final String h() {
        try {
            return string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
