package com.lorvoro.powershell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers the job tests share: follow started activities and read what the screen shows. */
public class AppTest {

    /** The next activity the app started, waited for up to the given milliseconds. */
    public static Intent nextStarted(long waitMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMillis;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        idle();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    public static Intent nextStarted() throws InterruptedException {
        return nextStarted(0);
    }

    /** Starts the activity the app asked for, checking that it is the expected one. */
    public static <T extends Activity> T follow(Class<T> type, long waitMillis) throws InterruptedException {
        Intent intent = nextStarted(waitMillis);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        return follow(type, 0);
    }

    /** MainActivity as the splash screen opens it, on the given tab (a bottom navigation item id). */
    public static View openTab(int itemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(itemId).performClick();
        return shownFragment(main).getView();
    }

    /** The holder at a position, scrolled into view as a user would scroll to it. */
    public static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    public static Fragment shownFragment(AppCompatActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
