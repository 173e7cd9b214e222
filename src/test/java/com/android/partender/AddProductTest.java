/*
 * Tests how a product type is put on a section, either by finding an existing type or by creating
 * one in the ten-screen wizard, and checks the result on the stub server. Before each test, the
 * seeded user is signed in, a fresh area with one empty section is created through the server API,
 * its products screen is opened, and the add button is clicked so that typeList can pick up the
 * type list the button started. The search test narrows the list by text, by a common capacity
 * chip, by a custom capacity and by a loose spelling, then taps a type. The wizard tests go
 * through createType, which takes the measurable branch with its extra min/max screen or the
 * whole-unit branch. Both kinds of test end by reading the section's bottles and the venue's types
 * back from the stub.
 */
package com.android.partender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.android.partender.ui.bar.CapacityFilterActivity;
import com.android.partender.ui.bar.ProductInstOfSection;
import com.android.partender.ui.bar.TypeList;
import com.android.partender.ui.createtype.CreateType10Summary;
import com.android.partender.ui.createtype.CreateType1SetName;
import com.android.partender.ui.createtype.CreateType2SelectProductType;
import com.android.partender.ui.createtype.CreateType3ContainerType;
import com.android.partender.ui.createtype.CreateType4SelectUntis;
import com.android.partender.ui.createtype.CreateType5SetCapacity;
import com.android.partender.ui.createtype.CreateType6IsMeasurable;
import com.android.partender.ui.createtype.CreateType7AddImage;
import com.android.partender.ui.createtype.CreateType8Crop;
import com.android.partender.ui.createtype.CreateType9SetMinMax;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Put a product on a section: search the types, filter by capacity, or create a type in the wizard. */
public class AddProductTest extends AppTestBase {
    /**
     * A random suffix keeps the area apart from areas made by earlier tests, because every test
     * shares one stub server.
     */
    String area;
    String sectionUri;
    ProductInstOfSection products;

    @Before
    public void openAnEmptySection() throws Exception {
        signIn("manager@bar.example", "pourdecisions");
        area = "Mezzanine " + UUID.randomUUID();
        // serverSection returns the section's uri followed by one uri per bottle; no types are
        // passed, so only the section's uri comes back.
        sectionUri = serverSection(area, "Top shelf")[0];
        products = openProducts(area, "Top shelf");
        // The click only starts the type list; typeList consumes that start and opens the screen.
        click(products, R.id.fab);
    }

    TypeList typeList() {
        TypeList list = next(products, TypeList.class);
        // The list counts as loaded once a seeded type's name shows among the rows.
        waitFor("the types", () -> rows(list.mListView, R.id.type_bottle_name).contains("Corona Extra"));
        return list;
    }

    /**
     * Reads only the rows currently attached to the list, joining each row's name and size; rows
     * without a name view, such as the footer, are left out.
     */
    static List<String> shown(TypeList list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.mListView.getChildCount(); i++) {
            android.widget.TextView name = list.mListView.getChildAt(i).findViewById(R.id.type_bottle_name);
            if (name != null) {
                android.widget.TextView size = list.mListView.getChildAt(i).findViewById(R.id.type_alcohol_size);
                out.add(name.getText() + " " + size.getText());
            }
        }
        return out;
    }

    static void waitForShown(TypeList list, List<String> expected) {
        waitFor("types " + expected, () -> {
            // rows is called only for its side effect: it measures and lays out the list at 1080
            // by 4000, so the attached children reflect the latest data before shown reads them.
            rows(list.mListView, R.id.type_bottle_name);
            return shown(list).equals(expected);
        });
    }

    /** The types of the section's live bottles on the server. */
    List<String> bottleTypes() {
        // establishment_id is stored as a string, while the stub looks records up by an int venue
        // id; get() relies on the sign in done before the test.
        int venue = Integer.parseInt(PartenderApplication.sComponent.getAuthorizer().getCurUser().get().establishment_id);
        List<String> out = new ArrayList<>();
        // Only bottles on this test's section count, kept in the order the stub returns them.
        for (JsonObject b : stub.venueRecords("currentbottle", venue)) {
            if (b.get("section").getAsString().equals(sectionUri)) {
                out.add(b.get("type").getAsString());
            }
        }
        return out;
    }

    @Test
    public void aTypeIsFoundFilteredByCapacityAndPlacedOnTheSection() {
        TypeList list = typeList();
        type(list, R.id.search_bar, "tanq");
        // The search narrows the list to the two sizes of one seeded type, listed in this order.
        waitForShown(list, List.of("Tanqueray Gin 750 mL", "Tanqueray Gin 1000 mL"));

        // dialog asserts that the menu item started the capacity filter screen for a result, then
        // builds that screen.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_capacity_filter));
        CapacityFilterActivity filter = dialog(list, CapacityFilterActivity.class);
        for (int i = 0; i < filter.commonChipGroup.getChildCount(); i++) {
            Chip chip = (Chip) filter.commonChipGroup.getChildAt(i);
            // Chip labels read "750 ml", while the list shows sizes as "750 mL".
            if (chip.getText().toString().equals("750 ml")) {
                chip.performClick();
            }
        }
        click(filter, R.id.done);
        // Until the dialog's result is handed back, the list keeps showing both sizes.
        returnResult(list, filter);
        waitForShown(list, List.of("Tanqueray Gin 750 mL"));

        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_capacity_filter));
        CapacityFilterActivity custom = dialog(list, CapacityFilterActivity.class);
        for (int i = 0; i < custom.commonChipGroup.getChildCount(); i++) {
            Chip chip = (Chip) custom.commonChipGroup.getChildAt(i);
            // On reopening, only the chip chosen last time is checked; it is unchecked here so
            // that only the custom filter will apply.
            assertEquals(chip.getText().toString().equals("750 ml"), chip.isChecked());
            if (chip.isChecked()) {
                chip.performClick();
            }
        }
        type(custom, R.id.create_custom_filter_text, "1000");
        ((EditText) custom.findViewById(R.id.create_custom_filter_text)).append("ml");
        // The field keeps "1000" after "ml" is appended, so it holds digits only.
        assertEquals("1000", ((EditText) custom.findViewById(R.id.create_custom_filter_text)).getText().toString());
        for (int i = 0; i < custom.customTemplateChipGroup.getChildCount(); i++) {
            if (((Chip) custom.customTemplateChipGroup.getChildAt(i)).getText().toString().equals("1000 ml")) {
                // Clicking the matching template chip adds exactly one custom chip, as the next
                // assertion checks.
                custom.customTemplateChipGroup.getChildAt(i).performClick();
            }
        }
        assertEquals(1, custom.customChipGroup.getChildCount());
        click(custom, R.id.done);
        returnResult(list, custom);
        waitForShown(list, List.of("Tanqueray Gin 1000 mL"));

        ChipGroup chips = list.findViewById(R.id.capacity_filter_group);
        assertEquals(1, chips.getChildCount());
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        waitForShown(list, List.of("Tanqueray Gin 750 mL", "Tanqueray Gin 1000 mL"));

        list.searchBarInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The search field's end icon clears its text.
        assertEquals("", list.mSearchBar.getText().toString());

        waitFor("all the types", () -> rows(list.mListView, R.id.type_bottle_name).contains("Corona Extra"));
        // No name holds "TanqRay", so the loose letter-by-letter retry finds it, whatever the case.
        type(list, R.id.search_bar, "TanqRay");
        waitForShown(list, List.of("Tanqueray Gin 750 mL", "Tanqueray Gin 1000 mL"));
        type(list, R.id.search_bar, "tanq");
        waitForShown(list, List.of("Tanqueray Gin 750 mL", "Tanqueray Gin 1000 mL"));
        row(list.mListView, R.id.type_bottle_name, "Tanqueray Gin").performClick();
        // Both rows carry the same name and indexOf takes the first, which is the 750 mL row, so
        // the bottle created on the server must point at that size's seeded type id.
        waitFor("the new bottle", () -> bottleTypes().equals(List.of(StubServer.uri("type", typeId("Tanqueray Gin", 750)))));
    }

    /** Goes one wizard step on, to the screen the current one started. */
    static <A extends Activity> A step(Activity from, Class<A> type) {
        // Each wizard screen may start the next one only after background work, so step waits
        // before next asserts the screen's class.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    void createType(String name, boolean measurable) throws Exception {
        TypeList list = typeList();
        type(list, R.id.search_bar, name);
        // The footer row has no name view, so rows lists null for it; the wait ends once that null
        // shows.
        waitFor("the footer", () -> rows(list.mListView, R.id.type_bottle_name).contains(null));
        // lastIndexOf(null) picks the last nameless row, which is the footer that starts the
        // wizard.
        list.mListView.getChildAt(rows(list.mListView, R.id.type_bottle_name).lastIndexOf(null)).performClick();

        CreateType1SetName one = step(list, CreateType1SetName.class);
        // The wizard's first screen is filled in with the text typed into the search bar.
        assertEquals(name, ((EditText) one.findViewById(R.id.enter_brand_name_edittext)).getText().toString());
        one.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        CreateType2SelectProductType two = step(one, CreateType2SelectProductType.class);
        waitFor("the product types", () -> ((ListView) two.findViewById(R.id.list)).getCount() > 0);
        clickItem(two, "Wine");
        CreateType3ContainerType three = step(two, CreateType3ContainerType.class);
        waitFor("the containers", () -> ((ListView) three.findViewById(R.id.list)).getAdapter() != null);
        clickItem(three, "Bottle");
        CreateType4SelectUntis four = step(three, CreateType4SelectUntis.class);
        click(four, R.id.selectMl);
        CreateType5SetCapacity five = step(four, CreateType5SetCapacity.class);
        // Both non-numeric text and an empty field must show the field error and start no next
        // screen.
        for (String bad : new String[] {"abc", ""}) {
            type(five, R.id.capacity_edit_text, bad);
            five.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
            assertEquals(text(R.string.bad_number_error), ((EditText) five.findViewById(R.id.capacity_edit_text)).getError().toString());
            assertTrue(shadowOf(five).peekNextStartedActivity() == null);
        }
        type(five, R.id.capacity_edit_text, "750");
        five.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        CreateType6IsMeasurable six = step(five, CreateType6IsMeasurable.class);
        // This choice decides whether the min/max screen appears after cropping.
        click(six, measurable ? R.id.measurable : R.id.whole);
        six.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));

        CreateType7AddImage seven = step(six, CreateType7AddImage.class);
        click(seven, R.id.take_picture_button);
        // The picture button starts its chooser for a result; the intent is kept so that a result
        // can be returned for it.
        Intent chooser = shadowOf(seven).getNextStartedActivityForResult().intent;
        // The same start is also queued as a plain start; taking it off the queue lets step find
        // the crop screen next.
        shadowOf(seven).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", picture);
        // A blank 60 by 80 PNG in the app's cache is handed back as the picked picture.
        shadowOf(seven).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        CreateType8Crop eight = step(seven, CreateType8Crop.class);
        // The crop screen loads the picture in the background, so accepting before loadedBitmap is
        // set would have nothing to crop.
        waitFor("the picture to crop", () -> eight.loadedBitmap != null);
        click(eight, R.id.accept_button);
        // last tracks which screen starts the summary: the crop screen for whole-unit types, or
        // the min/max screen for measurable ones.
        Activity last = eight;
        if (measurable) {
            CreateType9SetMinMax nine = step(eight, CreateType9SetMinMax.class);
            waitFor("the leveler", () -> nine.levelerView != null);
            nine.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
            last = nine;
        }
        CreateType10Summary summary = step(last, CreateType10Summary.class);
        // The summary finishes once the new type has been saved.
        waitFor("the save", summary::isFinishing);
    }

    static void clickItem(Activity screen, String name) {
        ListView list = screen.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter rather than read from the attached views,
            // so every item is checked even if it is not laid out; the first row whose
            // productTypeName matches gets clicked.
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (((android.widget.TextView) row.findViewById(R.id.productTypeName)).getText().toString().equals(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Returns the first of the venue's types on the stub whose name matches exactly, or null, so
     * it can serve as a waitFor condition.
     */
    JsonObject serverType(String name) {
        int venue = Integer.parseInt(PartenderApplication.sComponent.getAuthorizer().getCurUser().get().establishment_id);
        for (JsonObject t : stub.venueRecords("type", venue)) {
            if (t.get("name").getAsString().equals(name)) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void theWizardCreatesAMeasurableTypeAndPlacesIt() throws Exception {
        // A short random suffix keeps the name new on the shared stub, so that serverType cannot
        // match a type from an earlier run.
        String name = "House Rosé " + UUID.randomUUID().toString().substring(0, 4);
        createType(name, true);
        waitFor("the uploaded type", () -> serverType(name) != null);
        JsonObject type = serverType(name);
        assertTrue(type.get("measurable").getAsBoolean());
        // 750 is the capacity typed on the capacity screen, and a non-empty picture_url means the
        // cropped picture was uploaded.
        assertEquals(750, type.get("capacity_mL").getAsInt());
        assertFalse(type.get("picture_url").getAsString().isEmpty());
        // The type's resource_uri is only known after the upload, so the bottle check compares
        // against it.
        waitFor("the new bottle", () -> bottleTypes().equals(List.of(type.get("resource_uri").getAsString())));
    }

    @Test
    public void theWizardCreatesAWholeUnitType() throws Exception {
        String name = "House Cider " + UUID.randomUUID().toString().substring(0, 4);
        createType(name, false);
        waitFor("the uploaded type", () -> serverType(name) != null);
        // Choosing whole units on the measurable screen is stored as measurable false.
        assertFalse(serverType(name).get("measurable").getAsBoolean());
        waitFor("the new bottle", () -> bottleTypes().equals(List.of(serverType(name).get("resource_uri").getAsString())));
    }
}
