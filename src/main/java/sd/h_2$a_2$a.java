package sd;

import retrofit2.Call;

/** Retrofit's main-thread callback wrapper under its short name: the call whose result it forwards. */
public final class h_2$a_2$a {
    public final Call<Object> this$0;

    public h_2$a_2$a(Call<Object> call) {
        this.this$0 = call;
    }
}
