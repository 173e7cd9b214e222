/*
 * Drives the area, section and product list screens through Robolectric against a stub server
 * shared with other tests. Each test signs in as the seeded manager, then acts through the list's
 * FAB, its rows' more popups, the name, rename and delete dialogs, and edit-mode drags. It then
 * waits for the rows on screen and the records on the server, filtered by establishment, to match.
 * Names carry a per-test tag so leftovers from earlier tests can be told apart.
 */
package com.android.partender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.partender.ui.bar.AreasOfEstablishment;
import com.android.partender.ui.bar.LevelBottlesActivity;
import com.android.partender.ui.bar.ProductInstOfSection;
import com.android.partender.ui.bar.SectionsOfArea;
import com.android.partender.ui.bar.TypeList;
import com.android.partender.ui.bar.WelmetroListActivity;
import com.android.partender.ui.dialog.CreateNamedActivity;
import com.android.partender.ui.dialog.DeleteDialogActivity;
import com.android.partender.ui.dialog.RenameDialogActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** Areas, sections and products: browse, add, insert below, rename, delete, reorder, refresh. */
public class VenueListsTest extends AppTestBase {
    /**
     * Establishment id of the signed-in user; server records are filtered by it.
     */
    int venue;

    @Before
    public void signInAsTheSeededManager() {
        signIn("manager@bar.example", "pourdecisions");
        venue = Integer.parseInt(PartenderApplication.sComponent.getAuthorizer().getCurUser().get().establishment_id);
    }

    /** Picks an item of the row's "more" popup. */
    static void more(WelmetroListActivity<?, ?, ?> list, int nameId, String name, int item) {
        row(list, nameId, name).findViewById(R.id.more_elipse).performClick();
        // The popup is the one Robolectric saw opened last, so it must be read right after the
        // click.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        // The position picks the action; as used here, 0 inserts below, 1 renames (or asks for
        // delete confirmation on products) and 2 deletes.
        items.performItemClick(null, item, item);
    }

    /** Adds through the name dialog, from the FAB or from "insert below". */
    static void create(WelmetroListActivity<?, ?, ?> list, String name) {
        CreateNamedActivity dialog = dialog(list, CreateNamedActivity.class);
        type(dialog, R.id.createNameEditText, name);
        click(dialog, R.id.createConfirm);
        // The new name reaches the list only through returnResult.
        returnResult(list, dialog);
    }

    List<String> serverNames(String kind) {
        List<String> names = new ArrayList<>();
        // Includes records left for the same venue by other tests and earlier runs.
        for (JsonObject r : stub.venueRecords(kind, venue)) {
            names.add(r.get("name").getAsString());
        }
        return names;
    }

    void waitForServer(String kind, List<String> names) {
        // containsAll ignores order and extra records, so only presence is waited for.
        waitFor(kind + " on the server " + names, () -> serverNames(kind).containsAll(names));
    }

    /** The rows of this test's names (same tag), or all rows where the names share no tag. */
    static List<String> mine(List<String> rows, List<String> names) {
        // The tag is the last word of the first name with its leading space: for "Front x1" and
        // "Back x1" it is " x1", and only rows ending in it are compared. Names with different
        // last words, such as the fixed product names, leave the rows unfiltered.
        String tag = " " + names.get(0).substring(names.get(0).lastIndexOf(' ') + 1);
        if (!names.stream().allMatch(n -> n.endsWith(tag))) {
            return rows;
        }
        return rows.stream().filter(r -> r.endsWith(tag)).collect(Collectors.toList());
    }

    static void waitForRows(WelmetroListActivity<?, ?, ?> list, int nameId, List<String> names) {
        try {
            // Order matters: the filtered rows must equal the names exactly.
            waitFor("rows " + names, () -> mine(rows(list, nameId), names).equals(names));
        } catch (AssertionError e) {
            // On timeout the message adds the rows actually seen.
            throw new AssertionError(e.getMessage() + " but saw " + rows(list, nameId));
        }
    }

    /** Tells this test's names from what earlier tests left on the shared server. */
    final String tag = UUID.randomUUID().toString().substring(0, 6);

    String unique(String name) {
        // Appends a space and the tag, so mine() finds the tag as the last word.
        return name + " " + tag;
    }

    /** A drag of one row onto another's place, reported as the touch helper does: a step at a time. */
    static void drag(WelmetroListActivity<?, ?, ?> list, int nameId, String row, String onto) {
        // Both indices come from the rows before any move.
        int from = rows(list, nameId).indexOf(row), to = rows(list, nameId).indexOf(onto);
        // Calls onItemMoved one step at a time toward the target: from 2 to 0 gives (2, 1) then
        // (1, 0), so the dragged row takes onto's place and the rows between shift by one.
        for (int i = from; i != to; i += Integer.signum(to - from)) {
            list.mParRecycleAdapter.onItemMoved(i, i + Integer.signum(to - from));
        }
    }

    @Test
    public void areasAreAddedInsertedRenamedReorderedAndDeleted() {
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        String front = unique("Front"), back = unique("Back"), patio = unique("Patio"), main = unique("Main");
        click(areas, R.id.fab);
        create(areas, front);
        click(areas, R.id.fab);
        create(areas, back);
        // Rows created from the FAB are expected in creation order.
        waitForRows(areas, R.id.section_name, List.of(front, back));
        waitForServer("bar", List.of(front, back));

        // Insert below on the first area places the new one right after it.
        more(areas, R.id.section_name, front, 0);
        create(areas, patio);
        waitForRows(areas, R.id.section_name, List.of(front, patio, back));

        more(areas, R.id.section_name, front, 1);
        RenameDialogActivity rename = dialog(areas, RenameDialogActivity.class);
        type(rename, R.id.createNameEditText, main);
        click(rename, R.id.createConfirm);
        returnResult(areas, rename);
        waitForRows(areas, R.id.section_name, List.of(main, patio, back));

        // The drag happens between entering edit mode and saving: [main, patio, back] with back
        // dragged onto main gives [back, main, patio].
        areas.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        drag(areas, R.id.section_name, back, main);
        areas.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitForRows(areas, R.id.section_name, List.of(back, main, patio));

        more(areas, R.id.section_name, patio, 2);
        DeleteDialogActivity delete = dialog(areas, DeleteDialogActivity.class);
        // A name that does not match keeps the delete button disabled; only the exact name enables
        // it.
        type(delete, R.id.name_edittext, "not " + patio);
        assertFalse(delete.findViewById(R.id.delete_confirm).isEnabled());
        type(delete, R.id.name_edittext, patio);
        click(delete, R.id.delete_confirm);
        returnResult(areas, delete);
        waitForRows(areas, R.id.section_name, List.of(back, main));

        // Both remaining areas must be on the server, and back must have a lower order than main,
        // matching the drag.
        waitFor("the server's areas", () -> mine(serverNames("bar"), List.of(main, back)).equals(List.of(main, back))
                && order("bar", back) < order("bar", main));
    }

    /**
     * Order of the first record with that name, or -1 when there is none.
     */
    int order(String kind, String name) {
        for (JsonObject r : stub.venueRecords(kind, venue)) {
            if (r.get("name").getAsString().equals(name)) {
                return r.get("order").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void pullToRefreshShowsWhatTheServerHolds() throws Exception {
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        // A pull while the screen's own refresh runs joins that run, which may have read already.
        waitFor("the areas' refresh", () -> areas.mPreloadAggregator.lookupSemaphore.availablePermits() == 1);
        String cellar = unique("Cellar");
        JsonObject body = new JsonObject();
        body.addProperty("name", cellar);
        body.addProperty("establishment", StubServer.uri("establishment", venue));
        serverCall("POST", "/api/v1/bar/?limit=0", body);
        // The new area was posted straight to the server, so it reaches the screen through the
        // refresh.
        areas.onRefresh();
        waitFor("the refreshed areas", () -> rows(areas, R.id.section_name).contains(cellar));
    }

    @Test
    public void sectionsOfAnAreaAreAddedRenamedReorderedAndDeleted() {
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        String area = unique("Upstairs");
        click(areas, R.id.fab);
        create(areas, area);
        // The area row must appear before it can be opened.
        waitFor("the new area", () -> rows(areas, R.id.section_name).contains(area));
        row(areas, R.id.section_name, area).performClick();
        SectionsOfArea sections = next(areas, SectionsOfArea.class);
        // The sections screen is titled with its area's name.
        assertEquals(area, sections.getSupportActionBar().getTitle());

        String well = unique("Well"), shelf = unique("Shelf"), cooler = unique("Cooler");
        click(sections, R.id.fab);
        create(sections, well);
        click(sections, R.id.fab);
        create(sections, shelf);
        more(sections, R.id.section_name, well, 0);
        create(sections, cooler);
        // Cooler was inserted below well, so it sits ahead of shelf even though shelf was added
        // first.
        waitForRows(sections, R.id.section_name, List.of(well, cooler, shelf));

        more(sections, R.id.section_name, cooler, 1);
        RenameDialogActivity rename = dialog(sections, RenameDialogActivity.class);
        type(rename, R.id.createNameEditText, cooler + " 2");
        click(rename, R.id.createConfirm);
        returnResult(sections, rename);

        sections.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        // Dragging well (index 0) onto shelf (index 2) moves it past both others, giving [cooler
        // 2, shelf, well].
        drag(sections, R.id.section_name, well, shelf);
        sections.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitForRows(sections, R.id.section_name, List.of(cooler + " 2", shelf, well));

        more(sections, R.id.section_name, shelf, 2);
        DeleteDialogActivity delete = dialog(sections, DeleteDialogActivity.class);
        type(delete, R.id.name_edittext, shelf);
        click(delete, R.id.delete_confirm);
        returnResult(sections, delete);
        // Besides the delete, the server must reflect the rename and show well now ordered after
        // cooler 2.
        waitFor("the server's sections", () -> serverNames("section").containsAll(List.of(cooler + " 2", well))
                && !serverNames("section").contains(shelf) && order("section", well) > order("section", cooler + " 2"));
    }

    @Test
    public void productsOfASectionAreListedDeletedAndReordered() throws Exception {
        String[] types = {StubServer.uri("type", typeId("Tanqueray Gin", 750)), StubServer.uri("type", typeId("Jameson Irish Whiskey", 750)),
                StubServer.uri("type", typeId("Corona Extra", 355))};
        String area = unique("Lounge");
        String sectionUri = serverSection(area, "Back shelf", types)[0];
        ProductInstOfSection products = openProducts(area, "Back shelf");
        // Rows are expected in the order the type URIs were given to serverSection.
        waitForRows(products, R.id.type_bottle_name, List.of("Tanqueray Gin", "Jameson Irish Whiskey", "Corona Extra"));

        products.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        // Moving the third row onto the first gives the order checked next.
        drag(products, R.id.type_bottle_name, "Corona Extra", "Tanqueray Gin");
        products.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitForRows(products, R.id.type_bottle_name, List.of("Corona Extra", "Tanqueray Gin", "Jameson Irish Whiskey"));

        more(products, R.id.type_bottle_name, "Jameson Irish Whiskey", 1);
        // Deleting a product goes through a confirmation dialog rather than a typed name; its
        // positive button confirms.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows(products, R.id.type_bottle_name, List.of("Corona Extra", "Tanqueray Gin"));
        // The server must hold only the two remaining types for this section, in their new order.
        waitFor("the server's bottles", () -> bottlesOn(sectionUri).equals(List.of(types[2], types[0])));

        click(products, R.id.fab);
        // On this screen the FAB starts the type list rather than a name dialog.
        assertEquals(TypeList.class, classOf(shadowOf(products).getNextStartedActivity()));
        row(products, R.id.type_bottle_name, "Tanqueray Gin").performClick();
        assertNotNull(next(products, LevelBottlesActivity.class));
    }

    /** The type URIs of a section's live bottles, in their order. */
    List<String> bottlesOn(String sectionUri) {
        List<JsonObject> bottles = new ArrayList<>();
        for (JsonObject b : stub.venueRecords("currentbottle", venue)) {
            if (b.get("section").getAsString().equals(sectionUri)) {
                bottles.add(b);
            }
        }
        // Sorted by the server's order field, ascending.
        bottles.sort((a, b) -> a.get("order").getAsInt() - b.get("order").getAsInt());
        List<String> out = new ArrayList<>();
        for (JsonObject b : bottles) {
            out.add(b.get("type").getAsString());
        }
        return out;
    }


}
