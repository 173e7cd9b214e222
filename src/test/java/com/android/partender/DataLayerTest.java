/*
 * Exercises the data layer against the stub server through the graph the launched app builds,
 * reached as PartenderApplication.sComponent. Each test signs in, seeds server records under
 * unique names where needed, and launches so the preload runs. It then reads through conductors,
 * whose futures are awaited for at most 20 seconds, or through the local providers directly.
 */
package com.android.partender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.partender.core.dagger.AndroidCoreComponent;
import com.android.partender.core.db.base.AndroidLocalProvider;
import com.android.partender.ui.bar.AreasOfEstablishment;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffEstab;
import com.welmetro.core.models.offline.OffProductInst;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.OffType;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.ParIdCrossRef;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The core and the Android data layer through the app's own graph, against the stub server. */
public class DataLayerTest extends AppTestBase {

    /**
     * Picks the name field by runtime type: OffType and OffArea are tested first and anything else
     * is cast to OffSection, so any other kind ends the test with a ClassCastException.
     */
    static List<String> names(List<? extends ParObject> objects) {
        List<String> out = new ArrayList<>();
        for (ParObject o : objects) {
            out.add(o instanceof OffType ? ((OffType) o).name : o instanceof OffArea ? ((OffArea) o).name : ((OffSection) o).name);
        }
        return out;
    }

    /**
     * Returns the first match; with none it throws an AssertionError holding the whole list, so
     * the failure shows what was there.
     */
    static <T> T find(List<T> items, java.util.function.Predicate<T> test) {
        for (T item : items) {
            if (test.test(item)) {
                return item;
            }
        }
        throw new AssertionError("not found in " + items);
    }

    /** Signs in, leaves data on the server, and starts the app, whose preload stores it locally. */
    @Test
    public void thePreloadFillsTheLocalProvidersAndTheCrossReference() throws Exception {
        signIn("manager@bar.example", "pourdecisions");
        String area = "Cellar bar " + UUID.randomUUID();
        String[] made = serverSection(area, "Racks", StubServer.uri("type", typeId("Corona Extra", 355)));
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        AndroidCoreComponent graph = PartenderApplication.sComponent;
        OffEstab venue = areas.getParParent();

        // Walks the local tree the preload wrote: venue to the new area, area to its section,
        // section to its bottles.
        OffArea localArea = find(graph.getOffAreaLocalProvider().readAllWithParent(venue), a -> a.name.equals(area));
        OffSection racks = find(graph.getSectionLocalProvider().readAllWithParent(localArea), s -> s.name.equals("Racks"));
        List<OffProductInst> bottles = graph.getOffProductInstLocalProvider().readAllWithParent(racks);
        assertEquals(1, bottles.size());
        // Types are stored locally too, including one that is not among those this test seeded.
        assertTrue(names(graph.getOffTypeLocalProvider().readAll(false)).contains("Jameson Irish Whiskey"));

        ParIdCrossRef crossRef = graph.getCrossRef();
        // The cross reference works both ways: the section's local id gives the first URI
        // serverSection returned, and looking up its server id and that URI gives back the same
        // local id.
        assertEquals(made[0], crossRef.read(racks.id).parUri);
        assertEquals(racks.id, crossRef.getSelfAndSetIfNecessary(crossRef.read(racks.id).parId, made[0]).localId);
        assertEquals(made[1], crossRef.read(bottles.get(0).id).parUri);
    }

    @Test
    public void aCreatedAreaReachesTheServerAndComesBackInTheNextReadAll() throws Exception {
        signIn("manager@bar.example", "pourdecisions");
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        AndroidCoreComponent graph = PartenderApplication.sComponent;
        String name = "Rooftop " + UUID.randomUUID();
        OffArea created = graph.getAreaConductor().create(new OffArea(UUID.randomUUID(), areas.getParParent().id, name, 0))
                .get(20, TimeUnit.SECONDS);
        // Areas are stored on the server as the "bar" kind, and the cross reference's server id is
        // the numeric id of that record.
        String serverId = graph.getCrossRef().read(created.id).parId;
        assertEquals(name, stub.record("bar", Integer.parseInt(serverId)).get("name").getAsString());
        assertTrue(names(graph.getAreaConductor().readAll(false).get(20, TimeUnit.SECONDS)).contains(name));
        assertTrue(names(graph.getOffAreaLocalProvider().readAllWithParent(areas.getParParent())).contains(name));
    }

    /** Sections are read 100 to a page; the reader follows meta.next to the last one. */
    @Test
    public void aPagedReadAllFollowsEveryPage() throws Exception {
        signIn("manager@bar.example", "pourdecisions");
        String area = "Warehouse " + UUID.randomUUID();
        String last = serverSection(area, "Bay 0")[0];
        // Takes the second run of digits in the section's URI: non-digits become spaces, so a URI
        // like /api/v1/section/42/ becomes "1 42" after trimming, and index 1 is the id. That
        // section's "bar" field puts the new sections in the same area.
        JsonObject bar = stub.record("section", Integer.parseInt(last.replaceAll("\\D+", " ").trim().split(" ")[1]));
        // With Bay 0 this makes 101 sections, more than one 100-item page can hold, so a single
        // page cannot return the whole set.
        for (int i = 1; i <= 100; i++) {
            JsonObject section = new JsonObject();
            section.addProperty("name", "Bay " + i);
            section.addProperty("bar", bar.get("bar").getAsString());
            serverCall("POST", "/api/v1/section/?limit=0", section);
        }
        launch();
        List<String> read = names(PartenderApplication.sComponent.getSectionConductor().readAll(false).get(20, TimeUnit.SECONDS));
        assertTrue(read.contains("Bay 0") && read.contains("Bay 100"));
    }

    /** The venue's own types, read by the establishment's URL with an encoded date, are stored locally. */
    @Test
    public void theVenuesTypesAreReadByItsEstablishment() throws Exception {
        signIn("manager@bar.example", "pourdecisions");
        JsonObject type = new JsonObject();
        String name = "Barrel Stout " + UUID.randomUUID();
        type.addProperty("name", name);
        type.addProperty("capacity_mL", "500");
        type.addProperty("measurable", "0");
        // The body has no establishment field; the type is then read through the venue.
        serverCall("POST", "/api/v1/type/", type);
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        AndroidCoreComponent graph = PartenderApplication.sComponent;
        graph.getTypeConductor().readAllWithParent(areas.getParParent()).get(20, TimeUnit.SECONDS);
        assertTrue(names(graph.getOffTypeLocalProvider().readAll(false)).contains(name));
    }

    /** A types read that the server keeps failing with a 500 ends in an error instead of retrying forever. */
    @Test
    public void aReadTheServerKeepsFailingEndsInAnError() throws Exception {
        signIn("manager@bar.example", "pourdecisions");
        AreasOfEstablishment areas = (AreasOfEstablishment) launch();
        AndroidCoreComponent graph = PartenderApplication.sComponent;
        // Any request whose URL contains "/types/" gets a built 500 with an empty body without
        // reaching the server; all other requests go through the graph's client as before.
        graph.getHttpClient().interceptors().add(chain -> chain.request().urlString().contains("/types/")
                ? new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500).body(ResponseBody.create(null, "")).build()
                : chain.proceed(chain.request()));
        try {
            // A failure surfaces as ExecutionException; endless retrying would instead hit the 20
            // second timeout, whose TimeoutException is not caught and so fails the test.
            graph.getTypeConductor().readAllWithParent(areas.getParParent()).get(20, TimeUnit.SECONDS);
            fail("the read succeeded");
        } catch (ExecutionException expected) {
        }
    }

    /** A write that waited for another thread's write lock gets its own transaction and finishes. */
    @Test
    public void aWriterThatWaitedForTheLockFinishes() throws Exception {
        signIn("manager@bar.example", "pourdecisions");
        OffEstab venue = ((AreasOfEstablishment) launch()).getParParent();
        AndroidLocalProvider<OffArea, OffEstab> areas = (AndroidLocalProvider<OffArea, OffEstab>) PartenderApplication.sComponent.getOffAreaLocalProvider();
        // The test thread holds the write lock first, so the writer's create has to wait for it.
        areas.mWriteLock.lock();
        Thread writer = new Thread(() -> areas.create(new OffArea(UUID.randomUUID(), venue.id, "Patio", 0)));
        writer.start();
        // Polls until the writer is parked; unlocking any sooner could let it take the lock
        // without waiting, and the case would go untested.
        while (writer.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        areas.mWriteLock.unlock();
        // A writer still alive after 10 seconds never got through once the lock was freed.
        writer.join(10000);
        assertFalse("the second writer is stuck", writer.isAlive());
        assertTrue(names(areas.readAllWithParent(venue)).contains("Patio"));
    }
}
