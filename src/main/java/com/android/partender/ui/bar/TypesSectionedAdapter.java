/*
 * Feeds the type list from two database cursors: a search section and an "all" section. While a
 * query is set, each section has a header above it, and a footer row comes last. startQuery
 * records the query and filters, sets the header counts, and starts one or two cursor queries on
 * the subscribe scheduler. Results arrive on the main thread, close and replace the previous
 * cursor, and trigger a full refresh. Row views carry their OffType as a tag for the click
 * listener.
 */
package com.android.partender.ui.bar;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.partender.R;
import com.android.partender.core.db.providers.TypeLocalProvider;
import com.android.partender.core.db.sql.TypeSql;
import com.android.partender.ui.view.NetworkDiskImageView;
import com.welmetro.core.models.offline.Capacity;
import com.welmetro.core.models.offline.OffType;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class TypesSectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AbsListView.OnScrollListener {

  public static class TypeViewHolder extends RecyclerView.ViewHolder{
    public NetworkDiskImageView thumbnail;
    public TextView nameView;
    public TextView alcoholTypeView;
    public TextView sizeView;
    public TypeViewHolder(View itemView) {
      super(itemView);
    }
  }
  
  public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;
    public SectionHeaderViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
      super(itemView);
    }
  }

  public View.OnClickListener itemClickListener;
  public View.OnClickListener footerClickListener;
  public final Context context;
  public final TypeLocalProvider typeProvider;
  public final LayoutInflater inflater;
  /**
   * Set by onStart and onStop and read when results arrive; while it is false, incoming cursors
   * are closed instead of shown.
   */
  public volatile boolean started= false;

  /**
   * Cursor with the search results shown in the first section.
   * Closed and cleared when the query becomes empty.
   */
  public Cursor searchCursor;

  /**
   * Cursor with the results shown in the second section.  Null until the first query returns.
   */
  public Cursor allCursor;

  /**
   * Number of rows in the search cursor.
   */
  public int searchCount= 0;

  /**
   * 1 while a query is set, else 0; it is subtracted from a row's position to get its search
   * cursor row.
   */
  public int searchHeaderCount = 0;

  /**
   * 2 while a query is set (one header per section), else 0.
   */
  public int headerCount = 0;

  /**
   * Time in milliseconds of the last accepted startQuery; a later call in the same millisecond is
   * dropped.
   */
  public long lastQueryTime;

  public String searchQuery;

  /**
   * Starts as an empty list, so an onStart before any query still passes a non-null filter list.
   */
  private List<Capacity> lastCapacities = Collections.<Capacity>emptyList();

  /**
   * Cleared during a fling, so rows bound meanwhile get a null thumbnail url until scrolling
   * settles.
   */
  public boolean loadImages = true;

  public Scheduler subscribeScheduler;


  public TypesSectionedAdapter(Context context,
                               Scheduler subscribeScheduler,
                               TypeLocalProvider localProvider,
                               View.OnClickListener itemClickListener,
                               View.OnClickListener footerClickListener) {
    this.subscribeScheduler = subscribeScheduler;
    this.context = context.getApplicationContext();
    this.typeProvider = localProvider;
    this.itemClickListener = itemClickListener;
    this.footerClickListener = footerClickListener;
    this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void onStart() {
    started = true;
    // Re-runs the last query with the last capacity filters, so any chips shown stay applied after a
    // restart.
    startQuery(searchQuery, lastCapacities);
  }

  public void onStop() {
    started = false;
  }

  /**
   * Example: typing "g", then "gi" in a later millisecond, sets headerCount to 2 and runs a search
   * query and an all query each time. Clearing the text sets both header counts to 0 and runs only
   * the all query, whose result also drops the search cursor.
   */
  public void startQuery(String query, List<Capacity> capacities) {
    long newQueryTime = System.currentTimeMillis();
    if (lastQueryTime < newQueryTime) {
      this.searchQuery = query;
      this.lastCapacities = capacities;
      searchHeaderCount = TextUtils.isEmpty(query) ? 0 : 1;
      headerCount = TextUtils.isEmpty(searchQuery) ? 0 : 2;
      lastQueryTime = newQueryTime;
      // With non-empty text, the all query is also a searchFor call, with searchMode false, rather
      // than getAll.
      if (!TextUtils.isEmpty(query)) {
        runQuery(query, true, capacities);
      }
      runQuery(query, false, capacities);
    }
  }

  /**
   * Emits exactly one cursor and then completes; because of subscribeOn, the provider calls run on
   * the subscribe scheduler rather than the main thread.
   */
  public class QueryOnSubscribe implements Observable.OnSubscribe {
    public boolean searchMode;
    public final String query;

    public List<Capacity> capacityFilters;

    public QueryOnSubscribe(final String query, final boolean searchMode, List<Capacity> capacityFilters) {
      this.query = query;
      this.searchMode = searchMode;
      this.capacityFilters = capacityFilters;
    }

    @Override
    public void call(Object o) {
      Subscriber<? super Cursor> subscriber = (Subscriber<? super Cursor>) o;
      Cursor numCursor;
      if (TextUtils.isEmpty(query)) {
        numCursor = typeProvider.getAll();
      } else {
        numCursor= typeProvider.searchFor(query, searchMode, capacityFilters);
      }
      subscriber.onNext(numCursor);
      subscriber.onCompleted();
    }
  }

  public final void runQuery(final String query, final boolean searchMode, List<Capacity> capacities) {
    Observable.create(new QueryOnSubscribe(query, searchMode, capacities))
        .subscribeOn(subscribeScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer() {

          @Override
          public void onCompleted() {
            //Ignore
          }

          // Errors are ignored, so a failed query leaves the current cursors and counts unchanged.
          @Override
          public void onError(Throwable e) {
            //Ignore
          }

          @Override
          public void onNext(Object cursorObj) {
            Cursor cursor = (Cursor) cursorObj;
            // A result that arrives after onStop is closed at once, since no later refresh would
            // show or close it.
            if (started) {
              synchronized (TypesSectionedAdapter.this) {
                if (searchMode) {
                  if (searchCursor != null) {
                    searchCursor.close();
                    searchCursor = null;
                  }
                  searchCursor =cursor;
                  if (cursor == null) {
                    searchCount = 0;
                  } else {
                    searchCount = cursor.getCount();
                  }
                } else {
                  if (allCursor != null) {
                    allCursor.close();
                    allCursor = null;
                  }
                  allCursor = cursor;
                  // An all query for empty text also removes the search cursor, so clearing the
                  // search box empties the first section.
                  if(TextUtils.isEmpty(query)) {
                    if (searchCursor != null) {
                      searchCursor.close();
                      searchCursor = null;
                      searchCount = 0;
                    }
                  }
                }
              }

              TypesSectionedAdapter.this.notifyDataSetChanged();
            } else {
              if (cursor != null) {
                cursor.close();
              }
            }
          }
        });
  }

  /**
   * Returns the OffType that onBindViewHolder stored under R.string.object_tag, or null for a null
   * view or one without that tag.
   */
  public static OffType getTypeFromView(View view) {
    if (view == null) {
      return null;
    } else {
      return (OffType) view.getTag(R.string.object_tag);
    }
  }

  /**
   * Example with a query, searchCount 3 and 10 rows in allCursor: positions 0 and 4 (searchCount +
   * 1) are headers (type 2), and 15 (10 + 3 + 2) is the footer (type 1). Every other position
   * takes the default type and becomes a row. Without a query, only the footer position is
   * special.
   */
  @Override
  public int getItemViewType(int position) {
    if (position == allCursor.getCount() + searchCount + headerCount) {
      return 1;
    }
    if (!TextUtils.isEmpty(searchQuery)) {
      if (position == 0) return 2;
      if (position == searchCount + 1) return 2;
    }
    return super.getItemViewType(position);
  }

  @Override
  public int getItemCount() {
    // Zero items until the first all query has delivered, which keeps getItemViewType and
    // onBindViewHolder from reading a null allCursor.
    if (allCursor == null) return 0;
    if (allCursor.getCount() == 0) return headerCount + 1;
    // Search rows, footer, headers and all rows; for the example above, 3 + 1 + 2 + 10 = 16.
    return searchCount + 1 + headerCount + allCursor.getCount();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 1) {
      // Footer and header views are inflated without a parent, so the layout attributes of their
      // root are not applied.
      View view = inflater.inflate(R.layout.type_footer, null);
      view.setOnClickListener(footerClickListener);
      return new FooterViewHolder(view);
    }
    if (viewType == 2) {
      View view = inflater.inflate(R.layout.type_section_header,null);
      SectionHeaderViewHolder holder = new SectionHeaderViewHolder(view);
      holder.headerText = (TextView) view.findViewById(R.id.section_header_text);
      return holder;
    }

    View view = inflater.inflate(R.layout.row_type, parent, false);

    TypeViewHolder holder = new TypeViewHolder(view);
    holder.thumbnail = (NetworkDiskImageView) view.findViewById(R.id.type_bottle_image);
    holder.thumbnail.setDefaultImage(R.drawable.bottle_placeholder_thumb);
    holder.nameView = (TextView) view.findViewById(R.id.type_bottle_name);
    holder.alcoholTypeView = (TextView) view.findViewById(R.id.type_alcohol_type);
    holder.sizeView = (TextView) view.findViewById(R.id.type_alcohol_size);
    view.setOnClickListener(itemClickListener);
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof TypeViewHolder) {
      TypeViewHolder mHolder = (TypeViewHolder) holder;
      OffType type;
      // In the example, positions 1 to 3 fall below 5 and read search cursor rows 0 to 2 (position
      // minus searchHeaderCount). From position 5 onward, rows come from allCursor starting at row
      // 0 (5 - 3 - 2).
      if (position < searchCount + headerCount) {
        searchCursor.moveToPosition(position-searchHeaderCount);
        type = TypeSql.hydrateOffType(searchCursor);
      } else {
        allCursor.moveToPosition(position-searchCount-headerCount);
        type = TypeSql.hydrateOffType(allCursor);
      }


      mHolder.itemView.setTag(R.string.object_tag, type);
      mHolder.nameView.setText(type.name);
      mHolder.alcoholTypeView.setText(type.alcohol_type);
      mHolder.sizeView.setText(context.getString(R.string.ml, type.capacity_mL));
      if (loadImages) {
        String url;
        url = type.thumbnail_url;
        mHolder.thumbnail.setImageUrl(url);
      } else {
        mHolder.thumbnail.setImageUrl(null);
      }
    } else if (holder instanceof SectionHeaderViewHolder) {
      String text;
      // The header at position 0 shows the search count; the other header, at searchCount + 1,
      // shows the all count.
      if (position == 0) {
        text = context.getString(R.string.in_your_venue_type_section_header, searchCount);
      } else {
        text = context.getString(R.string.all_type_section_header, allCursor.getCount());
      }
      ((SectionHeaderViewHolder)holder).headerText.setText(text);

    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

  }

  /**
   * A fling pauses image loading; any other state triggers a full refresh so the visible rows are
   * rebound with their images.
   */
  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if(scrollState == SCROLL_STATE_FLING){
      // Pause image loader to ensure smoother scrolling when flinging
      loadImages = false;
    } else {
      //Load images if disabled
      if (!loadImages) {
        this.notifyDataSetChanged();
        loadImages = true;
      }
    }
  }
}
