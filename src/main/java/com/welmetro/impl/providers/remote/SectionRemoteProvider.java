/*
 * Maps area sections between the local OffSection model and the remote NetSections JSON. It
 * supplies the URL templates, request bodies and reply translation that RemoteProviderImpl's
 * create, read, update and delete flows call. Local and remote identities are linked through the
 * shared mCrossRef table. Outgoing bodies and URLs read the remote id or URI from that table.
 * Incoming replies resolve remote ids back to local UUIDs, including the parent area named in each
 * section's bar field. The read-all URL also depends on the last lookup value kept in
 * mKeyValueStorage.
 */
package com.welmetro.impl.providers.remote;

import com.welmetro.core.models.net.NetSections;
import com.welmetro.core.models.offline.OffArea;
import com.welmetro.core.models.offline.OffSection;
import com.welmetro.core.models.offline.ParObject;
import com.welmetro.core.network.ParIdCrossRef;
import com.welmetro.help.TextUtils;
import com.welmetro.impl.providers.remote.base.RemoteProviderImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;

@Singleton
public class SectionRemoteProvider extends RemoteProviderImpl<OffSection, NetSections, NetSections.Section, OffArea> {
  /**
   * The base class passes the read, delete, parent-read and parent-update templates to
   * String.format with one argument, the remote id from getIdPrivate.
   */
  @Inject
  @Named("SECTION_READ")
  public String readUrl;

  /**
   * Formatted with a single argument, the URL-encoded lookup value, after any extra query text is
   * appended.
   */
  @Inject
  @Named("SECTION_READ_ALL")
  public String readAllUrl;

  @Inject
  @Named("SECTION_READ_ALL_PARENT")
  public String readParentUrl;

  @Inject
  @Named("SECTION_UPDATE_PARENT")
  public String updateParentUrl;

  @Inject
  @Named("SECTION_DELETE")
  public String deleteUrl;

  /**
   * Passes the classes Gson parses into: one for a single-section reply and one for a collection
   * page.
   */
  @Inject
  public SectionRemoteProvider() {
    super(NetSections.Section.class, NetSections.class);
  }

  @Override
  public String getDeleteUrl() {
    return deleteUrl;
  }

  /**
   * Prefers the remote id already on the object. A null or empty parId falls back to the
   * cross-reference row keyed by the local id.
   */
  @Override
  public String getIdPrivate(ParObject parObject) {
    String uuid = parObject.parId;

    if (TextUtils.isEmpty(uuid)) {
      ParIdCrossRef.ParCrossRef ref = mCrossRef.read(parObject.id);
      uuid = ref.parId;
    }

    return uuid;
  }

  /**
   * Only a deleted-inclusive read with a stored last lookup uses that lookup, normalized by
   * validateAndCorrectLastLookupData, and appends the with-deleted flag. Every other call uses the
   * fixed starting lookup with no flag, so create's getReadAllUrl(false) always yields the same
   * URL.
   */
  @Override
  public String getReadAllUrl(boolean withDeleted) {
    final String STATIC_NON_DELETE_LOKUP = "1970-01-01T00:00+0000";
    String additionalWhere = "";

    String lastLookup = mKeyValueStorage.getString("LAST_PUBLIC_LOOKUP");

    if (withDeleted && !TextUtils.isEmpty(lastLookup)) {
      lastLookup = validateAndCorrectLastLookupData(lastLookup);
      additionalWhere = "&with-deleted=true";
    } else {
      lastLookup = STATIC_NON_DELETE_LOKUP;
    }

    // Percent-encodes the lookup so that characters such as ':' and '+' survive in the query.
    // UTF-8 must be supported by every Java runtime, so the catch branch, which formats the raw
    // value, is not reached in practice.
    try {
      lastLookup = URLEncoder.encode(lastLookup, "utf-8");
      return String.format(readAllUrl.concat(additionalWhere), lastLookup);
    } catch (UnsupportedEncodingException ignore) {
      return String.format(readAllUrl.concat(additionalWhere), lastLookup);
    }
  }

  @Override
  public String getReadParentUrl() {
    return readParentUrl;
  }

  @Override
  public String getReadUrl() {
    return readUrl;
  }

  /**
   * Builds {"sections":[{"id":...,"order":...}]}, taking remote ids from the cross reference. A
   * negative order is left out, so sections with orders 2 and -1 yield one entry with id and order
   * and one with only id.
   */
  @Override
  public String getUpdateListGson(List<OffSection> update) {
    JSONObject root = new JSONObject();
    JSONArray sections = new JSONArray();

    for (OffSection section : update) {
      JSONObject object = new JSONObject();
      ParIdCrossRef.ParCrossRef ref = mCrossRef.read(section.id);
      object.put("id", ref.parId);

      if (section.order >= 0) {
        object.put("order", section.order);
      }

      sections.put(object);
    }

    return root.put("sections", sections).toString();
  }

  @Override
  public String getUpdateParentUrl() {
    return updateParentUrl;
  }

  @Override
  public String getCreateJson(OffSection toCreate) {
    // The parent area is sent under "bar" as its remote URI, read from the cross reference of the
    // area's local key.
    ParIdCrossRef.ParCrossRef crossRef = mCrossRef.read(toCreate.areaForeignKey);
    JSONObject toReturn = new JSONObject();

    toReturn.put("name", toCreate.name);
    toReturn.put("bar", crossRef.parUri);

    if (toCreate.order >= 0) {
      toReturn.put("order", toCreate.order);
    }

    return toReturn.toString();
  }

  @Override
  public String getUpdateJson(OffSection toUpdate) {
    // Only name and a non-negative order are sent. The parent link is not part of an update body.
    JSONObject toReturn = new JSONObject();
    toReturn.put("name", toUpdate.name);

    if (toUpdate.order >= 0) {
      toReturn.put("order", toUpdate.order);
    }

    return toReturn.toString();
  }

  /**
   * Resolves the section's own remote id and URI, and its parent's bar value, to local UUIDs
   * through the cross reference before building the local model.
   */
  @Override
  public OffSection translate(NetSections.Section netSection) {
    ParIdCrossRef.ParCrossRef crossRef = mCrossRef.getSelfAndSetIfNecessary(netSection.id,
        netSection.resource_uri);
    ParIdCrossRef.ParCrossRef parentCrossRef = mCrossRef.getParentCreateIfNecessary(netSection.bar);

    return new OffSection(crossRef.localId, parentCrossRef.localId, netSection);
  }

  @Override
  public List<OffSection> translateCollection(NetSections collection) {
    // Pre-sized to the number of sections on this page.
    ArrayList<OffSection> toReturn = new ArrayList<>(collection.sections.size());

    for (NetSections.Section section : collection.sections) {
      toReturn.add(translate(section));
    }

    return toReturn;
  }

  /**
   * The UUID argument is the local id that create registered in the cross reference before sending
   * the request. The assertion fails if binding the returned remote id and URI to that entry does
   * not succeed, so this call must follow that registration.
   */
  @Override
  public OffSection translateCreated(NetSections.Section section, UUID bar) {
    Assert.assertTrue(mCrossRef.update(bar, section.id, section.resource_uri));
    ParIdCrossRef.ParCrossRef parentCrossRef = mCrossRef.getParentCreateIfNecessary(section.bar);

    return new OffSection(bar, parentCrossRef.localId, section);
  }
}
