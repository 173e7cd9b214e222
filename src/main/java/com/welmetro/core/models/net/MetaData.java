/*
 * Paging metadata for list responses, with limit, offset, total count and next/previous links; the
 * no-arg constructor marks unset numbers with -1 and links with null.
 */
package com.welmetro.core.models.net;

public class MetaData {
  public final int limit;
  public final int offset;
  public final int total_count;
  public final String next;
  public final String previous;

  public MetaData() {
    limit = -1;
    offset = -1;
    total_count = -1;
    next = null;
    previous = null;
  }

  /**
   * Joins each field as a label followed by its value through the FileNameHelper builder.
   */
  @Override public String toString() {
    return
        unnamed.FileNameHelper.start("limit:").append(limit).append("offset:").append(offset).
            append("total_count:").append(total_count).append("next:").append(next)
            .append("previous:").append(previous).toString();
  }

  public MetaData(int limit, int offset, int total_count, String next, String previous) {
    this.limit = limit;
    this.offset = offset;
    this.total_count = total_count;
    this.next = next;
    this.previous = previous;
  }
}
