/*
 * Shows two sideways lists of the titles the user follows, both filled from one server call. The
 * views and their layout managers are set once the view exists. Each onResume asks the server
 * again with the username stored in preferences, and the callback installs new adapters. The manga
 * part of the answer is converted through Gson into typed rows before it reaches its adapter.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ApiClientFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrero.Pojos.Manga.FollowedMangaPojo.MangaModel;
import com.fenrero.Pojos.news.FollowedAnimePojo.AnimeModel;
import com.fenrero.Pojos.news.FollowedAnimePojo.FollowedAnimePojo;
import com.fenrero.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import adapters.HomeListAdapter;
import followed.FollowedMangaAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile's "TAKİP ETTİKLERİM" tab: the manga and the anime the user follows, each in a
 * horizontal list whose rows open the profile. The lists are asked for again on every resume, so a
 * follow or unfollow made meanwhile shows.
 */
public class FollowedFragment extends Fragment {
    /**
     * Set in onViewCreated; the request callback replaces their adapters on every answer.
     */
    public RecyclerView mangaList;
    public RecyclerView animeList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_followed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mangaList = view.findViewById(R.id.ftFollowed_rec_manga);
        animeList = view.findViewById(R.id.ftFollowed_rec_anime);
        // Both lists scroll horizontally in normal, not reversed, order.
        mangaList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        animeList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // An unset username is sent as the empty string, and valueOf turns a null result into
        // text.
        String username = String.valueOf(requireContext().getSharedPreferences("Pref_Username", Context.MODE_PRIVATE).getString("Pref_Username", ""));
        ApiClientFactory.create().createService().getFollowedList("YOUR_API_KEY", "YOUR_API_SECRET", username).enqueue(new Callback<FollowedAnimePojo>() {
            @Override
            public void onResponse(Call<FollowedAnimePojo> call, Response<FollowedAnimePojo> response) {
                FollowedAnimePojo followed = response.body();
                // getContext is null once the fragment is detached, so an answer arriving late
                // changes nothing.
                if (followed == null || getContext() == null) return;
                ArrayList<AnimeModel> animes = followed.getAnimeModel() != null ? followed.getAnimeModel() : new ArrayList<>();
                // The manga list comes untyped in the shared answer: Gson reads it as MangaModel rows.
                Gson gson = new Gson();
                // toJsonTree followed by fromJson turns whatever objects the answer holds into
                // MangaModel rows through their JSON form. A null manga list yields null, which
                // the next line replaces with an empty list.
                ArrayList<MangaModel> mangas = gson.fromJson(gson.toJsonTree(followed.getMangaModel()),
                        new TypeToken<ArrayList<MangaModel>>() {}.getType());
                mangaList.setAdapter(new FollowedMangaAdapter(requireContext(), mangas != null ? mangas : new ArrayList<>()));
                animeList.setAdapter(new HomeListAdapter(requireContext(), animes));
            }

            @Override
            public void onFailure(Call<FollowedAnimePojo> call, Throwable t) {
                // The failure toast shows only while the fragment still has a context.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Beklenmeyen bir hata meydana geldi.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
