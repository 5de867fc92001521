/*
 * Click handler that takes a finished Retrofit response for an anime profile, renders its body on
 * the activity and closes the AlertDialog. It shows the profile first, then passes the body's
 * BolumModel list and GecmisModel data to showChapters. Last, it dismisses the AlertDialog held in
 * the shared Ref.ObjectRef.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenrero.Activity.AnimeProfileActivity;
import com.fenrero.Pojos.news.AnimeProductProfilePojo.AnimeProductProfilePojo;
import com.fenrero.Pojos.news.AnimeProductProfilePojo.BolumModel;

import java.util.ArrayList;

import retrofit2.Response;

import app.kotlin.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResponseClickListener implements View.OnClickListener {
  public final AnimeProfileActivity activity;
  
  public final Response<AnimeProductProfilePojo> response;
  
  public final Ref.ObjectRef alert;
  
  public ResponseClickListener(AnimeProfileActivity activity, Response<AnimeProductProfilePojo> response, Ref.ObjectRef alert) {
    this.activity = activity;
    this.response = response;
    this.alert = alert;
  }
  
  @Override
  public final void onClick(View view) {
    Intrinsics.checkParameter("this$0", activity);
    Intrinsics.checkParameter("$response", response);
    Intrinsics.checkParameter("$alert", alert);
    Object body1 = response.body();
    // body() is null for an unsuccessful response, which is why each read goes through
    // checkNotNull before the cast.
    Intrinsics.checkNotNull(body1);
    activity.showProfile((AnimeProductProfilePojo)body1);
    Object body2 = response.body();
    Intrinsics.checkNotNull(body2);
    ArrayList<BolumModel> arrayList = ((AnimeProductProfilePojo)body2).getBolumModel();
    Object body3 = response.body();
    Intrinsics.checkNotNull(body3);
    activity.showChapters(arrayList, ((AnimeProductProfilePojo)body3).getGecmisModel());
    ((AlertDialog)alert.element).dismiss();
  }
}
