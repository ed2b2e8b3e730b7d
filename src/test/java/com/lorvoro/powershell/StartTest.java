/*
 * Starts SplashScreen, waits up to 5000 ms for MainActivity, and checks that the splash is
 * finishing and Home is shown. It then clicks each bottom navigation item and checks the title and
 * the fragment it brings up. words and fragments are parallel arrays indexed by menu position.
 */
package com.lorvoro.powershell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;

import com.lorvoro.powershell.Classes.SplashScreen;
import com.lorvoro.powershell.Fragments.example_index_fragment;
import com.lorvoro.powershell.Fragments.fav_fragment;
import com.lorvoro.powershell.Fragments.home_fragment;
import com.lorvoro.powershell.Fragments.index_fragment;
import com.lorvoro.powershell.Fragments.other_fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash screen opens MainActivity, whose five tabs each show their fragment. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAndEachTabShowsItsFragment() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The long wait leaves room for the splash's delayed start of MainActivity.
        MainActivity main = AppTest.follow(MainActivity.class, 5000);
        assertTrue(splash.isFinishing());
        assertTrue(AppTest.shownFragment(main) instanceof home_fragment);

        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        Menu menu = navigation.getMenu();
        String[] words = {"Home", "Theory", "Scripts", "Favorites", "More"};
        Class<?>[] fragments = {home_fragment.class, index_fragment.class, example_index_fragment.class,
                fav_fragment.class, other_fragment.class};
        // From More back to Home, so every item is a real change of tab.
        for (int i : new int[]{4, 1, 2, 3, 0}) {
            // Pins each menu position to its label before the click, so a reordered menu fails
            // here.
            assertEquals(words[i], menu.getItem(i).getTitle().toString());
            // The item is clicked through the view found by its item id, as a tap would.
            main.findViewById(menu.getItem(i).getItemId()).performClick();
            Fragment shown = AppTest.shownFragment(main);
            assertEquals(fragments[i], shown.getClass());
        }
    }
}
