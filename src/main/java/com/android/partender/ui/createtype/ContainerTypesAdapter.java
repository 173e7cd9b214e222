/*
 * List adapter that shows each container type from a ContainerTypes result as a row with its name
 * and network image, and reports a tapped row to the callback activity. getView inflates a row
 * only when no recycled view is offered, and keeps a holder in the view's tag. The holder's click
 * listener reads whichever type was last bound to it, so when a row is recycled its click also
 * goes to the new type.
 */
package com.android.partender.ui.createtype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.partender.PartenderApplication;
import com.android.partender.R;
import com.android.partender.ui.view.NetworkDiskImageView;
import com.welmetro.core.models.net.ContainerTypes;

public class ContainerTypesAdapter extends BaseAdapter {

    public final CreateType3ContainerType callback;
    /**
     * The array is taken as is from the constructor argument; list positions are indexes into it.
     */
    public final ContainerTypes.ContainerType[] containerTypes;
    public final LayoutInflater inflater;

    public ContainerTypesAdapter(ContainerTypes ct, CreateType3ContainerType callback) {
        super();
        this.callback = callback;
        containerTypes = ct.containers;

        // The inflater comes from the application context, not from the activity that shows the
        // list.
        inflater = (LayoutInflater) PartenderApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class ContainerTypeRow {
        public final NetworkDiskImageView icon;
        public final TextView nameView;

        public ContainerTypes.ContainerType containerType;

        public ContainerTypeRow(RelativeLayout convertView) {
            icon = (NetworkDiskImageView) convertView.findViewById(R.id.productTypeIcon);
            nameView = (TextView) convertView.findViewById(R.id.productTypeName);
            // The shared row layout has select and move controls; this list shows the select
            // control and hides the move one.
            convertView.findViewById(R.id.productTypeSelect).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.productTypeMove).setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // containerType is read at click time, so it is the type most recently passed
                    // to setContainerType, which may be null.
                    callback.containerTypeSelected(containerType);
                }
            });
        }

        public void setContainerType(ContainerTypes.ContainerType type) {
            containerType = type;

            // A null type blanks both the text and the image, so a recycled row shows nothing left
            // over from its last entry.
            if (type == null) {
                nameView.setText("");
                icon.setImageUrl(null);
            } else {
                nameView.setText(type.name);

                icon.setImageUrl(type.image_url);
            }
        }
    }

    @Override
    public int getCount() {
        return containerTypes.length;
    }

    @Override
    public Object getItem(int position) {
        return containerTypes[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an entry only while the array is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContainerTypeRow windowHolder = null;
        // A new row is inflated and given a holder; a recycled row already carries its holder in
        // its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_product_type, parent, false);
            windowHolder = new ContainerTypeRow((RelativeLayout) convertView);
            convertView.setTag(windowHolder);
        } else {
            windowHolder = (ContainerTypeRow) convertView.getTag();
        }
        windowHolder.setContainerType((ContainerTypes.ContainerType) getItem(position));
        return convertView;
    }
}
