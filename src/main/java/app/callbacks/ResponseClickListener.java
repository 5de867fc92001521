package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo;
import com.fenrero.Pojos.news.AnimeProductProfilePojo.BolumModel;

import java.util.ArrayList;

import retrofit2.Response;

import app.kotlin.f_2;
import app.kotlin.l_2;

public final class ResponseClickListener implements View.OnClickListener {
  public final AnimeProfileActivity activity;
  
  public final Response<AnimeProductProfilePojo> response;
  
  public final l_2 alert;
  
  /**
   * The response body is cast to AnimeProductProfilePojo on every click, so it must hold one by
   * then.
   */
  public ResponseClickListener(AnimeProfileActivity activity, Response<AnimeProductProfilePojo> response, l_2 alert) {
    this.activity = activity;
    this.response = response;
    this.alert = alert;
  }
  
  @Override
  public final void onClick(View view) {
    f_2.f("this$0", activity);
    f_2.f("$response", response);
    f_2.f("$alert", alert);
    // The profile is shown before the chapters, and the alert is dismissed only after both. An
    // exception in either call leaves the alert open.
    Object body1 = response.body();
    f_2.c(body1);
    activity.showProfile((AnimeProductProfilePojo)body1);
    Object body2 = response.body();
    f_2.c(body2);
    ArrayList<BolumModel> arrayList = ((AnimeProductProfilePojo)body2).getBolumModel();
    Object body3 = response.body();
    f_2.c(body3);
    activity.showChapters(arrayList, ((AnimeProductProfilePojo)body3).getGecmisModel());
    ((AlertDialog)alert.r).dismiss();
  }
}
