/*
 * Supplies a list of languages, each with a flag image resource and a name, to an AdapterView
 * through BaseAdapter. getView inflates a fresh row on every call, looks up the flag and the
 * label, and fills them from the entry at that position. getCount reports the list size, and item
 * ids are simply the positions.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.Changelanguage;

import java.util.List;

public class ChangeLanguageAdapter extends BaseAdapter {

    private List<Changelanguage> changelanguages;
    private LayoutInflater layoutInflater;
    private Context context;

    public ChangeLanguageAdapter(Context context,List<Changelanguage> changelanguages) {
        this.context=context;
        this.changelanguages = changelanguages;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return changelanguages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is replaced by a new inflation on each call. No row is reused, so
        // the visibility change made for position 0 never carries over to another position.
        convertView = layoutInflater.inflate(R.layout.custom_changelanguage, null);

        ImageView imgFlag = convertView.findViewById(R.id.imgFlagIndia);
        TextView txtLan = convertView.findViewById(R.id.txtLanguageEnglish);

        // Only the entry at position 0 is hidden. Its flag and name are still set below, but the
        // views stay GONE. For example, with three languages, rows 1 and 2 show a flag and a name
        // while row 0 shows neither.
        if (position==0 ) {
            imgFlag.setVisibility(View.GONE);
            txtLan.setVisibility(View.GONE);
        }

        imgFlag.setImageResource(changelanguages.get(position).getFlag());
        txtLan.setText(changelanguages.get(position).getName());


        return convertView;
    }

}
