/*
 * Wraps a Context to report whether the device has a connected active network, and also hosts a
 * nested search screen for the list returned by AppApi.getPrivateUni. The screen fetches that list
 * once on an IO thread, shows it in a two-column grid, and fills the search bar's suggestions with
 * each Full_Name. Typing narrows the suggestions without regard to case, confirming a search swaps
 * in an adapter built from the matching entries, and closing the bar puts back the full-list
 * adapter. The fields universities, suggestions and allAdapter are shared between the load
 * callbacks and the search listeners.
 */
package com.renvinia.renvinia.Others;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.University.Model.UniversityModel;
import com.mancj.materialsearchbar.MaterialSearchBar;

import app.common.AppData;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.university.ui.PrivateUniListAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

public class ConnectivityChecker {
    /**
     * Used only for getSystemService; MainMenu passes itself here.
     */
    Context context;
    public ConnectivityChecker(Context context) {
        this.context=context;
    }
    //connectivity check
    public boolean isConnected() {
        // Returns true only when a ConnectivityManager exists, there is an active network, and
        // that network reports CONNECTED; a network that is still CONNECTING, or no active network
        // at all, gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    /////// SEARCH Activity

    public static class SearchActivityPrivateUni extends AppCompatActivity {

        /**
         * Overlay shown while the request is in flight, and hidden on error or on completion.
         */
        private RelativeLayout loadingContainer;
        private PrivateUniListAdapter filteredAdapter;
        /**
         * Null until the first list arrives, so closing the search before then sets a null
         * adapter, which leaves the grid empty.
         */
        private PrivateUniListAdapter allAdapter; //all universities
        private MaterialSearchBar searchBar;



        AppApi api;

        private RecyclerView recyclerView;

        /**
         * Full_Name of every loaded entry, in load order; this is the source for the live
         * suggestion filter.
         */
        private List<String> suggestions = new ArrayList<>();
        /**
         * Replaced by the loaded list in showUniversities, so a search confirmed before loading
         * checks an empty list and leaves the grid unchanged.
         */
        private List<UniversityModel> universities=new ArrayList<>();

        /**
         * The views and api must be ready before loadPrivateUnis runs, because its onSubscribe
         * touches loadingContainer at once and the request uses api.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_search);

            loadingContainer = findViewById(R.id.relativecontainer);
            api= AppData.createAppApi();

            recyclerView=findViewById(R.id.recyclerView_Search);
            recyclerView.setLayoutManager(new GridLayoutManager(this,2));

            searchBar = findViewById(R.id.search_bar);
            // Shows no more than five suggestion rows, even when more names match.
            searchBar.setMaxSuggestionCount(5);

            loadPrivateUnis();

            searchBar.setCardViewElevation(10);
            searchBar.addTextChangeListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //case-insensitive match against the typed text
                    List<String> suggest=new ArrayList<>();
                    for (String search:suggestions)
                    {
                        // Both sides are lowercased, so with "Alpha University" and "Beta
                        // College", typing "UNI" offers only "Alpha University"; the bar's current
                        // text is read rather than s.
                        if (search.toLowerCase().contains(searchBar.getText().toLowerCase()))
                            suggest.add(search);
                    }

                    searchBar.setLastSuggestions(suggest);

                }
            });

            searchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
                @Override
                public void onButtonClicked(int buttonCode) {

                }

                @Override
                public void onSearchConfirmed(CharSequence text) {
                    // Typing changes only the suggestions; the grid changes only when a search is
                    // confirmed.
                    filterUniversities(text);
                }

                @Override
                public void onSearchStateChanged(boolean enabled) {
                    //when search bar is close


                    if(!enabled)
                    {
                        //if search is close - restore original adapter
                        recyclerView.setAdapter(allAdapter);
                    }

                }
            });


        }


        private void loadPrivateUnis() {
            // The request runs on an IO thread, while onNext, onError and onComplete run on the
            // main thread, where updating views is allowed.
            api.getPrivateUni().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<UniversityModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shows the overlay as soon as subscribing starts.
                            loadingContainer.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(List<UniversityModel> universityModels) {
                            // Fills the grid before the suggestions; because updateSuggestions
                            // appends, each delivered list adds its names after those already
                            // held.
                            showUniversities(universityModels);
                            updateSuggestions(universityModels);


                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure, whatever its cause, gets the same message; hiding the
                            // overlay keeps the screen from staying blocked.
                            Toast.makeText(SearchActivityPrivateUni.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                            loadingContainer.setVisibility(View.INVISIBLE);

                        }

                        @Override
                        public void onComplete() {
                            loadingContainer.setVisibility(View.INVISIBLE);
                        }
                    });
        }



        /**
         * Appends each name to the shared list and gives that same list to the search bar as its
         * suggestions.
         */
        private void updateSuggestions(List<UniversityModel> universityModels) {
            for (UniversityModel uni:universityModels)
            {
                suggestions.add(uni.Full_Name);
            }

            searchBar.setLastSuggestions(suggestions);
        }

        private void showUniversities(List<UniversityModel> universityModels) {
            // Kept so that later searches filter the most recently loaded list.
            this.universities=universityModels;
            //create adapter by universitylist
            allAdapter=new PrivateUniListAdapter(this,universityModels);

            recyclerView.setAdapter(allAdapter);

        }

        /**
         * Unlike suggestion matching, this is a case-sensitive substring test on Full_Name. A new
         * adapter is set for every university checked, so a search that matches nothing shows none.
         */
        private void filterUniversities(CharSequence text) {
            // Searching "Uni" over "Alpha University" and "Beta College" keeps only the first;
            // "uni" keeps neither.
            List<UniversityModel> filterList=new ArrayList<>();
            for (UniversityModel uni:universities)
            {
                if (uni.Full_Name.contains(text))
                    filterList.add(uni);
                //now update
                filteredAdapter=new PrivateUniListAdapter(this,filterList);
                recyclerView.setAdapter(filteredAdapter);
            }



        }


    }


}
