/*
 * Drives the bottle leveling screen through Robolectric against the stub server. openLeveling
 * seeds a section holding two bottle types, opens its products, taps the first and waits for both
 * pager pages. The tests then work those pages through drags, the plus and minus buttons and the
 * count dialog, and check what the save wrote to the server's currentbottle records.
 */
package com.android.partender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.partender.ui.bar.LevelBottlesActivity;
import com.android.partender.ui.bar.ProductInstOfSection;
import com.android.partender.ui.dialog.UpdateCountDialog;
import com.android.partender.ui.view.TypeLevelerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.UUID;

import stubserver.StubServer;

/** Level each bottle of a section (drag, +/-, an exact count) and save. */
public class LevelBottlesTest extends AppTestBase {

    /** The page of the bottle whose type has this name. */
    static View page(LevelBottlesActivity level, String typeName) {
        // Only pages attached to the pager are searched, so openLeveling first waits for both of
        // them to be children.
        for (int i = 0; i < level.mViewPager.getChildCount(); i++) {
            View page = level.mViewPager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.bottle_name)).getText().toString().equals(typeName)) {
                return page;
            }
        }
        throw new AssertionError("no page for " + typeName);
    }

    /** A vertical drag on the page's leveler, from the middle to a quarter of its height. */
    static void drag(View page) {
        TypeLevelerView leveler = (TypeLevelerView) ((ViewGroup) page.findViewById(R.id.frame)).getChildAt(0);
        leveler.measure();
        // Starts at mid-height and moves up by a twentieth of the height every 20 ms for ten
        // steps, ending at half of from: on a 400-pixel view, 200 to 100, a quarter of the height,
        // where the up event lands too.
        float x = leveler.getWidth() / 2f, from = leveler.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        leveler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            leveler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from - i * from / 20, 0));
        }
        leveler.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, from / 2, 0));
    }

    LevelBottlesActivity openLeveling(String area) throws Exception {
        signIn("manager@bar.example", "pourdecisions");
        serverSection(area, "Speed rail", StubServer.uri("type", typeId("Tanqueray Gin", 750)),
                StubServer.uri("type", typeId("Jameson Irish Whiskey", 750)));
        ProductInstOfSection products = openProducts(area, "Speed rail");
        // Both rows must load before one is tapped; the pager then builds a page for each.
        waitFor("the bottles", () -> rows(products, R.id.type_bottle_name).size() == 2);
        row(products, R.id.type_bottle_name, "Tanqueray Gin").performClick();
        LevelBottlesActivity level = next(products, LevelBottlesActivity.class);
        waitFor("the pages", () -> level.pageAdapter != null && level.mViewPager.getChildCount() == 2);
        return level;
    }

    JsonObject bottle(String typeName) {
        // Matches the server's bottle records to the signed-in user's establishment and to the
        // type's URI; the last match is kept, and null comes back when none match.
        int venue = Integer.parseInt(PartenderApplication.sComponent.getAuthorizer().getCurUser().get().establishment_id);
        JsonObject found = null;
        for (JsonObject b : stub.venueRecords("currentbottle", venue)) {
            if (b.get("type").getAsString().equals(StubServer.uri("type", typeId(typeName, 750)))) {
                found = b;
            }
        }
        return found;
    }

    @Test
    public void bottlesAreLevelledCountedAndSaved() throws Exception {
        LevelBottlesActivity level = openLeveling("Terrace " + UUID.randomUUID());
        // Loading is over once the progress bar is gone.
        assertEquals(View.GONE, level.mProgressBar.getVisibility());
        View gin = page(level, "Tanqueray Gin"), whiskey = page(level, "Jameson Irish Whiskey");
        drag(gin);
        drag(whiskey);
        gin.findViewById(R.id.plus_button).performClick();
        gin.findViewById(R.id.plus_button).performClick();
        gin.findViewById(R.id.minus_button).performClick();
        // Two increments and one decrement leave the count at 1.
        assertEquals("1", ((TextView) gin.findViewById(R.id.bottle_count_label)).getText().toString());

        whiskey.findViewById(R.id.num_pad_button).performClick();
        UpdateCountDialog count = dialog(level, UpdateCountDialog.class);
        type(count, R.id.count_edittext, "7");
        click(count, R.id.count_confirm);
        // The label shows 7 only after the dialog's result reaches the leveling screen.
        returnResult(level, count);
        assertEquals("7", ((TextView) whiskey.findViewById(R.id.bottle_count_label)).getText().toString());

        level.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The save runs asynchronously, so the test waits until the server holds both counts.
        waitFor("the saved bottles", () -> bottle("Jameson Irish Whiskey").get("quantity").getAsInt() == 7
                && bottle("Tanqueray Gin").get("quantity").getAsInt() == 1);
        for (String name : new String[] {"Tanqueray Gin", "Jameson Irish Whiskey"}) {
            float height = bottle(name).get("liquid_height").getAsFloat();
            // Any height clear of both ends passes, since the drag sets a level without an exact
            // expected value.
            assertTrue(name + " was levelled to " + height, height > 0.1f && height < 0.85f);
        }
    }

    @Test
    public void theCountDialogRefusesAnEmptyCount() throws Exception {
        LevelBottlesActivity level = openLeveling("Garden " + UUID.randomUUID());
        // Tapping the count label opens the same dialog as the num pad button.
        page(level, "Tanqueray Gin").findViewById(R.id.bottle_count_label).performClick();
        UpdateCountDialog count = dialog(level, UpdateCountDialog.class);
        type(count, R.id.count_edittext, "");
        click(count, R.id.count_confirm);
        // An empty count keeps the dialog open and puts the error on the field.
        assertFalse(count.isFinishing());
        assertEquals(text(R.string.bad_number_error),
                ((TextView) count.findViewById(R.id.count_edittext)).getError().toString());
    }
}
