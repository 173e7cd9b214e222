/*
 * Holds a session value with its user's id, email and groups, and the linked establishment's id,
 * name and uri.
 */
package com.welmetro.core.models.net;

/**
 * GSON entity
 */
public class NetSessionInfo {
  public final String email;
  public final String establishment_id;
  public final String establishment_name;
  public final String establishment_uri;
  public final String[] groups;
  public final String session;
  public final String user_id;

  /**
   * Builds an instance directly, storing the groups array by reference.
   */
  public NetSessionInfo(String email, String establishment_id, String establishment_name,
      String establishment_uri, String[] groups, String session, String user_id) {
    this.email = email;
    this.establishment_id = establishment_id;
    this.establishment_name = establishment_name;
    this.establishment_uri = establishment_uri;
    this.groups = groups;
    this.session = session;
    this.user_id = user_id;
  }

  /**
   * Gson calls this; any key absent from the JSON leaves its field null, groups included.
   */
  public NetSessionInfo() {
    email = null;
    establishment_id = null;
    establishment_name = null;
    establishment_uri = null;
    groups = null;
    session = null;
    user_id = null;
  }
}
