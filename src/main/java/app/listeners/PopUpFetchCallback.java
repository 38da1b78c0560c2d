/*
 * Handles the pop-up list reply for CurrentAffairsActivity. A failed status shows a server-error
 * toast, after first calling the activity's unauthorized handler for 401; a failed call logs and
 * shows the same toast. A successful reply triggers a version check and replaces the activity's
 * pop-up list. It then stores each pop-up's title, image link, type flag, URL and item id under a
 * running index, and five seconds later posts a DelayedTask built from this callback.
 */
package app.listeners;

import android.os.Handler;
import android.widget.Toast;

import app.billing.ApiDataSource;
import app.logging.Logger2;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.rv.manushi.study.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopUpFetchCallback implements Callback<PopUpResponseModel> {
    public final CurrentAffairsActivity activity;
    public final ApiDataSource dataSource;

    public PopUpFetchCallback(CurrentAffairsActivity currentAffairsActivity, ApiDataSource apiDataSource) {
        this.activity = currentAffairsActivity;
        this.dataSource = apiDataSource;
    }

    @Override
    public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
        if (!response.isSuccessful()) {
            // Only 401 gets extra handling, and the toast still follows it.
            if (401 == response.raw().code()) {
                this.activity.handleUnauthorized();
            }
            Toast.makeText(this.activity.getApplication(), this.activity.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The version check runs before the body is read.
        this.dataSource.checkVersion("POPUP_API_VERSION");
        PopUpResponseModel responseModel = response.body();
        this.activity.popUpModels = responseModel.getPopUpModelArrayList();
        // index belongs to the activity and is never reset here, so a later reply continues the
        // numbering: if it starts at 0, two pop-ups per reply give keys 0 and 1, then 2 and 3.
        for (PopUpModel popUp : (ArrayList<PopUpModel>) this.activity.popUpModels) {
            this.activity.titles.put(this.activity.index, popUp.getTitle());
            this.activity.imageLinks.put(this.activity.index, popUp.getImageLink());
            this.activity.typeFlags.put(this.activity.index, popUp.getTypeFlag());
            this.activity.urls.put(this.activity.index, popUp.getUrl());
            this.activity.itemIds.put(this.activity.index, popUp.getItemId());
            this.activity.index++;
        }
        // Handler() binds to the looper of the thread running this callback; the task runs after
        // 5000 ms.
        new Handler().postDelayed(new androidx.activity.DelayedTask(this, 11), 5000L);
    }

    @Override
    public void onFailure(Call<PopUpResponseModel> call, Throwable throwable) {
        Logger2.log("fetchPopUps Failure : " + throwable);
        Toast.makeText(this.activity.getApplication(), this.activity.getApplication().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }
}
