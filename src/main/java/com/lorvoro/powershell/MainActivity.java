/*
 * Hosts the app's five tabs. A BottomNavigationView's listener builds a new fragment for the
 * chosen item and replaces whatever is in fragment_container. onCreate registers the listener
 * before selecting Home, because that selection is what puts the first fragment on screen.
 */
package com.lorvoro.powershell;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.lorvoro.powershell.Fragments.example_index_fragment;
import com.lorvoro.powershell.Fragments.fav_fragment;
import com.lorvoro.powershell.Fragments.home_fragment;
import com.lorvoro.powershell.Fragments.index_fragment;
import com.lorvoro.powershell.Fragments.other_fragment;

/**
 * Holds the five tabs: the bottom navigation swaps the fragment shown above it.
 */
public class MainActivity extends AppCompatActivity {

    BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(NavigationListener);
        // Selecting Home runs the listener, which shows home_fragment.
        navigation.setSelectedItemId(R.id.nav_home);
    }

    BottomNavigationView.OnNavigationItemSelectedListener NavigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Fragment fragment;
            // nav_home falls to default, as does any unlisted id, so an unknown item shows Home
            // rather than leaving the container empty.
            switch (item.getItemId()) {
                case R.id.nav_theory:
                    fragment = new index_fragment();
                    break;
                case R.id.nav_scripts:
                    fragment = new example_index_fragment();
                    break;
                case R.id.nav_fav:
                    fragment = new fav_fragment();
                    break;
                case R.id.nav_more:
                    fragment = new other_fragment();
                    break;
                default:
                    fragment = new home_fragment();
                    break;
            }
            // Each selection creates a new fragment, so a tab's state is not kept when switching
            // away and back.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            // Returning true marks the tapped item as selected in the bar.
            return true;
        }
    };
}
