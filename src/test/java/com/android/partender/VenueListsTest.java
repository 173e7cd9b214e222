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
    int venue;

    @Before
    public void signInAsTheSeededManager() {
        signIn("manager@bar.example", "pourdecisions");
        venue = Integer.parseInt(PartenderApplication.sComponent.getAuthorizer().getCurUser().get().establishment_id);
    }

    /** The names the list shows, top to bottom. */
    static List<String> rows(WelmetroListActivity<?, ?, ?> list, int nameId) {
        RecyclerView recycler = list.mRecyclerView;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    static View row(WelmetroListActivity<?, ?, ?> list, int nameId, String name) {
        int index = rows(list, nameId).indexOf(name);
        assertTrue(name + " is listed", index >= 0);
        return list.mRecyclerView.getChildAt(index);
    }

    /** Picks an item of the row's "more" popup. */
    static void more(WelmetroListActivity<?, ?, ?> list, int nameId, String name, int item) {
        row(list, nameId, name).findViewById(R.id.more_elipse).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        items.performItemClick(null, item, item);
    }

    static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds through the name dialog, from the FAB or from "insert below". */
    static void create(WelmetroListActivity<?, ?, ?> list, String name) {
        CreateNamedActivity dialog = dialog(list, CreateNamedActivity.class);
        type(dialog, R.id.createNameEditText, name);
        click(dialog, R.id.createConfirm);
        returnResult(list, dialog);
    }

    List<String> serverNames(String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject r : stub.venueRecords(kind, venue)) {
            names.add(r.get("name").getAsString());
        }
        return names;
    }

    void waitForServer(String kind, List<String> names) {
        waitFor(kind + " on the server " + names, () -> serverNames(kind).containsAll(names));
    }

    /** The rows of this test's names (same tag), or all rows where the names share no tag. */
    static List<String> mine(List<String> rows, List<String> names) {
        String tag = " " + names.get(0).substring(names.get(0).lastIndexOf(' ') + 1);
        if (!names.stream().allMatch(n -> n.endsWith(tag))) {
            return rows;
        }
        return rows.stream().filter(r -> r.endsWith(tag)).collect(Collectors.toList());
    }

    static void waitForRows(WelmetroListActivity<?, ?, ?> list, int nameId, List<String> names) {
        try {
            waitFor("rows " + names, () -> mine(rows(list, nameId), names).equals(names));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " but saw " + rows(list, nameId));
        }
    }

    /** Tells this test's names from what earlier tests left on the shared server. */
    final String tag = UUID.randomUUID().toString().substring(0, 6);

    String unique(String name) {
        return name + " " + tag;
    }

    /** A drag of one row onto another's place, reported as the touch helper does: a step at a time. */
    static void drag(WelmetroListActivity<?, ?, ?> list, int nameId, String row, String onto) {
        int from = rows(list, nameId).indexOf(row), to = rows(list, nameId).indexOf(onto);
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
        waitForRows(areas, R.id.section_name, List.of(front, back));
        waitForServer("bar", List.of(front, back));

        more(areas, R.id.section_name, front, 0);
        create(areas, patio);
        waitForRows(areas, R.id.section_name, List.of(front, patio, back));

        more(areas, R.id.section_name, front, 1);
        RenameDialogActivity rename = dialog(areas, RenameDialogActivity.class);
        type(rename, R.id.createNameEditText, main);
        click(rename, R.id.createConfirm);
        returnResult(areas, rename);
        waitForRows(areas, R.id.section_name, List.of(main, patio, back));

        areas.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        drag(areas, R.id.section_name, back, main);
        areas.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitForRows(areas, R.id.section_name, List.of(back, main, patio));

        more(areas, R.id.section_name, patio, 2);
        DeleteDialogActivity delete = dialog(areas, DeleteDialogActivity.class);
        type(delete, R.id.name_edittext, "not " + patio);
        assertFalse(delete.findViewById(R.id.delete_confirm).isEnabled());
        type(delete, R.id.name_edittext, patio);
        click(delete, R.id.delete_confirm);
        returnResult(areas, delete);
        waitForRows(areas, R.id.section_name, List.of(back, main));

        waitFor("the server's areas", () -> mine(serverNames("bar"), List.of(main, back)).equals(List.of(main, back))
                && order("bar", back) < order("bar", main));
    }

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
        String cellar = unique("Cellar");
        JsonObject body = new JsonObject();
        body.addProperty("name", cellar);
        body.addProperty("establishment", StubServer.uri("establishment", venue));
        serverCall("POST", "/api/v1/bar/?limit=0", body);
        areas.onRefresh();
        waitFor("the refreshed areas", () -> rows(areas, R.id.section_name).contains(cellar));
    }

    @Test
    public void sectionsOfAnAreaAreAddedRenamedReorderedAndDeleted() {
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        String area = unique("Upstairs");
        click(areas, R.id.fab);
        create(areas, area);
        waitFor("the new area", () -> rows(areas, R.id.section_name).contains(area));
        row(areas, R.id.section_name, area).performClick();
        SectionsOfArea sections = next(areas, SectionsOfArea.class);
        assertEquals(area, sections.getSupportActionBar().getTitle());

        String well = unique("Well"), shelf = unique("Shelf"), cooler = unique("Cooler");
        click(sections, R.id.fab);
        create(sections, well);
        click(sections, R.id.fab);
        create(sections, shelf);
        more(sections, R.id.section_name, well, 0);
        create(sections, cooler);
        waitForRows(sections, R.id.section_name, List.of(well, cooler, shelf));

        more(sections, R.id.section_name, cooler, 1);
        RenameDialogActivity rename = dialog(sections, RenameDialogActivity.class);
        type(rename, R.id.createNameEditText, cooler + " 2");
        click(rename, R.id.createConfirm);
        returnResult(sections, rename);

        sections.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        drag(sections, R.id.section_name, well, shelf);
        sections.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitForRows(sections, R.id.section_name, List.of(cooler + " 2", shelf, well));

        more(sections, R.id.section_name, shelf, 2);
        DeleteDialogActivity delete = dialog(sections, DeleteDialogActivity.class);
        type(delete, R.id.name_edittext, shelf);
        click(delete, R.id.delete_confirm);
        returnResult(sections, delete);
        waitFor("the server's sections", () -> serverNames("section").containsAll(List.of(cooler + " 2", well))
                && !serverNames("section").contains(shelf) && order("section", well) > order("section", cooler + " 2"));
    }

    @Test
    public void productsOfASectionAreListedDeletedAndReordered() throws Exception {
        JsonObject bar = new JsonObject();
        bar.addProperty("name", unique("Lounge"));
        bar.addProperty("establishment", StubServer.uri("establishment", venue));
        String barUri = serverCall("POST", "/api/v1/bar/?limit=0", bar).get("resource_uri").getAsString();
        JsonObject section = new JsonObject();
        section.addProperty("name", "Back shelf");
        section.addProperty("bar", barUri);
        String sectionUri = serverCall("POST", "/api/v1/section/?limit=0", section).get("resource_uri").getAsString();
        String[] types = {StubServer.uri("type", typeId("Tanqueray Gin", 750)), StubServer.uri("type", typeId("Jameson Irish Whiskey", 750)),
                StubServer.uri("type", typeId("Corona Extra", 355))};
        for (int i = 0; i < types.length; i++) {
            JsonObject bottle = new JsonObject();
            bottle.addProperty("section", sectionUri);
            bottle.addProperty("type", types[i]);
            bottle.addProperty("order", i);
            serverCall("POST", "/api/v1/currentbottle/?limit=0", bottle);
        }

        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        waitFor("the lounge", () -> rows(areas, R.id.section_name).contains(bar.get("name").getAsString()));
        row(areas, R.id.section_name, bar.get("name").getAsString()).performClick();
        SectionsOfArea sections = next(areas, SectionsOfArea.class);
        waitForRows(sections, R.id.section_name, List.of("Back shelf"));
        row(sections, R.id.section_name, "Back shelf").performClick();
        ProductInstOfSection products = next(sections, ProductInstOfSection.class);
        waitForRows(products, R.id.type_bottle_name, List.of("Tanqueray Gin", "Jameson Irish Whiskey", "Corona Extra"));

        products.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        drag(products, R.id.type_bottle_name, "Corona Extra", "Tanqueray Gin");
        products.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitForRows(products, R.id.type_bottle_name, List.of("Corona Extra", "Tanqueray Gin", "Jameson Irish Whiskey"));

        more(products, R.id.type_bottle_name, "Jameson Irish Whiskey", 1);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows(products, R.id.type_bottle_name, List.of("Corona Extra", "Tanqueray Gin"));
        waitFor("the server's bottles", () -> bottlesOn(sectionUri).equals(List.of(types[2], types[0])));

        click(products, R.id.fab);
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
        bottles.sort((a, b) -> a.get("order").getAsInt() - b.get("order").getAsInt());
        List<String> out = new ArrayList<>();
        for (JsonObject b : bottles) {
            out.add(b.get("type").getAsString());
        }
        return out;
    }

    static int typeId(String name, int capacity) {
        for (JsonObject t : stub.venueRecords("type", -1)) {
            if (t.get("name").getAsString().equals(name) && t.get("capacity_mL").getAsInt() == capacity) {
                return t.get("id").getAsInt();
            }
        }
        throw new AssertionError("no seeded type " + name);
    }

}
