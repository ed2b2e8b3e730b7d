/*
 * Walks the Scripts tab: a grid of categories whose icon opens an Example_List, whose rows open a
 * Show_Script page. openCategory and openScript chain these taps, and copy clicks the copy menu
 * item and returns the text of the intent it starts. One test follows a single script through
 * being marked done, then checks the Home tab's script percentage. The other test opens every
 * script in every category and checks each shared text.
 */
package com.lorvoro.powershell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorvoro.powershell.Adapter.ExampleIndexAdapter;
import com.lorvoro.powershell.Classes.Example_List;
import com.lorvoro.powershell.Classes.Show_Script;
import com.lorvoro.powershell.Database.Percentage_Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Script categories, the script list and the script pages. */
@RunWith(RobolectricTestRunner.class)
public class ScriptsTest {

    /** Taps a category's icon on the Scripts tab and opens the list it starts. */
    private static Example_List openCategory(RecyclerView grid, int position) throws Exception {
        ((ExampleIndexAdapter.viewHolder) AppTest.holderAt(grid, position)).index_image.performClick();
        return AppTest.follow(Example_List.class);
    }

    /** Taps a script in a category's list and opens its page. */
    private static Show_Script openScript(Example_List list, int position) throws Exception {
        RecyclerView scripts = list.findViewById(R.id.example_list_recycler);
        // Rows are clicked on the holder's whole itemView, not on a child view.
        AppTest.holderAt(scripts, position).itemView.performClick();
        return AppTest.follow(Show_Script.class);
    }

    private static String copy(Show_Script page) throws Exception {
        // clickMenuItem reports whether the item was handled; copying starts an intent whose
        // EXTRA_TEXT holds the shared text.
        assertTrue(shadowOf(page).clickMenuItem(R.id.menu_copy));
        return AppTest.nextStarted().getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void categoryListsItsScriptsAndAScriptPageCountsTowardsHome() throws Exception {
        RecyclerView grid = AppTest.openTab(R.id.nav_scripts).findViewById(R.id.example_recycler_view);
        assertEquals(10, grid.getAdapter().getItemCount());

        // Position 8 is the "DB Connection" category, holding 8 scripts, with "Run a Select Query"
        // at row 1.
        Example_List list = openCategory(grid, 8);
        assertEquals("DB Connection", list.getSupportActionBar().getTitle());
        RecyclerView scripts = list.findViewById(R.id.example_list_recycler);
        assertEquals(8, scripts.getAdapter().getItemCount());
        TextView name = AppTest.holderAt(scripts, 1).itemView.findViewById(R.id.example_name);
        assertEquals("Run a Select Query", name.getText().toString());

        Show_Script page = openScript(list, 1);
        assertEquals("Run a Select Query", page.getSupportActionBar().getTitle());
        // The status button records this script as completed in the "sql" table with the value
        // "true".
        page.findViewById(R.id.status_fab).performClick();
        assertEquals(1, new Percentage_Database(page).validate("sql", "Run a Select Query", "true"));

        // The shared text is the header, then exactly the lines inside the page's textarea.
        StringBuilder script = new StringBuilder();
        // The closing tag is tested before appending and the opening tag after it, so neither tag
        // line is taken, only the lines between them, each ended with '\n'.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                page.getAssets().open("codes/sql/select_query.html")))) {
            boolean inside = false;
            for (String line; (line = in.readLine()) != null; ) {
                if (line.equals("</textarea>")) inside = false;
                if (inside) script.append(line).append('\n');
                if (line.equals("<textarea id=\"editor\">")) inside = true;
            }
        }
        // Guards against an empty extraction, which would let the next check pass with only the
        // header.
        assertTrue(script.toString().startsWith("$connection = New-Object System.Data.SqlClient.SqlConnection"));
        assertEquals("Script: Run a Select Query\n\n" + script, copy(page));

        TextView scriptLabel = AppTest.openTab(R.id.nav_home).findViewById(R.id.script_per_tag);
        // With this one script completed, Home shows "1%".
        assertEquals("1%", scriptLabel.getText().toString());
    }

    @Test
    public void everyListedScriptOpensItsPageAndSharesItsScript() throws Exception {
        RecyclerView grid = AppTest.openTab(R.id.nav_scripts).findViewById(R.id.example_recycler_view);
        int total = 0;
        // 10 matches the category count asserted in the first test.
        for (int category = 0; category < 10; category++) {
            Example_List list = openCategory(grid, category);
            int count = ((RecyclerView) list.findViewById(R.id.example_list_recycler)).getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                Show_Script page = openScript(list, i);
                String text = copy(page);
                String header = "Script: " + page.getSupportActionBar().getTitle() + "\n\n";
                // Each text must begin with "Script: ", the title and a blank line, carry more
                // than 10 characters after that, and hold no '<', so no markup is left.
                assertTrue(text, text.startsWith(header) && text.length() > header.length() + 10);
                assertTrue(text, !text.contains("<"));
            }
            total += count;
        }
        assertEquals(91, total);
    }
}
